package app.ui3;

import com.calretia.aroundus.MainActivity;
import com.calretia.aroundus.model.LocationManager;

import kc.a_2;

import lc.k_2;

import yb.n_2;

public final class LocationSetup extends k_2 implements a_2 {
    public final int variant;
    public final MainActivity $activity;

    public LocationSetup(MainActivity mainActivity, int variant) {
        super(0);
        this.variant = variant;
        this.$activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Variant 0 clears the availability-checked flag and returns the unit value; any other
        // variant builds a new LocationManager on each call.
        switch (this.variant) {
            case 0:
                int initialState = MainActivity.INITIAL_STATE;
                this.$activity.getLocationManager().isLocationAvailabilityChecked().i(Boolean.FALSE);
                return n_2.a;
            default:
                return new LocationManager(this.$activity);
        }
    }
}
