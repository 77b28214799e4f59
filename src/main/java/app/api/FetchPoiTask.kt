/*
 * Fetches one POI by its id through the shared ApiClient and returns the parsed result, or null
 * after a logged failure.
 */
package app.api

import android.util.Log
import com.calretia.aroundus.model.POI
import java.io.IOException
import retrofit2.HttpException

class FetchPoiTask(
    private val service: ApiClient,
    private val poiId: Int
) {
    /**
     * Returns null after logging on IOException or HttpException. Other exceptions propagate.
     */
    suspend fun fetch(): POI? {
        try {
            val response = service.api.getPoi(poiId)
            return response
        } catch (e: IOException) {
            // The tag and messages match the nearby search exactly, so the log text alone doesn't
            // show which call failed.
            Log.e("APIManager", "Network error when fetching POI data", e)
        } catch (e: HttpException) {
            Log.e("APIManager", "HTTP error when fetching POI data", e)
        }
        return null
    }
}
