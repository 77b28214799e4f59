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

import b5.m_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.p_2;
import com.bumptech.glide.t_2;
import com.bumptech.glide.u_2;

import java.io.File;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import k5.b_2;
import k5.h0;
import k5.h_2;
import k5.i_2;
import k5.j_2;
import k5.r_2;
import k5.v_2;

import q5.a_2;
import q5.g_2;

/**
 * Typed request whose overrides narrow each inherited return type to GlideRequest, so chained
 * calls keep the methods declared here. Each cast assumes the inherited call returns a
 * GlideRequest; if it does not, the cast throws ClassCastException.
 */
public class GlideRequest<TranscodeType> extends p_2<TranscodeType> {
    public GlideRequest(Class<TranscodeType> transcodeClass, p_2<?> other) {
        super(transcodeClass, other);
    }

    @Override
    public GlideRequest<TranscodeType> error(@Nullable p_2<TranscodeType> requestBuilder) {
        return (GlideRequest<TranscodeType>) super.error(requestBuilder);
    }

    public GlideRequest(
            @NonNull c_2 glide,
            @NonNull t_2 requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * @see a_2#autoClone()
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> autoClone() {
        // The result is cast rather than replaced by this, so whatever object autoClone returns is
        // passed on.
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    /**
     * @see a_2#centerCrop()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) transform(k5.p_2.c, new h_2());
    }

    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Object errorPlaceholder) {
        return errorInternal(errorPlaceholder);
    }

    /**
     * @see a_2#centerInside()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        // Unlike centerCrop and circleCrop, this goes through b with the required flag passed
        // explicitly as true.
        return (GlideRequest<TranscodeType>) b(k5.p_2.b, new i_2(),
                /*isTransformationRequired=*/ true);
    }

