// The library pieces below are inlined bodies of Compose code; they reach members that Compose
// keeps internal (ComposeUiNode, reuseKey, the lazy layout, popup and vector-parser classes).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.ui2

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.util.Xml
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.reflect.getDeclaredComposableMethod
import androidx.compose.runtime.reuseKey
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.graphics.vector.VectorNode
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.graphics.vector.compat.AndroidVectorParser
import androidx.compose.ui.graphics.vector.compat.AndroidVectorResources
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupLayout
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import app.poi.PoiMarkerKeys
import app.poi.composeCall
import app.poi.end
import app.ui3.ResetPoiState
import com.calretia.aroundus.MainActivity
import com.calretia.aroundus.R
import com.calretia.aroundus.model.LocationManager
import com.calretia.aroundus.model.POIViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParserException

/**
 * Several two-argument lambdas sharing one class; [kind] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on kind: 0 records a pointer change, 1 applies a scroll step, 3 runs a
     * lazy-layout measure, 2 and 4 to 12 hand p1 and p2 to renderContent as a Composer and changed
     * flags, and every other kind, negative ones included, stores p2 into an array. Each branch
     * casts first, second and both arguments to the types it needs, so a mismatched pairing throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 is the pointer change being tracked and p2 its position; the Offset arrives
                // boxed because the lambda is typed over Any?.
                val change = p1 as PointerInputChange
                // packedValue is the Offset's x and y folded into one Long, which is what the
                // LongRef in second can hold; the caller can rebuild the Offset from it.
                val position = (p2 as Offset).packedValue
                (first as VelocityTracker).addPointerInputChange(change)
                // change.consume() runs after addPointerInputChange has seen the change; the position is recorded
                // last.
                change.consume()
                (second as Ref.LongRef).element = position
                // A Function2 over Any? has to return a value, so the side-effect branches return
                // Unit.
                return Unit
            }
            1 -> {
                // p1 is the new absolute value of a drag or animation, so only its difference from
                // the last applied value is scrolled.
                val currentValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                // first is a FloatRef shared with the caller across calls; it holds the value that
                // has already been applied as scroll.
                val previousValueRef = first as Ref.FloatRef
                // For example, previous 10 and current 25 ask scrollBy for 15; if scrollBy reports
                // 12 consumed, the reference becomes 22, so a later call with 25 asks only for the
                // remaining 3.
                val previous = previousValueRef.element
                // The reference moves by whatever second.scrollBy makes of the change from previous, so
                // previous is read before the update.
                previousValueRef.element = (second as ScrollScope).scrollBy(currentValue - previous) + previous
                return Unit
            }
            3 -> {
                // p1 is the subcompose scope of the lazy layout and p2 the incoming constraints.
                val scope = p1 as SubcomposeMeasureScope
                // Constraints is a value class, boxed here through Any?; its Long value is read
                // and a fresh Constraints is built around it for the call below.
                val constraints = (p2 as Constraints).value
                // The subcompose scope is wrapped together with the item content factory in first
                // so the measure function can compose items by index.
                val measureScope = LazyLayoutMeasureScopeImpl(first as LazyLayoutItemContentFactory, scope)
                // second is the measure function; its result must be a MeasureResult or the cast
                // throws.
                return (second as Function2<Any?, Any?, Any?>).invoke(measureScope, Constraints(constraints)) as MeasureResult
            }
            // These kinds are composable bodies; p2 is the $changed flag word of the calling
            // composable.
            2, 4, 5, 6, 7, 8, 9, 10, 11, 12 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                // collects each context element into the array at the running index
                val contextElement = p2 as CoroutineContext.Element
                (first as Array<CoroutineContext>)[(second as Ref.IntRef).element++] = contextElement
                // Each call writes into the slot named by second and then moves second one slot
                // on, so after n elements the IntRef holds n; an array shorter than the element
                // count makes the store throw ArrayIndexOutOfBoundsException.
                return Unit
            }
        }
    }

    /**
     * Runs the composable body chosen by kind with the composer and changed flags given to invoke.
     * invoke calls it only for kinds 2 and 4 to 12, so on that path the final else branch receives
     * kind 12 alone; a direct call with any other kind also lands there. Every branch starts with
     * the same skip test on changed.
     */
    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            2 -> {
                // The body is skipped via c.skipToGroupEnd() only when the masked bits equal 2 and c.skipping() is
                // true.
                if ((changed and 11) == 2) {
                    val c = composer as Composer
                    if (c.skipping()) {
                        // Skipping leaves the content composed on an earlier pass in place and
                        // composes nothing new.
                        c.skipToGroupEnd()
                        return
                    }
                }
                // itemProvider is read on every pass, so the item count and keys below reflect the
                // current provider rather than those from when the holder was made.
                val provider = first as LazyLayoutItemContentFactory
                val items = provider.itemProvider.invoke() as LazyLayoutItemProvider
                val holder = second as LazyLayoutItemContentFactory.CachedItemContent
                // The holder remembers the index and key its item had when the holder was created;
                // the index may be stale after items move.
                var index = holder.index
                val count: Int = items.itemCount
                val key = holder.key
                // The cached index is trusted only if it is in range and still holds the same key.
                // Otherwise the key is looked up again, and a miss (-1) leaves holder.index unchanged.
                if (index >= count || items.getKey(index) != key) {
                    // For example, with holder.index 3 and key k, if the list now has k at index
                    // 7, getKey(3) differs, getIndex returns 7, and this pass composes index 7; if
                    // k is gone, index becomes -1.
                    index = items.getIndex(key)
                    // A hit is not stored back into holder.index either: the library keeps its setter private.
                }
                // A key that no longer exists in the provider makes the item inactive rather than
                // composing a different item in its place.
                val active = index != -1
                val c = composer as Composer
                // startReusableGroup and endReusableGroup bracket the item content on both branches. The inactive branch passes
                // activeChanged to deactivateToEndGroup instead.
                c.startReusableGroup(active)
                // c.changed stores active in the slot table and reports whether it differs from
                // the previous pass; it is called on every pass so the slot order stays the same.
                val activeChanged = c.changed(active)
                if (active) {
                    // SkippableItem and the factory's SaveableStateHolder are private in the library:
                    // the item is composed directly.
                    composeCall(composer) { items.Item(index, key) }
                } else {
                    // The inactive branch composes nothing; deactivateToEndGroup is told whether
                    // active has just flipped.
                    c.deactivateToEndGroup(activeChanged)
                }
                // Closes the reusable group on both branches, keeping starts and ends balanced.
                c.endReusableGroup()
                // The DisposableEffect(key) that cleared the holder's cached content on disposal is
                // left out: that field is private in the library.
            }

            4 -> {
                if ((changed and 11) == 2) {
                    val c = composer as Composer
                    if (c.skipping()) {
                        c.skipToGroupEnd()
                        return
                    }
                }
                // first is a composable taking the viewport width, the viewport height, the
                // composer and changed flags.
                val content = first as Function4<Any?, Any?, Any?, Any?, Any?>
                val painter = second as VectorPainter
                // The viewport size comes from the painter's current vector, and 0 is passed as
                // changed, giving the content no information about its arguments being unchanged.
                content.invoke(painter.vector.viewportSize.width, painter.vector.viewportSize.height, composer, 0)
                return
            }

            5 -> {
                if ((changed and 11) == 2) {
                    val c = composer as Composer
                    if (c.skipping()) {
                        c.skipToGroupEnd()
                        return
                    }
                }
                // first must be a VectorGroup, not just any VectorNode, or the second cast throws;
                // second maps names to the VectorConfig overrides used while rendering the group.
                composeCall(composer) { RenderVectorGroup(
                    (first as VectorNode) as VectorGroup,
                    second as Map<String, VectorConfig>,
                ) }
                return
            }

            6 -> {
                if ((changed and 11) == 2) {
                    val c = composer as Composer
                    if (c.skipping()) {
                        c.skipToGroupEnd()
                        return
                    }
                }
                // Reading activeState.value during composition subscribes this scope, so setting
                // that state later recomposes this body and flips the branch below.
                val active = (first as LayoutNodeSubcompositionsState.NodeState).activeState.value as Boolean
                val content = second as Function2<Any?, Any?, Any?>
                val c = composer as Composer
                c.startReusableGroup(active)
                // As in kind 2, the flag is recorded on every pass and tells whether active
                // differs from the previous pass.
                val visibleChanged = c.changed(active)
                if (active) {
                    // The subcomposition content is invoked with changed 0, passing no stability
                    // information.
                    content.invoke(composer, 0)
                } else {
                    c.deactivateToEndGroup(visibleChanged)
                }
                c.endReusableGroup()
                return
            }

            7 -> {
                if ((changed and 11) == 2) {
                    val c = composer as Composer
                    if (c.skipping()) {
                        c.skipToGroupEnd()
                        return
                    }
                }
                // first is a fully qualified class name and second a composable method name; the
                // class is loaded by name, which throws ClassNotFoundException when it is missing,
                // and the method is invoked with a null instance, which targets a static method.
                Class.forName(first as String).getDeclaredComposableMethod(second as String).invoke(composer, null)
                return
            }

            8 -> {
                if ((changed and 11) == 2) {
                    val c = composer as Composer
                    if (c.skipping()) {
                        c.skipToGroupEnd()
                        return
                    }
                }
                composeCall(composer) {
                    // The click handler runs outside composition; it only writes the index state,
                    // and that write recomposes whatever reads the index.
                    ExtendedFloatingActionButton(
                        { Text("Next") },
                        {
                            val index = first as MutableIntState
                            // The index wraps to 0 after the last entry: with three entries, 2
                            // becomes (2 + 1) % 3 = 0. An empty array makes the modulo throw
                            // ArithmeticException on click.
                            index.intValue = (index.intValue + 1) % (second as Array<Any?>).size
                        },
                    )
                }
                return
            }

            9 -> {
                if ((changed and 11) == 2) {
                    val c = composer as Composer
                    if (c.skipping()) {
                        c.skipToGroupEnd()
                        return
                    }
                }
                // Modifier here is the companion, the empty chain the popup modifiers are added
                // to.
                val modifier = androidx.compose.ui.Modifier
                // first is the PopupLayout that owns this content; the alpha below keeps the
                // content fully transparent while the popup cannot calculate its position and
                // opaque once it can.
                val popup = first as PopupLayout
                // The semantics block marks the node as a popup without merging its descendants.
                val popupModifier = modifier.semantics(false) { popup() }
                    .onSizeChanged {
                        // The measured size is stored on the popup before updatePosition, so
                        // repositioning uses the new size.
                        popup.popupContentSize = it
                        popup.updatePosition()
                    }
                    .alpha(
                        if (popup.canCalculatePosition) 1.0f else 0.0f
                    )
                // The content lambda reads second.value inside its own body, so a new value in
                // that state is picked up by recomposing this lambda; 0 is passed as its changed
                // flags.
                val content = composableLambda(composer, 606497925, true) { cc: Composer, _: Int -> ((second as State<*>).value as (Composer, Int) -> Unit).invoke(cc, 0) }
                val c = composer as Composer
                c.startReplaceableGroup(1406149896)
                // A Box-style policy: children are placed at TopStart, and since
                // propagateMinConstraints is true the incoming minimum constraints are passed on
                // to them.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                c.startReplaceableGroup(-1323940314)
                // The compound key hash and the current composition locals are captured before the
                // node is started, then written to the node below.
                val keyHash = c.compoundKeyHash
                val localMap = c.currentCompositionLocalMap
                val factory = ComposeUiNode.Companion.Constructor
                // materialize expands composed modifiers in popupModifier against this composer
                // before the chain is applied to the node.
                val materialized = c.materialize(popupModifier)
                // A composer whose applier is not an Applier ends in an exception.
                if (c.applier !is Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                c.startReusableNode()
                // When c.inserting is set, a new node is created from factory; otherwise the existing one
                // is reused.
                if (c.inserting) {
                    // createNode schedules construction of the node through factory,
                    // ComposeUiNode's Constructor.
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                // Updater.set writes the value to the node only when inserting or when it differs
                // from the value remembered for it, so an unchanged policy or locals map costs no
                // node update.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // The key hash follows the same rule as Updater.set, done by hand: it is written
                // only on insertion or when the remembered value differs.
                if (c.inserting || c.rememberedValue() != keyHash) {
                    app.poi.updateCompositeKeyHash(keyHash, c, keyHash, setKeyHash)
                }
                // The materialized modifier is applied on every pass, unlike the Updater values
                // above.
                c.apply(materialized, ComposeUiNode.SetModifier)
                c.startReplaceableGroup(2058660585)
                // The content runs inside the node, so the nodes it emits become children of this
                // Box-like node; 6 is passed as its changed flags.
                content.invoke(composer, 6)
                // The four closes match the four opens above in reverse order, with end(true)
                // pairing with startReusableNode.
                c.end(false)
                c.end(true)
                c.end(false)
                c.end(false)
                return
            }

            10 -> {
                if ((changed and 11) == 2) {
                    val c = composer as Composer
                    if (c.skipping()) {
                        c.skipToGroupEnd()
                        return
                    }
                }
                // The Unit key never changes, so the effect starts once when this body enters
                // composition and is cancelled when it leaves; recompositions do not restart it.
                // first is the MainActivity handed to requestLocationIfReady.
                composeCall(composer) { LaunchedEffect(Unit) { MainActivity.requestLocationIfReady(first as MainActivity) } }
                return
            }

            11 -> {
                if ((changed and 11) == 2) {
                    val c = composer as Composer
                    if (c.skipping()) {
                        c.skipToGroupEnd()
                        return
                    }
                }
                // first is a State read during composition; only the value true shows the back
                // button, and any other value, null included, shows the logo icon.
                if ((first as State<*>).value == true) {
                    val c = composer as Composer
                    // The two branches open replaceable groups with different keys, so switching
                    // between them discards the other branch's slots instead of reusing them.
                    c.startReplaceableGroup(-43415918)
                    // The click handler is a ResetPoiState built from the view model in second and
                    // 1; the button's content is the shared small back icon.
                    composeCall(c) { IconButton(
                        ResetPoiState(second as POIViewModel, 1) as () -> Unit,
                        content = PoiMarkerKeys.smallBackIcon as @Composable () -> Unit,
                    ) }
                    c.end(false)
                } else {
                    val c = composer as Composer
                    c.startReplaceableGroup(-43415621)
                    // The group opened here spans the whole painter lookup for the logo resource.
                    c.startReplaceableGroup(473971343)
                    val localContext = androidx.compose.ui.platform.LocalContext
                    val consume = c.consume(localContext)
                    val context = consume as Context
                    // The configuration is read only for its effect on composition: the body now
                    // depends on LocalConfiguration and is recomposed when it changes. The value
                    // itself is discarded.
                    c.consume(androidx.compose.ui.platform.LocalConfiguration)
                    val resources = (c.consume(localContext) as Context).resources

                    c.startReplaceableGroup(-492369756)
                    // Composer.Empty marks a slot with nothing remembered yet, so the TypedValue
                    // is made on the first pass and reused on later passes.
                    var value: Any? = c.rememberedValue()
                    val empty = Composer.Companion.Empty
                    if (value === empty) {
                        value = TypedValue()
                        c.updateRememberedValue(value)
                    }
                    c.end(false)
                    val typedValue = value as TypedValue
                    // resolveRefs true follows references, so typedValue ends up describing the
                    // final resource, including its file path as its string.
                    resources.getValue(R.drawable.ic_logo, typedValue, true)
                    // A null path or one not ending in ".xml" goes to the raster branch.
                    val path: CharSequence? = typedValue.string

                    val painter: Painter
                    if (path != null && path.endsWith(".xml")) {
                        // vector resource: parsed once per theme and cached weakly
                        c.startReplaceableGroup(-738265327)
                        val theme = context.theme
                        // These changing configurations come from the resource lookup and are
                        // stored with the cache entry.
                        val changingConfigurations = typedValue.changingConfigurations
                        c.startReplaceableGroup(21855625)
                        // The cache comes from LocalImageVectorCache and is keyed by theme and
                        // resource id, so each theme gets its own parsed vector.
                        val cache = c.consume(androidx.compose.ui.platform.LocalImageVectorCache) as ImageVectorCache
                        val key = ImageVectorCache.Key(theme, R.drawable.ic_logo)
                        val cached = cache
                        var imageVector = cached[key]
                        // Only a cache miss parses the XML; a hit goes straight to the painter.
                        if (imageVector == null) {
                            val xml = resources.getXml(R.drawable.ic_logo)
                            try {
                                var next: Int
                                do {
                                    // Leading events are skipped until the event is 2 or 1;
                                    // anything but 2 after the loop means the document had no
                                    // start tag.
                                    next = xml.next()
                                } while (next != 2 && next != 1)
                                if (next != 2) {
                                    throw XmlPullParserException("No start tag found")
                                }
                                // The root element must be named vector; an XML resource of any
                                // other kind fails here and never reaches the raster branch.
                                if (xml.name != "vector") {
                                    throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG")
                                }
                                // The attribute set is a view over the parser, so each later
                                // obtainAttributes call sees the attributes of whichever element
                                // the parser is on.
                                val attrs = Xml.asAttributeSet(xml)
                                val parser = AndroidVectorParser(xml)
                                // Attributes are resolved against the theme, so theme references
                                // in the vector root take this theme's values.
                                val array = parser.obtainAttributes(resources, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_TYPE_ARRAY)
                                // autoMirrored is read only when the attribute is present in the
                                // XML; otherwise it is false.
                                val autoMirrored = if (TypedArrayUtils.hasAttribute(xml, "autoMirrored")) array.getBoolean(5, false) else false
                                // Each TypedArray read is followed by updateConfig, which ORs that
                                // array's changing configurations into the parser's config.
                                parser.updateConfig(array.changingConfigurations)
                                // A missing viewport dimension falls back to 0.0, which the checks
                                // below reject.
                                val viewportWidth = parser.getNamedFloat(array, "viewportWidth", 7, 0.0f)
                                val viewportHeight = parser.getNamedFloat(array, "viewportHeight", 8, 0.0f)
                                if (viewportWidth <= 0.0f) {
                                    throw XmlPullParserException(
                                        array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                                    )
                                }
                                if (viewportHeight <= 0.0f) {
                                    throw XmlPullParserException(
                                        array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                                    )
                                }
                                // width and height come from the TypedArray in pixels; a missing
                                // one defaults to 0.
                                val width = array.getDimension(3, 0.0f)
                                parser.updateConfig(array.changingConfigurations)
                                val height = array.getDimension(2, 0.0f)
                                parser.updateConfig(array.changingConfigurations)
                                // tint is a packed Long colour value, later turned into a Color
                                // through its unsigned form.
                                val tint: Long = if (array.hasValue(1)) {
                                    val tintValue = TypedValue()
                                    array.getValue(1, tintValue)
                                    if (tintValue.type != 2) {
                                        val list = TypedArrayUtils.getNamedColorStateList(array, xml, theme, "tint", 1)
                                        parser.updateConfig(array.changingConfigurations)
                                        // The colour's int value goes into the upper 32 bits of the
                                        // Long. No colour list, or an unresolved theme attribute (type
                                        // 2), falls back to Color.Companion.Unspecified.
                                        if (list != null) list.defaultColor.toLong() shl 32 else app.ui3.Unspecified
                                    } else {
                                        app.ui3.Unspecified
                                    }
                                } else {
                                    app.ui3.Unspecified
                                }
                                // A missing tintMode gives -1, which maps to the same blend mode
                                // value as an unlisted mode.
                                val tintMode = array.getInt(6, -1)
                                parser.updateConfig(array.changingConfigurations)
                                // Listed values are translated one to one: 3, 5 and 9 keep their
                                // number, 14 becomes 13, 15 becomes 14, 16 becomes 12, and -1 or
                                // any other value becomes 5.
                                val blendMode = when (tintMode) {
                                    -1 -> 5
                                    3 -> 3
                                    5 -> 5
                                    9 -> 9
                                    14 -> 13
                                    15 -> 14
                                    16 -> 12
                                    else -> 5
                                }
                                // Pixels are divided by density to give dp: a width of 72 px on a
                                // 3.0 density screen gives a default width of 24 dp.
                                val defaultWidth = width / resources.displayMetrics.density
                                val defaultHeight = height / resources.displayMetrics.density
                                // The array is recycled only after every root attribute has been
                                // read.
                                array.recycle()
                                // The builder starts with its own root group; groups added below
                                // nest under it.
                                val builder = ImageVector.Builder(
                                    defaultWidth = Dp(defaultWidth), defaultHeight = Dp(defaultHeight),
                                    viewportWidth = viewportWidth, viewportHeight = viewportHeight,
                                    tintColor = Color(tint.toULong()), tintBlendMode = BlendMode(blendMode), autoMirror = autoMirrored
                                )
                                // a clip-path opens an extra group that is closed together with its parent group
                                var groupsToClose = 0
                                // The loop begins on the vector start tag itself and runs until
                                // the end of the document, or until an end-tag event at a depth
                                // below 1. Every pass ends with xml.next(), so each event is seen
                                // once.
                                while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                                    val eventType = xml.eventType
                                    // Events other than start tags matter only when they end a
                                    // group; text and other end tags are passed over.
                                    if (eventType != 2) {
                                        // A group end tag closes the group and every clip-path group
                                        // opened since the last close. For example, two clip-paths
                                        // inside one group mean three builder.clearGroup() calls at its end
                                        // tag.
                                        if (eventType == 3 && "group" == xml.name) {
                                            // The increment counts the group itself on top of the
                                            // clip-path groups it holds.
                                            groupsToClose++
                                            for (i in 0 until groupsToClose) {
                                                builder.clearGroup()
                                            }
                                            // Reset so clip-paths in the next group are counted
                                            // from zero.
                                            groupsToClose = 0
                                        }
                                    } else {
                                        // A start tag with any other name, the vector root
                                        // included, adds nothing to the builder.
                                        val name = xml.name
                                        if (name != null) {
                                            when (name) {
                                                "group" -> {
                                                    // attrs now refers to the group element because the
                                                    // parser is positioned on it.
                                                    val groupArray = parser.obtainAttributes(resources, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_GROUP)
                                                    val rotation = parser.getNamedFloat(groupArray, "rotation", 5, 0.0f)
                                                    val pivotX = groupArray.getFloat(1, 0.0f)
                                                    parser.updateConfig(groupArray.changingConfigurations)
                                                    val pivotY = groupArray.getFloat(2, 0.0f)
                                                    parser.updateConfig(groupArray.changingConfigurations)
                                                    val scaleX = parser.getNamedFloat(groupArray, "scaleX", 3, 1.0f)
                                                    val scaleY = parser.getNamedFloat(groupArray, "scaleY", 4, 1.0f)
                                                    val translateX = parser.getNamedFloat(groupArray, "translateX", 6, 0.0f)
                                                    val translateY = parser.getNamedFloat(groupArray, "translateY", 7, 0.0f)
                                                    // A group without a name gets an empty name.
                                                    val groupName = parser.getString(groupArray, 0) ?: ""
                                                    groupArray.recycle()
                                                    // A plain group carries no clip path, hence the
                                                    // empty list.
                                                    builder.addGroup(
                                                        groupName, rotation, pivotX, pivotY, scaleX, scaleY,
                                                        translateX, translateY, emptyList()
                                                    )
                                                }
                                                "path" -> {
                                                    // Path attributes are read from the path element the
                                                    // parser is on; pathData is mandatory.
                                                    val pathArray = parser.obtainAttributes(resources, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_PATH)
                                                    if (!TypedArrayUtils.hasAttribute(xml, "pathData")) {
                                                        throw IllegalArgumentException("No path data available")
                                                    }
                                                    val pathName = parser.getString(pathArray, 0) ?: ""
                                                    // addPathNodes turns the path string into the
                                                    // builder's node list.
                                                    val pathData = addPathNodes(parser.getString(pathArray, 2))
                                                    // A colour absent from the element falls back to 0,
                                                    // which brushOf turns into no brush because such a
                                                    // colour draws nothing.
                                                    val fillColor = parser.getNamedComplexColor(pathArray, theme, "fillColor", 1)
                                                    val fillAlpha = parser.getNamedFloat(pathArray, "fillAlpha", 12, 1.0f)
                                                    val lineCapValue = parser.getNamedInt(pathArray, "strokeLineCap", 8, -1)
                                                    // 1 and 2 keep their value; a missing value (-1), 0
                                                    // and anything else become 0.
                                                    val lineCap = when (lineCapValue) {
                                                        1 -> 1
                                                        2 -> 2
                                                        else -> 0
                                                    }
                                                    val lineJoinValue = parser.getNamedInt(pathArray, "strokeLineJoin", 9, -1)
                                                    // 0 and 1 keep their value; a missing value (-1) and
                                                    // anything else become 2.
                                                    val lineJoin = when (lineJoinValue) {
                                                        0 -> 0
                                                        1 -> 1
                                                        else -> 2
                                                    }
                                                    val strokeMiterLimit = parser.getNamedFloat(pathArray, "strokeMiterLimit", 10, 1.0f)
                                                    val strokeColor = parser.getNamedComplexColor(pathArray, theme, "strokeColor", 3)
                                                    val strokeAlpha = parser.getNamedFloat(pathArray, "strokeAlpha", 11, 1.0f)
                                                    val strokeWidth = parser.getNamedFloat(pathArray, "strokeWidth", 4, 1.0f)
                                                    val trimPathEnd = parser.getNamedFloat(pathArray, "trimPathEnd", 6, 1.0f)
                                                    val trimPathOffset = parser.getNamedFloat(pathArray, "trimPathOffset", 7, 0.0f)
                                                    val trimPathStart = parser.getNamedFloat(pathArray, "trimPathStart", 5, 0.0f)
                                                    // fillType 0 becomes NonZero below and any other
                                                    // value EvenOdd.
                                                    val fillType = parser.getNamedInt(pathArray, "fillType", 13, 0)
                                                    pathArray.recycle()
                                                    // A null fill or stroke brush leaves that part of
                                                    // the path undrawn.
                                                    builder.addPath(
                                                        fillAlpha = fillAlpha, strokeAlpha = strokeAlpha,
                                                        strokeLineWidth = strokeWidth, strokeLineMiter = strokeMiterLimit,
                                                        trimPathStart = trimPathStart, trimPathEnd = trimPathEnd,
                                                        trimPathOffset = trimPathOffset,
                                                        pathFillType = if (fillType == 0) PathFillType.NonZero else PathFillType.EvenOdd,
                                                        strokeLineCap = StrokeCap(lineCap), strokeLineJoin = StrokeJoin(lineJoin),
                                                        fill = brushOf(fillColor), stroke = brushOf(strokeColor),
                                                        name = pathName, pathData = pathData
                                                    )
                                                }
                                                "clip-path" -> {
                                                    // A clip-path opens a group with an identity
                                                    // transform, meaning no rotation, no pivot, scale 1
                                                    // and no translation, which carries the clip data.
                                                    val clipArray = parser.obtainAttributes(resources, theme, attrs, AndroidVectorResources.STYLEABLE_VECTOR_DRAWABLE_CLIP_PATH)
                                                    val clipName = parser.getString(clipArray, 0) ?: ""
                                                    val clipData = addPathNodes(parser.getString(clipArray, 1))
                                                    clipArray.recycle()
                                                    builder.addGroup(clipName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipData)
                                                    // Counted so the parent group's end tag closes it; a
                                                    // clip-path is never closed by its own end tag.
                                                    groupsToClose++
                                                }
                                            }
                                        }
                                    }
                                    // Advancing here is what moves the loop forward; the while
                                    // condition is then tested on the new event.
                                    xml.next()
                                }
                                // The entry pairs the built vector with the changing
                                // configurations read from the TypedValue before parsing.
                                imageVector = ImageVectorCache.ImageVectorEntry(builder.build(), changingConfigurations)
                            } finally {
                                // Closed after a full parse and after a parse error alike.
                                xml.close()
                            }
                            // Reached only when parsing succeeded; an exception leaves the cache
                            // without an entry for this key and propagates out of composition.
                            cached[key] = imageVector
                        }
                        // Closes the cache group; the painter is remembered outside it.
                        c.end(false)
                        // rememberVectorPainter gets the cached or freshly parsed vector, so a
                        // cache hit and a fresh parse give the painter the same kind of input.
                        painter = composeCall(c) { rememberVectorPainter(imageVector.imageVector) }
                    } else {
                        // raster resource: remembered per path, id and theme
                        c.startReplaceableGroup(-738265172)
                        val id: Int = R.drawable.ic_logo
                        val theme = context.theme
                        c.startReplaceableGroup(1618982084)
                        val stringChanged = c.changed(path)
                        // `or` is used instead of `||` so all three c.changed calls run on every pass.
                        // The bitmap reloads when the id, path string or theme changes.
                        val anyChanged = c.changed(id) or stringChanged or c.changed(theme)
                        var bitmapValue: Any? = c.rememberedValue()
                        // A change in any input or an empty slot reloads the bitmap; otherwise the
                        // remembered one is reused.
                        if (anyChanged || bitmapValue === empty) {
                            bitmapValue = try {
                                // The drawable must be a BitmapDrawable; any failure while loading
                                // or casting becomes an IllegalArgumentException with the message
                                // used by the vector branch.
                                val drawable = resources.getDrawable(R.drawable.ic_logo, null)
                                val bitmap = (drawable as BitmapDrawable).bitmap
                                bitmap.asImageBitmap()
                            } catch (e: Throwable) {
                                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG")
                            }
                            // The bitmap is stored only after a successful load.
                            c.updateRememberedValue(bitmapValue)
                        }
                        c.end(false)
                        val imageBitmap = bitmapValue as ImageBitmap
                        // The painter draws the whole bitmap: its source starts at the origin and
                        // spans the bitmap's full width and height.
                        painter = BitmapPainter(imageBitmap, IntOffset.Zero, IntSize(imageBitmap.width, imageBitmap.height))
                    }
                    // Closes the vector or raster branch group, then the group around the painter
                    // lookup.
                    c.end(false)
                    c.end(false)
                    composeCall(c) {
                        // The logo is drawn 24 dp square with a fixed tint and no content
                        // description.
                        Icon(
                            painter, null, Modifier.size(24.dp),
                            Color(4278232575L)
                        )
                    }
                    // Closes the group this branch opened before the painter lookup.
                    c.end(false)
                }

                // Both branches of kind 11 reach here with every group they opened closed.
                return
            }

            else -> {
                // This branch handles kind 12.
                if ((changed and 11) == 2) {
                    val c = composer as Composer
                    if (c.skipping()) {
                        c.skipToGroupEnd()
                        return
                    }
                }

                // Each click launches a new coroutine in the scope held by first and returns
                // without waiting for fetchOrRequestLocation.
                composeCall(composer) {
                    IconButton(
                        { (first as CoroutineScope).launch { (second as LocationManager).fetchOrRequestLocation() } },
                        content = PoiMarkerKeys.myLocationIcon as @Composable () -> Unit,
                    )
                }
            }
        }
    }
}

/** The composer's skipping flag, read as ComposerImpl's getter. */
private fun Composer.skipping(): Boolean = skipping

/** startReusableGroup under Compose's reuseKey, with [dataKey] as its data key. */
private fun Composer.startReusableGroup(dataKey: Any?) = startReusableGroup(reuseKey, dataKey)

/** getNamedComplexColor with its default value 0. */
private fun AndroidVectorParser.getNamedComplexColor(typedArray: TypedArray, theme: Resources.Theme?, attrName: String, resId: Int) =
    getNamedComplexColor(typedArray, theme, attrName, resId, 0)

/** The brush of a parsed complex colour: its shader, else its solid colour; none if it draws nothing. */
private fun brushOf(color: ComplexColorCompat): Brush? =
    if (color.willDraw()) color.shader?.let { ShaderBrush(it) } ?: SolidColor(Color(color.color)) else null

/** The library's AndroidVectorParser.updateConfig, which it keeps private: adds a TypedArray's changing configurations. */
private fun AndroidVectorParser.updateConfig(resConfig: Int) {
    // OR keeps every flag seen so far: a config of 1 followed by updateConfig(4) leaves 5, and
    // repeating a flag changes nothing.
    config = config or resConfig
}
