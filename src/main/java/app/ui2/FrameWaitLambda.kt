package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Returns a pointer scope block that waits for the first change at least the double-tap minimum
 * time (40 ms by default) after [down].
 */
fun awaitSecondDownBlock(down: PointerInputChange): suspend AwaitPointerEventScope.() -> PointerInputChange = {
    val downTime = down.uptimeMillis
    val minUptime = viewConfiguration.doubleTapMinTimeMillis + downTime
    var change: PointerInputChange
    do {
        // Suspends until the next pointer change; changes before the minimum uptime are dropped. For
        // example, a down at 1000 waits for a change at 1040 or later.
        change = awaitFirstDown()
    } while (change.uptimeMillis < minUptime)
    change
}
