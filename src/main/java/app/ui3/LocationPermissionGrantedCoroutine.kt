/*
 * Coroutine body that ignores its scope and passes the activity to
 * MainActivity.requestLocationIfReady.
 */
package app.ui3

import com.calretia.aroundus.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Started when the location permission is granted: fetches the location if GPS is on. */
class LocationPermissionGrantedCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MainActivity.requestLocationIfReady(activity)
}
