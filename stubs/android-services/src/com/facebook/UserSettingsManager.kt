// Stand-in for the Facebook SDK's user settings: each setting keeps its value and when it was set.
package com.facebook

import java.util.concurrent.atomic.AtomicBoolean

class UserSetting(val key: String) {
    var value: Boolean? = null
    var lastTS: Long = 0
}

object UserSettingsManager {
    @JvmField val autoInitEnabled = UserSetting("com.facebook.sdk.AutoInitEnabled")
    @JvmField val autoLogAppEventsEnabled = UserSetting("com.facebook.sdk.AutoLogAppEventsEnabled")
    @JvmField val advertiserIDCollectionEnabled = UserSetting("com.facebook.sdk.AdvertiserIDCollectionEnabled")
    @JvmField val isInitialized = AtomicBoolean(false)

    /** The settings written so far, by key. */
    val cache = mutableMapOf<String, Pair<Boolean?, Long>>()

    fun writeSettingToCache(setting: UserSetting) {
        // Settings are kept in memory only, unlike the SDK, which saves them to shared
        // preferences.
        cache[setting.key] = setting.value to setting.lastTS
    }

    /** Loads what is cached into the settings on first use. */
    fun initializeIfNotInitialized() {
        if (isInitialized.compareAndSet(false, true)) {
            for (setting in listOf(autoInitEnabled, autoLogAppEventsEnabled, advertiserIDCollectionEnabled)) {
                if (setting.value == null) {
                    cache[setting.key]?.let { (value, time) -> setting.value = value; setting.lastTS = time }
                }
            }
        }
    }
}
