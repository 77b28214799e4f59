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
    private val zoomHolder: Ref.IntRef,
    private val markerCache: LruCache,
    private val iconStateParam: MutableState<BitmapDescriptor?>,
) {
    suspend fun run() {
        // The icon is loaded for the zoom held at call time.
        iconStateParam.value = viewModel.loadMarkerIcon(context, poi.thumb_url, zoomHolder.element)
        // The cache stores whatever value the state holds afterwards, including null.
        markerCache.put(poi.id, iconStateParam.value)
    }
}
