package app.ui2

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Returns a pointer scope block that waits for the first change at least 40 ms after [down].
 */
fun frameWaitLambda(down: k1.v_2): suspend k1.n0_2.() -> k1.v_2 = {
    val downTime = down.b
    f().b()
    val wakeTime = 40L + downTime
    var change: k1.v_2
    do {
        // Suspends until the next pointer change; changes before the wake time are dropped. For
        // example, a down at 1000 waits for a change at 1040 or later.
        change = suspendCoroutineUninterceptedOrReturn<k1.v_2> { continuation ->
            t.d3_2.c(this, continuation, 3)
        }
    } while (change.b < wakeTime)
    change
}
