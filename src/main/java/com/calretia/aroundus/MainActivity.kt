/*
 * Runs the app's single map screen. On creation it registers the location-permission callback,
 * makes sure one ApiClient exists, sets the Compose content and runs the rating-dialog launch
 * bookkeeping. It then takes exactly one start path: a shared ACTION_VIEW link, a location fetch,
 * or a POI fetch with fixed values. If no choice is stored under consentKey, it asks for analytics
 * consent with a dialog; otherwise it replays the stored choice through setAnalyticsConsent.
 * LocationManager and POIViewModel hold the shared LiveData flags that MapContent and
 * MapOverlayContent observe, react to and, for some flags, reset after reacting.
 */
package com.calretia.aroundus

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.ui3.ConsentDialogListener
import app.ui3.PoiScreenContent
import app.ui3.PoiVisibilityAction
import app.ui3.RequestLocationPermission
import androidx.compose.runtime.currentComposer
import androidx.core.view.WindowCompat
import com.facebook.FacebookSdk
import com.facebook.UserSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.AppEventsLogger
import com.calretia.aroundus.model.LocationManager
import com.calretia.aroundus.model.POIViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.suddenh4x.ratingdialog.dialog.DialogOptions
import com.suddenh4x.ratingdialog.dialog.RateDialogFragment
import com.suddenh4x.ratingdialog.dialog.RatingThreshold
import com.suddenh4x.ratingdialog.preferences.PreferenceUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import map.PoiMapContent
import search.SearchField
import suggestions.SuggestionsContent
import app.ui3.PrivacyPolicyLinkSpan
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Main activity of the app.
 * If it was started by a shared link, the link is handled.
 * Otherwise, if location permission is granted and location is enabled, the location is fetched
 * in a coroutine; if not, POIs of the default region are fetched.
 */
