/*
 * Subclass of StubVBase that keeps the given PointListener in one final field.
 */
package maps.view;

import binder.StubVBase;

import listeners.PointListener;

public final class StubV extends StubVBase {
    public final PointListener listener;

    public StubV(PointListener pointListener) {
        this.listener = pointListener;
    }
}
