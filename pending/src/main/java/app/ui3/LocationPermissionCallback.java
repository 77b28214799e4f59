package app.ui3;

import androidx.activity.result.ActivityResultCallback;

import com.calretia.aroundus.MainActivity;

import lc.z_2;

public final class LocationPermissionCallback implements ActivityResultCallback {
    public final MainActivity activity;

    public LocationPermissionCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Unboxing throws if the result is null.
        boolean granted = (Boolean) result;
        MainActivity mainActivity = this.activity;
        if (granted) {
            // On grant, the follow-up coroutine starts in the scope returned by z_2.l for the
            // activity.
            y6.b_2.s(z_2.l(mainActivity), null, 0, new LocationPermissionGrantedCoroutine(mainActivity, null), 3);
            return;
        }
        int initialState = MainActivity.INITIAL_STATE;
        // A refusal only sets the refused flag; no new request starts here.
        mainActivity.getLocationManager().isLocationPermissionRefused().g(Boolean.TRUE);
    }
}
