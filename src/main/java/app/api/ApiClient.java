package app.api;

import android.content.Context;

import com.google.gson.n_2;

import ed.r_2;
import ed.s_2;
import ed.y_2;
import ed.z_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import k6.k_2;

import td.i_2;
import td.m0_2;
import td.m_2;
import td.r0_2;

public final class ApiClient {
    public static ApiClient instance;
    public final PoiApi api;
    public final String language;
    public ApiClient(Context context) {
        // Any device language outside this list falls back to "en", so the host prefix is always
        // one of these six.
        List supportedLanguages = b8.a_2.F(new String[]{"en", "es", "it", "pt", "de", "fr"});
        String deviceLanguage = Locale.getDefault().getLanguage();
        language = !supportedLanguages.contains(deviceLanguage) ? "en" : deviceLanguage;
        y_2 clientBuilder = new y_2();
        // Interceptors run in the order added: the host is rewritten before the User-Agent header
        // is set.
        LanguageHostInterceptor hostInterceptor = new LanguageHostInterceptor(language);
        ArrayList interceptors = clientBuilder.c;
        interceptors.add(hostInterceptor);
        interceptors.add(new UserAgentInterceptor(context));
        z_2 client = new z_2(clientBuilder);

        // Assemble the service proxy directly from converter and call adapter factories.
        m0_2 platform = m0_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        r_2 urlBuilder = new r_2();
        urlBuilder.e(null, "https://places.example");
        s_2 baseUrl = urlBuilder.a();
        List pathSegments = baseUrl.f;
        // A URL that ends in "/" has an empty last path segment. Without it, relative API paths
        // would replace the last segment instead of being appended.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        n_2 gson = new n_2();
        converterFactories.add(new ud.a_2(gson));
        Executor callbackExecutor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        m_2 defaultAdapterFactory = new m_2(callbackExecutor);
        int platformFlag = platform.a ? 1 : 0;
        // With the platform flag set, i_2.a comes before the default factory, which uses the
        // callback executor.
        adapterFactories.addAll(platformFlag != 0 ? Arrays.asList(new td.d_2[]{i_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
        // One built-in converter plus the added factories plus one more if the platform flag is
        // set. With Gson and the flag set, that is 1 + 1 + 1 = 3.
        int converterCount = converterFactories.size() + 1 + platformFlag;
        ArrayList allConverters = new ArrayList<>(converterCount);
        // The built-in converter goes first, so it is tried before Gson.
        allConverters.add(new td.b_2());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platformFlag != 0 ? Collections.singletonList(td.z_2.a) : Collections.emptyList());
        List converters = Collections.unmodifiableList(allConverters);
        List adapters = Collections.unmodifiableList(adapterFactories);
        r0_2 retrofit = new r0_2(client, baseUrl, converters, adapters, callbackExecutor, false);
        if (!PoiApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks PoiApi and every interface it extends, breadth-first, rejecting any type
        // parameters.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(PoiApi.class);
        while (!deque.isEmpty()) {
            Class type = (Class) deque.removeFirst();
            if (type.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(type.getName());
                if (type != PoiApi.class) {
                    builder.append(" which is an interface of ");
                    builder.append(PoiApi.class.getName());
                }
                String message = builder.toString();
                throw new IllegalArgumentException(message);
            }
            Collections.addAll(deque, type.getInterfaces());
        }
        // When e is set, every non-static method that is not a platform-handled default method is
        // processed now rather than on first use.
        if (retrofit.e) {
            m0_2 currentPlatform = m0_2.c;
            for (Method method : PoiApi.class.getDeclaredMethods()) {
                if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // All PoiApi calls go through this proxy to retrofit.
        api = (PoiApi) Proxy.newProxyInstance(PoiApi.class.getClassLoader(), new Class[]{PoiApi.class}, new k_2(retrofit));
    }
}
