package app.api;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static ApiClient instance;
    public final PoiApi api;
    public final String language;
    public ApiClient(Context context) {
        // Any device language outside this list falls back to "en", so the host prefix is always
        // one of these six.
        List supportedLanguages = java.util.Arrays.asList(new String[]{"en", "es", "it", "pt", "de", "fr"});
        String deviceLanguage = Locale.getDefault().getLanguage();
        language = !supportedLanguages.contains(deviceLanguage) ? "en" : deviceLanguage;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Interceptors run in the order added: the host is rewritten before the User-Agent header
        // is set.
        LanguageHostInterceptor hostInterceptor = new LanguageHostInterceptor(language);
        List<Interceptor> interceptors = clientBuilder.interceptors();
        interceptors.add(hostInterceptor);
        interceptors.add(new UserAgentInterceptor(context));
        OkHttpClient client = clientBuilder.build();

        // Retrofit requires the base URL to end in "/", as the root path of this one does.
        // A URL that ends in "/" has an empty last path segment. Without it, relative API paths
        // would replace the last segment instead of being appended.
        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://places.example")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // All PoiApi calls go through this proxy to retrofit.
        api = retrofit.create(PoiApi.class);
    }

    public static ApiClient getService() {
        return instance;
    }
}
