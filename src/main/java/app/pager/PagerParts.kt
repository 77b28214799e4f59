/*
 * Supports a pager's scroll state with a position snapshot, an empty starting layout, drag
 * handling and scroll-to-page requests. Nothing moves at once: performDrag adds to the state's
 * pending scrollDelta, and scrollToPageBlock records a page, an offset and a pending flag. The
 * state's next layout applies all of them.
 */
package app.pager

import androidx.compose.foundation.gestures.ScrollScope

/**
 * Where a PagerScrollState stands: its page, the offset fraction into that page, and a scroll
 * offset.
 */
class PagerLayoutState(private val currentPage: Int, private val currentPageOffsetFraction: Int, val scrollOffset: Int) {
    fun getCurrentPage(): Int = currentPage

    fun getCurrentPageOffsetFraction(): Int = currentPageOffsetFraction
}

object PagerLayoutDefaults {
    /** The layout before the pager is first measured: no pages. */
    val initialLayout: List<Any> = emptyList()
}

/** A callback that serves one PagerScrollState; kind says which one (0 is the only one). */
class PagerStateCallback(val state: PagerScrollState, val kind: Int)

/** An offset a PagerScrollState keeps for its next layout. */
class PagerOffsetHolder(var offset: Int)

/**
 * Adds a drag of [distance] to the scroll still to be applied, when the pager can scroll that way,
 * and returns what was consumed in the sign of the caller's delta: all of it, or nothing.
 */
fun performDrag(state: PagerScrollState, distance: Float): Float {
    /**
     * A negative distance needs room to scroll forward, and a positive one needs room backward.
     * For example, a distance of -12 with canScrollForward true adds -12 to scrollDelta and
     * returns 12. Without that room it returns 0 and leaves scrollDelta alone.
     */
    if (distance < 0 && !state.canScrollForward || distance > 0 && !state.canScrollBackward) return 0f
    state.scrollDelta += distance
    return -distance
}

/** The scroll that asks [state] for [page], and the offset fraction into it, at its next layout. */
fun scrollToPageBlock(state: PagerScrollState, page: Int, pageOffsetFraction: Int): suspend ScrollScope.() -> Unit = {
    state.pendingPageIndex = page
    state.scrollOffsetHolder.offset = pageOffsetFraction
    state.hasPendingScroll = true
}
