package app.api;

import com.calretia.aroundus.model.ApiResponse;
import com.calretia.aroundus.model.ApiSuggestResponse;
import com.calretia.aroundus.model.POI;

import vd.o_2;
import vd.t_2;

/**
 * Paths are resolved against the client's base URL, which ApiClient requires to end in "/".
 */
public interface PoiApi {

    /**
     * Parameter names become the query keys exactly as written; page and limit are passed through
     * unchecked.
     */
    @vd.f_2("/api/v2/poi/search/")
    Object search(
            @t_2("q") String query,
            @t_2("cx") double cx,
            @t_2("cy") double cy,
            @t_2("sx") double sx,
            @t_2("sy") double sy,
            @t_2("id") int id,
            @t_2("limit") int limit,
            @t_2("page") int page,
            @t_2("dpr") float dpr,
            cc.e_2<? super ApiResponse> continuation
    );

    @vd.f_2("/api/v2/poi/")
    Object getPoi(@t_2("id") int id, cc.e_2<? super POI> continuation);

    @o_2("/api/v2/poi/suggest/")
    @vd.e_2
    Object suggest(
            @vd.c_2("query") String query, @vd.c_2("offset") int offset, cc.e_2<? super ApiSuggestResponse> continuation
    );
}
