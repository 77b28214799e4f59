package maps.view;

import binder.StubOBase;

import listeners.DragListener;

/**
 * Final stub subclass that stores the given DragListener without checking it.
 */
public final class StubO extends StubOBase {
    /**
     * Set once in the constructor and may be null.
     */
    public final DragListener listener;

    public StubO(DragListener dragListener) {
        this.listener = dragListener;
    }
}
