package app.poi

import com.calretia.aroundus.model.POIViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import j0.j1_2
import j0.j3_2
import kb.f_2
import kb.l2_2
import t0.w_2
import y6.b_2

class SelectPoiAndMoveCamera(
    private val viewModel: POIViewModel,
    private val selectedPoiIdLiveData: j3_2<Int?>,
    private val selectedPoiIdState: j1_2<Int?>,
    private val cameraHolder: f_2,
    private val markerMap: w_2<Int, l2_2>,
    private val animationDuration: Long,
) {
    suspend fun run() {
        val poi = selectedPoiIdLiveData.value
        // Ids of 0 or below, or an id with no loaded marker, leave the camera where it is.
        if (poi != null && poi > 0) {
            val selectedPoi = viewModel.markers.value?.find { it.id == selectedPoiIdLiveData.value }
            if (selectedPoi != null) {
                try {
                    // The selection state is only updated for a POI that was found among the
                    // loaded markers.
                    selectedPoiIdState.value = selectedPoiIdLiveData.value
                    val latLng = LatLng(selectedPoi.coord.lat, selectedPoi.coord.lon)
                    val currentZoom = cameraHolder.c.value.zoom
                    markerMap.get(selectedPoi.id)?.c?.value?.d()
                    cameraHolder.b(
                        b_2.u(CameraPosition(latLng, if (currentZoom == 0.0f) 16.0f else currentZoom, 0.0f, 0.0f)),
                        animationDuration.toInt(),
                    )
                } catch (e: Exception) {}
            }
        }
    }
}
