package maps.view;

import binder.StubSBase;

import listeners.SnapshotListener;

/**
 * Final stub subclass that stores the given SnapshotListener without checking it.
 */
public final class StubS extends StubSBase {
    /**
     * Set once in the constructor and may be null.
     */
    public final SnapshotListener listener;

    public StubS(SnapshotListener snapshotListener) {
        this.listener = snapshotListener;
    }
}
