package maps.view;

import binder.StubGBase;

import callbacks.TapHandler;

/**
 * Final stub subclass that stores the given TapHandler without checking it.
 */
public final class StubG extends StubGBase {
    /**
     * Set once in the constructor and may be null.
     */
    public final TapHandler listener;

    public StubG(TapHandler tapHandler) {
        this.listener = tapHandler;
    }
}
