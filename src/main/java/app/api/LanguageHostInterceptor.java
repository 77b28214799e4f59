package app.api;

import ed.b0_2;
import ed.e0_2;
import ed.r_2;
import ed.s_2;
import ed.t_2;

public final class LanguageHostInterceptor implements t_2 {
    public final String language;
    public LanguageHostInterceptor(String language) {
        this.language = language;
    }

    @Override
    public final e0_2 a(jd.g_2 chain) {
        ga.b_2 request = chain.e;
        r_2 urlBuilder = ((s_2) request.b).f();
        // Only the host is set here. For example, language "de" gives host "de.places.example".
        urlBuilder.d(this.language + ".places.example");
        s_2 url = urlBuilder.a();
        b0_2 builder = new b0_2(request);
        // The rewritten URL replaces the original before the request continues down the chain.
        builder.a = url;
        return chain.b(new ga.b_2(builder));
    }
}
