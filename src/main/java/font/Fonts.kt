package font

import androidx.compose.runtime.State

/** A font family asked for. */
interface FontSpec

/** A font weight asked for. */
interface FontWeight

/** A font style asked for, as its int value. */
class FontSlant(val value: Int)

/** The font synthesis allowed, as its int value. */
class FontVariation(val value: Int)

/** Resolves a font request to the typeface it gives, as a state that may change while the font loads. */
interface FontResolver {
    fun resolve(spec: FontSpec, weight: FontWeight, slant: Int, variation: Int): State<Any>
}

/** A resolved font that will not change. */
class SettledFontResult(override val value: Any) : State<Any>
