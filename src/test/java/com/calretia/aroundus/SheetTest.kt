package com.calretia.aroundus

import android.app.AlertDialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions.OnClick
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** The details sheet, opened from a marker's info window as the user opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SheetTest {
    private lateinit var activity: MainActivity
    /**
     * The selected POI's content text, or null while none is selected. A null is never among
     * screenTexts, so the waits on "content !in screenTexts()" below also hold in that case.
     */
    private val content get() = activity.viewModel.selectedPOI.value?.content
    /**
     * MediaStore's image collection on the primary external volume. The row counts, the inserted
     * row and the read-back uri all use it.
     */
    private val images = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

    @Before
    fun setUp() {
        prepareStart()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // setup() takes the activity through create, start and resume until it is visible. The
        // alert dialog it shows at start is then dismissed, and the cast fails setUp when no
        // dialog was shown.
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).dismiss()
        // The marker's label appears only once the first POI list has loaded.
        waitUntil { "Colosseum" in screenTexts() }
    }

    /** Lets pending frames run out: a test ending mid-animation left the next tests' compositions frozen. */
    @After
    fun tearDown() = settle(1000)

    /**
     * A node's content descriptions followed by its texts. The tree is unmerged, so a clickable
     * often carries no label itself, and tap also looks at its direct children. tap takes the last
     * match, so a clickable in a later window, such as the pager over the sheet, wins over one
     * behind it. It throws when nothing matches.
     */
    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Clicks the last clickable on screen (the sheet, or its pager) labelled [label] itself or by a child. */
    private fun tap(label: String) = semanticsNodes().last { n ->
        n.config.getOrNull(OnClick) != null && (label in n.labels() || n.children.any { label in it.labels() })
    }.config[OnClick].action!!.invoke()

    /**
     * The gallery is taken to be the last horizontally scrollable node. index counts its children
     * from 0, so 1 is the second image.
     */
    private fun tapGalleryImage(index: Int) = semanticsNodes()
        .last { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
        .children[index].config[OnClick].action!!.invoke()

    /**
     * Counts only rows whose is_pending flag has been cleared, that is, fully written ones.
     */
    private fun savedRows() = activity.contentResolver.query(images, null, "is_pending = 0", null, null)!!.use { it.count }
    private fun fetches() = places.requests.count { it == "GET /api/v2/poi/?id=1" }
    /**
     * The pager counts as open while any node on screen carries the IsDialog property.
     */
    private fun pagerOpen() = semanticsNodes().any { it.config.getOrNull(SemanticsProperties.IsDialog) != null }

    private fun openColosseum() {
        clickOn("Colosseum") // its marker: selects it and shows the info window
        // The info window is a Compose node tagged "info window" and can appear some frames after
        // the marker click.
        waitUntil { semanticsNodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "info window" } }
        semanticsNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "info window" }
            .config[OnClick].action!!.invoke()
        // Both conditions are needed: the fetched flag can be set before the sheet has recomposed
        // with the content.
        waitUntil { activity.viewModel.selectedPOI.value?.fetched == true && content in screenTexts() }
    }

    @Test
    fun aMarkersInfoWindowOpensTheSheetThatLogsTheViewFetchesOnceAndShowsThePoi() {
        // A list of (event name, Bundle) pairs. Only the events logged after eventsBefore belong
        // to this test.
        val events = FirebaseAnalytics.getInstance(activity).events
        val eventsBefore = events.size
        val fetchesBefore = fetches()
        clickOn("Colosseum")
        // Gives any sheet that the bare selection might open time to appear before the assertions
        // below.
        settle()
        // A selection alone opens nothing.
        assertEquals(1, activity.viewModel.selectedPoiID.value)
        assertFalse(activity.viewModel.showPOI.value!!)
        openColosseum()
        // Exactly one detail fetch for the whole opening.
        assertEquals(fetchesBefore + 1, fetches())
        // single() fails on none and on two, so opening the sheet logs exactly one screen view.
        val logged = events.drop(eventsBefore).single()
        assertEquals("screen_view", logged.first)
        // The screen name joins the POI's id and name: 1 and Colosseum give "1-Colosseum".
        assertEquals("1-Colosseum", logged.second.getString("screen_name"))
        assertEquals("POIDetailsSheet", logged.second.getString("screen_class"))
        val texts = screenTexts()
        for (t in listOf("Flavian amphitheatre in Rome", "Opening hours", "08:30-19:15", "Built", "70-80 AD"))
            assertTrue(t, t in texts)
        assertEquals("Museum", texts.last()) // the sheet's topic chip
        // Drawn, the image and the gallery's row of three load their 2x images.
        val decor = activity.window.decorView
        // Robolectric draws no frames, so the decor view is drawn by hand into a throwaway bitmap.
        // The drawing is what starts the image loads.
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        // The POI's own image and the gallery's three, each at its 2x size.
        val wanted = listOf("poi-1", "colosseum-1", "colosseum-2", "colosseum-3").map { "GET /media/$it@2x.png" }
        waitUntil { places.requests.containsAll(wanted) }
    }

    @Test
    fun closingTheSheetLetsTheNextSelectionReopenItWithoutRefetching() {
        val events = FirebaseAnalytics.getInstance(activity).events
        openColosseum()
        // Fetches counted after the first opening; the second opening below must add none.
        val fetched = fetches()
        val eventsBefore = events.size
        tap("Close")
        waitUntil { activity.viewModel.showPOI.value == false && content !in screenTexts() }
        openColosseum()
        assertEquals(fetched, fetches())
        // The reopening is still logged as a screen view of the same POI, exactly once.
        assertEquals("1-Colosseum", events.drop(eventsBefore).single().second.getString("screen_name"))
        // The scrim hides the sheet: reaching Hidden resets showPOI too.
        tap("Close sheet")
        waitUntil { activity.viewModel.showPOI.value == false && content !in screenTexts() }
        // A topic chip in the sheet filters by that topic alone around the centre and closes the sheet.
        openColosseum()
        tap("Museum")
        waitUntil { activity.viewModel.showPOI.value == false && content !in screenTexts() }
        // The newest search request carries the chip's filter, with the colon URL-encoded as %3A,
        // and a centre and span of zero.
        assertTrue(places.requests.last { "search" in it }.contains("q=category%3Amuseum&cx=0.0&cy=0.0&sx=0.0&sy=0.0"))
    }

    @Test
    fun aGalleryImageOpensThePagerWhoseDownloadSavesThatImage() {
        openColosseum()
        // Index 1 is the second image, colosseum-2, which is saved as Image_1.jpg below.
        tapGalleryImage(1)
        waitUntil { pagerOpen() }
        tap("Download")
        waitUntil { savedRows() == 1 } // written, then no longer pending
        // single(): the download makes exactly one insert, and it inserts the row with IS_PENDING
        // 1. The wait above saw that flag cleared later.
        val inserted = shadowOf(activity.contentResolver).insertStatements.single().contentValues
        assertEquals(ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "Image_1.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }, inserted)
        // The saved file came from the tapped image's 2x url.
        assertTrue(places.requests.contains("GET /media/colosseum-2@2x.png"))
        // With no selection the query returns every row, pending or not; there is just the one.
        activity.contentResolver.query(images, null, null, null, null)!!.use { row ->
            row.moveToFirst()
            assertEquals("Image_1.jpg", row.getString(row.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)))
            val uri = ContentUris.withAppendedId(images, row.getLong(row.getColumnIndexOrThrow("_id")))
            val bytes = activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            // Every JPEG starts with the bytes FF D8.
            assertEquals(0xFF.toByte() to 0xD8.toByte(), bytes[0] to bytes[1]) // a JPEG
            // The saved image decodes at 128 pixels wide.
            assertEquals(128, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        }
        tap("Close")
        waitUntil { !pagerOpen() }
        // Closing the pager leaves the sheet open.
        assertTrue(activity.viewModel.showPOI.value!!)

        // An image that can't be fetched, or data that is no image: the toast, and nothing saved, not even pending.
        val poi = activity.viewModel.selectedPOI.value!!
        // The first url cannot be fetched. The second answers with POI 1's details, which are not
        // an image.
        for (url in listOf("https://places.example/media/missing.jpg", "https://places.example/api/v2/poi/?id=1")) {
            val toasts = ShadowToast.shownToastCount()
            // A copy of the POI whose gallery holds only its first item, with url_2x swapped.
            // settle lets the sheet recompose before the tap.
            activity.viewModel.selectedPOI.value = poi.copy(gallery_urls = listOf(poi.gallery_urls!![0].copy(url_2x = url)))
            settle()
            tapGalleryImage(0)
            waitUntil { pagerOpen() }
            tap("Download")
            waitUntil { ShadowToast.shownToastCount() > toasts }
            assertEquals("Failed to download image", ShadowToast.getTextOfLatestToast())
            // Counted without the pending filter, so a half-written row would show. There is still
            // only the image saved earlier.
            assertEquals(1, activity.contentResolver.query(images, null, null, null, null)!!.use { it.count })
            tap("Close")
            waitUntil { !pagerOpen() }
        }

        // Before API 29 the pager offers no download.
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static field rewritten here. The finally block restores it so that later
        // tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            // The sheet is still open after the loop, so its gallery can be tapped again.
            tapGalleryImage(0)
            waitUntil { pagerOpen() }
            // No node in any window carries the Download label.
            assertFalse("Download" in semanticsNodes().flatMap { it.labels() })
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun shareBrowserAndDirectionsShowAndStartTheirIntents() {
        openColosseum()
        // Each white-tinted icon shows: its box holds white strokes on a dark ground.
        val decor = activity.window.decorView
        // One screenshot serves all three icon checks.
        val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { decor.draw(Canvas(it)) }
        for (label in listOf("Open in Maps/Waze", "Open in browser", "Share")) {
            val box = semanticsNodes().last { label in it.labels() }.boundsInWindow
            // Every pixel in the node's box, column by column; the right and bottom edges are
            // excluded.
            val pixels = (box.left.toInt() until box.right.toInt())
                .flatMap { x -> (box.top.toInt() until box.bottom.toInt()).map { y -> shot.getPixel(x, y) } }
            // A pure white pixel shows the tint, and a pixel under 0.2 luminance shows the dark
            // ground.
            assertTrue(label, Color.WHITE in pixels && pixels.any { Color.luminance(it) < 0.2f })
        }
        val url = "https://places.example/p/1-colosseum"
        tap("Share")
        // nextStartedActivity pops the oldest intent started and not yet read, so each tap's
        // intent is read in turn.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share wraps in a chooser an ACTION_SEND intent that carries the link as text.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT))
        tap("Open in browser")
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(url, it.dataString)
        }
        tap("Open in Maps/Waze")
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            // The geo: uri starts with the POI's latitude and longitude.
            assertTrue(it.dataString, it.dataString!!.startsWith("geo:41.8902,12.4922"))
        }
        // Where nothing (not even this app, which takes its own links) can open the page, a toast says so.
        shadowOf(activity.application).checkActivities(true)
        // With activity checks on, startActivity throws ActivityNotFoundException for an intent
        // that nothing resolves. Removing the app's own activity leaves no handler for the link.
        shadowOf(activity.packageManager).removeActivity(activity.componentName)
        tap("Open in browser")
        // The failed start ends in the no_browser_found toast.
        assertEquals(activity.getString(R.string.no_browser_found), ShadowToast.getTextOfLatestToast())
    }
}
