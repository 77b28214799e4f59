// Stand-in for Google Maps' GoogleMapOptions: the options a map is created with.
package com.google.android.gms.maps;

/**
 * Only the map toolbar option exists here.
 */
public final class GoogleMapOptions {
    private Boolean mapToolbarEnabled;

    public GoogleMapOptions mapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
        return this;
    }

    public Boolean getMapToolbarEnabled() {
        return mapToolbarEnabled;
    }
}
