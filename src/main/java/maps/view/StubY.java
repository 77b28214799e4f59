/*
 * Subclass of StubYBase keeping the given MapListener in a final field.
 */
package maps.view;

import binder.StubYBase;

import listeners.MapListener;

public final class StubY extends StubYBase {
    public final MapListener listener;

    public StubY(MapListener mapListener) {
        this.listener = mapListener;
    }
}
