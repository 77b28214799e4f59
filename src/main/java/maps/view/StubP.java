/*
 * Subclass of StubPBase keeping the given MapListener in a final field.
 */
package maps.view;

import binder.StubPBase;

import listeners.MapListener;

public final class StubP extends StubPBase {
    public final MapListener listener;

    public StubP(MapListener mapListener) {
        this.listener = mapListener;
    }
}
