/*
 * Drives the map screen through an empty Compose rule while ActivityScenario launches
 * MainActivity, then reads marker positions from the semantics tree. It compares them with where a
 * Projection of a chosen camera would draw each POI. The tests cover the first camera move onto
 * the bounding region, the refetch of the visible bounds after a drag, marker taps and the info
 * window, and a shared POI's zoom and polygon rings. They also cover hiding and restoring the
 * overlays with a map tap, and marker icon sizes and thumbs. setUp stores the consent preference
 * before any launch, and start then waits for ten markers both in the model and in the tree.
 */
package com.calretia.aroundus

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties.ContentDescription
import androidx.compose.ui.semantics.SemanticsProperties.Text
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.graphics.LruCache
import app.poi.LoadPoiMarkerIcon
import app.poi.UpdateRegionCamera
import com.calretia.aroundus.model.BoundingRegion
import com.calretia.aroundus.model.POI
import com.calretia.aroundus.model.POIViewModel
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.log2
import kotlin.math.max

@RunWith(RobolectricTestRunner::class)
class MapTest {
    /**
     * Empty because start launches the activity through ActivityScenario rather than through the
     * rule; waitForIdle and node lookups still go through it.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var activity: MainActivity
    /**
     * Read through activity on each use, so it only works once start has assigned activity.
     */
    private val vm get() = activity.viewModel
    private val map get() = rule.onNodeWithContentDescription("Map")

    /** Work still queued on the main thread would be dropped between tests, freezing the next ones. */
    @After
    fun tearDown() = settle(1000)

    @Before
    fun setUp() {
        prepareStart()
        // Consent given before: no dialog over the map.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("fb_consent", false).commit()
    }

