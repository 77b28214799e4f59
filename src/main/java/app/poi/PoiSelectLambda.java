/*
 * A marker callback for one POI. Kind 0 selects the POI in the model by id and returns FALSE. Any
 * other kind asks the model to show the POI and returns Unit.
 */
package app.poi;

import com.calretia.aroundus.model.POI;
import com.calretia.aroundus.model.POIViewModel;
import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PoiSelectLambda extends Lambda implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ POIViewModel model;
    public final /* synthetic */ POI poi;

    public /* synthetic */ PoiSelectLambda(POIViewModel model, POI poi, int kind) {
        super(1);
        this.kind = kind;
        this.model = model;
        this.poi = poi;
    }

    @Override
    public final Object invoke(Object marker) {
        int kind = this.kind;
        POIViewModel model = this.model;
        POI poi = this.poi;
        switch (kind) {
            case 0:
                // The marker must be non-null, but after the check only the captured POI's id
                // reaches the model.
                app.ui3.JavaComposeCalls.notNullParameter("it", (Marker) marker);
                model.selectPOI(poi.getId());
                // The FALSE result is returned to whatever invoked this callback.
                return Boolean.FALSE;
            default:
                app.ui3.JavaComposeCalls.notNullParameter("it", (Marker) marker);
                model.showPOI(poi.getId());
                return Unit.INSTANCE;
        }
    }
}
