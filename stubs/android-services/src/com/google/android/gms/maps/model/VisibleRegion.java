// Stand-in for Google Maps' VisibleRegion: what the camera shows (no tilt, so a rectangle).
package com.google.android.gms.maps.model;

/**
 * Lacks Maps' four corner points.
 */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
