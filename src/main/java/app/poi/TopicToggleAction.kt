/*
 * Selects or unselects a topic and then refetches POIs for the current map position. It is used as
 * a no-argument function, and actionKind decides which branch runs.
 */
package app.poi

import android.content.Context
import com.calretia.aroundus.model.POIViewModel
import com.calretia.aroundus.model.Topic
import androidx.compose.runtime.MutableState

/**
 * actionKind 0 selects the topic; any other value unselects it.
 */
class TopicToggleAction(
    private val loadingState: MutableState<Boolean>,
    private val viewModel: POIViewModel,
    private val topic: Topic,
    private val context: Context,
    private val actionKind: Int,
) : () -> Unit {

    private fun handleSelect() {
        // The loading flag is cleared before the fetch starts, in both branches.
        loadingState.value = false
        // While a POI or suggestions are shown, the topic replaces all others and the fetch passes
        // only the centre, then both views are hidden.
        if (viewModel.showPOI.value == true || viewModel.showSuggests.value == true) {
            viewModel.resetTopics()
            viewModel.addTopic(topic)
            viewModel.fetchPOIs(context, viewModel.cx, viewModel.cy, doUpdateRegionValue = true)
            viewModel.showPOI.value = false
            viewModel.showSuggests.value = false
        } else {
            viewModel.addTopic(topic)
            // Otherwise the topic is added to those already chosen and the current spans sx and sy
            // are kept.
            viewModel.fetchPOIs(context, viewModel.cx, viewModel.cy, viewModel.sx, viewModel.sy, doUpdateRegionValue = true)
        }
    }

    private fun handleUnselect() {
        loadingState.value = false
        viewModel.removeTopicById(topic.id)
        viewModel.fetchPOIs(context, viewModel.cx, viewModel.cy, viewModel.sx, viewModel.sy, doUpdateRegionValue = true)
    }

    override fun invoke() {
        when (actionKind) {
            0 -> handleSelect()
            else -> handleUnselect()
        }
    }
}
