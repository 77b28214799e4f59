/*
 * Runs one nearby search through the shared ApiClient with arguments fixed at construction, and
 * turns a network or HTTP failure into a null result after logging it.
 */
package app.api

import android.util.Log
import com.calretia.aroundus.model.ApiResponse
import java.io.IOException
import retrofit2.HttpException

class FetchNearbyTask(
    private val service: ApiClient,
    private val query: String,
    private val centerLatitude: Double,
    private val centerLongitude: Double,
    private val spanLatitude: Double,
    private val spanLongitude: Double,
    private val poiId: Int,
    private val page: Int,
    private val pixelRatio: Float
) {
    /**
     * Each call sends a new request. It returns the response as is, or null once an IOException or
     * HttpException has been caught and logged; any other exception reaches the caller.
     */
    suspend fun fetch(): ApiResponse? {
        try {
            // Arguments go in the order the search call expects, with a fixed 10 between poiId
            // and page.
            val response = service.api.search(
                query, centerLatitude, centerLongitude,
                spanLatitude, spanLongitude, poiId, 10,
                page, pixelRatio
            )
            return response
        } catch (e: IOException) {
            Log.e("APIManager", "Network error when fetching POI data", e)
        } catch (e: HttpException) {
            Log.e("APIManager", "HTTP error when fetching POI data", e)
        }
        return null
    }
}
