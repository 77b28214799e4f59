// Stand-in for the Facebook SDK's AppEventsLogger: records which application activated app events.
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {
    /** The application that activated app events, or null while none has. */
    public static Application activatedApplication;

    private AppEventsLogger() {
    }

    /**
     * This ignores applicationId and only records the application, unlike the SDK's logger.
     */
    public static void activateApp(Application application, String applicationId) {
        activatedApplication = application;
    }
}
