/*
 * Selects the POI whose id is in selectedPoiIdLiveData, opens its marker's info window and
 * animates the camera to it. The POI is looked up among the view model's markers; an id of null or
 * zero or less, or an id not found there, changes nothing.
 */
package app.poi

import com.calretia.aroundus.model.POIViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState

class SelectPoiAndMoveCamera(
    private val viewModel: POIViewModel,
    private val selectedPoiIdLiveData: State<Int?>,
    private val selectedPoiIdState: MutableState<Int?>,
    private val cameraHolder: CameraPositionState,
    private val markerMap: SnapshotStateMap<Int, MarkerState>,
    private val animationDuration: Long,
) {
    suspend fun run() {
        val selectedId = selectedPoiIdLiveData.value
        if (selectedId != null && selectedId > 0) {
            // The id is read from the state again here instead of using selectedId.
            val selectedPoi = viewModel.markers.value?.find { it.id == selectedPoiIdLiveData.value }
            if (selectedPoi != null) {
                try {
                    selectedPoiIdState.value = selectedPoiIdLiveData.value
                    val latLng = LatLng(selectedPoi.coord.lat, selectedPoi.coord.lon)
                    // A zoom of exactly 0 is replaced by 16; any other zoom is kept, so selecting
                    // does not zoom in or out.
                    val currentZoom = cameraHolder.position.zoom
                    // A marker with no entry in markerMap gets no info window, but the camera
                    // still moves.
                    markerMap.get(selectedPoi.id)?.showInfoWindow()
                    // The animation lasts animationDuration milliseconds; an exception in the try
                    // block ends run() quietly, with selectedPoiIdState already set.
                    cameraHolder.animate(
                        CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, if (currentZoom == 0.0f) 16.0f else currentZoom, 0.0f, 0.0f)),
                        animationDuration.toInt(),
                    )
                } catch (e: Exception) {}
            }
        }
    }
}
