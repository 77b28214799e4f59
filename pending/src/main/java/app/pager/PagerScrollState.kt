package app.pager

import gesture.ScrollPriority
import interaction.Interactions
import layout.ItemRegistry
import layout.LayoutAwaiter
import layout.LayoutTracker
import layout.PendingRequest
import node.MeasureHandle
import packing.PackedValues
import runtime.ValueState
import saveable.StateSaver
import scroll.DeltaScrollable
import scroll.Scrollable
import snapshot.SnapshotStates
import support.IntPair
import tracking.TrackerBuffer

/**
 * Page and offset fraction are passed straight to PagerLayoutState. The saver below restores an
 * instance from these two values alone.
 */
class PagerScrollState(initialPage: Int, initialPageOffsetFraction: Int) : Scrollable {

    val layoutState: PagerLayoutState = PagerLayoutState(initialPage, initialPageOffsetFraction, 0)
    val pageCountState: ValueState = SnapshotStates.stateOf(PagerLayoutDefaults.initialLayout)
    val scrollMutex: Interactions = Interactions()
    /**
     * The drag delta is negated before performDrag, so the sign performDrag sees is the opposite
     * of the delta dispatched here.
     */
    val scrollableState: DeltaScrollable = DeltaScrollable(
        { dx  -> performDrag(this, -dx) }
    )
    var isEnabled: Boolean = true
    var pendingPageIndex: Int = -1
    var scrollDelta: Float = 0f
    var flingAnimation: PendingRequest? = null
    var hasPendingScroll: Boolean = false
    var snapPosition: MeasureHandle? = null
    val snapDecayListener: PagerStateCallback = PagerStateCallback(this, 0)
    val animationBuffer: LayoutAwaiter = LayoutAwaiter()
    val scrollOffsetHolder: PagerOffsetHolder = PagerOffsetHolder(0)
    val velocityTracker: TrackerBuffer = TrackerBuffer(6)
    var flingStartTime: Long = PackedValues.pack(0, 0, 15)
    val scrollInfo: ItemRegistry = ItemRegistry()
    val scrollingState: ValueState = SnapshotStates.stateOf(false)

    val canScrollBackwardState: ValueState = SnapshotStates.stateOf(false)

    /**
     * This reads scrollingState. The backward flag has its own state, so the two directions are
     * updated separately.
     */
    override val canScrollForward: Boolean
        get() = scrollingState.value as Boolean

    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value as Boolean

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    val flingBehavior: LayoutTracker = LayoutTracker()

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    override suspend fun scroll(scrollPriority: ScrollPriority, block: Function2<Any?, Any?, Any?>) {
        // Waits on animationBuffer before taking the scroll. A scroll started early is held until
        // the buffer releases it.
        animationBuffer.await()
        scrollableState.scroll(scrollPriority, block)
    }

    suspend fun scrollToPage(page: Int, pageOffsetFraction: Int) {
        scroll(ScrollPriority.Default, scrollToPageBlock(this, page, pageOffsetFraction))
    }


    companion object {
        @JvmField
        val PAGE_SPRING_SPEC = IntPair(5, 0)
        @JvmField
        val PAGER_STATE_SAVER: StateSaver = com.bumptech.glide.g_2.w(
            { saver, state: PagerScrollState ->
                listOf(
                    state.layoutState.getCurrentPage(),
                    state.layoutState.getCurrentPageOffsetFraction()
                )
            },
            { restoredValues ->
                @Suppress("UNCHECKED_CAST")
                val values = restoredValues as List<Number>
                PagerScrollState(
                    initialPage = values[0].toInt(),
                    initialPageOffsetFraction = values[1].toInt()
                )
            }
        )
    }
}
