/*
 * Builds Glide request options for image loads while keeping every chained call typed as
 * GlideOptions. Nearly all instance overrides hand work to the RequestOptions base and cast the
 * result back. A few set a single library Option directly: hardware config, GIF animation, encode
 * format and quality, video frame and HTTP timeout. Static factories beginning with a fresh
 * instance apply one setting, so callers can keep chaining on their own copy. Six parameterless
 * presets are built on first use and then shared through static fields, after autoClone guards
 * them from changes made by callers.
 */
package com.calretia.aroundus.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

public final class GlideOptions extends RequestOptions {
    /**
     * These six preset fields start null. Each is filled by its matching static factory on first
     * call and then returned to every later caller, so the stored object must not be mutated
     * directly.
     */
    private static GlideOptions centerCropOptions;
    private static GlideOptions centerInsideOptions;
    private static GlideOptions circleCropOptions;
    private static GlideOptions fitCenterOptions;
    private static GlideOptions noAnimationOptions;
    private static GlideOptions noTransformationOptions;

    /**
     * Like the other per-call factories below, this one starts from a new instance, so the caller
     * may keep chaining on the result without affecting anyone else's options.
     */
    public static GlideOptions bitmapTransform(Transformation<Bitmap> transformation) {
        return new GlideOptions().transform(transformation);
    }

