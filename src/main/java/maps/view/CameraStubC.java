/*
 * Subclass of CameraStubCBase that keeps the given MapListener in one final field.
 */
package maps.view;

import binder.CameraStubCBase;

import listeners.MapListener;

public final class CameraStubC extends CameraStubCBase {
    public final MapListener listener;

    public CameraStubC(MapListener mapListener) {
        this.listener = mapListener;
    }
}
