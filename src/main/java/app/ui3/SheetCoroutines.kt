/*
 * Coroutine bodies that animate a ModalBottomSheetState open or shut. Each suspends until show or
 * hide finishes and ignores its scope; the opt-in is needed because the state type is an
 * experimental Material API.
 */
package app.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ShowSheetCoroutine(private val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.show()
}

@OptIn(ExperimentalMaterialApi::class)
class HideSheetCoroutine(private val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.hide()
}
