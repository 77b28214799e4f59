package app.poi;

import com.calretia.aroundus.model.POI;
import com.calretia.aroundus.model.POIViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PoiSelectLambda extends Lambda implements Function1 {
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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((com.google.android.gms.maps.model.Marker) obj, "it");
                model.selectPOI(poi.getId());
                return Boolean.FALSE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((com.google.android.gms.maps.model.Marker) obj, "it");
                model.showPOI(poi.getId());
                return Unit.INSTANCE;
        }
    }
}