    /**
     * @see a_2#circleCrop()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) transform(k5.p_2.b, new j_2());
    }

    /**
     * @see a_2#decode(Class)
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    /**
     * @see a_2#disallowHardwareConfig()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) ((a_2) this).set(r_2.i, false);
    }

    /**
     * @see a_2#diskCacheStrategy(d5.p_2)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull d5.p_2 diskCacheStrategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * @see a_2#dontAnimate()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) ((a_2<?>) this).set(m5.i_2.b, true);
    }

    /**
     * @see a_2#dontTransform()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    /**
     * @see a_2#downsample(k5.p_2)
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequest<TranscodeType> downsample(@NonNull k5.p_2 strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    /**
     * @see a_2#encodeFormat(Bitmap.CompressFormat)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeFormat(
            @NonNull Bitmap.CompressFormat format) {
        p9.b_2.o(format);
        return (GlideRequest<TranscodeType>) ((a_2) this).set(b_2.B, format);
    }

    /**
     * @see a_2#encodeQuality(int)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        return (GlideRequest<TranscodeType>) ((a_2) this).set(b_2.A, quality);
    }

    /**
     * @see a_2#error(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@DrawableRes int errorId) {
        return (GlideRequest<TranscodeType>) super.error(errorId);
    }

    /**
     * @see a_2#error(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(@Nullable Drawable errorDrawable) {
        return (GlideRequest<TranscodeType>) super.error(errorDrawable);
    }

    /**
     * @see a_2#fallback(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@DrawableRes int fallbackId) {
        return (GlideRequest<TranscodeType>) super.fallback(fallbackId);
    }

    /**
     * @see a_2#fallback(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable fallbackDrawable) {
        return (GlideRequest<TranscodeType>) super.fallback(fallbackDrawable);
    }

    /**
     * @see a_2#fitCenter()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) b(k5.p_2.a, new v_2(),
                /*isTransformationRequired=*/ true);
    }

    /**
     * @see a_2#format(b5.b_2)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(@NonNull b5.b_2 format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }

    /**
     * @see a_2#frame(long)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) ((a_2) this).set(h0.d, frameTimeMicros);
    }

    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequest<File> getDownloadOnlyRequest() {
        // The new request always transcodes to File, whatever TranscodeType this request has. It
        // is built from this request, and the download-only options are applied after it.
        return new GlideRequest<File>(File.class,
                this).apply(p_2.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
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
        // File, Object, URL and String models go through h rather than super.load. Keep that
        // routing when adding overloads.
        return (GlideRequest<TranscodeType>) h(file);
    }

    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) h(model);
    }

    @Override
    @SuppressWarnings("deprecation")
    @Deprecated
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) h(url);
    }

    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * @see a_2#lock()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> lock() {
        // Returns this rather than casting the inherited result, so the locked object is exactly
        // the receiver.
        super.lock();
        return this;
    }

    /**
     * @see a_2#onlyRetrieveFromCache(boolean)
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * @see a_2#optionalCenterCrop()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    /**
     * @see a_2#optionalCenterInside()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    /**
     * @see a_2#optionalCircleCrop()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) optionalTransform(k5.p_2.c,
                new j_2());
    }

    /**
     * @see a_2#optionalFitCenter()
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull b5.r_2<Bitmap> transformation) {
        // Same as transform(Bitmap) except that the required flag is false.
        return (GlideRequest<TranscodeType>) transform(transformation, /*isRequired=*/ false);
    }

    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransform(
            @NonNull Class<Y> resourceClass, @NonNull b5.r_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) transform(resourceClass, transformation,
                /*isRequired=*/ false);
    }

    /**
     * @see a_2#override(int)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> override(int size) {
        // Square target: override(200) sets a width of 200 and a height of 200.
        return (GlideRequest<TranscodeType>) ((a_2<?>) this).override(size, size);
    }

    /**
     * @see a_2#override(int, int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * @see a_2#placeholder(int)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int placeholderId) {
        return (GlideRequest<TranscodeType>) super.placeholder(placeholderId);
    }

    /**
     * @see a_2#placeholder(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(placeholderDrawable);
    }

    /**
     * @see a_2#priority(k_2)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull k_2 priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * @see a_2#set(m_2, Object)
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull m_2<Y> option, @NonNull Y y) {
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    /**
     * @see a_2#signature(b5.j_2)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull b5.j_2 key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    /**
     * @see a_2#sizeMultiplier(float)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * @see a_2#skipMemoryCache(boolean)
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * @see a_2#theme(Resources.Theme)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(@NonNull Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }

    /**
     * @see a_2#timeout(int)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> timeout(int timeoutMs) {
        return (GlideRequest<TranscodeType>) ((a_2) this).set(i5.a_2.b, timeoutMs);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(@NonNull b5.r_2<Bitmap> transformation) {
        // Required variant. optionalTransform differs only by passing false.
        return (GlideRequest<TranscodeType>) transform(transformation, /*isRequired=*/ true);
    }

    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transform(
            @NonNull Class<Y> resourceClass, @NonNull b5.r_2<Y> transformation) {
        return (GlideRequest<TranscodeType>) transform(resourceClass, transformation,
                /*isRequired=*/ true);
    }

    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    @CheckResult
    @Deprecated
    public GlideRequest<TranscodeType> transforms(@NonNull b5.r_2<Bitmap>... transformations) {
        // The varargs array is wrapped into one b5.k_2 object and applied as a single required
        // transformation. Order within the array is kept as passed.
        return (GlideRequest<TranscodeType>) transform(new b5.k_2<>(transformations),
                /*isRequired=*/ true);
    }

    /**
     * @see a_2#useAnimationPool(boolean)
     */
    @NonNull
    @CheckResult
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    /**
     * @see a_2#useUnlimitedSourceGeneratorsPool(boolean)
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
    public GlideRequest<TranscodeType> apply(@NonNull a_2<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public GlideRequest<TranscodeType> listener(g_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> load(String stringUrl) {
        return (GlideRequest<TranscodeType>) h(stringUrl);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(p_2<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> thumbnail(@Nullable List<p_2<TranscodeType>> thumbnails) {
        // previous holds the chain built so far. It stays null when the list is null, empty or all
        // nulls, and thumbnail(null) is then applied.
        p_2<TranscodeType> previous = null;
        if (thumbnails != null && !thumbnails.isEmpty()) {
            // Chain the thumbnails from last to first, skipping nulls.
            int size = thumbnails.size();
            // Walking backwards makes each element the thumbnail holder of the non-null elements
            // after it. Example: [A, null, B, C] gives A.thumbnail(B.thumbnail(C)), and this
            // request gets A as its direct thumbnail. The null at index 1 is skipped without
            // breaking the chain.
            while (--size >= 0) {
                p_2<TranscodeType> current = thumbnails.get(size);
                if (current == null) {
                    continue;
                }
                if (previous == null) {
                    previous = current;
                    continue;
                }
                // Reassigning previous keeps only the outermost builder. The inner ones stay
                // reachable only through it.
                previous = current.thumbnail(previous);
            }
        }
        return (GlideRequest<TranscodeType>) thumbnail(previous);
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnail(@Nullable p_2<TranscodeType>... thumbnails) {
        // A null or zero-length array is mapped to the single-builder overload with null. Any
        // other array goes through the list chaining above, so null elements in it are skipped.
        return (GlideRequest<TranscodeType>) (thumbnails != null && thumbnails.length != 0
                ? thumbnail(Arrays.asList(thumbnails))
                : thumbnail((p_2<TranscodeType>) null));
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> addListener(g_2<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public GlideRequest<TranscodeType> transform(b5.r_2<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }

    @Override
    public GlideRequest<TranscodeType> transition(u_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    private GlideRequest<TranscodeType> errorInternal(@Nullable Object errorPlaceholder) {
        // A null placeholder sets a null error builder. Otherwise this request is cloned so the
        // error request keeps its options. The clone's own error and thumbnail are cleared so it
        // does not carry this request's error or thumbnail chain. The placeholder is loaded as the
        // clone's model.
        return (GlideRequest<TranscodeType>)
                (errorPlaceholder == null ? this.error((p_2<TranscodeType>) null) : this.error(this.clone().error((p_2<TranscodeType>) null).thumbnail((p_2<TranscodeType>) null).load(errorPlaceholder)));
    }

}
