/*
 * Draws the search bar and the suggestion lists from POIViewModel state. The typed query lives in
 * local Compose state, while the flag for showing suggestions, the suggestions and their topics
 * are observed from the view model's LiveData. Each query change restarts an AutosuggestDebounce
 * effect, and each change of the show flag restarts ClearSuggestionsCoroutine. Typing sets the
 * flag from whether the text is empty, and tapping a suggestion fetches its region and then hides
 * the lists.
 */
package search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.poi.AutosuggestDebounce
import app.poi.ClearSuggestionsCoroutine
import app.poi.SearchQueryLambda
import app.poi.TopicToggleAction
import app.ui2.ScreenLambda
import com.calretia.aroundus.model.LocationManager
import com.calretia.aroundus.model.POIViewModel
import com.calretia.aroundus.model.Suggestion
import kotlinx.coroutines.CoroutineScope

/**
 * The search bar (reset button or logo, the query, the location button) and, while they are
 * shown, the suggestions for the query with their topics.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchField(viewModel: POIViewModel, locationManager: LocationManager) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered, so the query survives recomposition but is lost when this composable leaves the
    // composition; it starts as an empty string.
    val queryText = remember { mutableStateOf("") }
    // Observed only while in composition; the initial false keeps the lists hidden until the view
    // model posts a value.
    val showSuggests = viewModel.showSuggests.observeAsState(false)
    // With no initial value this state reads null until the LiveData holds one; the cast below
    // turns that null into an empty list.
    val suggests = viewModel.suggests.observeAsState()
    val suggestsTopics = viewModel.suggestsTopics.observeAsState(emptyList())
    // Shared by every topic chip's TopicToggleAction in this bar; nothing else in this composable
    // reads it.
    val loading = remember { mutableStateOf(false) }

    // Keyed on the query text, so each keystroke cancels the running effect and starts a new one;
    // only the run for the latest text can complete.
    LaunchedEffect(queryText.value) { AutosuggestDebounce(queryText, viewModel).run() }
    // Keyed on the show flag, so the coroutine restarts each time the flag flips; the cast gives
    // LaunchedEffect the block type it expects.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(showSuggests.value, block = ClearSuggestionsCoroutine(showSuggests, queryText, viewModel, null) as suspend CoroutineScope.() -> Unit)

    // Takes each new text from the field; it is built from the same state as onSearch, with the
    // arguments in the other order.
    val onQueryChange = SearchQueryLambda(queryText, viewModel)
    // Invoked with the KeyboardActionScope when the keyboard's Search action is pressed.
    val onSearch = SearchQueryLambda(viewModel, queryText)
    Column(Modifier.fillMaxWidth().padding(top = 32.dp, start = 8.dp, end = 8.dp)) {
        Row(
            Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(24.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Called directly as a composable with the current composer and 0 as its change flags,
            // so it is drawn inside this Row before the text field.
            ScreenLambda(showSuggests, 11, viewModel).invoke(currentComposer, 0)
            // The query is set first, then the flag follows the text: typing "a" shows the lists,
            // and deleting back to "" hides them, which also restarts the effect keyed on the
            // flag.
            TextField(
                value = queryText.value,
                onValueChange = {
                    onQueryChange(it)
                    viewModel.showSuggests.value = it.isNotEmpty()
                },
                modifier = Modifier.weight(1f),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch(this) }),
            )
            // Built the same way with the scope and the location manager; placed after the
            // weighted text field, it sits at the right edge of the bar.
            ScreenLambda(scope, 12, locationManager).invoke(currentComposer, 0)
        }
        // The topic row and the suggestion list exist only while the flag is true; hiding them
        // discards their scroll state.
        if (showSuggests.value) {
            LazyRow(Modifier.padding(vertical = 4.dp)) {
                // Every chip passes 0 as the last argument, the value SuggestionsContent uses for
                // a topic that is not selected, whatever this topic's own state is.
                items(suggestsTopics.value) { topic ->
                    Chip(onClick = TopicToggleAction(loading, viewModel, topic, context, 0), Modifier.padding(end = 4.dp)) {
                        Text(topic.name)
                    }
                }
            }
            // A null value or a value that is not a List becomes an empty list, so nothing is
            // drawn; the element type is not checked here.
            @Suppress("UNCHECKED_CAST")
            val suggestions = suggests.value as? List<Suggestion> ?: emptyList()
            // No item key is given, so rows are tracked by position.
            LazyColumn(Modifier.fillMaxWidth().background(Color.White)) {
                items(suggestions) { suggestion ->
                    // A suggestion carries its position and span: its region is fetched with it
                    // selected, which opens its details.
                    Column(
                        Modifier.fillMaxWidth().clickable {
                            viewModel.fetchPOIs(
                                context, suggestion.lat, suggestion.lon, suggestion.span_lat, suggestion.span_lon,
                                suggestion.id, 0, true
                            )
                            // Hiding the list in the same click removes it on the next
                            // recomposition and restarts the ClearSuggestionsCoroutine effect.
                            viewModel.showSuggests.value = false
                        }.padding(12.dp)
                    ) {
                        Text(suggestion.suggest, fontSize = 16.sp)
                        Text(suggestion.description, fontSize = 12.sp, color = Color.Gray)
                    }
                }
            }
        }
    }
}
