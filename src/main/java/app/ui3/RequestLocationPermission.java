/*
 * Suspend lambda that asks for fine location permission. When it runs, it posts false to the
 * location manager's isLocationPermissionRequested flag and then starts the activity's
 * locationPermissionLauncher with ACCESS_FINE_LOCATION. create copies the activity into a fresh
 * instance with a new completion, and invoke runs that instance at once without suspending.
 */
package app.ui3;

import androidx.activity.result.ActivityResultLauncher;

import com.calretia.aroundus.MainActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RequestLocationPermission extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public RequestLocationPermission(MainActivity mainActivity, Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RequestLocationPermission(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RequestLocationPermission) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.activity;
        // The requested flag is cleared before the launcher is checked, so it is reset even when
        // the launcher is missing and an exception follows.
        mainActivity.getLocationManager().isLocationPermissionRequested().postValue(Boolean.FALSE);
        ActivityResultLauncher launcher = mainActivity.locationPermissionLauncher;
        // The launcher field must be set before this coroutine runs; otherwise throwUninitializedPropertyAccessException is called with
        // its name and a NullPointerException is thrown.
        if (launcher == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("locationPermissionLauncher");
            throw null;
        }
        // The grant result does not come back here; the launcher's registered callback receives it
        // later.
        launcher.launch("android.permission.ACCESS_FINE_LOCATION");
        return Unit.INSTANCE;
    }
}
