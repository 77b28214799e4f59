// Stand-in for maps-compose's camera state (the map itself is rendered by Google Play services, not
// here): keeps the position, the move state and reason, and a projection from the map's size.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

enum class CameraMoveStartedReason { UNKNOWN, NO_MOVEMENT_YET, GESTURE, API_ANIMATION, DEVELOPER_ANIMATION }

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)
    var isMoving: Boolean by mutableStateOf(false)
        internal set
    var cameraMoveStartedReason: CameraMoveStartedReason by mutableStateOf(CameraMoveStartedReason.NO_MOVEMENT_YET)
        internal set

    /** The map's size in pixels and its density, set once the map is laid out. */
    internal var mapSize: Triple<Int, Int, Float>? by mutableStateOf(null)

    /** Null until the map has been laid out. */
    val projection: Projection?
        get() = mapSize?.let { (width, height, density) -> Projection(position, width, height, density) }

    fun move(update: CameraUpdate) {
        cameraMoveStartedReason = CameraMoveStartedReason.DEVELOPER_ANIMATION
        position = update.apply()
    }

    /** Moves at once; the stand-in has no frames to animate. */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        // Throws before layout; maps-compose instead suspends until a map is attached, then
        // animates over durationMs with isMoving true meanwhile.
        checkNotNull(mapSize) { "the map is not laid out yet" }
        move(update)
    }

    companion object {
        val Saver: Saver<CameraPositionState, CameraPosition> =
            Saver(save = { it.position }, restore = { CameraPositionState(it) })
    }
}

@Composable
inline fun rememberCameraPositionState(crossinline init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    rememberSaveable(saver = CameraPositionState.Saver) { CameraPositionState().apply(init) }
