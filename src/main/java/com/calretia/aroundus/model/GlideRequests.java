/*
 * Extends Glide's RequestManager so that every request it starts is a GlideRequest. The as method
 * is the point where those requests are created: asDrawable, asFile and each load overload go
 * through it, while the parent's asBitmap, asGif and downloadOnly results are cast on the same
 * basis. Default-option and listener setters return this for chaining, and setRequestOptions makes
 * sure the stored options are a GlideOptions.
 */
package com.calretia.aroundus.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        // The parent call registers the listener; returning this keeps the GlideRequests type for
        // chained setup calls.
        super.addDefaultRequestListener(listener);
        return this;
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        super.applyDefaultRequestOptions(requestOptions);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Creates the typed request bound to this manager and its context. The casts in asBitmap,
        // asGif and downloadOnly rely on the parent building those requests through this method.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) as(Drawable.class);
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        // File requests skip the memory cache here; asDrawable adds no such option.
        return (GlideRequest<File>) as(File.class).apply(RequestOptions.skipMemoryCacheOf(true));
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    public GlideRequest<File> download(Object model) {
        // Loads any model into a download-only request, so the result is the File rather than a
        // decoded image.
        return (GlideRequest<File>) downloadOnly().load(model);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // GlideOptions instances are passed through as they are. Any other RequestOptions is
        // applied onto a new GlideOptions first, so the stored options always have that type.
        super.setRequestOptions(toSet instanceof GlideOptions ? (GlideOptions) toSet
                : new GlideOptions().apply(toSet));
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        super.setDefaultRequestOptions(requestOptions);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Every load overload starts from asDrawable, so the result is a Drawable request whatever
        // the model type is.
        return (GlideRequest<Drawable>) asDrawable().load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) asDrawable().load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) asDrawable().load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) asDrawable().load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) asDrawable().load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) asDrawable().load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String s) {
        return (GlideRequest<Drawable>) asDrawable().load(s);
    }

    @SuppressWarnings("deprecation")
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) asDrawable().load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) asDrawable().load(model);
    }
}
