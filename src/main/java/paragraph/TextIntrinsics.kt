package paragraph

import font.FontResolver
import fontcache.FontResultNode

/** The fonts of a paragraph: what resolves them, and the results that may still change, newest first. */
class TextIntrinsics(val fontResolver: FontResolver) {
    var resolvedFonts: FontResultNode? = null
}
