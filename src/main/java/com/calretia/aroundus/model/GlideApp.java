// Stands for the GlideApp class that Glide's annotation processor generates; written by hand,
// since no annotation processor runs in this build.
package com.calretia.aroundus.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point for the app's Glide requests. Every request manager handed out here is a
 * GlideRequests, because GeneratedAppGlideModuleImpl installs a factory that builds them.
 */
public final class GlideApp {
    /**
     * The class has only static methods, and the private constructor stops instances from being
     * made.
     */
    private GlideApp() {
    }

    /**
     * @see Glide#get(Context)
     */
    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * @see Glide#with(Context)
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds only because GeneratedRequestManagerFactory builds every request manager
        // as a GlideRequests; with any other factory it would throw ClassCastException.
        return (GlideRequests) Glide.with(context);
    }
}
