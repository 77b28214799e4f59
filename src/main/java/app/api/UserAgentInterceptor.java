/*
 * Adds a User-Agent header to each request, built from the app's installed version name, the
 * device model and the Android release, and otherwise forwards the request with the same method
 * and body.
 */
package app.api;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public final Context context;
    public UserAgentInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            Context context = this.context;
            // The package manager lookup throws a checked exception if the package is not found;
            // that exception reaches the catch below.
            String appVersion = Intrinsics.stringPlus("PlacesApp/", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            String androidVersion = Build.VERSION.RELEASE;
            builder.header("User-Agent", appVersion + " (" + Build.MODEL + "; Android " + androidVersion + ")");
            builder.method(request.method(), request.body());
            return chain.proceed(builder.build());
        } catch (Throwable thrown) {
            // Any failure, including an IOException from proceed, is rethrown as is rather than
            // wrapped, even though intercept declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a missing package) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
