package app.ui2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.util.Xml
import app.poi.PoiMarkerKeys
import app.ui3.ResetPoiState
import com.calretia.aroundus.MainActivity
import com.calretia.aroundus.R
import com.calretia.aroundus.model.LocationManager
import com.calretia.aroundus.model.POIViewModel
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParserException

/**
 * Several two-argument lambdas sharing one class; [label] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    val first: Any?,
    val label: Int,
    val second: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (label) {
            0 -> {
                val change = p1 as k1.v_2
                val position = (p2 as z0.c_2).a
                d8.a_2.b(first as l1.c_2, change)
                // change.a() runs after d8.a_2.b has seen the change; the position is recorded
                // last.
                change.a()
                (second as Ref.LongRef).element = position
                return Unit
            }
            1 -> {
                val floatValue = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val floatRef = first as Ref.FloatRef
                val previous = floatRef.element
                // The reference moves by whatever second.a makes of the change from previous, so
                // previous is read before the update.
                floatRef.element = (second as t.q1_2).a(floatValue - previous) + previous
                return Unit
            }
            3 -> {
                val scope = p1 as n1.e1_2
                val constraints = (p2 as j2.a_2).a
                // The scope is wrapped with first before second builds the result from the same
                // constraints.
                val measureScope = z.t_2(first as z.m_2, scope)
                return (second as Function2<Any?, Any?, Any?>).invoke(measureScope, j2.a_2(constraints)) as n1.i0_2
            }
            // Labels 2 and 4 to 12 compose content. Label 3 returns a measure result. Labels above
            // 12 fill a context array.
            2, 4, 5, 6, 7, 8, 9, 10, 11, 12 -> {
                renderContent(p1 as j0.i_2, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                // collects each context element into the array at the running index
                val contextElement = p2 as CoroutineContext.Element
                (first as Array<CoroutineContext>)[(second as Ref.IntRef).element++] = contextElement
                return Unit
            }
        }
    }

    fun renderContent(composer: j0.i_2, changed: Int) {
        when (label) {
            2 -> {
                // The body is skipped via c.Y() only when the masked bits equal 2 and c.C() is
                // true.
                if ((changed and 11) == 2) {
                    val c = composer as j0.a0_2
                    if (c.C()) {
                        c.Y()
                        return
                    }
                }
                val provider = first as z.m_2
                val items = provider.b.invoke() as z.o_2
                val holder = second as z.l_2
                var index = holder.c
                val count: Int = items.c()
                val key = holder.a
                // The cached index is trusted only if it is in range and still holds the same key.
                // Otherwise the key is looked up again, and a miss (-1) leaves holder.c unchanged.
                if (index >= count || items.a(index) != key) {
                    index = items.b(key)
                    if (index != -1) {
                        holder.c = index
                    }
                }
                val active = index != -1
                val c = composer as j0.a0_2
                // g0 and x bracket the item content on both branches. The inactive branch passes
                // activeChanged to q instead.
                c.g0(active)
                val activeChanged = c.h(active)
                if (active) {
                    b8.d_2.e(items, provider.a, index, holder.a, composer, 0)
                } else {
                    c.q(activeChanged)
                }
                c.x()
                c6.p_2.e(key, q.d_2(13, holder), composer)
            }

            4 -> {
                if ((changed and 11) == 2) {
                    val c = composer as j0.a0_2
                    if (c.C()) {
                        c.Y()
                        return
                    }
                }
                val content = first as kc.g_2
                val node = second as e1.m0_2
                content.X(node.G.g, node.G.h, composer, 0)
                return
            }

            5 -> {
                if ((changed and 11) == 2) {
                    val c = composer as j0.a0_2
                    if (c.C()) {
                        c.Y()
                        return
                    }
                }
                com.bumptech.glide.g_2.f(
                    (first as e1.k0_2) as e1.i0_2,
                    second as Map<*, *>,
                    composer,
                    64,
                    0
                )
                return
            }

            6 -> {
                if ((changed and 11) == 2) {
                    val c = composer as j0.a0_2
                    if (c.C()) {
                        c.Y()
                        return
                    }
                }
                val booleanValue = (first as n1.y_2).e.value as Boolean
                val content = second as Function2<Any?, Any?, Any?>
                val c = composer as j0.a0_2
                // The flag is recorded in the group so that a change of visibility is detected.
                c.g0(booleanValue)
                val visibleChanged = c.h(booleanValue)
                if (booleanValue) {
                    content.invoke(composer, 0)
                } else {
                    c.q(visibleChanged)
                }
                c.x()
                return
            }

            7 -> {
                if ((changed and 11) == 2) {
                    val c = composer as j0.a0_2
                    if (c.C()) {
                        c.Y()
                        return
                    }
                }
                b8.d_2.K(first as String, second as String, composer)
                return
            }

            8 -> {
                if ((changed and 11) == 2) {
                    val c = composer as j0.a0_2
                    if (c.C()) {
                        c.Y()
                        return
                    }
                }
                g0.h1_2.a(
                    i2.a_2.a,
                    s.v0_2(first as j0.i1_2, 15, second as Array<Any?>),
                    null, null, null, null, 0L, 0L, null,
                    composer, 6, 508
                )
                return
            }

            9 -> {
                if ((changed and 11) == 2) {
                    val c = composer as j0.a0_2
                    if (c.C()) {
                        c.Y()
                        return
                    }
                }
                val modifier = v0.i_2.c
                val popup = first as l2.n_2
                // The last argument is 1.0f only when popup.canCalculatePosition, otherwise 0.0f.
                val popupModifier = androidx.compose.ui.draw.a_2.a(
                    androidx.compose.ui.layout.a_2.o(
                        u1.l_2.a(modifier, false, l2.f_2.B),
                        l2.e_2(popup, 1)
                    ),
                    if (popup.canCalculatePosition) 1.0f else 0.0f
                )
                val content = d0.d1_2.k(composer, 606497925, l2.b_2(second as j0.j3_2, 2))
                val c = composer as j0.a0_2
                c.e0(1406149896)
                val measurePolicy = s.h1_2.g
                c.e0(-1323940314)
                val keyHash = c.N
                val localMap = c.p()
                val factory = p1.g_2.b
                val update = androidx.compose.ui.layout.a_2.m(popupModifier)
                // A composer whose applier is not a j0.c_2 ends in an exception.
                if (c.a !is j0.c_2) {
                    lc.j_2.V()
                    throw NullPointerException()
                }
                c.h0()
                // When c.M is set, a new node is created from factory; otherwise the existing one
                // is reused.
                if (c.M) {
                    c.o(factory)
                } else {
                    c.t0()
                }
                com.bumptech.glide.e_2.C(composer, measurePolicy, p1.g_2.e)
                com.bumptech.glide.e_2.C(composer, localMap, p1.g_2.d)
                val setKeyHash = p1.g_2.f
                // keyHash is written on insert, or when the stored value differs.
                if (c.M || c.F() != keyHash) {
                    h2.o_2.G(keyHash, c, keyHash, setKeyHash)
                }
                update.D(j0.s2_2(composer), composer, 0)
                c.e0(2058660585)
                content.invoke(composer, 6)
                // The four closes match the four opens above in reverse order, with u(true)
                // pairing with h0.
                c.u(false)
                c.u(true)
                c.u(false)
                c.u(false)
                return
            }

            10 -> {
                if ((changed and 11) == 2) {
                    val c = composer as j0.a0_2
                    if (c.C()) {
                        c.Y()
                        return
                    }
                }
                (first as MainActivity).requestLocationIfReady(second as POIViewModel, composer, 72)
                return
            }

            11 -> {
                if ((changed and 11) == 2) {
                    val c = composer as j0.a0_2
                    if (c.C()) {
                        c.Y()
                        return
                    }
                }
                if ((first as j0.j3_2).value == true) {
                    val c = composer as j0.a0_2
                    // The two branches open groups with different keys, so switching the flag does
                    // not reuse the other branch's slots.
                    c.e0(-43415918)
                    g0.j1_2.a(
                        ResetPoiState(second as POIViewModel, 1), null, false, null,
                        PoiMarkerKeys.resetButtonContent, c, 24576, 14
                    )
                    c.u(false)
                } else {
                    val c = composer as j0.a0_2
                    c.e0(-43415621)
                    c.e0(473971343)
                    val localContext = androidx.compose.ui.platform.m0_2.b
                    val consume = c.m(localContext)
                    val context = consume as Context
                    c.m(androidx.compose.ui.platform.m0_2.a)
                    val resources = (c.m(localContext) as Context).resources

                    c.e0(-492369756)
                    // The TypedValue is created only when the slot is empty, then reused on later
                    // passes.
                    var value: Any? = c.F()
                    val empty = i6.d_2.C
                    if (value === empty) {
                        value = TypedValue()
                        c.r0(value)
                    }
                    c.u(false)
                    val resources2 = value as TypedValue
                    // With resolveRefs set, string holds the resolved file path, and its extension
                    // picks the vector or raster branch.
                    resources.getValue(R.drawable.ic_logo, resources2, true)
                    val string2: CharSequence? = resources2.string

                    val painter: d1.b_2
                    if (string2 != null && tc.n_2.l0(string2, ".xml")) {
                        // vector resource: parsed once per theme and cached weakly
                        c.e0(-738265327)
                        val theme = context.theme
                        val changingConfigurations = resources2.changingConfigurations
                        c.e0(21855625)
                        val cache = c.m(androidx.compose.ui.platform.m0_2.c) as t1.c_2
                        val key = t1.b_2(theme)
                        val cached = cache.a
                        // The entry is keyed by theme and held weakly. Once the vector is
                        // collected, the XML is parsed again.
                        val reference = cached[key] as WeakReference<*>?
                        var imageVector = reference?.get() as t1.a_2?
                        if (imageVector == null) {
                            val xml = resources.getXml(R.drawable.ic_logo)
                            var next: Int
                            // Skip events until the first START_TAG (2) or END_DOCUMENT (1).
                            do {
                                next = xml.next()
                            } while (next != 2 && next != 1)
                            // Reaching END_DOCUMENT first means the file has no root element.
                            if (next != 2) {
                                throw XmlPullParserException("No start tag found")
                            }
                            if (xml.name != "vector") {
                                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG")
                            }
                            val attrs = Xml.asAttributeSet(xml)
                            val parser = f1.a_2(xml)
                            val array = parser.e(resources, theme, attrs, p9.b_2.f)
                            // autoMirrored is read only when the attribute is present in the XML;
                            // otherwise it is false.
                            val autoMirrored = if (m8.e_2.y(xml, "autoMirrored")) array.getBoolean(5, false) else false
                            parser.f(array.changingConfigurations)
                            val viewportWidth = parser.b(array, "viewportWidth", 7, 0.0f)
                            val viewportHeight = parser.b(array, "viewportHeight", 8, 0.0f)
                            // A zero or negative viewport size is rejected.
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
                            val width = array.getDimension(3, 0.0f)
                            parser.f(array.changingConfigurations)
                            val height = array.getDimension(2, 0.0f)
                            parser.f(array.changingConfigurations)
                            val tint: Long = if (array.hasValue(1)) {
                                val tintValue = TypedValue()
                                array.getValue(1, tintValue)
                                if (tintValue.type != 2) {
                                    val list = m8.e_2.r(array, xml, theme)
                                    parser.f(array.changingConfigurations)
                                    // The colour's int value goes into the upper 32 bits of the
                                    // Long. No colour list, or an unresolved theme attribute (type
                                    // 2), falls back to a1.t_2.h.
                                    if (list != null) list.defaultColor.toLong() shl 32 else a1.t_2.h
                                } else {
                                    a1.t_2.h
                                }
                            } else {
                                a1.t_2.h
                            }
                            val tintMode = array.getInt(6, -1)
                            parser.f(array.changingConfigurations)
                            // A missing attribute (-1) and unlisted values map to the same mode as
                            // 5.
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
                            // Pixel sizes are turned back into density-independent units. For
                            // example, 72 px at density 3.0 gives 24.
                            val defaultWidth = width / resources.displayMetrics.density
                            val defaultHeight = height / resources.displayMetrics.density
                            // The array is recycled before the body is walked; each element gets
                            // its own array, recycled after its attributes are read.
                            array.recycle()
                            val builder = e1.e_2(
                                null, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
                                tint, blendMode, autoMirrored, 1
                            )
                            // a clip-path opens an extra group that is closed together with its parent group
                            var groupsToClose = 0
                            // Parse until the end of the document or an end tag at depth 0;
                            // START_TAG is 2, END_TAG is 3 and END_DOCUMENT is 1.
                            while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                                val eventType = xml.eventType
                                if (eventType != 2) {
                                    // A group end tag closes the group and every clip-path group
                                    // opened since the last close. For example, two clip-paths
                                    // inside one group mean three builder.e() calls at its end
                                    // tag.
                                    if (eventType == 3 && "group" == xml.name) {
                                        groupsToClose++
                                        for (i in 0 until groupsToClose) {
                                            builder.e()
                                        }
                                        groupsToClose = 0
                                    }
                                } else {
                                    val name = xml.name
                                    if (name != null) {
                                        when (name) {
                                            "group" -> {
                                                val groupArray = parser.e(resources, theme, attrs, p9.b_2.g)
                                                val rotation = parser.b(groupArray, "rotation", 5, 0.0f)
                                                val pivotX = groupArray.getFloat(1, 0.0f)
                                                parser.f(groupArray.changingConfigurations)
                                                val pivotY = groupArray.getFloat(2, 0.0f)
                                                parser.f(groupArray.changingConfigurations)
                                                val scaleX = parser.b(groupArray, "scaleX", 3, 1.0f)
                                                val scaleY = parser.b(groupArray, "scaleY", 4, 1.0f)
                                                val translateX = parser.b(groupArray, "translateX", 6, 0.0f)
                                                val translateY = parser.b(groupArray, "translateY", 7, 0.0f)
                                                val groupName = parser.d(groupArray, 0) ?: ""
                                                groupArray.recycle()
                                                builder.a(
                                                    groupName, rotation, pivotX, pivotY, scaleX, scaleY,
                                                    translateX, translateY, zb.r_2.z
                                                )
                                            }
                                            "path" -> {
                                                val pathArray = parser.e(resources, theme, attrs, p9.b_2.h)
                                                // A path without pathData is rejected before any
                                                // attributes are read.
                                                if (!m8.e_2.y(xml, "pathData")) {
                                                    throw IllegalArgumentException("No path data available")
                                                }
                                                val pathName = parser.d(pathArray, 0) ?: ""
                                                val pathData = e1.j0_2.a(parser.d(pathArray, 2))
                                                val fillColor = parser.a(pathArray, theme, "fillColor", 1)
                                                val fillAlpha = parser.b(pathArray, "fillAlpha", 12, 1.0f)
                                                val lineCapValue = parser.c(pathArray, "strokeLineCap", 8, -1)
                                                // Only 1 and 2 are kept; a missing value (-1) or any
                                                // other value becomes 0.
                                                val lineCap = when (lineCapValue) {
                                                    1 -> 1
                                                    2 -> 2
                                                    else -> 0
                                                }
                                                val lineJoinValue = parser.c(pathArray, "strokeLineJoin", 9, -1)
                                                // Only 0 and 1 are kept; a missing value or any
                                                // other value becomes 2.
                                                val lineJoin = when (lineJoinValue) {
                                                    0 -> 0
                                                    1 -> 1
                                                    else -> 2
                                                }
                                                val strokeMiterLimit = parser.b(pathArray, "strokeMiterLimit", 10, 1.0f)
                                                val strokeColor = parser.a(pathArray, theme, "strokeColor", 3)
                                                val strokeAlpha = parser.b(pathArray, "strokeAlpha", 11, 1.0f)
                                                val strokeWidth = parser.b(pathArray, "strokeWidth", 4, 1.0f)
                                                val trimPathEnd = parser.b(pathArray, "trimPathEnd", 6, 1.0f)
                                                val trimPathOffset = parser.b(pathArray, "trimPathOffset", 7, 0.0f)
                                                val trimPathStart = parser.b(pathArray, "trimPathStart", 5, 0.0f)
                                                val fillType = parser.c(pathArray, "fillType", 13, 0)
                                                pathArray.recycle()
                                                // fillType 0 stays 0, and every other value becomes
                                                // 1.
                                                builder.b(
                                                    fillAlpha, strokeAlpha, strokeWidth, strokeMiterLimit,
                                                    trimPathStart, trimPathEnd, trimPathOffset,
                                                    if (fillType == 0) 0 else 1, lineCap, lineJoin,
                                                    q6.h_2.A(fillColor), q6.h_2.A(strokeColor), pathName, pathData
                                                )
                                            }
                                            "clip-path" -> {
                                                val clipArray = parser.e(resources, theme, attrs, p9.b_2.i)
                                                val clipName = parser.d(clipArray, 0) ?: ""
                                                val clipData = e1.j0_2.a(parser.d(clipArray, 1))
                                                clipArray.recycle()
                                                builder.a(clipName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipData)
                                                // The clip group uses an identity transform and has
                                                // no end tag of its own, so it is counted and closed
                                                // with the enclosing group.
                                                groupsToClose++
                                            }
                                        }
                                    }
                                }
                                xml.next()
                            }
                            imageVector = t1.a_2(builder.d(), changingConfigurations)
                            // The cache is filled only after a full successful parse; an exception
                            // leaves it unchanged.
                            cached.put(key, WeakReference(imageVector))
                        }
                        c.u(false)
                        // The painter is built from the cached or newly parsed vector.
                        painter = com.bumptech.glide.g_2.I(imageVector.a, c)
                    } else {
                        // raster resource: remembered per path, id and theme
                        c.e0(-738265172)
                        val id: Int = R.drawable.ic_logo
                        val theme = context.theme
                        c.e0(1618982084)
                        val stringChanged = c.g(string2)
                        // `or` is used instead of `||` so all three c.g calls run on every pass.
                        // The bitmap reloads when the id, path string or theme changes.
                        val anyChanged = c.g(id) or stringChanged or c.g(theme)
                        var bitmapValue: Any? = c.F()
                        // The bitmap is also loaded the first time, when the slot still holds the
                        // empty marker.
                        if (anyChanged || bitmapValue === empty) {
                            bitmapValue = try {
                                // Any failure, including a drawable that is not a BitmapDrawable,
                                // is rethrown as IllegalArgumentException.
                                val drawable = resources.getDrawable(R.drawable.ic_logo, null)
                                val bitmap = (drawable as BitmapDrawable).bitmap
                                a1.d_2(bitmap)
                            } catch (e: Throwable) {
                                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG")
                            }
                            c.r0(bitmapValue)
                        }
                        c.u(false)
                        val imageBitmap = bitmapValue as a1.c0_2
                        val androidBitmap = imageBitmap as a1.d_2
                        // The painter is sized from the bitmap's own dimensions.
                        painter = d1.a_2(imageBitmap, j2.g_2.b, ba.g_2.a(androidBitmap.c(), androidBitmap.b()))
                    }
                    // Both raster and vector branches close their own groups before this point, so
                    // the painter call runs at the same nesting.
                    c.u(false)
                    c.u(false)
                    g0.l1_2.a(
                        painter, null, androidx.compose.foundation.layout.d_2.g(24),
                        androidx.compose.ui.graphics.a_2.c(4278232575L), c, 3512, 0
                    )
                    // Closes the group opened for the else branch.
                    c.u(false)
                }

                return
            }

            else -> {
                // This branch handles label 12.
                if ((changed and 11) == 2) {
                    val c = composer as j0.a0_2
                    if (c.C()) {
                        c.Y()
                        return
                    }
                }

                g0.j1_2.a(
                    s.v0_2(first as vc.w_2, 18, second as LocationManager),
                    null, false, null, PoiMarkerKeys.locationButtonContent,
                    composer,
                    24576,
                    14
                )
            }
        }
    }
}
