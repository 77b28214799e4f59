package app.poi;

import app.poisheet.PoiSheetKt;
import j0.i_2;
import kc.e_2;
import lc.k_2;
import yb.n_2;

public final class PoiScreenWrapper extends k_2 implements e_2 {
    public final /* synthetic */ int changedBits;

    public /* synthetic */ PoiScreenWrapper(int i2) {
        super(2);
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The changed value passed in is ignored. The captured bits are passed on with bit 1
        // forced on.
        PoiSheetKt.PoiScreen((i_2) obj, lc.j_2.u0(this.changedBits | 1));
        return n_2.a;
    }
}
