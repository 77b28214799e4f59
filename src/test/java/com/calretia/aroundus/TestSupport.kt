package com.calretia.aroundus

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import placesapi.PlacesApiServer

/** The places API stand-in, started once per test JVM. */
val places: PlacesApiServer by lazy { PlacesApiServer.start() }

/** Runs the main looper until [done] holds, or fails after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Runs the main looper for [ms] so that late answers would have arrived. */
fun settle(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
