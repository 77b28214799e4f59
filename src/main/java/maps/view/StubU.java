/*
 * Subclass of StubUBase that keeps the given PointListener in one final field.
 */
package maps.view;

import binder.StubUBase;

import listeners.PointListener;

public final class StubU extends StubUBase {
    public final PointListener listener;

    public StubU(PointListener pointListener) {
        this.listener = pointListener;
    }
}
