/*
 * Wraps the fused location provider for one Activity and publishes what it finds through LiveData
 * fields that observers read. fetchOrRequestLocation is the entry point. It checks the
 * fine-location permission and then whether GPS is on, and only then calls getUserLocation.
 * Otherwise it posts a flag so the UI can ask for permission or prompt the user. getUserLocation
 * tries the cached last location first and falls back to fetchLocation, which registers for live
 * updates and suspends until a fix arrives, availability is lost or the coroutine is cancelled.
 * Every LiveData write uses postValue, so these methods may run off the main thread.
 */
package com.calretia.aroundus.model

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

import android.app.Activity

class LocationManager(private val activity: Activity) {

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(activity)
    }

    /**
     * Holds the callback registered by the most recent fetchLocation call, which replaces it.
     */
    private var locationCallback: LocationCallback? = null

    val userLocation: MutableLiveData<LatLng?> = MutableLiveData()
    val isLocationEnabled = MutableLiveData(false)
    val isLocationFetched = MutableLiveData(false)
    /**
     * Becomes true after any checkLocationEnabled call, whatever the result.
     */
    val isLocationAvailabilityChecked = MutableLiveData(false)
    val isLocationPermissionRequested = MutableLiveData(false)
    val isLocationPermissionRefused = MutableLiveData(false)

    suspend fun fetchOrRequestLocation() {
        if (checkPermissions()) {
            if (checkLocationEnabled()) {
                getUserLocation()
            } else {
                // Granted with GPS off: the disabled location (not a refusal) is published, so
                // the snackbar asks to turn it on.
                isLocationEnabled.postValue(false)
            }
        } else {
            // No permission request is made here; an observer of this flag has to start it.
            isLocationPermissionRequested.postValue(true)
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun getUserLocation() {
        try {
            // Checked again because this public method can be called without going through
            // fetchOrRequestLocation.
            if (!checkPermissions()) return
            // The Task is awaited, and lastLocation yields null when the provider has no cached
            // fix.
            val location = fusedLocationClient.lastLocation.await()
            if (location != null) {
                userLocation.postValue(LatLng(location.latitude, location.longitude))
                isLocationFetched.postValue(true)
            } else {
                // fetchLocation posts userLocation and isLocationFetched itself, so its returned
                // LatLng is not read here.
                fetchLocation()
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, and no flag is posted, so observers see no
            // change.
            Log.e("LocationManager", "Error getting current location: ${e.message}")
        }
    }

    fun checkLocationEnabled(): Boolean {
        val locationManager = activity.getSystemService(android.content.Context.LOCATION_SERVICE)
                as android.location.LocationManager
        // Only the GPS provider is tested, so network location alone counts as disabled.
        val enabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
        isLocationEnabled.postValue(enabled)
        isLocationAvailabilityChecked.postValue(true)
        return enabled
    }

    /**
     * Only fine location counts; a coarse-only grant returns false.
     */
    fun checkPermissions(): Boolean {
        return activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * Resumes with the first fix, or with null when availability is reported lost or setting up
     * the request throws.
     */
    private suspend fun fetchLocation(): LatLng? =
        suspendCancellableCoroutine { continuation ->
            locationCallback = null
            try {
                // Ensures LiveData is posted once even if another batch arrives before the updates
                // are removed.
                var isContinuationResumed = false
                val locationRequest = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        // Example: updates are requested every 10 s, come no faster than every 2 s
                        // and are batched for at most 10 s.
                        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L)
                            .setWaitForAccurateLocation(false)
                            .setMinUpdateIntervalMillis(2000L)
                            .setMaxUpdateDelayMillis(10_000L)
                            .build()
                    }
                    else -> {
                        // The older path sets only the fastest interval and priority.
                        LocationRequest.create().apply {
                            setFastestInterval(2000L)
                            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        }
                    }
                }
                locationCallback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        // The last entry in a batch is the newest.
                        val location: Location? = locationResult.locations.lastOrNull() as Location?
                        if (location != null && !isContinuationResumed) {
                            isContinuationResumed = true
                            val userLatLng = LatLng(location.latitude, location.longitude)
                            userLocation.postValue(userLatLng)
                            isLocationFetched.postValue(true)
                            safelyResumeContinuation(continuation, userLatLng)
                        }
                    }

                    override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                        // Location is reported as unavailable
                        if (!locationAvailability.isLocationAvailable) {
                            // Resumes with null, and no fetched flag is posted.
                            safelyResumeContinuation(continuation)
                        }
                    }
                }
                locationCallback?.let {
                    // Callbacks run on the main looper, so isContinuationResumed is read and
                    // written on one thread.
                    fusedLocationClient.requestLocationUpdates(locationRequest, it, Looper.getMainLooper())
                }
            } catch (e: SecurityException) {
                Log.e("LocationManager", "SecurityException in fetchLocation: ${e.message}")
                // A setup failure resumes right away with null instead of leaving the coroutine
                // suspended.
                continuation.resume(null) {}
            } catch (e: Exception) {
                Log.e("LocationManager", "Exception in fetchLocation: ${e.message}")
                continuation.resume(null) {}
            }
            // Captured locally so cancellation removes this call's callback even if a later call
            // replaces the field.
            val ownCallback = locationCallback
            continuation.invokeOnCancellation {
                ownCallback?.let { callback -> fusedLocationClient.removeLocationUpdates(callback) }
            }
        }

    /**
     * An extension on LocationCallback, so this is the callback to unregister.
     */
    fun LocationCallback.safelyResumeContinuation(continuation: CancellableContinuation<LatLng?>, result: LatLng? = null) {
        // isActive is false once resumed or cancelled, so later events do nothing.
        if (continuation.isActive) {
            fusedLocationClient.removeLocationUpdates(this)
            continuation.resume(result) {}
        }
    }
}
