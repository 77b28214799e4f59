package app.poi

import android.content.Context
import com.calretia.aroundus.model.POI
import com.calretia.aroundus.model.POIViewModel
import j0.j1_2
import kotlin.jvm.internal.Ref
import o8.a_2
import app.graphics.b_2

class LoadPoiMarkerIcon(
    private val viewModel: POIViewModel,
    private val context: Context,
    private val poi: POI,
    private val zoomHolder: Ref.IntRef,
    private val markerCache: b_2,
    private val iconStateParam: j1_2<a_2?>,
) {
    suspend fun run() {
        // The icon is loaded for the zoom held at call time.
        iconStateParam.value = viewModel.loadMarkerIcon(context, poi.thumb_url, zoomHolder.element)
        // The cache stores whatever value the state holds afterwards, including null.
        markerCache.put(poi.id, iconStateParam.value)
    }
}
