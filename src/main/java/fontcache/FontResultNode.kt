/*
 * Linked node that records a font State's value at construction; later changes show in result,
 * never in value.
 */
package fontcache

import androidx.compose.runtime.State

/**
 * One font result that may still change, linked to the ones resolved before it; value is the
 * typeface it gave when the node was made.
 */
class FontResultNode(val result: State<Any>, val next: FontResultNode?) {
    val value: Any = result.value
}
