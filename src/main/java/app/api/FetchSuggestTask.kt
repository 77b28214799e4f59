/*
 * Requests search suggestions for a query at a given offset, returning the parsed response or null
 * once a network or HTTP error was caught and logged.
 */
package app.api

import android.util.Log
import com.calretia.aroundus.model.ApiSuggestResponse
import java.io.IOException
import retrofit2.HttpException

class FetchSuggestTask(
    private val service: ApiClient,
    private val query: String,
    private val offset: Int
) {
    suspend fun fetch(): ApiSuggestResponse? {
        try {
            // Nothing is cached, so each fetch call repeats the request.
            val response = service.api.suggest(query, offset)
            return response
        } catch (e: IOException) {
            Log.e("APIManager", "Network error when fetching POI data", e)
        } catch (e: HttpException) {
            Log.e("APIManager", "HTTP error when fetching POI data", e)
        }
        return null
    }
}
