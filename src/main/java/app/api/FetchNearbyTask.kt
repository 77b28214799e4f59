package app.api

import android.util.Log
import com.calretia.aroundus.model.ApiResponse
import java.io.IOException
import retrofit2.HttpException

class FetchNearbyTask(
    private val service: ApiClient,
    private val keyword: String,
    private val minLatitude: Double,
    private val minLongitude: Double,
    private val maxLatitude: Double,
    private val maxLongitude: Double,
    private val radius: Int,
    private val categoryId: Int,
    private val sortScore: Float
) {
    /**
     * Failures are logged and reported as null, so callers cannot tell a network error from an
     * HTTP error.
     */
    suspend fun fetch(): ApiResponse? {
        try {
            // Arguments go in the order the search call expects, with a fixed 10 between radius
            // and categoryId.
            val response = service.api.search(
                keyword, minLatitude, minLongitude,
                maxLatitude, maxLongitude, radius, 10,
                categoryId, sortScore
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
