/*
 * A pager layout tracker, and a modifier whose await suspends until the first global-position
 * callback completes a one-shot deferred.
 */
package layout

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import kotlinx.coroutines.CompletableDeferred

/** Follows the pager's layout for a fling. */
class LayoutTracker

/** Holds scrolls until the pager's first layout: await returns once the pager has been positioned. */
class LayoutAwaiter : OnGloballyPositionedModifier {
    private val positioned = CompletableDeferred<Unit>()

    suspend fun await() = positioned.await()

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // Calling complete again on later layouts does nothing, so await returns at once after the
        // first layout.
        positioned.complete(Unit)
    }
}