    private fun start(uri: String? = null) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        if (uri != null) intent.setAction(Intent.ACTION_VIEW).data = Uri.parse(uri)
        ActivityScenario.launch<MainActivity>(intent).onActivity { activity = it }
        // The model's list and the drawn markers can differ for a moment, so both must reach ten
        // before a test goes on.
        await { vm.markers.value?.size == 10 && markers().size == 10 }
    }

    /** Waits with the main looper and the composition's clock running. */
    private fun await(done: () -> Boolean) = waitUntil { rule.waitForIdle(); done() }
    /**
     * Reads under the list's own lock, since requests may be added from another thread while the
     * test reads; only paths containing /search/ count.
     */
    private fun searches() = synchronized(places.requests) { places.requests.filter { "/search/" in it } }
    private fun markers() = rule.onAllNodesWithTag("marker", useUnmergedTree = true).fetchSemanticsNodes()
    /**
     * Collects Text values depth first, a node's own before its children's, so a marker's first
     * text is its label.
     */
    private fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
    private fun marker(poi: POI) = markers().first { texts(it).first() == poi.title }
    /**
     * Offset from the map node's top left, in the same pixels the Projection uses, so the two
     * compare directly.
     */
    private fun at(poi: POI) = marker(poi).positionInRoot - map.fetchSemanticsNode().positionInRoot
    private fun latLng(poi: POI) = LatLng(poi.coord.lat, poi.coord.lon)
    /**
     * The zoom at which the region's larger span, with longitude narrowed by the cosine of the
     * centre latitude, fills 360 degrees at zoom 0. The globe (spans 180 and 360 at latitude 0)
     * gives log2(360/360) = 0. Spans of 0.05 at latitude 48.86 give max(0.05, 0.033) = 0.05, so
     * log2(7200) ≈ 12.8.
     */
    private fun zoomOf(r: BoundingRegion) = log2(360 / max(r.spanLatitude, r.spanLongitude * cos(Math.toRadians(r.centerLatitude)))).toFloat()
    /**
     * A camera on target at zoom, with no tilt or bearing, over the map node's pixel size and the
     * screen's density.
     */
    private fun projection(target: LatLng, zoom: Float) = map.fetchSemanticsNode().size.let {
        Projection(CameraPosition(target, zoom, 0f, 0f), it.width, it.height, activity.resources.displayMetrics.density)
    }

    /** Each marker stands where a camera on [target] at [zoom] puts it. */
    private fun assertCamera(target: LatLng, zoom: Float) {
        for (poi in vm.markers.value!!) {
            val expected = projection(target, zoom).toScreenLocation(latLng(poi))
            // A one-pixel tolerance on each axis absorbs rounding between float node positions and
            // integer screen points.
            assertTrue("${poi.title} at ${at(poi)}, not $expected", abs(at(poi).x - expected.x) <= 1 && abs(at(poi).y - expected.y) <= 1)
        }
    }

    @Test
    fun theFirstRegionMovesTheCameraAndAGestureMoveRefetchesTheVisibleRegion() {
        val before = searches().size
        start()
        val region = vm.boundingRegion.value!!
        val zoom = zoomOf(region)
        assertCamera(LatLng(region.centerLatitude, region.centerLongitude), zoom)
        // The camera move consumed the flag, so it must be false once the markers are in.
        assertEquals(false, vm.doUpdateRegion.value)
        assertEquals("the region move fetches nothing", before + 1, searches().size)

        // A drag on the map between the search bar and the list, with a frame in between.
        val first = vm.markers.value!!
        // Two steps of 40 by 20 pixels drag the map 80 by 40 in all; the waitForIdle before up()
        // lets a frame pass while the finger is still down.
        map.performTouchInput { down(Offset(width * 0.3f, height * 0.25f)); moveBy(Offset(40f, 20f)); moveBy(Offset(40f, 20f)) }
        rule.waitForIdle()
        map.performTouchInput { up() }
        // Done once exactly one more search has gone out and the model holds a different marker
        // list.
        await { searches().size == before + 2 && vm.markers.value != first }
        assertEquals(vm.markers.value!!.map { it.title }, markers().map { texts(it).first() })
        // The camera's target, from where a marker stands; the fetch asks for the visible bounds.
        val poi = vm.markers.value!!.first()
        val size = map.fetchSemanticsNode().size
        // A camera on the POI draws it at the centre, so mirroring the marker's actual position
        // about the centre (size minus position) gives where the real target lies in that view.
        // With a width of 1000 and the marker at x 700, 200 right of centre, the target is at x
        // 300.
        val target = projection(latLng(poi), zoom).fromScreenLocation(Point(size.width - at(poi).x.toInt(), size.height - at(poi).y.toInt()))
        val bounds = projection(target, zoom).visibleRegion.latLngBounds
        // Requests are logged as a method and a path, so a host is put in front to let Uri parse
        // the query.
        val query = Uri.parse("https://places.example" + searches().last().removePrefix("GET "))
        val expected = listOf(bounds.center.latitude, bounds.center.longitude,
            bounds.northeast.latitude - bounds.southwest.latitude, bounds.northeast.longitude - bounds.southwest.longitude)
        // cx and cy must be the bounds' centre latitude and longitude, and sx and sy their
        // latitude and longitude spans, each within 0.05 degrees.
        listOf("cx", "cy", "sx", "sy").forEachIndexed { i, name -> assertEquals(expected[i], query.getQueryParameter(name)!!.toDouble(), 0.05) }

        // A move that fails (the map not laid out yet) leaves the update asked for.
        val model = POIViewModel().apply { doUpdateRegion.value = true }
        // A new CameraPositionState belongs to no laid-out map, so the move inside run cannot
        // succeed.
        runBlocking { UpdateRegionCamera(mutableStateOf(true), mutableStateOf(region), CameraPositionState(), model).run() }
        assertEquals(true, model.doUpdateRegion.value)
    }

    @Test
    fun tappingAMarkerSelectsItAndCentresTheCameraAndTappingItsInfoOpensTheSheet() {
        start()
        // Taken before the tap, since assertCamera then expects the same zoom.
        val zoom = zoomOf(vm.boundingRegion.value!!)
        // A finger's tap: this marker lies between the search bar and the list; the map's nodes come first.
        val poi = vm.markers.value!!.first { it.title == "Cinque Terre National Park" }
        rule.onAllNodes(hasText(poi.title) and hasClickAction())[0].performClick()
        await { vm.selectedPoiID.value == poi.id }
        // The camera keeps its zoom; the marker is drawn above the others and shows its info window.
        assertCamera(latLng(poi), zoom)
        // The description starts with the zIndex, 99.0 for the selected marker.
        assertTrue(marker(poi).config[ContentDescription].single().startsWith("marker zIndex=99.0 "))
        // Two texts: the title once as the marker's label and once in its info window.
        assertEquals(listOf(poi.title, poi.title), texts(marker(poi)))
        assertEquals(false, vm.showPOI.value)
        assertEquals("a marker tap is no map tap", false, vm.hideMarkers.value)

        // The info window is found by its tag, and its OnClick action is run directly rather than
        // through touch input.
        rule.onNodeWithTag("info window").performSemanticsAction(SemanticsActions.OnClick)
        await { vm.showPOI.value == true && poi.subtitle in screenTexts() }
        assertEquals(poi.id, vm.selectedPOI.value!!.id)
    }

    @Test
    fun aSharedPoiIsCentredAtZoom16WithItsPolygonsDrawn() {
        start("https://places.example/p/7-cinque-terre-national-park")
        await { vm.selectedPoiID.value == 7 }
        // Zoom 16 rather than the region's zoom, with the camera centred on POI 7.
        assertCamera(latLng(vm.markers.value!!.first { it.id == 7 }), 16f)
        // Its MultiPolygon: two polygons, one with a hole, so three rings.
        val lines = rule.onAllNodesWithTag("polyline", useUnmergedTree = true).fetchSemanticsNodes().map { it.config[ContentDescription].single() }
        // One description per ring, in drawing order: 8 points for the first ring and 5 for each
        // of the other two.
        assertEquals(listOf("polyline of 8 points", "polyline of 5 points", "polyline of 5 points"), lines)
    }

    @Test
    fun aTapOnTheEmptyMapHidesTheOverlaysAndRestoreBringsThemBack() {
        start()
        // Both read fresh bounds on each call, because the overlays move when they are hidden and
        // restored.
        fun searchBar() = rule.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInRoot
        fun nextButton() = rule.onNode(hasText("Next") and hasClickAction()).fetchSemanticsNode().boundsInRoot
        val bar = searchBar()
        val mapHeight = map.fetchSemanticsNode().size.height
        map.performTouchInput { click(Offset(width * 0.5f, height * 0.3f)) }
        rule.waitForIdle()
        assertEquals(true, vm.hideMarkers.value)
        // Hidden means wholly off screen: the search bar's bottom at or above the top edge, and
        // the Next button's top at or below the map's height.
        assertTrue("search bar slid up: ${searchBar()}", searchBar().bottom <= 0f)
        assertTrue("list slid down: ${nextButton()}", nextButton().top >= mapHeight)

        rule.onNodeWithContentDescription("Restore POI").performClick()
        rule.waitForIdle()
        assertEquals(false, vm.hideMarkers.value)
        // Restoring puts the search bar back on exactly its earlier bounds.
        assertEquals(bar, searchBar())
        rule.onNodeWithContentDescription("Restore POI").assertDoesNotExist()
    }

    /**
     * xhdpi gives a density of 2, which doubles pixel widths; native graphics let the icon
     * bitmap's pixels be read.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun markerSizesFollowSizeOrPriorityAndScaleAndIconsAreTheirThumbs() {
        start()
        val pois = vm.markers.value!!
        // Waits until each POI's thumb_url ends with the path of some logged request, that is,
        // until every thumb has been requested.
        await { pois.all { poi -> synchronized(places.requests) { places.requests.any { poi.thumb_url.endsWith(it.removePrefix("GET ")) } } } }
        // Colosseum and Mont Saint-Michel have a size; Pantheon (4.5) and Uffizi (4.0) get one from the priority, times 2.
        for ((title, width) in mapOf("Colosseum" to 48, "Mont Saint-Michel" to 32, "Pantheon" to 108, "Uffizi Gallery" to 84)) {
            val description = marker(pois.first { it.title == title }).config[ContentDescription].single()
            assertTrue(description, description.endsWith(" icon=$width"))
        }

        // The icon becomes the POI's thumb, also kept in the cache.
        val poi = pois.first { it.title == "Colosseum" }
        val icon = mutableStateOf<BitmapDescriptor?>(null)
        val cache = LruCache()
        // run suspends, so it is launched on GlobalScope while the test polls icon; the IntRef
        // passes 48 as the size.
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch { LoadPoiMarkerIcon(vm, activity, poi, Ref.IntRef().apply { element = 48 }, cache, icon).run() }
        await { icon.value != null }
        // The expected colour is the hash of "poi-" plus the id, multiplied by a fixed constant
        // and shifted right by 8 with zero fill, so that its low 24 bits are read as red, green
        // and blue.
        val thumb = ("poi-${poi.id}".hashCode() * 0x9E3779B9.toInt()) ushr 8 // the stand-in's colour for this image
        val centre = icon.value!!.bitmap.getPixel(24, 24)
        // Red, green and blue are compared at shifts 16, 8 and 0, each within 8 of the expected
        // channel value.
        for (s in listOf(16, 8, 0)) assertEquals((thumb shr s and 255).toDouble(), (centre shr s and 255).toDouble(), 8.0)
        // The cache must hold the very descriptor that was put into icon, under the POI's id.
        assertSame(icon.value, cache[poi.id])
    }
}
