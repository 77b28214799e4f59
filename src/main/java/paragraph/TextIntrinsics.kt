/*
 * Pairs a paragraph's font resolver with the head of its chain of font results, which is null when
 * there are none.
 */
package paragraph

import androidx.compose.ui.text.font.FontFamily
import fontcache.FontResultNode

/** The fonts of a paragraph: what resolves them, and the results that may still change, newest first. */
class TextIntrinsics(val fontFamilyResolver: FontFamily.Resolver) {
    var resolvedFonts: FontResultNode? = null
}
