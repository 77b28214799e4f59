/*
 * Each element is its own model, returned unchanged; the composer is not used.
 */
package pagemodel

import androidx.compose.runtime.Composer

object PageModels {
    /** The model of one list element: the element itself. */
    fun wrap(item: Any?, composer: Composer): Any? = item
}
