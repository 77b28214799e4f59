// The app's AppGlideModule; GeneratedAppGlideModuleImpl (Glide's generated code, written by hand
// here) wraps it, since no annotation processor runs in this build.
package com.calretia.aroundus.model;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's single AppGlideModule. It keeps Glide's defaults and turns off the legacy scan of
 * AndroidManifest.xml for GlideModule entries.
 */
@GlideModule
public final class PlacesGlideModule extends AppGlideModule {
    /**
     * Glide reads this through GeneratedAppGlideModuleImpl. Because it returns false, modules
     * declared as manifest meta-data are not loaded.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
