package app.poi;

import android.content.Context;

import app.poisheet.PoiSheetKt;

import com.calretia.aroundus.model.POI;
import com.calretia.aroundus.model.POIViewModel;

import j0.i_2;
import j0.j1_2;
import kc.e_2;
import lc.k_2;
import s.u2_2;
import yb.n_2;

/**
 * Kind 0 draws PoiSheetContent and kind 1 draws PoiSheetDetails, both from the same captured
 * values.
 */
public final class PoiItemLambda extends k_2 implements e_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Context context;
    public final /* synthetic */ POIViewModel model;
    public final /* synthetic */ POI poi;
    public final /* synthetic */ j1_2 stateA;
    public final /* synthetic */ j1_2 stateB;
    public final /* synthetic */ u2_2 scrollState;
    public final /* synthetic */ int changedBits;

    public /* synthetic */ PoiItemLambda(Context context, POIViewModel model, POI poi, u2_2 state, j1_2 stateA, j1_2 stateB, int changedBits) {
        super(2);
        this.kind = 0;
        this.context = context;
        this.model = model;
        this.poi = poi;
        this.scrollState = state;
        this.stateA = stateA;
        this.stateB = stateB;
        this.changedBits = changedBits;
    }

    /**
     * This constructor differs from the one above only in parameter order. That order alone
     * selects kind 1, so swapping the arguments changes what gets drawn.
     */
    public /* synthetic */ PoiItemLambda(Context context, POIViewModel model, POI poi, j1_2 stateA, j1_2 stateB, u2_2 state, int changedBits) {
        super(2);
        this.kind = 1;
        this.context = context;
        this.model = model;
        this.poi = poi;
        this.stateA = stateA;
        this.stateB = stateB;
        this.scrollState = state;
        this.changedBits = changedBits;
    }

    public final void drawContent(i_2 composer, int changed) {
        // The changed argument from the caller is ignored. The captured bits are used, with bit 1
        // forced on.
        int changedWithFlag = this.changedBits | 1;
        switch (this.kind) {
            case 0:
                {
                    Context context = this.context;
                    POIViewModel model = this.model;
                    POI poi = this.poi;
                    u2_2 scrollState = this.scrollState;
                    j1_2 stateA = this.stateA;
                    j1_2 stateB = this.stateB;
                    PoiSheetKt.PoiSheetContent(lc.j_2.u0(changedWithFlag), context, scrollState, composer, stateA, stateB, poi, model);
                    return;
                }
            default:
                {
                    Context context = this.context;
                    POIViewModel model = this.model;
                    POI poi = this.poi;
                    j1_2 stateA = this.stateA;
                    j1_2 stateB = this.stateB;
                    u2_2 scrollState = this.scrollState;
                    PoiSheetKt.PoiSheetDetails(lc.j_2.u0(changedWithFlag), context, scrollState, composer, stateA, stateB, poi, model);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Both paths call drawContent. The choice by kind is made inside it.
        if (this.kind != 0) {
            drawContent((i_2) composerObj, ((Number) changedObj).intValue());
            return n_2.a;
        }
        this.drawContent((i_2) composerObj, ((Number) changedObj).intValue());
        return n_2.a;
    }
}
