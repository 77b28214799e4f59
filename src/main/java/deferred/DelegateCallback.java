/*
 * Writes MapViewController's wrapper, pendingSteps and savedState fields directly. The wrapper is
 * set first, then the queued steps run in insertion order, then the queue is cleared so that no
 * step runs twice, and savedState is dropped.
 */
package deferred;

import dynamic.LifecycleStep;

import maps.view.MapViewController;
import maps.view.MapViewWrapper;

/**
 * Told when the map view delegate exists: the controller keeps its wrapper and the lifecycle steps
 * queued until then are applied, in order.
 */
public final class DelegateCallback {
    /**
     * What the callback is for; the map view controller passes 2.
     */
    public final int kind;
    public final MapViewController controller;

    public DelegateCallback(int kind, MapViewController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    public void onDelegateCreated(MapViewWrapper wrapper) {
        controller.wrapper = wrapper;
        for (LifecycleStep step : controller.pendingSteps) {
            step.apply();
        }
        controller.pendingSteps.clear();
        controller.savedState = null;
    }
}
