/*
 * Robolectric tests of two start-up dialogs of MainActivity. The consent dialog's choice is stored
 * under fb_consent and applied to three SDK settings. The rating dialog is driven by launch_times
 * and timestamp in its own preferences. Each test begins from prepareStart and a reset SDK, builds
 * activities with start or startWith, and works the dialogs by clicking buttons or tapping text.
 * It then checks the preferences, the SDK fields and which dialog or activity came up, with settle
 * letting posted work run between steps.
 */
package com.calretia.aroundus

import android.app.AlertDialog
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.facebook.FacebookSdk
import com.facebook.UserSettingsManager
import com.facebook.appevents.AppEventsLogger
import com.suddenh4x.ratingdialog.preferences.PreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConsentAndRatingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The settings the consent writes; each has a value, null until written, and a timestamp
     * lastTS that assertApplied compares with the moment of the choice.
     */
    private val settings = listOf(
        UserSettingsManager.autoInitEnabled, UserSettingsManager.autoLogAppEventsEnabled,
        UserSettingsManager.advertiserIDCollectionEnabled
    )
    private val consentPrefs get() = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    private val ratingPrefs get() = PreferenceUtil.getPreferences(app)

    /** Work still queued on the main thread would be dropped between tests, freezing the next ones. */
    @After
    fun tearDown() = settle(1000)

    @Before
    fun setUp() {
        prepareStart()
        resetSdk()
    }

    /** The Facebook SDK stand-in keeps its state for the whole JVM. */
    private fun resetSdk() {
        // Resets each setting to null with a zero timestamp, so assertApplied's lastTS check can
        // pass only after a fresh write.
        settings.forEach { it.value = null; it.lastTS = 0 }
        UserSettingsManager.isInitialized.set(false)
        UserSettingsManager.cache.clear()
        FacebookSdk.isFullyInitialized = false
        AppEventsLogger.activatedApplication = null
    }

    /**
     * setup drives the activity to resumed; the short settle lets dialogs posted during start show
     * before the test looks.
     */
    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { settle(200) }

    /**
     * The latest alert dialog seen in this test, which may come from an earlier start; the tests
     * compare it by identity to tell whether a new one appeared.
     */
    private fun consentDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /**
     * Each setting must equal the choice and have been written at or after since; full
     * initialisation must match the choice, and the activated application must be app after
     * consent and null after refusal.
     */
    private fun assertApplied(consent: Boolean, since: Long) {
        for (s in settings) {
            assertEquals(s.key, consent, s.value)
            assertTrue(s.key, s.lastTS >= since)
        }
        assertEquals(consent, FacebookSdk.isFullyInitialized)
        assertEquals(if (consent) app else null, AppEventsLogger.activatedApplication)
    }

    @Test
    fun eitherButtonStoresAndAppliesTheChoiceAndLaterStartsApplyItWithoutADialog() {
        // One pass per button; the stored choice and the SDK state are cleared first, so each pass
        // starts like a fresh install.
        for ((button, consent) in listOf(AlertDialog.BUTTON_POSITIVE to true, AlertDialog.BUTTON_NEGATIVE to false)) {
            consentPrefs.edit().clear().commit()
            resetSdk()
            start()
            val dialog = consentDialog()
            assertTrue(dialog.isShowing)
            // Before any click nothing has been applied, so the first setting is still null.
            assertNull(settings.first().value)
            val before = System.currentTimeMillis()
            dialog.getButton(button).performClick()
            settle(200)
            assertFalse(dialog.isShowing)
            // The default is the opposite of the expected value, so a missing key fails the check.
            assertEquals(consent, consentPrefs.getBoolean("fb_consent", !consent))
            assertApplied(consent, before)

            // The SDK is reset but the preference is kept, so the next start must apply the stored
            // choice on its own.
            resetSdk()
            val later = System.currentTimeMillis()
            start()
            // The same latest dialog object proves that this start showed no new consent dialog.
            assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
            // The stored choice is applied again, with timestamps after later.
            assertApplied(consent, later)
        }
    }

    @Test
    fun cancellingStoresAndAppliesNothingAndTheDialogComesAgain() {
        start()
        val dialog = consentDialog()
        // Back cancels the dialog without either button.
        dialog.onBackPressed()
        settle(200)
        assertFalse(dialog.isShowing)
        assertFalse(consentPrefs.contains("fb_consent"))
        assertTrue(settings.all { it.value == null })
        assertNull(AppEventsLogger.activatedApplication)

        // Nothing was stored, so a new start must show a new dialog that is showing.
        start()
        val again = consentDialog()
        assertTrue(again !== dialog && again.isShowing)
    }

    /** Taps the dialog's message text at the character [offset]. */
    private fun tapMessageAt(view: TextView, offset: Int) {
        // Converts the character offset to view coordinates: the line that holds it, then x from
        // the layout plus the left padding and 1 pixel, so the tap falls inside that character.
        val layout = view.layout
        val line = layout.getLineForOffset(offset)
        val x = layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft + 1
        // The vertical middle of that line plus the top padding.
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.totalPaddingTop
        val time = SystemClock.uptimeMillis()
        // A down then an up at the same point and time, which the view handles as a tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        // Runs the main-looper work the tap posted, such as a toast or an activity start.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, so that a tap finds its character
    fun onlyTheSecondParagraphIsALinkToThePrivacyPolicyOrAToastWithoutABrowser() {
        val activity = start().get()
        val view = consentDialog().findViewById<TextView>(android.R.id.message)!!
        val text = view.text as Spanned
        val part2 = activity.getString(R.string.consent_message_part2)
        // The message is part1, a blank line, then part2, so part2 starts 2 characters after part1
        // ends.
        assertEquals(activity.getString(R.string.consent_message_part1) + "\n\n" + part2, text.toString())
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Exactly one clickable span, covering part2 from its first character to the end of the
        // text.
        assertEquals(1, spans.size)
        assertEquals(text.indexOf(part2), text.getSpanStart(spans[0]))
        assertEquals(text.length, text.getSpanEnd(spans[0]))
        // Makes starting an activity that nothing resolves throw, as on a device without a
        // browser.
        shadowOf(app).checkActivities(true)

        // No browser: a toast, and nothing started.
        tapMessageAt(view, text.indexOf(part2) + 2)
        // Offset 2 into part2 lies inside the span; with no browser the result is the no-browser
        // toast and no started activity.
        assertEquals(activity.getString(R.string.no_browser_found), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        // A browser: the first paragraph opens nothing, the second the privacy policy.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // Registers an activity for https VIEW intents in the default category, so the link now
        // resolves.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        // Offset 2 lies in part1, outside the span, so nothing starts.
        tapMessageAt(view, 2)
        assertNull(shadowOf(app).nextStartedActivity)
        // Two characters before the end lies inside part2's span.
        tapMessageAt(view, text.length - 2)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://en.poiapp.example/privacy/", intent.dataString)
        // Opening the link leaves the consent dialog showing.
        assertTrue(consentDialog().isShowing)
    }

    private val day = TimeUnit.DAYS.toMillis(1)
    private val tag = "AwesomeAppRatingDialog"

    /**
     * The rating dialog is a fragment found by its tag; null means it was not shown.
     */
    private fun ratingDialog(controller: ActivityController<MainActivity>): DialogFragment? =
        controller.get().supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Starts with [launches] counted before and the remind time [days] ago; the consent is already stored. */
    private fun startWith(launches: Int, days: Long): ActivityController<MainActivity> {
        // A stored refusal, so no consent dialog comes before the rating check.
        consentPrefs.edit().putBoolean("fb_consent", false).commit()
        // The extra minute ensures that days full days have passed; for example, days = 7 stamps 7
        // days and 1 minute ago.
        ratingPrefs.edit().putInt("launch_times", launches)
            .putLong("timestamp", System.currentTimeMillis() - days * day - 60_000).commit()
        return start()
    }

    @Test
    fun launchesAreCountedAndTheDialogShowsOnceThreeLaunchesAndSevenDaysAreReached() {
        consentPrefs.edit().putBoolean("fb_consent", false).commit()
        val before = System.currentTimeMillis()
        // The first start counts launch 1 and stamps the current time; a second start counts
        // launch 2 and keeps that stamp.
        assertNull(ratingDialog(start()))
        val first = ratingPrefs.getLong("timestamp", -1)
        assertTrue(first >= before && first <= System.currentTimeMillis())
        assertEquals(1, ratingPrefs.getInt("launch_times", 0))
        assertNull(ratingDialog(start()))
        assertEquals(first, ratingPrefs.getLong("timestamp", -1))
        assertEquals(2, ratingPrefs.getInt("launch_times", 0))

        // One earlier launch makes this the second, fewer than three, so there is no dialog even
        // after 30 days.
        assertNull(ratingDialog(startWith(launches = 1, days = 30)))
        // Ten launches, but 6 days is short of the 7-day minimum.
        assertNull(ratingDialog(startWith(launches = 10, days = 6)))
        // Two earlier launches plus this one make three, at 7 days, so both minimums are met and
        // the count becomes 3.
        val shown = startWith(launches = 2, days = 7)
        assertTrue(ratingDialog(shown)!!.dialog!!.isShowing)
        assertEquals(3, ratingPrefs.getInt("launch_times", 0))

        // A recreated activity finds the dialog: nothing counted, no second dialog.
        shown.recreate()
        settle(200)
        // The count stays at 3, and the fragment manager holds one fragment with the tag.
        assertEquals(3, ratingPrefs.getInt("launch_times", 0))
        assertEquals(1, shown.get().supportFragmentManager.fragments.count { it.tag == tag })
        assertTrue(ratingDialog(shown)!!.dialog!!.isShowing)
    }

    @Test
    fun rateAndNeverStopTheDialogAndLaterWaitsForTheShowAgainMinimums() {
        // Positive (rate) and negative (never) are each tried in turn; after either, a start with
        // the same counters shows nothing.
        for (button in listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE)) {
            // Cleared per button, so the first pass's choice cannot hide the second pass's dialog.
            ratingPrefs.edit().clear().commit()
            (ratingDialog(startWith(launches = 5, days = 10))!!.dialog as AlertDialog).getButton(button).performClick()
            settle(100)
            assertNull(ratingDialog(startWith(launches = 5, days = 10)))
        }

        ratingPrefs.edit().clear().commit()
        val later = ratingDialog(startWith(launches = 5, days = 10))!!.dialog as AlertDialog
        // The neutral button restarts the counting: the next plain start shows nothing and counts
        // launch 1.
        later.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        settle(100)
        assertNull(ratingDialog(start()))
        assertEquals(1, ratingPrefs.getInt("launch_times", 0))
        // After the neutral button, 1 earlier launch at 10 days and 5 launches at 6 days both stay
        // silent, while 2 earlier launches at 7 days, making three, show the dialog again.
        assertNull(ratingDialog(startWith(launches = 1, days = 10)))
        assertNull(ratingDialog(startWith(launches = 5, days = 6)))
        assertTrue(ratingDialog(startWith(launches = 2, days = 7))!!.dialog!!.isShowing)
    }
}
