package app.poi

import android.content.Context
import com.calretia.aroundus.model.POIViewModel
import kb.a_2
import kb.f_2

class FetchPoisOnCameraMove(
    private val cameraHolder: f_2,
    private val viewModel: POIViewModel,
    private val context: Context,
) {
    suspend fun run() {
        // Fetches only after camera moves caused by user gestures, and only while cameraHolder.a
        // is false.
        if (cameraHolder.b.value == a_2.GESTURE && cameraHolder.a.value == false) {
            val map = cameraHolder.c() ?: return
            val bounds = map.projection.visibleRegion.latLngBounds
            val sw = bounds.southwest
            val ne = bounds.northeast
            viewModel.fetchPOIs(
                context,
                bounds.center.latitude,
                bounds.center.longitude,
                ne.latitude - sw.latitude,
                ne.longitude - sw.longitude,
                mode = 1,
                refresh = false,
            )
        }
    }
}
