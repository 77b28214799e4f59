// Stands for the GeneratedAppGlideModuleImpl that Glide's annotation processor generates; written
// by hand, since no annotation processor runs in this build.
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.calretia.aroundus.model.PlacesGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Found by Glide through reflection (Class.forName with a Context constructor). It forwards to
 * the app's PlacesGlideModule and makes Glide build GlideRequests as request managers.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Every override delegates to this one instance, which the constructor creates.
     */
    private final PlacesGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new PlacesGlideModule();
        // The discovery message is written only when the Glide tag is enabled at DEBUG, so
        // ordinary runs log nothing.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: "
                    + "com.calretia.aroundus.model.PlacesGlideModule");
        }
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
            @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Forwards PlacesGlideModule's answer, which is false.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no library module is excluded.
        return Collections.emptySet();
    }

    /**
     * This method is package-private in GeneratedAppGlideModule, which is why this class has to
     * sit in com.bumptech.glide. A new factory is returned on each call.
     */
    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
