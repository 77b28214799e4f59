package font

import androidx.compose.runtime.State

/** A resolved font that will not change. */
class SettledFontResult(override val value: Any) : State<Any>
