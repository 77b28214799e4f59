/*
 * Recomposition entry that composes PoiScreen again, passing the stored change bits with bit 0 set
 * through updateChangedFlags.
 */
package app.poi;

import app.poisheet.PoiSheetKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PoiScreenWrapper extends Lambda implements Function2 {
    public final /* synthetic */ int changedBits;

    public /* synthetic */ PoiScreenWrapper(int changedBits) {
        super(2);
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Number) changedObj).intValue();
        PoiSheetKt.PoiScreen((Composer) composerObj, app.ui3.JavaComposeCalls.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
