/*
 * Loads the marker icon for one POI through the view model, publishes it to iconState and stores
 * it in markerCache under the POI's id.
 */
package app.poi

import android.content.Context
import com.calretia.aroundus.model.POI
import com.calretia.aroundus.model.POIViewModel
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import com.google.android.gms.maps.model.BitmapDescriptor
import app.graphics.LruCache

class LoadPoiMarkerIcon(
    private val viewModel: POIViewModel,
    private val context: Context,
    private val poi: POI,
    private val sizeHolder: Ref.IntRef,
    private val markerCache: LruCache,
    private val iconState: MutableState<BitmapDescriptor?>,
) {
    suspend fun run() {
        // The icon is loaded for the size held at call time.
        iconState.value = viewModel.loadMarkerIcon(context, poi.thumb_url, sizeHolder.element)
        // Caches whatever value was just placed in iconState, so the cache entry and the state
        // match.
        markerCache.put(poi.id, iconState.value)
    }
}
