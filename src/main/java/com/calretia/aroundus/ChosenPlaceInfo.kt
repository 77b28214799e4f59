/*
 * Composable that observes the selected POI and draws its details through PoiItemLambda. The
 * remembered scroll state, image index and gallery flag are shared with that lambda.
 */
package com.calretia.aroundus

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.poi.PoiDetailsScreenTracker
import app.poi.PoiItemLambda
import com.calretia.aroundus.model.POIViewModel

/**
 * The details sheet of the selected POI. Each newly selected POI logs a screen view, scrolls the
 * sheet to the top and has its full details fetched once.
 */
@Composable
fun ChosenPlaceInfo(viewModel: POIViewModel, activity: MainActivity) {
    val selectedPoi = viewModel.selectedPOI.observeAsState()
    val scrollState = rememberScrollState()
    val selectedImage = remember { mutableStateOf(0) }
    val showGallery = remember { mutableStateOf(false) }
    // The effect is keyed on the id, not on the POI object, so an update to the same POI leaves
    // the tracker running; clearing the selection restarts it.
    LaunchedEffect(selectedPoi.value?.id) {
        PoiDetailsScreenTracker(activity.analytics, scrollState, viewModel, selectedPoi).run()
    }
    // With nothing selected, only the effect above stays in the composition.
    val poi = selectedPoi.value ?: return
    PoiItemLambda(activity, viewModel, poi, scrollState, selectedImage, showGallery, 0).invoke(currentComposer, 0)
}
