package layout

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import kotlinx.coroutines.CompletableDeferred

/** The items a pager keeps track of. */
class ItemRegistry

/** Follows the pager's layout for a fling. */
class LayoutTracker

/** A request that waits for the pager's next layout. */
interface PendingRequest

/** Holds scrolls until the pager's first layout: await returns once the pager has been positioned. */
class LayoutAwaiter : OnGloballyPositionedModifier {
    private val positioned = CompletableDeferred<Unit>()

    suspend fun await() = positioned.await()

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        positioned.complete(Unit)
    }
}