class MainActivity : AppCompatActivity() {
    companion object {
        /**
         * There are three outcomes: with permission and location enabled it calls
         * fetchOrRequestLocation; without permission it launches the permission request, whose
         * grant callback in onCreate calls this function again; with permission but location
         * disabled it does nothing. It reads locationPermissionLauncher, so onCreate must have
         * assigned it first, or the lateinit access throws UninitializedPropertyAccessException.
         */
        suspend fun requestLocationIfReady(activity: MainActivity) {
            // The permission state is read once so both branches below decide on the same value.
            val permissionsGranted = activity.locationManager.checkPermissions()
            if (permissionsGranted && activity.locationManager.checkLocationEnabled()) {
                activity.locationManager.fetchOrRequestLocation()
            } else if (!permissionsGranted) {
                // The user's answer arrives in the callback registered at the start of onCreate,
                // not here.
                activity.locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

        // Applies the consent to each of the SDK's user settings
        @JvmStatic
        fun setAnalyticsConsent(consent: Boolean) {
            // The same steps run for UserSettingsManager.autoInitEnabled, then UserSettingsManager.autoLogAppEventsEnabled, then UserSettingsManager.advertiserIDCollectionEnabled. Each block is guarded and
            // catches Throwable on its own, so a failure in one still lets the later ones apply.
            // Each setting gets the consent value and the current time.
            if (!CrashShieldHandler.isObjectCrashing(UserSettingsManager::class.java)) {
                try {
                    val setting = UserSettingsManager.autoInitEnabled
                    setting.value = consent
                    setting.lastTS = System.currentTimeMillis()
                    // If UserSettingsManager is already initialized, the new value is written to
                    // its cache directly; otherwise initialization is triggered instead, and this
                    // block does not write the cache.
                    if (UserSettingsManager.isInitialized.get()) {
                        UserSettingsManager.writeSettingToCache(setting)
                    } else {
                        UserSettingsManager.initializeIfNotInitialized()
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(UserSettingsManager::class.java, e)
                }
            }
            if (consent) {
                FacebookSdk.isFullyInitialized = true
            }
            if (!CrashShieldHandler.isObjectCrashing(UserSettingsManager::class.java)) {
                try {
                    val setting = UserSettingsManager.autoLogAppEventsEnabled
                    setting.value = consent
                    setting.lastTS = System.currentTimeMillis()
                    if (UserSettingsManager.isInitialized.get()) {
                        UserSettingsManager.writeSettingToCache(setting)
                    } else {
                        UserSettingsManager.initializeIfNotInitialized()
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(UserSettingsManager::class.java, e)
                }
            }
            if (!CrashShieldHandler.isObjectCrashing(UserSettingsManager::class.java)) {
                try {
                    val setting = UserSettingsManager.advertiserIDCollectionEnabled
                    setting.value = consent
                    setting.lastTS = System.currentTimeMillis()
                    if (UserSettingsManager.isInitialized.get()) {
                        UserSettingsManager.writeSettingToCache(setting)
                    } else {
                        UserSettingsManager.initializeIfNotInitialized()
                    }
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(UserSettingsManager::class.java, e)
                }
            }
            // Only a granted consent reaches AppEventsLogger.activateApp. Declining never calls it, and nothing here
            // sets FacebookSdk.isFullyInitialized back to false.
            if (consent) {
                // The cast throws ClassCastException if the SDK's context is not an Application,
                // and this line is outside every try block, so such a failure reaches the caller.
                val application = FacebookSdk.getApplicationContext() as Application
                AppEventsLogger.activateApp(application, FacebookSdk.getApplicationId())
            }
            if (consent) {
                FacebookSdk.isFullyInitialized = true
            }
        }
    }

    /**
     * The manager is created lazily, on first use, which is in onCreate or in a callback, when the
     * activity already exists.
     */
    val locationManager: LocationManager by lazy { LocationManager(this) }
    /**
     * viewModels() scopes the POIViewModel to this activity, so the same instance survives
     * configuration changes.
     */
    val viewModel: POIViewModel by viewModels()
    /**
     * Assigned in onCreate because registerForActivityResult must be called before the activity is
     * started.
     */
    lateinit var locationPermissionLauncher: ActivityResultLauncher<String>
    lateinit var analytics: FirebaseAnalytics
    /**
     * Together with consentKey below, this names the preferences file and key. The code checks
     * whether the key is present, not its value, to decide whether the consent dialog is shown.
     */
    @JvmField val prefsName = "prefs"
    @JvmField val consentKey = "fb_consent"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered first in onCreate so the launcher exists before any later path,
        // including the coroutine launched below, can use it.
        locationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // On a grant the readiness check runs again; if location is still disabled,
                // nothing is fetched from here.
                lifecycleScope.launch { requestLocationIfReady(this@MainActivity) }
            } else {
                // On a refusal this flag is set; MapOverlayContent shows a toast and sets it back
                // to false.
                locationManager.isLocationPermissionRefused.value = true
            }
        }

        // The shared ApiClient is created only once per process and reused when the activity is
        // recreated. It is built on applicationContext, so the long-lived instance does not hold
        // this activity.
        if (ApiClient.instance == null) {
            ApiClient.instance = ApiClient(applicationContext)
        }

        // The screen composes inside the app theme.
        setContent {
            PoiScreenContent(this, 1).invoke(currentComposer, 0)
        }

        // Rating dialog configuration
        val dialogOptions = DialogOptions()
        // These four limits are written into the library's "awesome_app_rate" preferences before
        // the conditions below are read. The getInt calls below therefore see 3 and 7, and their
        // fallback values only apply when a key is missing.
        Log.v("awesome_app_rating", "Set minimum launch times to 3.")
        getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
            .putInt("minimum_launch_times", 3)
            .apply()
        Log.v("awesome_app_rating", "Set minimum days to 7.")
        getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
            .putInt("minimum_days", 7)
            .apply()
        Log.v("awesome_app_rating", "Set minimum launch times to show the dialog again to 3.")
        getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
            .putInt("minimum_launch_times_to_show_again", 3)
            .apply()
        Log.v("awesome_app_rating", "Set minimum days to show the dialog again to 7.")
        getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
            .putInt("minimum_days_to_show_again", 7)
            .apply()
        // The threshold reaches the dialog inside the serialized DialogOptions passed in its
        // arguments below.
        dialogOptions.ratingThreshold = RatingThreshold.FOUR
        Log.d("awesome_app_rating", "Set rating threshold to 4.")
        Log.w("awesome_app_rating", "Set debug to false. Don't use this for production.")

        // When a fragment with this tag already exists, for example after the activity is
        // recreated while the dialog is shown, launch counting and all checks are skipped for this
        // onCreate.
        if (supportFragmentManager.findFragmentByTag("AwesomeAppRatingDialog") != null) {
            Log.i("awesome_app_rating", "Stop checking conditions, rating dialog is currently visible.")
        } else {
            Log.d("awesome_app_rating", "App launch will be counted: countAppLaunch is true.")
            // The launch count is read, incremented and written back. Every onCreate that reaches
            // this branch counts, recreations included.
            val launchTimes = PreferenceUtil.getLaunchTimes(this) + 1
            PreferenceUtil.getPreferences(this).edit().putInt("launch_times", launchTimes).apply()
            Log.v("awesome_app_rating", "Increased launch times by 1. It's now $launchTimes.")
            Log.i("awesome_app_rating", "Checking conditions.")
            val isAgreed = PreferenceUtil.getPreferences(this).getBoolean("dialog_agreed", false)
            val doNotShowAgain = PreferenceUtil.getPreferences(this).getBoolean("dialog_do_not_show_again", false)
            // -1 means no timestamp has been stored yet. The first run stores the current time, so
            // days starts at 0.
            var remindTimestamp = PreferenceUtil.getPreferences(this).getLong("timestamp", -1L)
            if (remindTimestamp == -1L) {
                Log.d("awesome_app_rating", "First app start. Set initial remind timestamp.")
                remindTimestamp = System.currentTimeMillis()
                PreferenceUtil.getPreferences(this).edit().putLong("timestamp", remindTimestamp).apply()
            }
            val showLaterClicked = PreferenceUtil.getPreferences(this).getBoolean("dialog_show_later", false)
            val now = System.currentTimeMillis()
            // toDays truncates, so 6 days and 23 hours since the timestamp gives 6.
            val days = TimeUnit.MILLISECONDS.toDays(Date(now).time - Date(remindTimestamp).time)
            Log.v("awesome_app_rating", "Is dialog agreed: $isAgreed.")
            Log.v("awesome_app_rating", "Do not show again: $doNotShowAgain.")
            val conditionsMet: Boolean
            // The "_to_show_again" limits apply once dialog_show_later is set; otherwise the
            // first-time limits apply. In both cases days is measured from the stored timestamp.
            if (showLaterClicked) {
                Log.d("awesome_app_rating", "Show later button has already been clicked.")
                Log.v("awesome_app_rating", "Days between later button click and now: $days.")
                Log.d("awesome_app_rating", "No custom condition to show again was set.")
                // Worked example with the stored values: not agreed, not blocked, days 7 and
                // launches 3 meet the conditions; days 6 or launches 2 do not.
                conditionsMet = !(isAgreed || doNotShowAgain ||
                        days < PreferenceUtil.getPreferences(this).getInt("minimum_days_to_show_again", 14) ||
                        PreferenceUtil.getLaunchTimes(this) < PreferenceUtil.getPreferences(this).getInt("minimum_launch_times_to_show_again", 5))
            } else {
                Log.d("awesome_app_rating", "No custom condition was set.")
                Log.v("awesome_app_rating", "Days between first app start and now: $days.")
                Log.d("awesome_app_rating", "Show later button hasn't been clicked until now.")
                // Example: on the third counted launch, 8 days after the first start, 8 >= 7 and 3
                // >= 3 hold, so the dialog is shown unless it was agreed or blocked.
                conditionsMet = !(isAgreed || doNotShowAgain ||
                        days < PreferenceUtil.getPreferences(this).getInt("minimum_days", 3) ||
                        PreferenceUtil.getLaunchTimes(this) < PreferenceUtil.getPreferences(this).getInt("minimum_launch_times", 5))
            }
            if (conditionsMet) {
                Log.i("awesome_app_rating", "Show rating dialog now: Conditions met.")
                Log.d(
                    "awesome_app_rating",
                    "In-app review from Google hasn't been activated. Showing library dialog now."
                )
                // The fragment gets the options under the "DialogOptions" key. It is shown with
                // the same tag that the check above looks for, so a visible dialog stops the next
                // check.
                val ratingDialog = RateDialogFragment()
                val arguments = Bundle()
                arguments.putSerializable("DialogOptions", dialogOptions)
                ratingDialog.arguments = arguments
                ratingDialog.show(supportFragmentManager, "AwesomeAppRatingDialog")
            } else {
                Log.i("awesome_app_rating", "Don't show rating dialog: Conditions not met.")
            }
        }

        // This uses the default FirebaseApp, and FirebaseApp.getInstance throws
        // IllegalStateException if Firebase has not been initialized in this process.
        analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)

        // Draw content behind the system bars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+ androidx.core.view.WindowCompat handles the window; older versions use the layout flags. Both
            // let content draw behind the system bars, which is why the suggestions box applies
            // navigationBarsPadding.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Started from a shared link: handle the incoming URL of ACTION_VIEW
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            if (Intent.ACTION_VIEW == intent?.action) {
                if (intent?.data != null) {
                    // On the link path the view model handles the URI, and neither the location
                    // fetch nor the fixed fetch below runs in this onCreate.
                    viewModel.handleIncomingURI(
                        this,
                        intent.data ?: Uri.EMPTY
                    )
                }
            }
        } else if (locationManager.checkPermissions() && locationManager.checkLocationEnabled()) {
            // Both checks already passed, so requestLocationIfReady goes straight to
            // fetchOrRequestLocation and the permission launcher is not used.
            lifecycleScope.launch { requestLocationIfReady(this@MainActivity) }
        } else {
            // This path runs when permission is missing or location is off. It fetches page 1 with
            // the fixed sx 180.0 and sy 360.0 and asks for the region value to be updated.
            viewModel.fetchPOIs(
                context = this,
                sx = 180.0,
                sy = 360.0,
                page = 1,
                doUpdateRegionValue = true
            )
            // The flag is reset as soon as fetchPOIs returns. Whether the fetch has finished by
            // then depends on fetchPOIs.
            viewModel.doUpdateRegion.value = false
        }
        val sharedPreferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        // A stored false also counts as present, so a declined choice skips the dialog and is
        // replayed as false below.
        if (!sharedPreferences.contains(consentKey)) {
            val builder = AlertDialog.Builder(this)
            val message =
                getString(R.string.consent_message_part1) + "\n\n" + getString(R.string.consent_message_part2)
            val spannableMessage = SpannableString(message)
            // The link span runs from the first occurrence of part 2 to the end of the message.
            // Part 2 is always contained in the message, so indexOf never returns -1 here.
            spannableMessage.setSpan(
                PrivacyPolicyLinkSpan(this),
                message.indexOf(getString(R.string.consent_message_part2)),
                message.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setMessage(spannableMessage)
            // Either button stores and applies the choice, then asks for the location.
            builder.setPositiveButton(R.string.consent_agree, ConsentDialogListener(this, 0))
            builder.setNegativeButton(R.string.consent_disagree, ConsentDialogListener(this, 1))
            val consentDialog = builder.create()
            consentDialog.show()

            // The message TextView exists only after show(), so this lookup must come after the
            // dialog is shown. LinkMovementMethod is what lets the span react to taps.
            val textView = consentDialog.findViewById<View>(android.R.id.message) as TextView
            textView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // On every launch after the first choice, the stored value is applied to the SDK
            // settings again.
            setAnalyticsConsent(sharedPreferences.getBoolean(consentKey, false))
        }
    }

