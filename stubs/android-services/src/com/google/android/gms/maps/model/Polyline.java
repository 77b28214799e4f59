// Stand-in for Google Maps' Polyline, as handed to polyline click callbacks.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<LatLng> points;

    /**
     * Not publicly constructible in Maps.
     */
    public Polyline(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
