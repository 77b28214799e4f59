/*
 * Lets one MarkerListener cross to the remote map as this Binder, with its own stub type, so it
 * can't be mistaken for another listener kind.
 */
package maps.view;

import binder.MarkerListenerStubBase;

import listeners.MarkerListener;

/**
 * Stub that MapViewController uses to send queued MarkerListeners as binders.
 */
public final class MarkerListenerStub extends MarkerListenerStubBase {
    /**
     * Set once in the constructor and may be null.
     */
    public final MarkerListener listener;

    public MarkerListenerStub(MarkerListener markerListener) {
        this.listener = markerListener;
    }
}
