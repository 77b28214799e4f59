/*
 * Subclass of CameraStubBBase that keeps the given MapListener in one final field.
 */
package maps.view;

import binder.CameraStubBBase;

import listeners.MapListener;

public final class CameraStubB extends CameraStubBBase {
    public final MapListener listener;

    public CameraStubB(MapListener mapListener) {
        this.listener = mapListener;
    }
}
