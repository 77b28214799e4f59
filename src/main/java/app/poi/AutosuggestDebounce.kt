/*
 * Waits 200 ms, then passes queryText to the view model to update the query and fetch suggestions;
 * empty text is skipped.
 */
package app.poi

import com.calretia.aroundus.model.POIViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class AutosuggestDebounce(
    private val queryText: MutableState<String>,
    private val viewModel: POIViewModel,
) {
    suspend fun run() {
        if (queryText.value != "") {
            delay(200L)
            // queryText is read again after the wait, so the text as it stands then is sent; a
            // cancelled delay skips the fetch.
            viewModel.updateQueryAndFetchAutosuggest(queryText.value)
        }
    }
}
