package app.api

import com.calretia.aroundus.model.ApiResponse
import com.calretia.aroundus.model.ApiSuggestResponse
import com.calretia.aroundus.model.POI
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are resolved against the client's base URL, which ApiClient requires to end in "/".
 */
interface PoiApi {

    /**
     * Parameter names become the query keys exactly as written; page and limit are passed through
     * unchecked.
     */
    @GET("/api/v2/poi/search/")
    suspend fun search(
            @Query("q") query: String,
            @Query("cx") cx: Double,
            @Query("cy") cy: Double,
            @Query("sx") sx: Double,
            @Query("sy") sy: Double,
            @Query("id") id: Int,
            @Query("limit") limit: Int,
            @Query("page") page: Int,
            @Query("dpr") dpr: Float
    ): ApiResponse

    @GET("/api/v2/poi/")
    suspend fun getPoi(@Query("id") id: Int): POI

    @POST("/api/v2/poi/suggest/")
    @FormUrlEncoded
    suspend fun suggest(
            @Field("query") query: String, @Field("offset") offset: Int
    ): ApiSuggestResponse
}
