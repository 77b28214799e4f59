/*
 * A single Function4 class in which kind chooses one of four behaviours: two composable page
 * bodies, a font-to-Typeface resolver, and a renderer for one list item. content holds whatever
 * that behaviour needs, and each branch casts its arguments, so pairing a kind with the wrong
 * argument set fails with ClassCastException.
 */
package app.pager

import android.graphics.Typeface
import androidx.compose.runtime.Composer
import content.ContentHolder
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import font.SettledFontResult
import fontcache.FontResultNode
import pagemodel.PageModels
import pageview.PageViews
import paragraph.TextIntrinsics

class ComposeContentLambda(
    val kind: Int,
    val content: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any = when (kind) {
        0 -> {
            val pageScope = p1 as PagerScope
            val composer = p3 as Composer
            var flags = p4 as Int
            // When none of the bits in 0xE are set, 4 is added if the composer reports that
            // pageScope changed, and 2 otherwise. For example, flags 0 with an unchanged scope
            // becomes 2.
            if ((flags and 0xE) == 0) flags = flags or if (composer.changed(pageScope)) 4 else 2
            if ((flags and 0x28B) != 0x82 || !composer.skipping) (content as Function3<PagerScope, Composer, Int, Any?>).invoke(pageScope, composer, flags and 0xE)
            else composer.skipToGroupEnd()
            Unit
        }

        1 -> {
            val composer = p3 as Composer
            if (((p4 as Int) and 0xB) != 2 || !composer.skipping) (content as ContentHolder).body.invoke(composer, 0)
            else composer.skipToGroupEnd()
            Unit
        }

        2 -> {
            val fontFamily = p1 as FontFamily
            val fontWeight = p2 as FontWeight
            val fontStyle = p3 as FontStyle
            val fontSynthesis = p4 as FontSynthesis
            val fontFamilyResolver = (content as TextIntrinsics).fontFamilyResolver
            // A SettledFontResult gives its value directly. Any other result is wrapped in a
            // FontResultNode linked to the previous resolvedFonts, stored as the new head, and its
            // value is returned.
            when (val loadResult = fontFamilyResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)) {
                is SettledFontResult -> loadResult.value as Typeface
                else -> FontResultNode(loadResult, content.resolvedFonts).also { content.resolvedFonts = it }.value as Typeface
            }
        }

        else -> {
            val index = p2 as Int
            val composer = p3 as Composer
            // p1 is ignored here. p2 indexes content, so an index past the end of the list throws.
            PageViews.render(PageModels.wrap((content as List<*>)[index], composer), composer, 0)
            Unit
        }
    }
}
