/*
 * Declares three place-of-interest endpoints as coroutine-style methods: each takes a Continuation
 * as its last parameter and returns Object, so coroutine callers get the Gson-decoded response
 * body.
 */
package app.api;

import com.calretia.aroundus.model.ApiResponse;
import com.calretia.aroundus.model.ApiSuggestResponse;
import com.calretia.aroundus.model.POI;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PoiApi {

    @GET("/api/v2/poi/search/")
    Object search(
            @Query("q") String query,
            @Query("cx") double cx,
            @Query("cy") double cy,
            @Query("sx") double sx,
            @Query("sy") double sy,
            @Query("id") int id,
            @Query("limit") int limit,
            @Query("page") int page,
            @Query("dpr") float dpr,
            Continuation<? super ApiResponse> continuation
    );

    @GET("/api/v2/poi/")
    Object getPoi(@Query("id") int id, Continuation<? super POI> continuation);

    @POST("/api/v2/poi/suggest/")
    @FormUrlEncoded
    Object suggest(
            @Field("query") String query, @Field("offset") int offset, Continuation<? super ApiSuggestResponse> continuation
    );
}
