/*
 * Recomposition entry that draws the search field with the captured model and location manager.
 * invoke ignores its own change argument and calls drawPanel. drawPanel passes the stored change
 * bits, with bit 0 set, through updateChangedFlags, so the field is composed again with the same
 * inputs it had before.
 */
package app.poi;

import search.SearchFieldKt;

import com.calretia.aroundus.model.LocationManager;
import com.calretia.aroundus.model.POIViewModel;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Both kinds draw SearchField, with the same model and manager.
 */
public final class LocationPanelLambda extends Lambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ POIViewModel model;
    public final /* synthetic */ LocationManager manager;
    /**
     * These change bits are saved when the lambda is built and used in place of those passed to
     * invoke.
     */
    public final /* synthetic */ int changedBits;

    public /* synthetic */ LocationPanelLambda(POIViewModel model, LocationManager manager, int changedBits, int kind) {
        super(2);
        this.kind = kind;
        this.model = model;
        this.manager = manager;
        this.changedBits = changedBits;
    }

    public final void drawPanel(Composer composer, int changed) {
        // Only the stored bits reach SearchField. The changed parameter is not read.
        int changedWithFlag = this.changedBits | 1;
        switch (this.kind) {
            case 0:
                SearchFieldKt.SearchField(this.model, this.manager, composer, app.ui3.JavaComposeCalls.updateChangedFlags(changedWithFlag));
                return;
            default:
                SearchFieldKt.SearchField(this.model, this.manager, composer, app.ui3.JavaComposeCalls.updateChangedFlags(changedWithFlag));
                return;
        }
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit result = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                drawPanel((Composer) composerObj, ((Number) changedObj).intValue());
                return result;
            default:
                drawPanel((Composer) composerObj, ((Number) changedObj).intValue());
                return result;
        }
    }
}
