package maps.view;

import binder.StubHBase;

import listeners.MarkerListener;

/**
 * Stub that MapViewController uses to send queued MarkerListeners as binders.
 */
public final class StubH extends StubHBase {
    /**
     * Set once in the constructor and may be null.
     */
    public final MarkerListener listener;

    public StubH(MarkerListener markerListener) {
        this.listener = markerListener;
    }
}
