/*
 * Subclass of StubFBase that keeps the given PointListener in one final field.
 */
package maps.view;

import binder.StubFBase;

import listeners.PointListener;

public final class StubF extends StubFBase {
    public final PointListener listener;

    public StubF(PointListener pointListener) {
        this.listener = pointListener;
    }
}
