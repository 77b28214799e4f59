package app.ui3;

import androidx.activity.result.ActivityResultLauncher;

import com.calretia.aroundus.MainActivity;

import ec.h_2;

import vc.w_2;

import yb.n_2;

public final class RequestLocationPermission extends h_2 implements kc.e_2 {
    public final MainActivity activity;

    public RequestLocationPermission(MainActivity mainActivity, cc.e_2 completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final cc.e_2 create(Object obj, cc.e_2 completion) {
        return new RequestLocationPermission(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RequestLocationPermission) create((w_2) scope, (cc.e_2) completion)).invokeSuspend(n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y6.b_2.z(obj);
        int initialState = MainActivity.INITIAL_STATE;
        MainActivity mainActivity = this.activity;
        // The requested flag is cleared first, even when the launcher check below throws.
        mainActivity.getLocationManager().isLocationPermissionRequested().g(Boolean.FALSE);
        ActivityResultLauncher launcher = mainActivity.locationPermissionLauncher;
        // The launcher field must be set before this coroutine runs; otherwise S is called with
        // its name and a NullPointerException is thrown.
        if (launcher == null) {
            b8.d_2.S("locationPermissionLauncher");
            throw null;
        }
        // Only fine location is requested here.
        launcher.launch("android.permission.ACCESS_FINE_LOCATION");
        return n_2.a;
    }
}
