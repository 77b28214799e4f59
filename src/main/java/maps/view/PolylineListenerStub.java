/*
 * Wraps a PolylineListener in a PolylineListenerStubBase subclass and exposes it through a public
 * final field, assigned by reference in the constructor with no check.
 */
package maps.view;

import binder.PolylineListenerStubBase;

import listeners.PolylineListener;

/**
 * Final stub subclass that stores the given PolylineListener without checking it.
 */
public final class PolylineListenerStub extends PolylineListenerStubBase {
    /**
     * Set once in the constructor and may be null.
     */
    public final PolylineListener listener;

    public PolylineListenerStub(PolylineListener polylineListener) {
        this.listener = polylineListener;
    }
}
