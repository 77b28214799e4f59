// Stand-in for the Facebook SDK's crash shield: a class that has thrown is skipped from then on.
package com.facebook.internal.instrument.crashshield

object CrashShieldHandler {
    private val crashing = mutableSetOf<Any>()

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = o in crashing

    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable) {
        crashing.add(o)
    }
}
