// Stand-in for the Facebook SDK's settings (an analytics service, not here): keeps each user setting
// with the time it was set.
package com.facebook;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FacebookSdk {
    private static Context applicationContext;
    private static boolean fullyInitialized;
    /** Each setting's value and the time (ms) it was set, by setting name. */
    public static final Map<String, Object[]> settings = new HashMap<>();

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getApplicationId() {
        return null;
    }

    public static synchronized void fullyInitialize() {
        fullyInitialized = true;
    }

    public static synchronized boolean isFullyInitialized() {
        return fullyInitialized;
    }

    private static synchronized void set(String name, boolean value) {
        settings.put(name, new Object[]{value, System.currentTimeMillis()});
    }

    public static void setAutoInitEnabled(boolean enabled) {
        set("auto_init_enabled", enabled);
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        set("auto_log_app_events_enabled", enabled);
    }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
        set("advertiser_id_collection_enabled", enabled);
    }
}
