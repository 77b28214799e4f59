/*
 * Builds the two texts a map view shows for a Google Play services problem: a message that names
 * the app, and an OK button label. Both methods ignore the status code, so every status gets the
 * same two texts.
 */
package messages;

import android.content.Context;

import com.google.android.gms.common.R;

/**
 * The texts a map view shows when Google Play services cannot host the map.
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /**
     * Says that the app has trouble with Google Play services, naming the app.
     */
    public static String getErrorText(Context context, int status) {
        // The app's user-visible label, loaded through the package manager, fills the placeholder
        // in the library's string.
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return context.getString(R.string.common_google_play_services_unknown_issue, appName);
    }

    /**
     * The label of the button that starts the fix.
     */
    public static String getButtonText(Context context, int status) {
        return context.getString(android.R.string.ok);
    }
}
