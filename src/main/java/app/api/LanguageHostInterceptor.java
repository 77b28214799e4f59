/*
 * Rewrites each outgoing request so its host becomes the configured language code followed by
 * ".places.example", keeping scheme, path and query; with language "de", a request for
 * /api/v2/poi/ goes to de.places.example.
 */
package app.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LanguageHostInterceptor implements Interceptor {
    public final String language;
    public LanguageHostInterceptor(String language) {
        this.language = language;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        urlBuilder.host(this.language + ".places.example");
        HttpUrl url = urlBuilder.build();
        Request.Builder builder = request.newBuilder();
        builder.url(url);
        return chain.proceed(builder.build());
    }
}
