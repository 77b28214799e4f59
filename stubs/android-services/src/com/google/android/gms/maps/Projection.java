// Stand-in for Google Maps' Projection: Web Mercator arithmetic between the camera and the map's size.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    /** Width of the whole world at zoom 0, in density-independent pixels. */
    private static final double WORLD_DP = 256.0;
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    /**
     * Public here, unlike Maps, whose projections come only from a map.
     */
    public Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    private double worldPx() {
        return WORLD_DP * density * Math.pow(2, camera.zoom);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    /**
     * Tilt and bearing are ignored here; Maps applies both.
     */
    public Point toScreenLocation(LatLng location) {
        double world = worldPx();
        double dx = (location.longitude - camera.target.longitude) / 360.0 * world;
        double dy = (mercatorY(location.latitude) - mercatorY(camera.target.latitude)) * world;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldPx();
        double longitude = camera.target.longitude + (point.x - width / 2.0) / world * 360.0;
        double y = mercatorY(camera.target.latitude) + (point.y - height / 2.0) / world;
        return new LatLng(latitudeOf(Math.max(0, Math.min(1, y))), longitude);
    }

    /**
     * Here the two opposite screen corners set the box; Maps also accounts for tilt.
     */
    public VisibleRegion getVisibleRegion() {
        LatLng southwest = fromScreenLocation(new Point(0, height));
        LatLng northeast = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }
}
