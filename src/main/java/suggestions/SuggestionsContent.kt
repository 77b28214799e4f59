/*
 * Draws three stacked parts from POIViewModel's LiveData: a row of topic chips, a row of marker
 * cards, and a paging bar. Each value is observed as Compose state with an empty or numeric
 * default, so the layout appears before any data arrives and redraws whenever the view model
 * posts. Tapping a card calls showPOI with the marker's id. The paging buttons pass the current
 * context to the view model's page loaders, and the bar shows the page number and place count the
 * view model reports.
 */
package suggestions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.poi.TopicToggleAction
import coil.compose.rememberAsyncImagePainter
import com.calretia.aroundus.model.POIViewModel

/** The bottom list of the current markers (image and title), with topic chips and paging. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SuggestionsContent(viewModel: POIViewModel) {
    val context = LocalContext.current
    // Defaults to an empty list, so the card row is simply empty until markers are posted.
    val markers = viewModel.markers.observeAsState(emptyList())
    val topics = viewModel.topics.observeAsState(emptyList())
    // Starts at 1, and the count at 0, so the bar reads "Page 1 · 0 places" until the view model
    // posts values.
    val curPage = viewModel.curPage.observeAsState(1)
    val markersCount = viewModel.markersCount.observeAsState(0)
    // Remembered per composition and shared by all chips here; it is a separate state from the one
    // in SearchField.
    val loading = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        LazyRow(Modifier.padding(horizontal = 8.dp)) {
            items(topics.value) { topic ->
                // A selected topic's chip unselects it; any other selects it.
                Chip(
                    onClick = TopicToggleAction(loading, viewModel, topic, context, if (topic.is_selected) 1 else 0),
                    Modifier.padding(end = 4.dp),
                ) {
                    // Selection shows as a check-mark prefix; for example, a selected topic named
                    // Food reads "✓ Food".
                    Text(if (topic.is_selected) "✓ ${topic.name}" else topic.name)
                }
            }
        }
        LazyRow(Modifier.padding(8.dp)) {
            // Keyed by marker id, so a card keeps its item state when the list is reordered;
            // Compose requires the ids in one list to be distinct.
            items(markers.value, key = { it.id }) { poi ->
                Column(Modifier.width(120.dp).padding(end = 8.dp).clickable { viewModel.showPOI(poi.id) }) {
                    // The thumbnail loads asynchronously from its URL; with no content description
                    // it is treated as decorative.
                    Image(rememberAsyncImagePainter(poi.thumb_url), contentDescription = null, Modifier.size(120.dp, 80.dp))
                    Text(poi.title, color = Color.White, maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Both buttons are always enabled and pass the current context; whether a previous or
            // next page exists is left to the view model.
            TextButton(onClick = { viewModel.loadPrevPage(context) }) { Text("Previous") }
            Text("Page ${curPage.value} · ${markersCount.value} places", color = Color.White, modifier = Modifier.weight(1f))
            TextButton(onClick = { viewModel.loadNextPage(context) }) { Text("Next") }
        }
    }
}
