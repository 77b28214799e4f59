package app.poi;

import com.google.android.gms.maps.model.LatLng;

import ec.h_2;
import j0.j1_2;
import kb.l2_2;
import kc.e_2;
import yb.n_2;

/**
 * One-shot coroutine that shows location through state as a new marker state.
 */
public final class LocationUpdateCoroutine extends h_2 implements e_2 {
    public final /* synthetic */ LatLng location;
    public final /* synthetic */ j1_2 state;

    public LocationUpdateCoroutine(LatLng location, j1_2 state, cc.e_2 obj) {
        super(2, obj);
        this.location = location;
        this.state = state;
    }

    @Override
    public final cc.e_2 create(Object completionObj, cc.e_2 obj) {
        LatLng location = this.location;
        j1_2 state = this.state;
        return new LocationUpdateCoroutine(location, state, obj);
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        // The body has no suspension point, so invoke runs it to completion before returning.
        LocationUpdateCoroutine coroutine = (LocationUpdateCoroutine) create((vc.w_2) scopeObj, (cc.e_2) completionObj);
        n_2 result = n_2.a;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        y6.b_2.z(resultObj);
        LatLng location = this.location;
        double lat = location.z;
        // Only a position with both coordinates set is shown
        if (lat != 0.0 && location.A != 0.0) {
            // A point exactly on the equator or the prime meridian also counts as unset and leaves
            // state unchanged.
            this.state.setValue(new l2_2(location));
        }
        return n_2.a;
    }

}
