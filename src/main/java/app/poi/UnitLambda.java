/*
 * A shared handler that checks its Polyline argument is non-null and then returns Unit.
 * PoiMapContent passes INSTANCE for every polyline it draws.
 */
package app.poi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.google.android.gms.maps.model.Polyline;

public final class UnitLambda extends Lambda implements Function1 {
    public static final UnitLambda INSTANCE = new UnitLambda();

    public UnitLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Polyline item = (Polyline) it;
        app.ui3.JavaComposeCalls.notNullParameter("it", item);
        return Unit.INSTANCE;
    }
}
