/*
 * Subclass of StubNBase that keeps the given PointListener in one final field.
 */
package maps.view;

import binder.StubNBase;

import listeners.PointListener;

public final class StubN extends StubNBase {
    public final PointListener listener;

    public StubN(PointListener pointListener) {
        this.listener = pointListener;
    }
}
