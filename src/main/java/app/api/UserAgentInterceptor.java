package app.api;

import android.content.Context;
import android.os.Build;

import ed.b0_2;
import ed.c0_2;
import ed.e0_2;
import ed.t_2;

import h2.o_2;

public final class UserAgentInterceptor implements t_2 {
    public final Context context;
    public UserAgentInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Builds a header like "<appVersion> (Pixel 7; Android 14)" from the package's versionName and
     * the device's Build fields.
     */
    @Override
    public final e0_2 a(jd.g_2 chain) {
        try {
            ga.b_2 request = chain.e;
            b0_2 builder = new b0_2(request);
            Context context = this.context;
            String appVersion = o_2.A("PlacesApp/", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            String androidVersion = Build.VERSION.RELEASE;
            builder.b("User-Agent", appVersion + " (" + Build.MODEL + "; Android " + androidVersion + ")");
            builder.c((String) request.c, (c0_2) request.e);
            return chain.b(new ga.b_2(builder));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as a missing package) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
