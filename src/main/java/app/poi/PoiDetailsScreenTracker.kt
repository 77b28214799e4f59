/*
 * When a POI with a positive id is selected, logs a screen-view event, scrolls the details sheet
 * back to the top and fetches the full POI if it has not been fetched yet.
 */
package app.poi

import android.os.Bundle
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.State
import com.calretia.aroundus.model.POI
import com.calretia.aroundus.model.POIViewModel
import com.google.firebase.analytics.FirebaseAnalytics

class PoiDetailsScreenTracker(
    private val analytics: FirebaseAnalytics,
    private val scrollState: ScrollState,
    private val viewModel: POIViewModel,
    private val selectedPoi: State<POI?>,
) {
    suspend fun run() {
        // A null selection or an id of zero or less skips every step.
        if ((selectedPoi.value?.id ?: 0) > 0) {
            val bundle = Bundle().apply {
                // The screen name joins id and title, e.g. id 42 and title Museum give
                // "42-Museum".
                putString("screen_name", "${selectedPoi.value?.id}-${selectedPoi.value?.title}")
                putString("screen_class", "POIDetailsSheet")
            }
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            // Scrolling by minus the current offset returns to the top; at offset 300 this is
            // scrollBy(-300f).
            scrollState.scrollBy((0 - scrollState.value).toFloat())
            // A null fetched value counts as not fetched, so the POI is fetched.
            if (selectedPoi.value?.fetched != true) {
                viewModel.fetchPOIById(selectedPoi.value?.id ?: 0, false)
            }
        }
    }
}
