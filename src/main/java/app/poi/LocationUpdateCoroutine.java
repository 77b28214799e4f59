package app.poi;

import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import com.google.maps.android.compose.MarkerState;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * One-shot coroutine that shows location through userMarkerState as a new marker state.
 */
public final class LocationUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ LatLng location;
    public final /* synthetic */ MutableState userMarkerState;

    public LocationUpdateCoroutine(LatLng location, MutableState userMarkerState, Continuation completion) {
        super(2, completion);
        this.location = location;
        this.userMarkerState = userMarkerState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LatLng location = this.location;
        MutableState userMarkerState = this.userMarkerState;
        return new LocationUpdateCoroutine(location, userMarkerState, completion);
    }

    @Override
    public final Object invoke(Object scopeObj, Object completionObj) {
        // The body has no suspension point, so invoke runs it to completion before returning.
        LocationUpdateCoroutine coroutine = (LocationUpdateCoroutine) create((CoroutineScope) scopeObj, (Continuation) completionObj);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object resultObj) {
        kotlin.ResultKt.throwOnFailure(resultObj);
        LatLng location = this.location;
        double lat = location.latitude;
        // Only a position with both coordinates set is shown
        if (lat != 0.0 && location.longitude != 0.0) {
            // A point exactly on the equator or the prime meridian also counts as unset and leaves
            // userMarkerState unchanged.
            this.userMarkerState.setValue(new MarkerState(location));
        }
        return Unit.INSTANCE;
    }

}
