// Stand-in for maps-compose's GoogleMap, Marker, MarkerInfoWindowContent and Polyline. Google Maps is
// rendered by Google Play services, which is not here: this map draws no tiles, but composes its
// content, turns a drag into a GESTURE camera move, and shows each marker as a clickable node
// labelled with its title (its info window as a second node once shown); a tap elsewhere on the map
// is a map click.
@file:JvmName("GoogleMapKt")

package com.google.maps.android.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import android.graphics.Point

private val LocalCameraPositionState = compositionLocalOf<CameraPositionState?> { null }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    googleMapOptionsFactory: () -> GoogleMapOptions = { GoogleMapOptions() },
    onMapClick: ((LatLng) -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    // The options are built once and then ignored; maps-compose creates the map view with them.
    remember { googleMapOptionsFactory() }
    val mapClick = rememberUpdatedState(onMapClick)
    val density = LocalDensity.current.density
    Box(
        modifier
            .onSizeChanged { cameraPositionState.mapSize = Triple(it.width, it.height, density) }
            .pointerInput(cameraPositionState) {
                detectDragGestures(
                    onDragStart = {
                        cameraPositionState.cameraMoveStartedReason = CameraMoveStartedReason.GESTURE
                        cameraPositionState.isMoving = true
                    },
                    onDragEnd = { cameraPositionState.isMoving = false },
                    onDragCancel = { cameraPositionState.isMoving = false },
                ) { change, drag ->
                    change.consume()
                    val projection = cameraPositionState.projection ?: return@detectDragGestures
                    val centre = projection.toScreenLocation(cameraPositionState.position.target)
                    val target = projection.fromScreenLocation(Point((centre.x - drag.x).toInt(), (centre.y - drag.y).toInt()))
                    val p = cameraPositionState.position
                    cameraPositionState.position = com.google.android.gms.maps.model.CameraPosition(target, p.zoom, p.tilt, p.bearing)
                }
            }
            .pointerInput(cameraPositionState) {
                // A tap that a marker has not taken is a map click, at the point under the finger.
                detectTapGestures { at ->
                    val projection = cameraPositionState.projection ?: return@detectTapGestures
                    mapClick.value?.invoke(projection.fromScreenLocation(Point(at.x.toInt(), at.y.toInt())))
                }
            }
            .semantics { contentDescription = "Map" }
    ) {
        CompositionLocalProvider(LocalCameraPositionState provides cameraPositionState) { content() }
    }
}

@Composable
private fun MarkerNode(
    state: MarkerState,
    icon: BitmapDescriptor?,
    tag: Any?,
    title: String?,
    visible: Boolean,
    zIndex: Float,
    onClick: (Marker) -> Boolean,
    onInfoWindowClick: (Marker) -> Unit,
    content: (@Composable (Marker) -> Unit)?,
) {
    if (!visible) return
    val marker = Marker(title, tag)
    val projection = LocalCameraPositionState.current?.projection
    val at = projection?.toScreenLocation(state.position)
    Column(
        Modifier
            .offset { if (at == null) IntOffset.Zero else IntOffset(at.x, at.y) }
            .testTag("marker")
            .semantics { contentDescription = "marker zIndex=$zIndex icon=${icon?.bitmap?.width ?: 0}" }
    ) {
        // When onClick returns false, only the info window opens here; Google Maps also centres
        // the camera on the marker.
        Box(Modifier.size(8.dp).clickable { if (!onClick(marker)) state.showInfoWindow() }) {
            Text(title ?: "", color = Color.Transparent)
        }
        // Each marker's own state decides here, so several windows can show at once and a map tap
        // closes none; Google Maps shows one at a time.
        if (state.isInfoWindowShown) {
            Box(Modifier.testTag("info window").clickable { onInfoWindowClick(marker) }) {
                if (content != null) content(marker) else Text(title ?: "")
            }
        }
    }
}

/**
 * Alpha, anchor, draggable, flat, infoWindowAnchor, rotation, snippet and the close and long-click
 * callbacks are ignored here, and zIndex and icon only reach the content description; maps-compose
 * applies them all to the drawn marker.
 */
@Composable
@JvmName("Marker")
fun Marker(
    state: MarkerState = remember { MarkerState() },
    alpha: Float = 1.0f,
    anchor: Offset = Offset(0.5f, 1.0f),
    draggable: Boolean = false,
    flat: Boolean = false,
    icon: BitmapDescriptor? = null,
    infoWindowAnchor: Offset = Offset(0.5f, 0.0f),
    rotation: Float = 0.0f,
    snippet: String? = null,
    tag: Any? = null,
    title: String? = null,
    visible: Boolean = true,
    zIndex: Float = 0.0f,
    onClick: (Marker) -> Boolean = { false },
    onInfoWindowClick: (Marker) -> Unit = {},
    onInfoWindowClose: (Marker) -> Unit = {},
    onInfoWindowLongClick: (Marker) -> Unit = {},
) = MarkerNode(state, icon, tag, title, visible, zIndex, onClick, onInfoWindowClick, null)

@Composable
@JvmName("MarkerInfoWindowContent")
fun MarkerInfoWindowContent(
    state: MarkerState = remember { MarkerState() },
    alpha: Float = 1.0f,
    anchor: Offset = Offset(0.5f, 1.0f),
    draggable: Boolean = false,
    flat: Boolean = false,
    icon: BitmapDescriptor? = null,
    infoWindowAnchor: Offset = Offset(0.5f, 0.0f),
    rotation: Float = 0.0f,
    snippet: String? = null,
    tag: Any? = null,
    title: String? = null,
    visible: Boolean = true,
    zIndex: Float = 0.0f,
    onClick: (Marker) -> Boolean = { false },
    onInfoWindowClick: (Marker) -> Unit = {},
    onInfoWindowClose: (Marker) -> Unit = {},
    onInfoWindowLongClick: (Marker) -> Unit = {},
    content: (@Composable (Marker) -> Unit)? = null,
) = MarkerNode(state, icon, tag, title, visible, zIndex, onClick, onInfoWindowClick, content)

/**
 * Draws nothing and ignores every styling argument and the tag; maps-compose draws the line, while
 * here a click hands onClick a new Polyline of the points.
 */
@Composable
@JvmName("Polyline")
fun Polyline(
    points: List<LatLng>,
    clickable: Boolean = false,
    outlineColor: Color = Color.Transparent,
    geodesic: Boolean = false,
    spans: List<Any> = emptyList(),
    color: Color = Color.Black,
    jointType: Int = 0,
    pattern: List<Any>? = null,
    width: Float = 10f,
    tag: Any? = null,
    visible: Boolean = true,
    zIndex: Float = 0f,
    onClick: (Polyline) -> Unit = {},
) {
    if (visible) {
        Box(Modifier.testTag("polyline").semantics { contentDescription = "polyline of ${points.size} points" }
            .then(if (clickable) Modifier.clickable { onClick(Polyline(points)) } else Modifier))
    }
}
