/*
 * Wraps a SnapshotListener in a SnapshotListenerStubBase subclass and exposes it through a public
 * final field, assigned by reference in the constructor with no check.
 */
package maps.view;

import binder.SnapshotListenerStubBase;

import listeners.SnapshotListener;

/**
 * Final stub subclass that stores the given SnapshotListener without checking it.
 */
public final class SnapshotListenerStub extends SnapshotListenerStubBase {
    /**
     * Set once in the constructor and may be null.
     */
    public final SnapshotListener listener;

    public SnapshotListenerStub(SnapshotListener snapshotListener) {
        this.listener = snapshotListener;
    }
}
