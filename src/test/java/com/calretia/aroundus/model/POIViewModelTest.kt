package com.calretia.aroundus.model

import android.app.Application
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import com.calretia.aroundus.places
import com.calretia.aroundus.settle
import com.calretia.aroundus.waitUntil
import com.google.android.gms.maps.model.BitmapDescriptor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class POIViewModelTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private lateinit var model: POIViewModel

    @Before
    fun setUp() {
        places
        // Set before the model is made, so each test starts with a fresh client.
        ApiClient.instance = ApiClient(context)
        model = POIViewModel()
    }

    @Test
    fun fetchPOIsFillsMarkersTopicsPagesAndRegionAndTheCategoryNarrowsThem() {
        model.fetchPOIs(context, 0.0, 0.0, 180.0, 360.0, 0, 1, true)
        // Waits for doUpdateRegion as well as markers, since the region asserts below need both.
        waitUntil { model.markers.value != null && model.doUpdateRegion.value == true }
        // One page carries 10 of the 26 matches.
        assertEquals(10, model.markers.value!!.size)
        assertEquals(26, model.markersCount.value)
        // On page 1 the previous page is 1 too, not 0, and the next page is 2.
        assertEquals(listOf(1, 1, 2), listOf(model.curPage.value, model.prevPage.value, model.nextPage.value))
        assertEquals(setOf("museum", "park", "castle", "church", "beach", "viewpoint"), model.topics.value!!.map { it.slug }.toSet())
        val region = model.boundingRegion.value!!
        val lats = model.markers.value!!.map { it.coord.lat }
        // The region is the midpoint and the difference of the extreme marker latitudes. For
        // example, latitudes from 41.0 to 45.0 give centre 43.0 and span 4.0.
        assertEquals((lats.max() + lats.min()) / 2, region.centerLatitude, 1e-5)
        assertEquals(lats.max() - lats.min(), region.spanLatitude, 1e-5)

        model.addTopic(model.topics.value!!.first { it.slug == "beach" })
        // Cleared first, so the wait below sees only the answer to the filtered fetch.
        model.markers.value = null
        model.fetchPOIs(context, 0.0, 0.0, 180.0, 360.0, 0, 1, false)
        waitUntil { model.markers.value != null }
        // Selecting a topic turns the query into category:beach, which is sent URL-encoded with
        // %3A for the colon.
        assertEquals("category:beach", model.q)
        assertEquals(3, model.markersCount.value)
        assertTrue(model.markers.value!!.all { poi -> poi.topics!!.any { it.slug == "beach" } })
        assertTrue(model.topics.value!!.first { it.slug == "beach" }.is_selected)
        assertTrue(places.requests.last().contains("q=category%3Abeach"))
    }

    @Test
    fun aSharedLinkFetchesThatPoiAndShowsIt() {
        // The link's last segment starts with the id, 7. The link without an id in the next test
        // sends nothing.
        model.handleIncomingURI(context, Uri.parse("https://places.example/p/7-cinque-terre-national-park"))
        waitUntil { model.showPOI.value == true }
        val poi = model.selectedPOI.value!!
        assertEquals(7, poi.id)
        assertEquals(true, poi.fetched)
        assertTrue(poi.content.isNotEmpty())
        assertTrue(poi.gallery_urls!!.isNotEmpty())
        assertEquals(7, model.selectedPoiID.value)
        // The POI's MultiPolygon becomes one polyline per ring: two polygons, one with a hole.
        assertEquals(3, model.geoJsonPolygons.value!!.size)
    }

    @Test
    fun aLinkWithoutAnIdFetchesNothing() {
        val before = places.requests.size
        model.handleIncomingURI(context, Uri.parse("https://places.example/p/cinque-terre"))
        // There is nothing to wait for, so settle gives any late request time to show.
        settle()
        assertEquals(before, places.requests.size)
        assertFalse(model.showPOI.value!!)
        assertNull(model.selectedPOI.value)
    }

    @Test
    fun fetchAutosuggestFillsSuggestionsAndTheirTopics() {
        model.fetchAutosuggest("castle")
        waitUntil { model.suggestsCount.value!! > 0 }
        @Suppress("UNCHECKED_CAST")
        val suggestions = model.suggests.value as List<Suggestion>
        assertTrue(suggestions.isNotEmpty())
        // Each suggestion mentions castle in its text or in its description, ignoring case.
        assertTrue(suggestions.all { it.suggest.contains("castle", ignoreCase = true) || it.description.contains("castle", ignoreCase = true) })
        assertTrue(model.suggestsTopics.value!!.any { it.slug == "castle" })
    }

    @Test
    fun anHttpErrorLeavesTheStateAsItWas() {
        model.fetchPOIs(context, 0.0, 0.0, 0.0, 0.0, 999, 0, true)
        model.fetchPOIById(999, true)
        settle(1000)
        assertNull(model.markers.value)
        assertNull(model.boundingRegion.value)
        assertFalse(model.doUpdateRegion.value!!)
        assertFalse(model.showPOI.value!!)
        assertTrue(places.requests.any { it.contains("id=999") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun markerIconsArePlaceholdersForAnEmptyUrlAndRoundedImagesOtherwise() {
        var placeholder: BitmapDescriptor? = null
        var loaded: BitmapDescriptor? = null
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch {
            placeholder = model.loadMarkerIcon(context, "", 40)
            loaded = model.loadMarkerIcon(context, "https://places.example/media/poi-1-thumb.png", 40)
        }
        waitUntil { loaded != null }
        // A 40 pixel icon: pixel (20, 20) is its centre, which is black in the placeholder an
        // empty url gives.
        assertEquals(Color.BLACK, placeholder!!.bitmap.getPixel(20, 20))
        val centre = loaded!!.bitmap.getPixel(20, 20)
        // The loaded image's centre is opaque and is not the placeholder's black.
        assertEquals(255, Color.alpha(centre))
        assertNotEquals(Color.BLACK, centre)
        // The corners lie outside the rounded shape.
        assertEquals(0, Color.alpha(loaded!!.bitmap.getPixel(0, 0)))
    }

    @Test
    fun requestsGoToTheDeviceLanguageHostWithTheUserAgent() {
        val default = Locale.getDefault()
        try {
            Locale.setDefault(Locale.GERMAN)
            // A client made under German sends to the de host checked below.
            ApiClient.instance = ApiClient(context)
            model.fetchAutosuggest("park")
            waitUntil { model.suggestsCount.value!! > 0 }
            Locale.setDefault(Locale("nl"))
            // A Dutch default locale gives the language "en".
            assertEquals("en", ApiClient(context).language)
        } finally {
            Locale.setDefault(default)
        }
        // The last request is the autosuggest call made under German.
        val headers = places.headers.last()
        assertEquals("de.places.example", headers["Host"])
        // PlacesApp/1.0, then brackets holding some text, "; Android " and a version.
        assertTrue(headers["User-Agent"]!!.matches(Regex("PlacesApp/1\\.0 \\(.+; Android .+\\)")))
    }
}
