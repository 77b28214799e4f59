/*
 * Static helper that never returns a factory: getCreator always throws
 * GooglePlayServicesNotAvailableException.
 */
package loader;

import android.content.Context;

import binder.DelegateFactory;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public final class CreatorLoader {
    /**
     * The private constructor stops instances; the class is only a static call point.
     */
    private CreatorLoader() {
    }

    /**
     * Finds the factory of the remote map objects. It lives in Google Play services' maps module,
     * which this build does not have, so the services count as unavailable: with the status the
     * availability check gives, or SERVICE_MISSING when that check passes.
     */
    public static DelegateFactory getCreator(Context context) throws GooglePlayServicesNotAvailableException {
        int status = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // If the check returns SUCCESS, the exception carries SERVICE_MISSING; any failing status,
        // such as SERVICE_DISABLED, is carried unchanged.
        throw new GooglePlayServicesNotAvailableException(status != ConnectionResult.SUCCESS ? status : ConnectionResult.SERVICE_MISSING);
    }
}
