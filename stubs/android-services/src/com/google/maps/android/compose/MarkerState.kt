// Stand-in for maps-compose's MarkerState.
package com.google.maps.android.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.model.LatLng

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)

    /** Whether the marker's info window shows. */
    var isInfoWindowShown: Boolean by mutableStateOf(false)
        internal set

    fun showInfoWindow() {
        // Only sets the flag; maps-compose's MarkerState shows the window on its attached Marker.
        isInfoWindowShown = true
    }

    fun hideInfoWindow() {
        isInfoWindowShown = false
    }

    companion object {
        @JvmField val Saver: Saver<MarkerState, LatLng> = Saver(save = { it.position }, restore = { MarkerState(it) })
    }
}
