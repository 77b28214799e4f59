/*
 * Lets one DragListener cross to the remote map as this Binder, with a type that is distinct from
 * the other stubs.
 */
package maps.view;

import binder.DragListenerStubBase;

import listeners.DragListener;

/**
 * Final stub subclass that stores the given DragListener without checking it.
 */
public final class DragListenerStub extends DragListenerStubBase {
    /**
     * Set once in the constructor and may be null.
     */
    public final DragListener listener;

    public DragListenerStub(DragListener dragListener) {
        this.listener = dragListener;
    }
}
