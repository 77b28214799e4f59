/*
 * Handles the result of the location permission request. When permission is granted, it launches
 * LocationPermissionGrantedCoroutine in the activity's lifecycle scope; when it is refused, it
 * posts true to the location manager's isLocationPermissionRefused flag.
 */
package app.ui3;

import androidx.activity.result.ActivityResultCallback;

import com.calretia.aroundus.MainActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LocationPermissionCallback implements ActivityResultCallback {
    public final MainActivity activity;

    public LocationPermissionCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Unboxing throws a NullPointerException if the result is null.
        boolean granted = (Boolean) result;
        MainActivity mainActivity = this.activity;
        if (granted) {
            // On grant, the follow-up coroutine starts in the scope returned by LifecycleOwnerKt.getLifecycleScope for the
            // activity.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationPermissionGrantedCoroutine(mainActivity));
            // Returning here leaves the refused flag untouched when permission is granted.
            return;
        }
        mainActivity.getLocationManager().isLocationPermissionRefused().postValue(Boolean.TRUE);
    }
}
