/*
 * Coroutine bodies run after the consent choice. Whichever way the user answers, both ask
 * MainActivity's locationManager to fetch the location or request its permission, and both ignore
 * the scope they are given.
 */
package app.ui3

import com.calretia.aroundus.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Started once consent is given: the location is fetched, or its permission requested. */
class ConsentAcceptedJob(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.locationManager.fetchOrRequestLocation()
}

/** Started once consent is refused: the location is fetched, or its permission requested. */
class ConsentDeclinedJob(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.locationManager.fetchOrRequestLocation()
}
