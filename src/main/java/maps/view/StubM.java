/*
 * Subclass of StubMBase that keeps the given PointListener in one final field.
 */
package maps.view;

import binder.StubMBase;

import listeners.PointListener;

public final class StubM extends StubMBase {
    public final PointListener listener;

    public StubM(PointListener pointListener) {
        this.listener = pointListener;
    }
}
