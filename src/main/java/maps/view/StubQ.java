/*
 * Subclass of StubQBase keeping the given MapListener in a final field.
 */
package maps.view;

import binder.StubQBase;

import listeners.MapListener;

public final class StubQ extends StubQBase {
    public final MapListener listener;

    public StubQ(MapListener mapListener) {
        this.listener = mapListener;
    }
}
