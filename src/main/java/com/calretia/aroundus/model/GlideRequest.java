/*
 * Wraps Glide's RequestBuilder so that each builder call hands back a GlideRequest instead of the
 * parent type, which keeps fluent chains typed down to the final target call. Most methods call
 * the parent method and cast the result. A few option setters instead store one Option value
 * directly through set. Instances come from GlideRequests.as or from the copy constructor used by
 * getDownloadOnlyRequest. The list and varargs thumbnail overloads fold several thumbnail builders
 * into one nested chain, and error(Object) builds a separate error request from a clone of this
 * one.
 */
package com.calretia.aroundus.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/**
 * Each cast to GlideRequest holds only while the parent returns this object or a clone of it,
 * because Object-based cloning keeps the runtime class. A new override must follow the same
 * pattern, or callers would fall back to the plain RequestBuilder type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Copy constructor that carries another builder's state over under a new transcode class;
     * getDownloadOnlyRequest uses it to turn this request into a File request.
     */
    public GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Takes a whole request builder as the error request; errorInternal relies on this overload
     * both to clear the error request (null) and to install a built one.
     */
    @Override
    public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> requestBuilder) {
        return (GlideRequest<TranscodeType>) super.error(requestBuilder);
    }

    /**
     * Called by GlideRequests.as with the manager itself, so requests made there stay tied to that
     * manager.
     */
    public GlideRequest(
            @NonNull Glide glide,
            @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * @see BaseRequestOptions#autoClone()
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    /**
     * @see BaseRequestOptions#centerCrop()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Object errorPlaceholder) {
        // A null placeholder clears any error request. Any other model is loaded by a copy of this
        // request with the same options.
        return errorInternal(errorPlaceholder);
    }

    /**
     * @see BaseRequestOptions#centerInside()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        // Unlike centerCrop and circleCrop, this goes through scaleOnlyTransform with the required flag passed
        // explicitly as true.
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    /**
     * @see BaseRequestOptions#circleCrop()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    /**
     * @see BaseRequestOptions#decode(Class)
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    /**
     * @see BaseRequestOptions#disallowHardwareConfig()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        // The raw cast only changes the static type. The call still dispatches to this class's set
        // override, so the result is this GlideRequest with hardware bitmaps turned off for
        // decoding.
        return (GlideRequest<TranscodeType>) ((BaseRequestOptions) this).set(Downsampler.ALLOW_HARDWARE_CONFIG, false);
    }

    /**
     * @see BaseRequestOptions#diskCacheStrategy(DiskCacheStrategy)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * @see BaseRequestOptions#dontAnimate()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        // Only the GIF animation option is set here, to true; no other option is touched by this
        // override.
        return (GlideRequest<TranscodeType>) ((BaseRequestOptions<?>) this).set(GifOptions.DISABLE_ANIMATION, true);
    }

    /**
     * @see BaseRequestOptions#dontTransform()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    /**
     * @see BaseRequestOptions#downsample(DownsampleStrategy)
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * @see BaseRequestOptions#encodeFormat(Bitmap.CompressFormat)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeFormat(
            @NonNull Bitmap.CompressFormat format) {
        // Fails fast on a null format, before anything is stored in the options.
        Preconditions.checkNotNull(format);
        return (GlideRequest<TranscodeType>) ((BaseRequestOptions) this).set(BitmapEncoder.COMPRESSION_FORMAT, format);
    }

    /**
     * @see BaseRequestOptions#encodeQuality(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        // The quality is stored as given; this method does no range check of its own.
        return (GlideRequest<TranscodeType>) ((BaseRequestOptions) this).set(BitmapEncoder.COMPRESSION_QUALITY, quality);
    }

    /**
     * @see BaseRequestOptions#error(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int errorId) {
        return (GlideRequest<TranscodeType>) super.error(errorId);
    }

    /**
     * @see BaseRequestOptions#error(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable errorDrawable) {
        return (GlideRequest<TranscodeType>) super.error(errorDrawable);
    }

    /**
     * @see BaseRequestOptions#fallback(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@DrawableRes int fallbackId) {
        return (GlideRequest<TranscodeType>) super.fallback(fallbackId);
    }

    /**
     * @see BaseRequestOptions#fallback(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable fallbackDrawable) {
        return (GlideRequest<TranscodeType>) super.fallback(fallbackDrawable);
    }

    /**
     * @see BaseRequestOptions#fitCenter()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    /**
     * @see BaseRequestOptions#format(DecodeFormat)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * @see BaseRequestOptions#frame(long)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        // The time is in microseconds and is stored as the video decoder's target frame, so
        // frame(2_000_000) asks for the frame at two seconds.
        return (GlideRequest<TranscodeType>) ((BaseRequestOptions) this).set(VideoDecoder.TARGET_FRAME, frameTimeMicros);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequest<File> getDownloadOnlyRequest() {
        // Builds a File-typed request from this builder's state, then layers the download-only
        // options on top; the earlier options stay unless those options replace them.
        return new GlideRequest<File>(File.class,
                this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        // Each load overload records the model through the parent and only narrows the return
        // type, so the model type does not change the transcode type chosen earlier.
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        // File, Object, URL and String models go straight to loadGeneric through super.load, with
        // no extra options. Keep that routing when adding overloads.
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @SuppressWarnings("deprecation")
    @Deprecated
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * @see BaseRequestOptions#lock()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> lock() {
        // lock returns this directly rather than casting the parent's result, since the lock acts
        // on this same object.
        super.lock();
        return this;
    }

    /**
     * @see BaseRequestOptions#onlyRetrieveFromCache(boolean)
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * @see BaseRequestOptions#optionalCenterCrop()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    /**
     * @see BaseRequestOptions#optionalCenterInside()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    /**
     * @see BaseRequestOptions#optionalCircleCrop()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * @see BaseRequestOptions#optionalFitCenter()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Bitmap-only variant; the two-argument overload below lets the caller name the resource
        // class the transformation applies to.
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * @see BaseRequestOptions#override(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int size) {
        // A single size becomes a square target, so override(200) asks for 200 by 200 through the
        // two-argument overload.
        return (GlideRequest<TranscodeType>) ((BaseRequestOptions<?>) this).override(size, size);
    }

    /**
     * @see BaseRequestOptions#override(int, int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * @see BaseRequestOptions#placeholder(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int placeholderId) {
        return (GlideRequest<TranscodeType>) super.placeholder(placeholderId);
    }

    /**
     * @see BaseRequestOptions#placeholder(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(placeholderDrawable);
    }

    /**
     * @see BaseRequestOptions#priority(Priority)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * @see BaseRequestOptions#set(Option, Object)
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        // Every direct option setter in this class ends up here through virtual dispatch, so this
        // cast is the one that types their results.
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    /**
     * @see BaseRequestOptions#signature(Key)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    /**
     * @see BaseRequestOptions#sizeMultiplier(float)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * @see BaseRequestOptions#skipMemoryCache(boolean)
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * @see BaseRequestOptions#theme(Resources.Theme)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(@NonNull Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * @see BaseRequestOptions#timeout(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> timeout(int timeoutMs) {
        // The value is a timeout in milliseconds for the HTTP URL loader, so timeout(5000) stores
        // 5000.
        return (GlideRequest<TranscodeType>) ((BaseRequestOptions) this).set(HttpGlideUrlLoader.TIMEOUT, timeoutMs);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> transform(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        // The varargs array is wrapped into one MultiTransformation object and applied as a single required
        // transformation. Order within the array is kept as passed.
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    /**
     * @see BaseRequestOptions#useAnimationPool(boolean)
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    /**
     * @see BaseRequestOptions#useUnlimitedSourceGeneratorsPool(boolean)
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
            boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequest<TranscodeType>) super
                .useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        // Used by getDownloadOnlyRequest to merge a fixed options set; the argument's options are
        // applied onto this request.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> load(String stringUrl) {
        return (GlideRequest<TranscodeType>) super.load(stringUrl);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnails) {
        // Holds the chain built so far; if it is still null after the loop, no non-null builder
        // was supplied.
        RequestBuilder<TranscodeType> previous = null;
        if (thumbnails != null && !thumbnails.isEmpty()) {
            // Chain the thumbnails from last to first, skipping nulls.
            int size = thumbnails.size();
            // Walks from the end so that each earlier builder wraps the later ones. For [a, null,
            // b, c]: c becomes the chain, then b.thumbnail(c), the null is skipped, then
            // a.thumbnail(b.thumbnail(c)). This request's direct thumbnail is then a.
            while (--size >= 0) {
                RequestBuilder<TranscodeType> current = thumbnails.get(size);
                if (current == null) {
                    continue;
                }
                if (previous == null) {
                    previous = current;
                    continue;
                }
                // Calls thumbnail on the listed builders themselves, so the caller's builders take
                // part in the chain.
                previous = current.thumbnail(previous);
            }
        }
        // An empty list, a null list or a list of only nulls passes null to the single-builder
        // overload.
        return (GlideRequest<TranscodeType>) thumbnail(previous);
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
        // The cast on null picks the single-builder overload. Without it, the call would be
        // ambiguous with the list overload.
        return (GlideRequest<TranscodeType>) (thumbnails != null && thumbnails.length != 0
                ? thumbnail(Arrays.asList(thumbnails))
                : thumbnail((RequestBuilder<TranscodeType>) null));
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // Narrows the return type so errorInternal can keep chaining typed calls on the clone.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    private GlideRequest<TranscodeType> errorInternal(@Nullable Object errorPlaceholder) {
        // The error request is a clone of this one, so it keeps the current options. Its own error
        // and thumbnail are cleared before the placeholder model is loaded, which keeps them off
        // the copy while this request's settings stay untouched. For error("x"), the copy loads
        // "x" and is set as this request's error builder.
        return (GlideRequest<TranscodeType>)
                (errorPlaceholder == null ? this.error((RequestBuilder<TranscodeType>) null) : this.error(this.clone().error((RequestBuilder<TranscodeType>) null).thumbnail((RequestBuilder<TranscodeType>) null).load(errorPlaceholder)));
    }

}
