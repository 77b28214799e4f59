/*
 * Subclass of StubRBase keeping the given MapListener in a final field.
 */
package maps.view;

import binder.StubRBase;

import listeners.MapListener;

public final class StubR extends StubRBase {
    public final MapListener listener;

    public StubR(MapListener mapListener) {
        this.listener = mapListener;
    }
}
