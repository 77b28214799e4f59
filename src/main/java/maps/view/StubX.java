/*
 * Subclass of StubXBase keeping the given MapListener in a final field.
 */
package maps.view;

import binder.StubXBase;

import listeners.MapListener;

public final class StubX extends StubXBase {
    public final MapListener listener;

    public StubX(MapListener mapListener) {
        this.listener = mapListener;
    }
}
