package maps.view;

import binder.StubKBase;

import listeners.PolylineListener;

/**
 * Final stub subclass that stores the given PolylineListener without checking it.
 */
public final class StubK extends StubKBase {
    /**
     * Set once in the constructor and may be null.
     */
    public final PolylineListener listener;

    public StubK(PolylineListener polylineListener) {
        this.listener = polylineListener;
    }
}
