package app.poi

import android.os.Bundle
import com.bumptech.glide.g_2
import com.calretia.aroundus.model.POI
import com.calretia.aroundus.model.POIViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import j0.j3_2
import s.u2_2

class PoiDetailsScreenTracker(
    private val analytics: FirebaseAnalytics,
    private val timer: u2_2,
    private val viewModel: POIViewModel,
    private val selectedPoi: j3_2<POI?>,
) {
    suspend fun run() {
        // A null selection counts as id 0, so nothing is logged or fetched unless a positive id is
        // selected.
        if ((selectedPoi.value?.id ?: 0) > 0) {
            val bundle = Bundle().apply {
                // For example, id 42 with title "Museum" logs the screen name "42-Museum".
                putString("screen_name", "${selectedPoi.value?.id}-${selectedPoi.value?.title}")
                putString("screen_class", "POIDetailsSheet")
            }
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            g_2.K(timer, 0 - timer.f())
            // Skips the network fetch once the POI's details have been loaded.
            if (selectedPoi.value?.fetched != true) {
                viewModel.fetchPOIById(selectedPoi.value?.id ?: 0, false)
            }
        }
    }
}
