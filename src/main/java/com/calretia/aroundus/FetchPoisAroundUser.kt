/*
 * Reads the user's location State once. If a location is set, it asks the view model for page 1 of
 * POIs at that latitude and longitude with the region update on; if not, it returns without
 * fetching.
 */
package com.calretia.aroundus

import android.content.Context
import androidx.compose.runtime.State
import com.calretia.aroundus.model.POIViewModel
import com.google.android.gms.maps.model.LatLng

/** Fetches the POIs around the user's location, and moves the map to their region. */
suspend fun fetchPoisAroundUser(userLocation: State<LatLng?>, viewModel: POIViewModel, context: Context) {
    val location = userLocation.value ?: return
    viewModel.fetchPOIs(context, location.latitude, location.longitude, page = 1, doUpdateRegionValue = true)
}
