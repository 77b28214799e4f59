package app.poi;

import com.calretia.aroundus.model.POI;
import com.calretia.aroundus.model.POIViewModel;

import kc.c_2;
import lc.k_2;
import yb.n_2;

public final class PoiSelectLambda extends k_2 implements c_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ POIViewModel model;
    public final /* synthetic */ POI poi;

    public /* synthetic */ PoiSelectLambda(POIViewModel model, POI poi, int i10) {
        super(1);
        this.kind = i10;
        this.model = model;
        this.poi = poi;
    }

    @Override
    public final Object invoke(Object obj) {
        int i10 = this.kind;
        POIViewModel model = this.model;
        POI poi = this.poi;
        switch (i10) {
            // Kind 0 selects the POI and returns FALSE. Kind 1 shows it and returns Unit.
            case 0:
                b8.d_2.s("it", (o8.c_2) obj);
                model.selectPOI(poi.getId());
                return Boolean.FALSE;
            default:
                b8.d_2.s("it", (o8.c_2) obj);
                model.showPOI(poi.getId());
                return n_2.a;
        }
    }
}
