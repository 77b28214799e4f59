/*
 * Wraps a TapHandler in a TapHandlerStubBase subclass and exposes it through a public final field,
 * assigned by reference with no check.
 */
package maps.view;

import binder.TapHandlerStubBase;

import callbacks.TapHandler;

/**
 * Final stub subclass that stores the given TapHandler without checking it.
 */
public final class TapHandlerStub extends TapHandlerStubBase {
    /**
     * Set once in the constructor and may be null.
     */
    public final TapHandler listener;

    public TapHandlerStub(TapHandler tapHandler) {
        this.listener = tapHandler;
    }
}
