/*
 * Subclass of StubLBase that keeps the given PointListener in one final field.
 */
package maps.view;

import binder.StubLBase;

import listeners.PointListener;

public final class StubL extends StubLBase {
    public final PointListener listener;

    public StubL(PointListener pointListener) {
        this.listener = pointListener;
    }
}
