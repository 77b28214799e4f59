/*
 * Zero-argument lambda with two behaviours chosen by variant: 0 sets the location manager's
 * isLocationAvailabilityChecked flag to false and returns Unit, and any other value builds and
 * returns a new LocationManager for the activity.
 */
package app.ui3;

import com.calretia.aroundus.MainActivity;
import com.calretia.aroundus.model.LocationManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LocationSetup extends Lambda implements Function0 {
    public final int variant;
    public final MainActivity activity;

    public LocationSetup(MainActivity mainActivity, int variant) {
        super(0);
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.activity.getLocationManager().isLocationAvailabilityChecked().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Each call creates a new instance, so a caller that needs one shared manager must
                // keep the result itself.
                return new LocationManager(this.activity);
        }
    }
}
