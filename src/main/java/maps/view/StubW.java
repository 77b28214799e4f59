/*
 * Subclass of StubWBase that keeps the given PointListener in one final field.
 */
package maps.view;

import binder.StubWBase;

import listeners.PointListener;

public final class StubW extends StubWBase {
    public final PointListener listener;

    public StubW(PointListener pointListener) {
        this.listener = pointListener;
    }
}
