// Stand-in for Google Maps' Marker, as handed to marker click callbacks.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String title;
    private final Object tag;

    /**
     * Maps has no public Marker constructor.
     */
    public Marker(String title, Object tag) {
        this.title = title;
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }
}
