// Stand-in for the Facebook SDK's entry point (an analytics service, not here): holds the application
// context and whether the SDK is fully initialized.
package com.facebook

import android.content.Context

object FacebookSdk {
    private var applicationContext: Context? = null

    @JvmStatic
    var isFullyInitialized = false

    @JvmStatic
    fun sdkInitialize(context: Context) {
        // This only stores the context; the SDK's own sdkInitialize also marks the SDK as fully
        // initialized.
        applicationContext = context.applicationContext
    }

    @JvmStatic
    fun getApplicationContext(): Context = checkNotNull(applicationContext) { "The SDK has not been initialized" }

    /** No application id is configured here. */
    @JvmStatic
    fun getApplicationId(): String? = null
}
