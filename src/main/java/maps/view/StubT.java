/*
 * Subclass of StubTBase that keeps the given PointListener in one final field.
 */
package maps.view;

import binder.StubTBase;

import listeners.PointListener;

public final class StubT extends StubTBase {
    public final PointListener listener;

    public StubT(PointListener pointListener) {
        this.listener = pointListener;
    }
}
