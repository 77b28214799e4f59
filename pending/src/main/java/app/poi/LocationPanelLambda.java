package app.poi;

import app.map.MapScreenKt;

import com.calretia.aroundus.model.LocationManager;
import com.calretia.aroundus.model.POIViewModel;

import j0.i_2;
import kc.e_2;
import lc.k_2;
import yb.n_2;

/**
 * Kind 0 draws MapScreen and any other kind draws MapContent, with the same model and manager.
 */
public final class LocationPanelLambda extends k_2 implements e_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ POIViewModel model;
    public final /* synthetic */ LocationManager manager;
    public final /* synthetic */ int changedBits;

    public /* synthetic */ LocationPanelLambda(POIViewModel model, LocationManager manager, int changedBits, int i10) {
        super(2);
        this.kind = i10;
        this.model = model;
        this.manager = manager;
        this.changedBits = changedBits;
    }

    public final void drawPanel(i_2 composer, int changed) {
        // The changed argument is ignored. The captured bits are used, with bit 1 forced on.
        int changedWithFlag = this.changedBits | 1;
        switch (this.kind) {
            case 0:
                MapScreenKt.MapScreen(this.model, this.manager, composer, lc.j_2.u0(changedWithFlag));
                return;
            default:
                MapScreenKt.MapContent(this.model, this.manager, composer, lc.j_2.u0(changedWithFlag));
                return;
        }
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        n_2 result = n_2.a;
        // Both branches do the same work. drawPanel chooses by kind.
        switch (this.kind) {
            case 0:
                drawPanel((i_2) composerObj, ((Number) changedObj).intValue());
                return result;
            default:
                drawPanel((i_2) composerObj, ((Number) changedObj).intValue());
                return result;
        }
    }
}
