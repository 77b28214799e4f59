package app.ui3;

import com.calretia.aroundus.MainActivity;
import com.calretia.aroundus.model.POIViewModel;

import j0.i_2;

import kc.e_2;

import lc.k_2;

/**
 * Calls one composable of the activity with the captured model and flags; the incoming changed
 * value is ignored.
 */
public final class MainContentWrapper extends k_2 implements e_2 {
    public final MainActivity $activity;
    public final int $flags;
    public final POIViewModel $model;
    // Selects which composable of the activity is re-invoked.
    public final int variant;

    public MainContentWrapper(MainActivity mainActivity, POIViewModel poiViewModel, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.$activity = mainActivity;
        this.$model = poiViewModel;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((i_2) p1, ((Number) p2).intValue());
        return yb.n_2.a;
    }

    public final void invoke(i_2 composer, int changed) {
        // Variant 0 selects MapContent, every other value MapOverlayContent.
        switch (this.variant) {
            case 0:
                // The lowest bit is forced on before u0, so flags 8 becomes 9.
                this.$activity.MapContent(this.$model, composer, lc.j_2.u0(this.$flags | 1));
                return;
            default:
                this.$activity.MapOverlayContent(this.$model, composer, lc.j_2.u0(this.$flags | 1));
                return;
        }
    }
}
