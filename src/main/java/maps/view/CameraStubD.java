/*
 * Subclass of CameraStubDBase that keeps the given MapListener in one final field.
 */
package maps.view;

import binder.CameraStubDBase;

import listeners.MapListener;

public final class CameraStubD extends CameraStubDBase {
    public final MapListener listener;

    public CameraStubD(MapListener mapListener) {
        this.listener = mapListener;
    }
}
