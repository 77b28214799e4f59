/*
 * Fetches POIs for the visible map area once a user gesture has moved the camera. It reads the
 * camera's projection to get the visible bounds and sends the centre and the size of the bounds to
 * the view model, always asking for page 1.
 */
package app.poi

import android.content.Context
import com.calretia.aroundus.model.POIViewModel
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.CameraPositionState

class FetchPoisOnCameraMove(
    private val cameraHolder: CameraPositionState,
    private val viewModel: POIViewModel,
    private val context: Context,
) {
    suspend fun run() {
        // Fetches only after camera moves caused by user gestures, and only while cameraHolder.isMoving
        // is false.
        if (cameraHolder.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE && !cameraHolder.isMoving) {
            // Without a projection the map has no visible region yet, so no fetch is made.
            val projection = cameraHolder.projection ?: return
            val bounds = projection.visibleRegion.latLngBounds
            val sw = bounds.southwest
            val ne = bounds.northeast
            // Spans are ne minus sw in degrees; for sw (10, 20) and ne (12, 23) the latitude span
            // is 2 and the longitude span 3.
            viewModel.fetchPOIs(
                context,
                bounds.center.latitude,
                bounds.center.longitude,
                ne.latitude - sw.latitude,
                ne.longitude - sw.longitude,
                page = 1,
                doUpdateRegionValue = false,
            )
        }
    }
}
