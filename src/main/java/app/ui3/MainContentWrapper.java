/*
 * Restart lambda that runs one of the activity's composables again with the captured view model
 * and change flags. The generic invoke unboxes the Composer and the int and passes them to the
 * typed invoke. Variant 0 reruns MapContent and any other value reruns MapOverlayContent.
 */
package app.ui3;

import com.calretia.aroundus.MainActivity;
import com.calretia.aroundus.model.POIViewModel;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class MainContentWrapper extends Lambda implements Function2 {
    public final MainActivity activity;
    /**
     * Change flags captured when the lambda was created; they are passed again on every rerun.
     */
    public final int changedBits;
    public final POIViewModel model;
    // Selects which composable of the activity is re-invoked.
    public final int variant;

    public MainContentWrapper(MainActivity mainActivity, POIViewModel poiViewModel, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.activity = mainActivity;
        this.model = poiViewModel;
        this.changedBits = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The changed value that comes in is unboxed, but the typed invoke ignores it and uses
        // changedBits instead.
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                // The lowest bit is forced on before updateChangedFlags, so flags 8 becomes 9.
                this.activity.MapContent(this.model, composer, app.ui3.JavaComposeCalls.updateChangedFlags(this.changedBits | 1));
                return;
            default:
                // The flags are handled the same way as in variant 0.
                this.activity.MapOverlayContent(this.model, composer, app.ui3.JavaComposeCalls.updateChangedFlags(this.changedBits | 1));
                return;
        }
    }
}
