/*
 * Subclass of StubZBase keeping the given MapListener in a final field.
 */
package maps.view;

import binder.StubZBase;

import listeners.MapListener;

public final class StubZ extends StubZBase {
    public final MapListener listener;

    public StubZ(MapListener mapListener) {
        this.listener = mapListener;
    }
}