    /**
     * Hosts the map overlay under a modal bottom sheet that shows ChosenPlaceInfo. The sheet opens
     * and closes in step with the view model's showPOI, and closing the sheet writes false back to
     * showPOI.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    fun MapContent(viewModel: POIViewModel) {
        val scope = rememberCoroutineScope()
        // With skipHalfExpanded the sheet is either hidden or expanded. Sheet gestures are
        // disabled below, so only the show and hide lambdas move it.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        val showPOI = viewModel.showPOI.observeAsState(false)
        val selectedPoiID = viewModel.selectedPoiID.observeAsState(0)
        // sheetState.show and hide are suspend functions, so these lambdas launch them in the
        // composition's scope; both are handed to PoiVisibilityAction.
        val showSheet: () -> Unit = { scope.launch { sheetState.show() } }
        val hideSheet: () -> Unit = { scope.launch { sheetState.hide() } }

        // This effect restarts on every sheet state change, including the first composition.
        // Whenever the sheet is hidden, showPOI is set to false so the view model and the sheet
        // agree.
        LaunchedEffect(sheetState.currentValue) {
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                viewModel.showPOI.value = false
            }
        }

        // This effect is keyed on showPOI.value, so it restarts each time that value changes. It
        // gets both observed states and the show and hide lambdas.
        LaunchedEffect(showPOI.value, block = PoiVisibilityAction(showPOI, selectedPoiID, showSheet, hideSheet, null) as suspend CoroutineScope.() -> Unit)

        // testTagsAsResourceId exposes Compose test tags as resource ids to UI automation tools.
        Box(Modifier.semantics { testTagsAsResourceId = true }) {
            // When no POI is shown, the sheet holds a 1dp Spacer, so its content is never empty.
            ModalBottomSheetLayout(
                sheetContent = {
                    if (showPOI.value == true)
                        ChosenPlaceInfo(viewModel, this@MainActivity)
                    else
                        Spacer(modifier = Modifier.height(1.dp))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 0.dp)
                    .semantics { testTagsAsResourceId = true },
                sheetState = sheetState,
                sheetGesturesEnabled = false,
                sheetElevation = 0.dp,
                sheetBackgroundColor = Color.Transparent
            ) {
                MapOverlayContent(viewModel)
            }
        }
    }

    /**
     * Layers the map, search field, suggestions panel, location-disabled snackbar and restore
     * button. It reacts to LocationManager flags and clears the one-shot flags after acting on
     * them.
     */
    @Composable
    fun MapOverlayContent(viewModel: POIViewModel) {
        val context = LocalContext.current
        val markers = viewModel.markers.observeAsState(initial = emptyList())
        val hideMarkers = viewModel.hideMarkers.observeAsState(initial = false)
        val showSuggests = viewModel.showSuggests.observeAsState(initial = false)

        // Until a real location is posted, the map is given latitude 0.0, longitude 0.0.
        val userLocation = locationManager.userLocation.observeAsState(
            initial = LatLng(
                0.0,
                0.0
            )
        )
        val isLocationEnabled = locationManager.isLocationEnabled.observeAsState(false)
        val isLocationAvailabilityChecked =
            locationManager.isLocationAvailabilityChecked.observeAsState(false)
        val isLocationPermissionRequested =
            locationManager.isLocationPermissionRequested.observeAsState(false)
        val isLocationFetched = locationManager.isLocationFetched.observeAsState(false)
        val isLocationPermissionRefused =
            locationManager.isLocationPermissionRefused.observeAsState(false)

        val config = LocalConfiguration.current
        val screenHeight = config.screenHeightDp.toFloat()

        // With hideMarkers true the suggestions panel slides down by half the screen height and
        // the search field slides up by the same amount; on an 800dp screen that is +400dp and
        // -400dp. With false both animate back to 0.
        val openOffset by animateDpAsState(
            targetValue = if (hideMarkers.value) (screenHeight / 2).dp else 0.dp
        )

        val closeOffset by animateDpAsState(
            targetValue = if (hideMarkers.value) (-screenHeight / 2).dp else 0.dp
        )

        // The permission effect runs only while the request flag is true and restarts if that
        // value changes.
        if (isLocationPermissionRequested.value == true) {
            LaunchedEffect(key1 = isLocationPermissionRequested.value, block = RequestLocationPermission(this@MainActivity, null) as suspend CoroutineScope.() -> Unit)
        }

        // isLocationFetched is cleared during composition, so each fetch notification enters this
        // branch once. The effect is keyed on the location, so it calls fetchPoisAroundUser again
        // only for a new position.
        if (isLocationEnabled.value == true && isLocationFetched.value == true) {
            locationManager.isLocationFetched.value = false
            LaunchedEffect(key1 = userLocation.value) {
                fetchPoisAroundUser(userLocation, viewModel, context)
            }
        }

        // The flag is cleared right after the toast, so the recomposition that follows does not
        // show it again.
        if (isLocationPermissionRefused.value == true) {
            locationManager.isLocationPermissionRefused.value = false
            Toast.makeText(
                context,
                R.string.location_permission_required,
                Toast.LENGTH_SHORT
            ).show()
        }

        Box(Modifier.fillMaxSize()) {
            PoiMapContent(userLocation.value ?: LatLng(0.0, 0.0), viewModel)

            // closeOffset moves only the search field, opposite to the suggestions panel.
            Box(Modifier.offset(y = closeOffset)) {
                SearchField(viewModel, locationManager)
            }

            // The panel is shown only while showSuggests is false and at least one marker exists.
            if (showSuggests.value == false && markers.value != null && markers.value.isNotEmpty()) {
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                        .padding(bottom = 16.dp)
                        .offset(y = openOffset)
                        .navigationBarsPadding()
                ) {
                    SuggestionsContent(viewModel)
                }
            }

            // The prompt appears only after the availability check has run and found location
            // disabled. Tapping the box or the button opens the system location settings.
            if (isLocationAvailabilityChecked.value && !isLocationEnabled.value) {
                Box(
                    Modifier
                        .align(Alignment.Center)
                        .clickable { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
                        .padding(8.dp)
                ) {
                    Snackbar(
                        modifier = Modifier.background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(4.dp)),
                        action = {
                            TextButton(onClick = {
                                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            }) {
                                Icon(Icons.Default.Settings, contentDescription = null)
                            }
                        }
                    ) {
                        Text(text = "Location is not enabled")
                    }
                }
            }

            if (hideMarkers.value) {
                Box(
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(16.dp)
                        .padding(top = 32.dp)
                        .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                ) {
                    // Setting hideMarkers to false animates both offsets back to 0 and removes
                    // this button.
                    IconButton(onClick = { viewModel.hideMarkers.value = false }) {
                        Icon(Icons.Default.Restore, contentDescription = "Restore POI")
                    }
                }
            }
        }
    }
}
