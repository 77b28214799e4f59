/*
 * Invokes the model as a composable taking the composer and the change flags; a model of any other
 * type fails the cast.
 */
package pageview

import androidx.compose.runtime.Composer

object PageViews {
    /** Shows one list element, whose model is a composable lambda in its compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun render(model: Any?, composer: Composer, changed: Int) {
        (model as Function2<Composer, Int, Any?>).invoke(composer, changed)
    }
}
