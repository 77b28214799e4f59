/*
 * When the region-update flag is set, moves the camera to fit the view model's bounding region and
 * then clears the flag on the view model. The zoom is derived from the region's larger span.
 */
package app.poi

import com.calretia.aroundus.model.BoundingRegion
import com.calretia.aroundus.model.POIViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import androidx.compose.runtime.State
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import kotlin.math.log2

class UpdateRegionCamera(
    private val doUpdateRegion: State<Boolean>,
    private val regionLiveData: State<BoundingRegion?>,
    private val cameraHolder: CameraPositionState,
    private val viewModel: POIViewModel,
) {
    suspend fun run() {
        if (doUpdateRegion.value == true) {
            // With no region the flag stays set, so a later run still updates the camera.
            val region = regionLiveData.value ?: return
            val latLng = LatLng(region.centerLatitude, region.centerLongitude)

            // Zoom level at which the region's span fits the map, from the earth's circumference in metres
            val scale = 40075004.0 / (Math.max(region.spanLatitude, region.spanLongitude * Math.cos(Math.toRadians(latLng.latitude))) *
                    (40075004.0 / 360))
            // log2(3600) is about 11.8, so each halving of the span adds one zoom level.
            val zoom = log2(scale)

            try {
                // animate suspends until the 500 ms move ends; if it throws, run() returns and the
                // flag stays set.
                cameraHolder.animate(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            latLng,
                            zoom.toFloat(),
                            0.0f,
                            0.0f,
                        ),
                    ),
                    500,
                )
            } catch (e: Exception) {
                return
            }

            try {
                // The flag is cleared on the view model itself, not through the doUpdateRegion
                // state this class reads.
                viewModel.doUpdateRegion.value = false
            } catch (e: Exception) {}
        }
    }
}
