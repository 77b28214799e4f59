// Stands for the GeneratedRequestManagerFactory that Glide's annotation processor generates;
// written by hand, since no annotation processor runs in this build.
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.calretia.aroundus.model.GlideRequests;

/**
 * Builds every RequestManager as a GlideRequests, so Glide.with(...) can be cast to it.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    /**
     * Glide calls this for each lifecycle that gets a request manager, and the four arguments pass
     * straight to GlideRequests' constructor. If this returned a plain RequestManager, the cast in
     * GlideApp.with would throw ClassCastException.
     */
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
