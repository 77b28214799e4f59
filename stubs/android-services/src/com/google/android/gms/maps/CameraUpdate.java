// Stand-in for Google Maps' CameraUpdate: a change of camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Holds only absolute positions; Maps updates can also be relative.
 */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    /** The position this update moves the camera to. */
    public CameraPosition apply() {
        return position;
    }
}
