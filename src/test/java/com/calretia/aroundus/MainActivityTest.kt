/*
 * Launches MainActivity under Robolectric, either plainly or with an ACTION_VIEW link, and checks
 * what its first screen shows. A plain start must show the consent dialog while the globe's POIs
 * load behind it. A link whose path starts with a numeric id must open the sheet on that POI with
 * its details fetched. A link without one must open nothing and send no request, and each test
 * builds its own activity through start.
 */
package com.calretia.aroundus

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() {
        prepareStart()
    }

    /** Work still queued on the main thread would be dropped between tests. */
    @After
    fun tearDown() = settle(1000)

    /**
     * With a uri, the intent carries ACTION_VIEW and the parsed uri as data, as an opened link
     * would; setup() takes the activity through create, start and resume before it is returned.
     */
    private fun start(uri: String? = null): MainActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        if (uri != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(uri)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun aFirstStartAsksForConsentAndShowsTheWorldsPois() {
        val activity = start()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message.startsWith(activity.getString(R.string.consent_message_part1)))
        assertTrue(message.endsWith(activity.getString(R.string.consent_message_part2)))

        // The marker and the bottom list's first entry.
        waitUntil { activity.viewModel.markers.value?.size == 10 && screenTexts().count { it == "Colosseum" } == 2 }
        // The first fetch covers the whole globe: a span of 180 degrees of latitude and 360 of
        // longitude, asked for as page 1.
        assertTrue(places.requests.any { it.contains("sx=180.0") && it.contains("sy=360.0") && it.contains("page=1") })
        val titles = activity.viewModel.markers.value!!.map { it.title }
        // Each POI is a marker on the map (labelled with its title); the bottom list starts with the first.
        for (title in titles) assertTrue(title, screenTexts().count { it == title } >= 1)
        // Exactly two: the first title is drawn once as its marker's label and once as the list's
        // first entry.
        assertEquals(2, screenTexts().count { it == titles.first() })
        (dialog as AlertDialog).dismiss()
    }

    @Test
    fun aSharedLinkOpensTheSheetOnItsPoiWithItsDetails() {
        val activity = start("https://places.example/p/8-louvre-museum")
        waitUntil {
            val poi = activity.viewModel.selectedPOI.value
            activity.viewModel.showPOI.value == true && poi?.fetched == true && poi.content in screenTexts()
        }
        val poi = activity.viewModel.selectedPOI.value!!
        // The id is the number before the first dash in the link's path, here 8.
        assertEquals(8, poi.id)
        assertEquals(true, poi.fetched)
        val texts = screenTexts()
        assertTrue(texts.toString(), poi.content in texts)
        assertTrue(texts.toString(), poi.attributes!!.first().value in texts)
    }

    @Test
    fun aLinkWithoutAnIdOpensNoSheet() {
        val before = places.requests.size
        val activity = start("https://places.example/p/louvre-museum")
        settle(1000)
        assertFalse(activity.viewModel.showPOI.value!!)
        assertEquals(null, activity.viewModel.selectedPOI.value)
        // The request count taken before start is unchanged after a second of settling, so this
        // launch sent no request at all.
        assertEquals(before, places.requests.size)
    }
}
