/*
 * Lets the Java composables reach Compose and Coil functions whose JVM forms Java cannot call, and
 * exposes the composer's group and node bookkeeping as plain calls. GalleryPagerContent is the
 * main user. startBox opens a Box's groups and remembers its measure policy, the set and
 * updateCompositeKeyHash calls fill in the emitted node, and endGroups closes what was opened.
 * composeCall underlies the wrappers that need a composer passed in by hand.
 */
@file:JvmName("PoiComposeCalls")

package app.poi

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

// Call-throughs for the Java composables of app.poi and app.poisheet: the library functions below have
// JVM names mangled by their inline-class parameters (Dp, Color, Role, FilterQuality, Updater),
// which Java cannot call. Each keeps the library's parameter list and forwards every argument.

// Constants that the compiled code read as static fields, as fields: the composer's empty marker
// and the centre alignment.
@JvmField val Empty: Any = Composer.Empty
/**
 * GalleryPagerContent compares a remembered slot with Empty to tell whether anything was stored
 * there yet, and it centres its full-screen Box with Center.
 */
@JvmField val Center: Alignment = Alignment.Center

/** Composes [body] with an explicit composer: Kotlin cannot pass one to a composable call. */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeCall(composer: Composer, body: @Composable () -> T): T =
    (body as (Composer, Int) -> T)(composer, 0)

/** ComposerImpl's end(isNode): endNode when [isNode], else endReplaceableGroup. */
internal fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** The closing calls of an inlined layout, in order: each of the four is end(isNode) with its flag. */
fun endGroups(composer: Composer, node1: Boolean, node2: Boolean, node3: Boolean, node4: Boolean) {
    // The flags run from the innermost opening outward. So endGroups(c, false, true, false, false)
    // ends a replaceable group, then a node, then two more replaceable groups. That matches a Box
    // opened by startBox, then startReusableNode, then one content group.
    for (isNode in booleanArrayOf(node1, node2, node3, node4)) composer.end(isNode)
}

/**
 * Updater is a value class over the Composer, so from Java the receiver is the composer itself.
 * Updater.set runs block on the node only when inserting, or when value differs from the one
 * remembered in that slot.
 */
@JvmName("set")
fun <T, V> Updater<T>.setFromJava(value: V, block: T.(value: V) -> Unit) = set(value, block)

/** mutableStateOf with its default (structural equality) policy. */
@JvmName("mutableStateOf")
fun <T> mutableStateOfFromJava(value: T): MutableState<T> = mutableStateOf(value)

/**
 * Dp is a Float on the JVM, so Java passes the padding as a plain float such as 16f.
 */
@JvmName("padding")
fun paddingFromJava(modifier: Modifier, all: Dp) = modifier.padding(all)

@JvmName("background")
fun backgroundFromJava(modifier: Modifier, color: Color, shape: Shape = RectangleShape) = modifier.background(color, shape)

/**
 * No overloads are generated for the defaults, so a Java caller passes every argument, as
 * GalleryPagerContent does with true and three nulls.
 */
@JvmName("clickable")
fun clickableFromJava(
    modifier: Modifier,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit,
) = modifier.clickable(enabled, onClickLabel, role, interactionSource, onClick)

/** rememberAsyncImagePainter with the composer passed explicitly. */
@JvmName("rememberAsyncImagePainter")
fun rememberAsyncImagePainterWithComposer(model: Any?, composer: Composer): AsyncImagePainter =
    composeCall(composer) { rememberAsyncImagePainter(model) }

/**
 * Because this function is composable, its JVM form takes the composer and the change and default
 * flag ints after pageContent. Defaults such as flingBehavior and overscrollEffect are computed
 * inside the composition, the first from state.
 */
@Composable @JvmName("HorizontalPager")
fun HorizontalPagerFromJava(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: PageSize = PageSize.Fill,
    beyondViewportPageCount: Int = PagerDefaults.BeyondViewportPageCount,
    pageSpacing: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    flingBehavior: TargetedFlingBehavior = PagerDefaults.flingBehavior(state = state),
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((index: Int) -> Any)? = null,
    pageNestedScrollConnection: NestedScrollConnection = PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal),
    snapPosition: SnapPosition = SnapPosition.Start,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) = HorizontalPager(
    state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing, verticalAlignment, flingBehavior,
    userScrollEnabled, reverseLayout, key, pageNestedScrollConnection, snapPosition, overscrollEffect, pageContent,
)

/** A node's new composite key hash, remembered and then applied with the setter, in the compiled code's argument list. */
fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: T.(Int) -> Unit) {
    // The hash goes into the current slot first, so the next pass's comparison of rememberedValue
    // with the hash finds them equal and skips the write. apply then runs setter on the node with
    // value.
    composer.updateRememberedValue(hash)
    composer.apply(value, setter)
}

/**
 * The opening calls of an inlined Box, in order: a replaceable group under [key], the Box's remembered
 * measure policy (composed by [policyComposer]; internal to Compose, published for its inline Box),
 * then a replaceable group under [nodeKey].
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun startBox(composer: Composer, key: Int, alignment: Alignment, propagateMinConstraints: Boolean, policyComposer: Composer, nodeKey: Int): MeasurePolicy {
    composer.startReplaceableGroup(key)
    // composeCall treats the composable lambda as a function of (Composer, Int) and calls it with
    // policyComposer and 0 change flags. GalleryPagerContent passes the same composer for both
    // composer arguments.
    val policy = composeCall(policyComposer) {
        androidx.compose.foundation.layout.rememberBoxMeasurePolicy(alignment, propagateMinConstraints)
    }
    // Both groups stay open on return. The caller emits the node and its content, then closes the
    // groups with endGroups and endReplaceableGroup.
    composer.startReplaceableGroup(nodeKey)
    return policy
}
