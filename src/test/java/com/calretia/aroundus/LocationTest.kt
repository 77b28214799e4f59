/*
 * Robolectric tests of how MainActivity finds the user's location and the POIs around it. Before
 * start, a test sets the permission, the GPS provider's state and its last known fix through
 * shadows. It then reads the places requests sent, the view model's markers, Compose semantics
 * nodes, permission requests and toasts. start lets a test hook into the activity before setup.
 * waitUntil, settle and drains run the main looper until the expected state appears or the looper
 * rests.
 */
package com.calretia.aroundus

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val gps = shadowOf(app.getSystemService(LocationManager::class.java))
    /**
     * The number of requests already logged when the test instance was made; searches skips them,
     * so counts cover this test only.
     */
    private val sent = places.requests.size
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        prepareStart()
    }

    // Ends at rest: a dispatch left queued on the main looper is lost with it, and Compose's dispatcher then stalls.
    @After
    fun tearDown() = settle(1000)

    /**
     * before receives the constructed activity before setup creates it, so observers can be
     * attached ahead of onCreate.
     */
    private fun start(granted: Boolean, gpsOn: Boolean = true, last: Location? = null, before: (MainActivity) -> Unit = {}) {
        // false leaves the permission as it was, so a test that granted it earlier must deny it
        // before starting again.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn)
        // A null location means there is no cached fix.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, last)
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
        before(activity)
        controller.setup()
        settle()
    }

    private fun at(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lon; time = System.currentTimeMillis()
    }

    private fun searches() = places.requests.drop(sent).filter { "/search/" in it }
    /**
     * Counts searches centred on the point with zero span; for example, at(37.77, -122.45) matches
     * "cx=37.77&cy=-122.45&sx=0.0&sy=0.0".
     */
    private fun around(lat: Double, lon: Double) = searches().count { "cx=$lat&cy=$lon&sx=0.0&sy=0.0" in it }
    /**
     * The user marker is the node whose content description starts with its z-index of 100.
     */
    private fun userMarkerShown() = semanticsNodes().any {
        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d.startsWith("marker zIndex=100.0") }
    }
    private fun request() = shadowOf(activity).lastRequestedPermission

    private fun answer(granted: Boolean) {
        val r = request()!!
        if (granted) shadowOf(app).grantPermissions(*r.requestedPermissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Delivers the result straight to the activity; granting first makes later permission
        // checks agree with it.
        activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, intArrayOf(result))
    }

    /** Runs the main looper's due tasks, at most [tasks] of them; whether it came to rest. */
    private fun drains(tasks: Int = 10_000): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        // Returns as soon as the looper is idle, otherwise runs one task per step, so work that
        // keeps reposting ends with false after the limit instead of hanging.
        repeat(tasks) { if (looper.isIdle) return true else looper.runOneTask() }
        return looper.isIdle
    }

    /**
     * All descendants of n, depth first, without n itself.
     */
    private fun below(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { listOf(it) + below(it) }
    private fun clickable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null

    /** The snackbar's clickable box, if shown. */
    private fun snackbar(): SemanticsNode? = semanticsNodes().firstOrNull { n ->
        clickable(n) && below(n).any { "Location is not enabled" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    @Test
    fun grantedWithALastKnownLocationShowsTheUserAndThePoisAroundThem() {
        val regionMoves = mutableListOf<Boolean>()
        // Records every doUpdateRegion value from before onCreate; the wait needs markers and a
        // last value of false, and the history must also contain a true.
        start(granted = true, last = at(37.77, -122.45)) { it.viewModel.doUpdateRegion.observeForever { v -> regionMoves += v } }
        waitUntil { activity.viewModel.markers.value?.isNotEmpty() == true && regionMoves.lastOrNull() == false }
        assertEquals(LatLng(37.77, -122.45), activity.locationManager.userLocation.value)
        assertTrue(userMarkerShown())
        // Only the POIs around the user were asked for, nearest first; the camera moved to their region.
        assertEquals(1, searches().size)
        assertEquals(1, around(37.77, -122.45))
        assertEquals("Golden Gate Park", activity.viewModel.markers.value!!.first().title)
        // The whole history is the failure message, so a missing move shows the sequence seen.
        assertTrue(regionMoves.toString(), true in regionMoves)
        assertNull(request())
        assertNull(snackbar())
    }

    @Test
    fun grantedWithoutALastLocationUsesTheFirstUpdateOnly() {
        start(granted = true)
        // Without a fix there is no user location, no marker, no search, and exactly one listener
        // waiting for an update.
        assertNull(activity.locationManager.userLocation.value)
        assertFalse(userMarkerShown())
        assertTrue(searches().isEmpty())
        assertEquals(1, gps.getLocationUpdateListeners().size)

        gps.simulateLocation(at(48.85, 2.35))
        waitUntil { activity.viewModel.markers.value?.isNotEmpty() == true }
        // The first fix removes the listener, so the later fix at 41.9, 12.5 changes nothing.
        assertTrue(gps.getLocationUpdateListeners().isEmpty())
        gps.simulateLocation(at(41.9, 12.5))
        settle(1000)
        assertEquals(LatLng(48.85, 2.35), activity.locationManager.userLocation.value)
        assertTrue(userMarkerShown())
        assertEquals(1, searches().size)
        assertEquals(1, around(48.85, 2.35))
        assertEquals("Notre-Dame de Paris", activity.viewModel.markers.value!!.first().title)
    }

    @Test
    fun anUnavailableUpdateEndsTheWaitAndCancellingRemovesEveryUpdate() {
        start(granted = true)
        // Turning the provider off while the activity waits ends the wait and removes its
        // listener.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        settle()
        assertTrue(gps.getLocationUpdateListeners().isEmpty())
        assertNull(activity.locationManager.userLocation.value)

        // Two taps while no fix has come: two waits, each removing its own updates when cancelled.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        clickOn("My location")
        clickOn("My location")
        settle()
        // Each tap starts its own wait, so two listeners exist at once.
        assertEquals(2, gps.getLocationUpdateListeners().size)
        // Destroying the activity removes both listeners.
        controller.pause().stop().destroy()
        assertTrue(gps.getLocationUpdateListeners().isEmpty())
    }

    @Test
    fun withoutPermissionConsentAsksForItOnceAndARefusalShowsOneToast() {
        start(granted = false)
        waitUntil { activity.viewModel.markers.value?.isNotEmpty() == true }
        // The only search so far uses spans of 180 and 360 rather than a point.
        assertTrue(searches().single().contains("sx=180.0&sy=360.0"))
        // No permission request is made before the consent dialog is answered.
        assertNull(request())

        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button leads to the permission request.
        settle()
        val asked = request()!!
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        // The requested flag is already false again.
        assertEquals(false, activity.locationManager.isLocationPermissionRequested.value)
        settle()
        // Further settling issues no second request: the last request is still the same object.
        assertSame(asked, request())

        answer(granted = false)
        settle()
        // The refusal shows exactly one toast, with the permission-required text, and causes no
        // location and no further search.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals(activity.getString(R.string.location_permission_required), ShadowToast.getTextOfLatestToast())
        assertNull(activity.locationManager.userLocation.value)
        assertEquals(1, searches().size)
    }

    @Test
    fun grantingTheRequestedPermissionFetchesTheLocation() {
        // The last known fix is set before start, but the app only reads it once the permission is
        // granted.
        start(granted = false, last = at(41.8986, 12.4769))
        clickOn("My location")
        settle()
        answer(granted = true)
        // Waits for one search around the fix and the expected first marker.
        waitUntil { around(41.8986, 12.4769) == 1 && activity.viewModel.markers.value?.firstOrNull()?.title == "Pantheon" }
        assertEquals(LatLng(41.8986, 12.4769), activity.locationManager.userLocation.value)
        assertTrue(userMarkerShown())
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun gpsOffShowsTheSnackbarWhoseActionAndTapOpenTheSettings() {
        start(granted = true, gpsOn = false)
        waitUntil { snackbar() != null }
        assertTrue(searches().single().contains("sx=180.0&sy=360.0"))
        assertEquals(0, ShadowToast.shownToastCount())
        val settings = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        val box = snackbar()!!
        // Calls the snackbar box's click action directly, then its only clickable child's; each
        // must start the location settings.
        box.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(settings, shadowOf(app).nextStartedActivity.action)
        // The action child is the only clickable node below the box.
        below(box).single { clickable(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(settings, shadowOf(app).nextStartedActivity.action)
        // Granted, the location button asks for no permission and tells of none refused: the snackbar stays.
        clickOn("My location")
        settle()
        assertEquals(0, ShadowToast.shownToastCount())
        assertNull(request())
        assertTrue(snackbar() != null)

        // Without permission and with GPS off, a granted request shows the snackbar and asks no more.
        controller.pause().stop().destroy()
        // The earlier start granted the permission, and start(false) would not remove it.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        start(granted = false, gpsOn = false)
        // With no permission the snackbar does not show at start.
        assertNull(snackbar())
        clickOn("My location")
        settle()
        val asked = request()!!
        answer(granted = true)
        // drains returning true shows that the looper came to rest.
        assertTrue("a grant with GPS off must not ask again and again", drains())
        waitUntil { snackbar() != null }
        // The grant led to no new request: the last request is still the first one.
        assertSame(asked, request())
        assertNull(activity.locationManager.userLocation.value)
    }
}
