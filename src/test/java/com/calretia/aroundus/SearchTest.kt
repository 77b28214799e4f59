/*
 * Checks what the search bar sends to the places service: the suggest and search requests made by
 * typing, the search action, suggestions, topic chips, clearing and paging. It also checks what
 * the screen and view model show after each answer. setUp starts MainActivity and waits for the
 * first page of 26 places. Each test wraps an action in requestsOf, which counts the log
 * beforehand, runs the action and settle, and keeps only API requests. Keystrokes go through the
 * field's SetText action, with only the main looper's clock moved between them, so their timing is
 * exact.
 */
package com.calretia.aroundus

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Exact request prefixes: suggestions are POSTed and searches are GETs, and each expected line
     * is one of these plus its query.
     */
    private val suggest = "POST /api/v2/poi/suggest/?"
    private val search = "GET /api/v2/poi/search/?"
    private lateinit var activity: MainActivity
    private val model get() = activity.viewModel

    /** Work still queued on the main thread would be dropped between tests, freezing the next ones. */
    @After
    fun tearDown() = settle(1000)

    @Before
    fun setUp() {
        prepareStart()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // 26 places is the unfiltered globe, the state every test begins from.
        waitUntil { "Page 1 · 26 places" in screenTexts() }
    }

    /** The API requests (not images) made by [action], which waits for their answers. */
    private fun requestsOf(action: () -> Unit): List<String> {
        val before = places.requests.size
        action()
        settle()
        // Dropping what was logged before keeps only this action's requests; paths with /media/
        // are left out.
        return places.requests.drop(before).filter { "/media/" !in it }
    }

    private fun field(): SemanticsNode = semanticsNodes().first { SemanticsProperties.EditableText in it.config }
    private fun typed() = field().config[SemanticsProperties.EditableText].text

    /** Types each text in turn, as quick keystrokes: one frame apart. */
    private fun type(vararg texts: String) = texts.forEach {
        field().config[SemanticsActions.SetText].action!!(AnnotatedString(it))
        // The clock moves by 16 ms per text, so four texts span 48 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    private fun markerIds() = model.markers.value!!.map { it.id }

    @Test
    fun typingFetchesSuggestionsForTheLastTextAndTheSearchActionAtOnce() {
        // One suggest request, for Park from offset 0, whose answer is on screen before requestsOf
        // returns.
        assertEquals(listOf("${suggest}query=Park&offset=0"), requestsOf { type("Park"); waitUntil { "Park Güell" in screenTexts() } })
        // The suggestions and their topics replace the bottom list.
        val texts = screenTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Gaudí's garden city in Barcelona", "Golden Gate Park", "Park", "Museum", "Beach")))
        assertFalse("Page 1 · 26 places" in texts)

        // The search action fetches at once: the request is made while the main looper's clock stands still.
        val before = places.requests.size
        // OnImeAction is the keyboard's search action; the loop below waits on the wall clock for
        // up to 5 s without idling the looper, so any request that appears was sent at once.
        field().config[SemanticsActions.OnImeAction].action!!()
        val end = System.currentTimeMillis() + 5000
        while (places.requests.size == before && System.currentTimeMillis() < end) Thread.sleep(10)
        // The action resends the current text's suggest query, Park from offset 0, as a single
        // request.
        assertEquals("${suggest}query=Park&offset=0", places.requests.drop(before).single())

        // Keystrokes within 200 ms of each other make one fetch, with the last text.
        val sent = requestsOf { type("L", "Lo", "Lou", "Louvre"); waitUntil { "Art museum in Paris" in screenTexts() } }
        assertEquals(listOf("${suggest}query=Louvre&offset=0"), sent)
        assertEquals("Louvre", model.query.value)

        // An older query's late answer does not replace the newer query's suggestions.
        System.setProperty("places.api.late", "Park")
        // With the property naming Park, that query's answer comes late; finally clears it even if
        // an assertion fails, so later tests get prompt answers.
        try {
            val before = places.requests.size
            type("Park")
            // Waits only until Park's request is logged, so beach is typed while Park's answer is
            // still out.
            waitUntil { "${suggest}query=Park&offset=0" in places.requests.drop(before) }
            type("beach")
            waitUntil { "City beach in San Sebastián" in screenTexts() }
            // 1.5 s gives Park's late answer time to arrive before the check.
            settle(1500)
            assertFalse("Park Güell" in screenTexts())
            assertTrue("City beach in San Sebastián" in screenTexts())
        } finally {
            System.clearProperty("places.api.late")
        }
    }

    @Test
    fun choosingASuggestionOpensItsPlaceWhereATopicFetchesAroundIt() {
        type("Louvre")
        waitUntil { "Art museum in Paris" in screenTexts() }
        val sent = requestsOf {
            clickOn("Art museum in Paris")
            waitUntil { model.selectedPOI.value?.fetched == true && model.showPOI.value == true }
        }
        // Its region (position and span) with it selected, then its details for the sheet.
        assertEquals(listOf("${search}q=&cx=48.8606&cy=2.3376&sx=0.05&sy=0.05&id=8&limit=10&page=0&dpr=1.0", "GET /api/v2/poi/?id=8"), sent)
        // The region holds three POIs, the chosen one first.
        assertEquals(listOf(8, 9, 10), markerIds())
        waitUntil { "Page 1 · 3 places" in screenTexts() }
        assertEquals(false, model.showSuggests.value)
        // Choosing a suggestion closes the suggestions and empties the field.
        assertEquals("", typed())

        // A topic chosen while the sheet shows replaces the topics, fetches around the centre (nearest
        // first) and closes the sheet.
        val around = requestsOf { clickOn("Museum"); waitUntil { model.showPOI.value == false && model.markers.value!!.size == 9 } }
        // The centre is kept and sx and sy are 0.0; %3A is the encoded colon in category:museum.
        assertEquals(listOf("${search}q=category%3Amuseum&cx=48.8606&cy=2.3376&sx=0.0&sy=0.0&id=0&limit=10&page=0&dpr=1.0"), around)
        // The Louvre itself comes first, at the centre, followed by POI 16.
        assertEquals(listOf(8, 16), markerIds().take(2))
        assertTrue(model.markers.value!!.all { poi -> poi.topics!!.any { it.slug == "museum" } })
    }

    @Test
    fun clearingHidesTheSuggestionsAndEmptiesTheQuery() {
        type("Louvre")
        waitUntil { "Art museum in Paris" in screenTexts() }
        // The reset button left of the field (the logo's place while no suggestions show).
        val sent = requestsOf {
            val field = field()
            // The reset button is found by layout: a clickable node with the field's parent whose
            // right edge is at or left of the field's left edge.
            semanticsNodes().first {
                it.parent?.id == field.parent?.id && SemanticsActions.OnClick in it.config &&
                    it.boundsInRoot.right <= field.boundsInRoot.left
            }.config[SemanticsActions.OnClick].action!!()
            waitUntil { "Page 1 · 26 places" in screenTexts() }
        }
        // Clearing fetches nothing: the 26-place list comes back without a request.
        assertEquals(emptyList<String>(), sent)
        assertFalse("Art museum in Paris" in screenTexts())
        assertEquals("", typed())
        assertEquals("", model.query.value)
        assertEquals(emptyList<Any>(), model.suggests.value)

        // Erasing the text does the same, and an empty query fetches nothing.
        type("Louvre")
        waitUntil { "Art museum in Paris" in screenTexts() }
        assertEquals(emptyList<String>(), requestsOf { type(""); waitUntil { "Page 1 · 26 places" in screenTexts() } })
        assertEquals(false, model.showSuggests.value)
        assertEquals(emptyList<Any>(), model.suggests.value)
    }

    @Test
    fun topicsNarrowAndWidenTheMarkers() {
        // With nothing open, a topic is added to the selected ones and the current region (the globe) is fetched.
        val globe = "cx=0.0&cy=0.0&sx=180.0&sy=360.0&id=0&limit=10&page=0&dpr=1.0"
        assertEquals(listOf("${search}q=category%3Acastle&$globe"), requestsOf { clickOn("Castle"); waitUntil { "Page 1 · 6 places" in screenTexts() } })
        assertEquals(setOf(6, 12, 13, 17, 22, 24), markerIds().toSet())
        // Chosen topics are joined by commas (%2C). Castle has 6 places and Viewpoint alone has 9,
        // so 13 for both means 2 places carry both topics.
        assertEquals(listOf("${search}q=category%3Acastle%2Cviewpoint&$globe"), requestsOf { clickOn("Viewpoint"); waitUntil { "Page 1 · 13 places" in screenTexts() } })
        // A selected chip unselects its topic.
        assertEquals(listOf("${search}q=category%3Aviewpoint&$globe"), requestsOf { clickOn("✓ Castle"); waitUntil { "Page 1 · 9 places" in screenTexts() } })
        // Unselecting the last topic sends an empty q and brings all 26 back.
        assertEquals(listOf("${search}q=&$globe"), requestsOf { clickOn("✓ Viewpoint"); waitUntil { "Page 1 · 26 places" in screenTexts() } })

        // A suggested topic replaces the selected ones, fetches around the centre and closes the suggestions.
        clickOn("Castle")
        waitUntil { "Page 1 · 6 places" in screenTexts() }
        type("beach")
        waitUntil { "City beach in San Sebastián" in screenTexts() }
        val sent = requestsOf { clickOn("Beach"); waitUntil { "Page 1 · 3 places" in screenTexts() } }
        // Only beach is sent: castle is dropped, and the spans are 0.0 around the centre 0,0.
        assertEquals(listOf("${search}q=category%3Abeach&cx=0.0&cy=0.0&sx=0.0&sy=0.0&id=0&limit=10&page=0&dpr=1.0"), sent)
        // Three beaches, in the order the answer gives them.
        assertEquals(listOf(23, 20, 7), markerIds())
        assertEquals(false, model.showSuggests.value)
        assertEquals("", typed())
    }

    @Test
    fun nextThenPreviousPageFetchTheSameRegion() {
        val first = markerIds()
        val region = "q=&cx=0.0&cy=0.0&sx=180.0&sy=360.0&id=0&limit=10"
        // Next asks for page 2 of the same region, and Previous asks for page 1 again.
        assertEquals(listOf("$search$region&page=2&dpr=1.0"), requestsOf { clickOn("Next"); waitUntil { "Page 2 · 26 places" in screenTexts() } })
        val second = markerIds()
        assertEquals(10, second.size)
        // The two pages share no POI, and the new first title shows on screen.
        assertTrue(second.none { it in first })
        assertTrue(model.markers.value!!.first().title in screenTexts())
        assertEquals(listOf("$search$region&page=1&dpr=1.0"), requestsOf { clickOn("Previous"); waitUntil { "Page 1 · 26 places" in screenTexts() } })
        // Going back restores the first page's markers in the same order.
        assertEquals(first, markerIds())
    }
}
