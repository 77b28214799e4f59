/*
 * Subclass of CameraStubABase that keeps the given MapListener in one final field.
 */
package maps.view;

import binder.CameraStubABase;

import listeners.MapListener;

public final class CameraStubA extends CameraStubABase {
    public final MapListener listener;

    public CameraStubA(MapListener mapListener) {
        this.listener = mapListener;
    }
}
