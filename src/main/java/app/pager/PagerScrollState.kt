/*
 * Pager scroll state that implements ScrollableState. Its scrolling, raw deltas and in-progress
 * flag go to an inner ScrollableState, whose delta callback hands the negated delta to
 * performDrag. Every scroll, scrollToPage included, first waits on layoutAwaiter. The can-scroll
 * flags are Compose states read by the overridden properties. PAGER_STATE_SAVER keeps only the
 * current page and its offset fraction, so every other field starts fresh after a restore.
 */
package app.pager

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.unit.Constraints
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.ui.layout.Remeasurement
import layout.LayoutAwaiter
import layout.LayoutTracker
import support.IntPair
import tracking.TrackerBuffer

class PagerScrollState(initialPage: Int, initialPageOffsetFraction: Int) : ScrollableState {

    val layoutState: PagerLayoutState = PagerLayoutState(initialPage, initialPageOffsetFraction, 0)
    val layoutInfoState: State<Any?> = mutableStateOf(PagerLayoutDefaults.initialLayout)
    val interactionSource: MutableInteractionSource = MutableInteractionSource()
    /**
     * The delta is negated before performDrag, so dispatchRawDelta(10f) reaches it as -10f.
     * Whatever performDrag returns is reported as the consumed amount.
     */
    val scrollableState: ScrollableState = ScrollableState(
        { dx  -> performDrag(this, -dx) }
    )
    var isEnabled: Boolean = true
    var pendingPageIndex: Int = -1
    var scrollDelta: Float = 0f
    var prefetchHandle: LazyLayoutPrefetchState.PrefetchHandle? = null
    var hasPendingScroll: Boolean = false
    var remeasurement: Remeasurement? = null
    val snapDecayListener: PagerStateCallback = PagerStateCallback(this, 0)
    val layoutAwaiter: LayoutAwaiter = LayoutAwaiter()
    val scrollOffsetHolder: PagerOffsetHolder = PagerOffsetHolder(0)
    val velocityTracker: TrackerBuffer = TrackerBuffer(6)
    var premeasureConstraints: Constraints = Constraints()
    val pinnedPages: LazyLayoutPinnedItemList = LazyLayoutPinnedItemList()
    /**
     * Both can-scroll states start false, so both properties report false until something writes a
     * new value.
     */
    val canScrollForwardState: State<Any?> = mutableStateOf(false)

    val canScrollBackwardState: State<Any?> = mutableStateOf(false)

    /**
     * This reads canScrollForwardState. The backward flag has its own state, so the two directions are
     * updated separately.
     */
    override val canScrollForward: Boolean
        get() = canScrollForwardState.value as Boolean

    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value as Boolean

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    val flingBehavior: LayoutTracker = LayoutTracker()

    /**
     * Goes through the same negating callback as drags, but skips the scroll mutex and doesn't
     * wait on layoutAwaiter.
     */
    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        // Waits on layoutAwaiter before taking the scroll. A scroll started early is held until
        // the first layout releases it.
        layoutAwaiter.await()
        scrollableState.scroll(scrollPriority, block)
    }

    /**
     * Routed through scroll, so a jump requested before the first layout waits for it. At Default
     * priority it can't cancel a scroll already running at UserInput priority.
     */
    suspend fun scrollToPage(page: Int, pageOffsetFraction: Int) {
        scroll(MutatePriority.Default, scrollToPageBlock(this, page, pageOffsetFraction))
    }


    companion object {
        @JvmField
        val PAGE_SPRING_SPEC = IntPair(5, 0)
        /**
         * The saved list holds the current page and then its offset fraction, in that order, and
         * the restore lambda reads them back by index.
         */
        @JvmField
        val PAGER_STATE_SAVER: Saver<PagerScrollState, *> = listSaver(
            { state: PagerScrollState ->
                listOf(
                    state.layoutState.getCurrentPage(),
                    state.layoutState.getCurrentPageOffsetFraction()
                )
            },
            { restoredValues ->
                @Suppress("UNCHECKED_CAST")
                val values = restoredValues as List<Number>
                // Saved values come back as Number and are narrowed with toInt. For example, [3,
                // 0] recreates a state at page 3 with fraction 0, along with a freshly built
                // layoutState.
                PagerScrollState(
                    initialPage = values[0].toInt(),
                    initialPageOffsetFraction = values[1].toInt()
                )
            }
        )
    }
}