    public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy diskCacheStrategy) {
        return new GlideOptions().diskCacheStrategy(diskCacheStrategy);
    }

    public static GlideOptions downsampleOf(DownsampleStrategy downsampleStrategy) {
        return new GlideOptions().downsample(downsampleStrategy);
    }

    public static GlideOptions errorOf(int resourceId) {
        return new GlideOptions().error(resourceId);
    }

    public static GlideOptions formatOf(DecodeFormat decodeFormat) {
        return new GlideOptions().format(decodeFormat);
    }

    /**
     * The type parameter ties the value to the option's declared type, so a mismatched value fails
     * at compile time instead of when the option is read.
     */
    public static <T> GlideOptions option(Option<T> option, T value) {
        return new GlideOptions().set(option, value);
    }

    /**
     * The single size becomes both width and height through override(int), so overrideOf(200)
     * requests a 200 by 200 load.
     */
    public static GlideOptions overrideOf(int overrideSize) {
        return new GlideOptions().override(overrideSize);
    }

    public static GlideOptions placeholderOf(int placeholderId) {
        return new GlideOptions().placeholder(placeholderId);
    }

    public static GlideOptions signatureOf(Key key) {
        return new GlideOptions().signature(key);
    }

    @Override
    public GlideOptions apply(BaseRequestOptions<?> other) {
        // The cast relies on the base class returning this object or one of the same runtime type;
        // narrowing the return type lets calls like apply(other).circleCrop() keep chaining as
        // GlideOptions.
        return (GlideOptions) super.apply(other);
    }

    @Override
    public GlideOptions autoClone() {
        // After autoClone, a later mutator works on a copy instead of changing this object, which
        // is what makes the shared presets below safe to hand out.
        return (GlideOptions) super.autoClone();
    }

    @Override
    public GlideOptions centerCrop() {
        // Downsampling uses the matching CENTER_OUTSIDE strategy, so the decoded bitmap is
        // sized for the crop that follows.
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    public GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    @Override
    public GlideOptions decode(Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public GlideOptions disallowHardwareConfig() {
        // Writes the Downsampler flag as false directly rather than calling the base method, so
        // bitmaps decoded for this request are not given a hardware config.
        return (GlideOptions) set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.valueOf(false));
    }

    @Override
    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideOptions dontAnimate() {
        // Stores true under GifOptions.DISABLE_ANIMATION, so GIF sources are not decoded as
        // animations for this request.
        return (GlideOptions) set(GifOptions.DISABLE_ANIMATION, Boolean.valueOf(true));
    }

    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    public GlideOptions encodeFormat(Bitmap.CompressFormat format) {
        // A null format is rejected here by Preconditions before it can be stored as an option
        // value.
        Preconditions.checkNotNull(format);
        return (GlideOptions) set(BitmapEncoder.COMPRESSION_FORMAT, format);
    }

    @Override
    public GlideOptions encodeQuality(int quality) {
        // The quality is stored as given, with no range check in this method; encodeQuality(90)
        // stores Integer 90 under the compression-quality option.
        return (GlideOptions) set(BitmapEncoder.COMPRESSION_QUALITY, Integer.valueOf(quality));
    }

    @Override
    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    public GlideOptions fallback(int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    public GlideOptions format(DecodeFormat decodeFormat) {
        return (GlideOptions) super.format(decodeFormat);
    }

    @Override
    public GlideOptions frame(long frameTimeMicros) {
        // The time is in microseconds and read by the video decoder, so frame(2000000) targets the
        // frame two seconds into the video.
        return (GlideOptions) set(VideoDecoder.TARGET_FRAME, Long.valueOf(frameTimeMicros));
    }

    @Override
    public GlideOptions lock() {
        // Calls the base for its effect and returns this, keeping the GlideOptions type without a
        // cast; once locked, mutators on this object fail until it is cloned.
        super.lock();
        return this;
    }

    @Override
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public GlideOptions optionalTransform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    public GlideOptions override(int overrideSize) {
        // Routes through this class's two-argument override, so the same value is used for width
        // and height and the result is already typed.
        return (GlideOptions) override(overrideSize, overrideSize);
    }

    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public <T> GlideOptions set(Option<T> option, T value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public GlideOptions signature(Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    public GlideOptions sizeMultiplier(float multiplier) {
        return (GlideOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    public GlideOptions timeout(int timeoutMs) {
        // The value is in milliseconds and stored under the HTTP URL loader's timeout option, so
        // it only affects loads that go through that loader.
        return (GlideOptions) set(HttpGlideUrlLoader.TIMEOUT, Integer.valueOf(timeoutMs));
    }

    @Override
    public GlideOptions transform(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    public final GlideOptions transforms(Transformation<Bitmap>... transformations) {
        // Declared final because Java allows @SafeVarargs on an instance method only when it
        // cannot be overridden.
        return (GlideOptions) super.transforms(transformations);
    }

    @Override
    public GlideOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    public static GlideOptions errorOf(Drawable errorDrawable) {
        return new GlideOptions().error(errorDrawable);
    }

    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    public static GlideOptions placeholderOf(Drawable placeholderDrawable) {
        return new GlideOptions().placeholder(placeholderDrawable);
    }

    @Override
    public GlideOptions error(Drawable errorDrawable) {
        return (GlideOptions) super.error(errorDrawable);
    }

    @Override
    public GlideOptions fallback(Drawable fallbackDrawable) {
        return (GlideOptions) super.fallback(fallbackDrawable);
    }

    @Override
    public GlideOptions placeholder(Drawable placeholderDrawable) {
        return (GlideOptions) super.placeholder(placeholderDrawable);
    }

    @Override
    public <Y> GlideOptions optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        // Registers the transformation only for resources of resourceClass.
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @SafeVarargs
    public final GlideOptions transform(Transformation<Bitmap>... transformations) {
        // Final for the same @SafeVarargs reason as transforms above.
        return (GlideOptions) super.transform(transformations);
    }

    @Override
    public <Y> GlideOptions transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    public static GlideOptions centerCropTransform() {
        // Built once from a fresh centerCrop instance and auto-cloned before being stored, so
        // every caller receives this same object and any chained call on it produces a separate
        // copy.
        if (centerCropOptions == null) {
            centerCropOptions = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    public static GlideOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            // Same lazy pattern as centerCropTransform, using centerInside.
            centerInsideOptions = new GlideOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    public static GlideOptions circleCropTransform() {
        if (circleCropOptions == null) {
            // Same lazy pattern as centerCropTransform, using circleCrop.
            circleCropOptions = new GlideOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    public static GlideOptions decodeTypeOf(Class<?> clazz) {
        // Restricts the resource class the request decodes to, for example
        // decodeTypeOf(Bitmap.class).
        return new GlideOptions().decode(clazz);
    }

    public static GlideOptions encodeFormatOf(Bitmap.CompressFormat format) {
        // A null format fails in encodeFormat through its Preconditions check before the instance
        // is returned.
        return new GlideOptions().encodeFormat(format);
    }

    public static GlideOptions encodeQualityOf(int quality) {
        return new GlideOptions().encodeQuality(quality);
    }

    public static GlideOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            // Same lazy pattern as centerCropTransform, using fitCenter.
            fitCenterOptions = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    public static GlideOptions frameOf(long frameTimeMicros) {
        return new GlideOptions().frame(frameTimeMicros);
    }

    public static GlideOptions noAnimation() {
        if (noAnimationOptions == null) {
            // The shared preset carries the GIF animation flag set by dontAnimate.
            noAnimationOptions = new GlideOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    public static GlideOptions noTransformation() {
        if (noTransformationOptions == null) {
            // The shared preset holds the result of dontTransform, so chaining on it yields a copy
            // with transformations added.
            noTransformationOptions = new GlideOptions().dontTransform().autoClone();
        }
        return noTransformationOptions;
    }

    public static GlideOptions priorityOf(Priority priority) {
        return new GlideOptions().priority(priority);
    }

    public static GlideOptions sizeMultiplierOf(float sizeMultiplier) {
        // The base class scales the target size by this factor, so 0.5f asks for half the target's
        // width and height.
        return new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    public static GlideOptions timeoutOf(int timeoutMs) {
        // Produces a new instance carrying the HTTP timeout in milliseconds, set through timeout.
        return new GlideOptions().timeout(timeoutMs);
    }
}
