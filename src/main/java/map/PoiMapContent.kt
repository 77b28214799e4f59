/*
 * Composable that turns the view model's LiveData into State and remembers the per-map state: the
 * user marker, a loading flag, the selected id, the MarkerStates by POI id and an icon cache. That
 * state is shared by keyed effects, which move the user marker, fetch POIs as the camera moves,
 * follow a new selection and reframe the camera to a new region, and by the content lambda drawn
 * inside GoogleMap.
 */
package map

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import app.graphics.LruCache
import app.poi.FetchPoisOnCameraMove
import app.poi.LocationUpdateCoroutine
import app.poi.MapOptionsFactory
import app.poi.SelectPoiAndMoveCamera
import app.poi.UpdateRegionCamera
import com.calretia.aroundus.model.POIViewModel
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.CoroutineScope
import app.poi.PoiMapContent as PoiMapContentLambda

/**
 * The map: the POI markers, the polylines of the response's polygons and the user's marker, with
 * the camera following gestures, selections and new regions.
 */
@Composable
fun PoiMapContent(userLocation: LatLng, viewModel: POIViewModel) {
    val context = LocalContext.current
    val cameraPositionState = rememberCameraPositionState()
    val markers = viewModel.markers.observeAsState()
    val polygons = viewModel.geoJsonPolygons.observeAsState()
    val selectedPoiId = viewModel.selectedPoiID.observeAsState()
    // Starts as false so the region effect has a key before the LiveData first emits.
    val doUpdateRegion = viewModel.doUpdateRegion.observeAsState(false)
    val boundingRegion = viewModel.boundingRegion.observeAsState()
    val userMarker = remember { mutableStateOf<MarkerState?>(null) }
    val loading = remember { mutableStateOf(false) }
    val selectedId = remember { mutableStateOf<Int?>(null) }
    // One MarkerState per POI id, shared by the selection effect and the content lambda so both
    // act on the same marker.
    val markerStates = remember { mutableStateMapOf<Int, MarkerState>() }
    val markerIcons = remember { LruCache() }
    // Pixels per dp, read on each composition; for example 2.0 on a 320 dpi screen, since 320 /
    // 160 = 2.
    val markerScale = LocalDensity.current.density

    // The cast gives LaunchedEffect its block type; it is unchecked because function types are
    // erased at run time.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(userLocation, block = LocationUpdateCoroutine(userLocation, userMarker, null) as suspend CoroutineScope.() -> Unit)
    // Keyed on isMoving, so it restarts both when the camera starts moving and when it stops.
    LaunchedEffect(cameraPositionState.isMoving) { FetchPoisOnCameraMove(cameraPositionState, viewModel, context).run() }
    LaunchedEffect(selectedPoiId.value) {
        SelectPoiAndMoveCamera(viewModel, selectedPoiId, selectedId, cameraPositionState, markerStates, 500L).run()
    }
    // The third key turns true once the map has a projection, so the effect also runs again then,
    // not only when the flag or the region changes.
    LaunchedEffect(doUpdateRegion.value, boundingRegion.value, cameraPositionState.projection != null) {
        UpdateRegionCamera(doUpdateRegion, boundingRegion, cameraPositionState, viewModel).run()
    }

    @Suppress("UNCHECKED_CAST")
    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        googleMapOptionsFactory = MapOptionsFactory.INSTANCE as () -> GoogleMapOptions,
        // A tap on the map's empty area hides the overlays, for the whole map; Restore brings them back.
        onMapClick = { viewModel.hideMarkers.value = true },
    ) {
        PoiMapContentLambda(userMarker, loading, markers, polygons, markerScale, markerStates, selectedId, viewModel, markerIcons)
            .invoke(currentComposer, 0)
    }
}
