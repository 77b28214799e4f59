/*
 * One-shot guard around CreatorLoader.getCreator. The flag is set only after getCreator returns,
 * so a throw leaves it false and the next call tries again.
 */
package maps.view;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import loader.CreatorLoader;

/**
 * Loads the maps module once per process; callers hold the class lock.
 */
public final class MapsLoader {
    private MapsLoader() {
    }

    /**
     * Set once the module's factory has been found.
     */
    public static boolean initialized;

    public static void initialize(Context context) throws GooglePlayServicesNotAvailableException {
        if (!initialized) {
            // The returned factory is discarded; only a call that doesn't throw matters here.
            CreatorLoader.getCreator(context);
            initialized = true;
        }
    }
}
