/*
 * Wraps Glide's RequestBuilder so that every chained option call returns GlideRequest instead of
 * the base builder type, which lets a call chain stay on this type to the end. Builders come from
 * GlideRequests.as, which uses the four-argument constructor, or from getDownloadOnlyRequest,
 * which copies an existing builder into a File-typed one. Each override passes the call to the
 * superclass and casts the result. No state is added here, so every option lives in the inherited
 * builder. The casts rely on the superclass returning either this builder or a clone of it, and
 * clone is overridden below so that a clone is still a GlideRequest.
 */
package com.talsara.logistics.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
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

import java.io.File;
import java.net.URL;

/**
 * TranscodeType is the type of resource handed to the target: Drawable for GlideRequests.load,
 * Bitmap after asBitmap, GifDrawable after asGif, and File for download requests.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Takes over the state of other but switches the output type to transcodeClass.
     * getDownloadOnlyRequest below uses it to turn any request into a File request without losing
     * its model or settings.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
                     @NonNull RequestBuilder<?> other) {
            super(transcodeClass, other);
        }

        /**
         * Called from GlideRequests.as. It binds the builder to that manager, so the manager's
         * lifecycle pauses, resumes and clears the load, and the manager's default options are the
         * starting point.
         */
        GlideRequest(@NonNull Glide glide,
                     @NonNull RequestManager requestManager,
                     @NonNull Class<TranscodeType> transcodeClass,
                     @NonNull Context context) {
            super(glide, requestManager, transcodeClass, context);
        }

        /**
         * Backs the inherited download-only paths. The copy keeps this request's model and
         * options, and DOWNLOAD_ONLY_OPTIONS is then applied so that the copy delivers the cached
         * source File rather than a decoded image.
         */
        @NonNull
        @CheckResult
        @Override
        protected GlideRequest<File> getDownloadOnlyRequest() {
            return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
        }

        /**
         * Scales the measured target size before decoding, so 0.5 on a 400x300 view decodes at
         * 200x150. Values outside the range 0 to 1 are rejected by the superclass.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
            return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
            return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
            return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
        }

        /**
         * When true, a miss in both the memory cache and the disk cache fails the load instead of
         * going to the network or other source.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
            return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
            return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
            return (GlideRequest<TranscodeType>) super.priority(priority);
        }

        /**
         * Shown while the load runs. The error drawable replaces it on failure, and the fallback
         * drawable replaces it when the model is null.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
            return (GlideRequest<TranscodeType>) super.placeholder(drawable);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
            return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
        }

        /**
         * Used only when the model given to load is null. Without a fallback, a null model shows
         * the error drawable, or the placeholder if no error drawable is set either.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
            return (GlideRequest<TranscodeType>) super.fallback(drawable);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
            return (GlideRequest<TranscodeType>) super.fallback(resourceId);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
            return (GlideRequest<TranscodeType>) super.error(drawable);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
            return (GlideRequest<TranscodeType>) super.error(resourceId);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
            return (GlideRequest<TranscodeType>) super.theme(theme);
        }

        /**
         * When true, the result is neither read from nor written to the in-memory cache; the disk
         * cache still follows diskCacheStrategy.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
            return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
        }

        /**
         * Decodes at exactly width by height pixels instead of measuring the target view. The
         * single-argument form below passes the same value for both, so override(100) equals
         * override(100, 100).
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> override(int width, int height) {
            return (GlideRequest<TranscodeType>) super.override(width, height);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> override(int size) {
            return (GlideRequest<TranscodeType>) super.override(size);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
            return (GlideRequest<TranscodeType>) super.signature(signature);
        }

        @NonNull
        @CheckResult
        @Override
        public <Y> GlideRequest<TranscodeType> set(
                @NonNull Option<Y> option,
                @NonNull Y value) {
            return (GlideRequest<TranscodeType>) super.set(option, value);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> decode(@NonNull  Class<?> clazz) {
            return (GlideRequest<TranscodeType>) super.decode(clazz);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
            return (GlideRequest<TranscodeType>) super.encodeFormat(format);
        }

        /**
         * Quality from 0 to 100, used when bitmaps are written to the disk cache in the format set
         * through encodeFormat.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> encodeQuality(int quality) {
            return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
        }

        /**
         * Chooses the video frame at this time in microseconds; for example, 2000000 selects the
         * frame two seconds in.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
            return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
            return (GlideRequest<TranscodeType>) super.format(format);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> disallowHardwareConfig() {
            return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
            return (GlideRequest<TranscodeType>) super.downsample(strategy);
        }

        /**
         * Timeout in milliseconds for fetching URL models over the network.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
            return (GlideRequest<TranscodeType>) super.timeout(timeout);
        }

        /**
         * The optional forms apply the transform only to resource types that have a matching
         * transformation and leave other types untouched. centerCrop and the other non-optional
         * forms instead fail the load for a type they cannot transform.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> optionalCenterCrop() {
            return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> centerCrop() {
            return (GlideRequest<TranscodeType>) super.centerCrop();
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> optionalFitCenter() {
            return (GlideRequest<TranscodeType>) super.optionalFitCenter();
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> fitCenter() {
            return (GlideRequest<TranscodeType>) super.fitCenter();
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> optionalCenterInside() {
            return (GlideRequest<TranscodeType>) super.optionalCenterInside();
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> centerInside() {
            return (GlideRequest<TranscodeType>) super.centerInside();
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> optionalCircleCrop() {
            return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> circleCrop() {
            return (GlideRequest<TranscodeType>) super.circleCrop();
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
            return (GlideRequest<TranscodeType>) super.transform(transformation);
        }

        /**
         * Several transformations run in the given order as one multi-step transformation, so
         * centerCrop followed by a rounding transform crops first and then rounds the cropped
         * result.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> transform(
                @NonNull Transformation<Bitmap>... transformations) {
            return (GlideRequest<TranscodeType>) super.transform(transformations);
        }

        /**
         * Kept for callers of the deprecated name. It forwards to the same multi-step behaviour as
         * transform(...).
         */
        @SuppressWarnings({"unchecked", "deprecation"})
        @NonNull
        @CheckResult
        @Override
        @Deprecated
        public GlideRequest<TranscodeType> transforms(
                @NonNull Transformation<Bitmap>... transformations) {
            return (GlideRequest<TranscodeType>) super.transforms(transformations);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> optionalTransform(
                @NonNull Transformation<Bitmap> transformation) {
            return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
        }

        /**
         * Registers a transformation for a single decoded resource class, for example Bitmap, and
         * leaves resources of other classes untouched.
         */
        @NonNull
        @CheckResult
        @Override
        public <Y> GlideRequest<TranscodeType> optionalTransform(
                @NonNull Class<Y> resourceClass,
                @NonNull Transformation<Y> transformation) {
            return (GlideRequest<TranscodeType>)
                    super.optionalTransform(resourceClass, transformation);
        }

        @NonNull
        @CheckResult
        @Override
        public <Y> GlideRequest<TranscodeType> transform(
                @NonNull Class<Y> resourceClass,
                @NonNull Transformation<Y> transformation) {
            return (GlideRequest<TranscodeType>)
                    super.transform(resourceClass, transformation);
        }

        /**
         * Removes every transformation set so far on this builder, including those taken from the
         * manager's defaults or from apply.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> dontTransform() {
            return (GlideRequest<TranscodeType>) super.dontTransform();
        }

        /**
         * Turns off transitions on the target and stops animated GIFs, which then show a single
         * frame.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> dontAnimate() {
            return (GlideRequest<TranscodeType>) super.dontAnimate();
        }

        /**
         * Merges the given options into this builder. Values set in options override those already
         * present here, and values left unset in options keep their current setting.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
            return (GlideRequest<TranscodeType>) super.apply(options);
        }

        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> transition(
                @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
            return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
        }

        /**
         * Replaces all listeners added earlier with this one, or clears them when the argument is
         * null. addListener below appends instead, so that several listeners are called in the
         * order they were added.
         */
        @Override
        @CheckResult
        public GlideRequest<TranscodeType> listener(
                @Nullable RequestListener<TranscodeType> requestListener) {
            return (GlideRequest<TranscodeType>) super.listener(requestListener);
        }

        @Override
        @CheckResult
        public GlideRequest<TranscodeType> addListener(
                @Nullable RequestListener<TranscodeType> requestListener) {
            return (GlideRequest<TranscodeType>) super.addListener(requestListener);
        }

        /**
         * Starts this other request only if the main one fails, and shows its result in place of
         * the error drawable.
         */
        @NonNull
        @Override
        @CheckResult
        public GlideRequest<TranscodeType> error(
                @Nullable RequestBuilder<TranscodeType> errorBuilder) {
            return (GlideRequest<TranscodeType>) super.error(errorBuilder);
        }

        /**
         * Runs the given request alongside the main one and shows its result until the full image
         * arrives.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> thumbnail(
                @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
            return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
        }

        @NonNull
        @CheckResult
        @SafeVarargs
        @Override
        public final GlideRequest<TranscodeType> thumbnail(
                @Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
            return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
        }

        /**
         * Loads the same model at a fraction of the target size first; for example, 0.25f on a
         * 400x400 view shows a 100x100 version until the full image is ready.
         */
        @NonNull
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
            return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
        }

        /**
         * Accepts any model type for which a loader is registered. The typed overloads below keep
         * the library's per-type defaults.
         */
        @NonNull
        @Override
        @CheckResult
        public GlideRequest<TranscodeType> load(@Nullable Object model) {
            return (GlideRequest<TranscodeType>) super.load(model);
        }

        @NonNull
        @Override
        @CheckResult
        public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
            return (GlideRequest<TranscodeType>) super.load(bitmap);
        }

        @NonNull
        @Override
        @CheckResult
        public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
            return (GlideRequest<TranscodeType>) super.load(drawable);
        }

        @NonNull
        @Override
        @CheckResult
        public GlideRequest<TranscodeType> load(@Nullable String string) {
            return (GlideRequest<TranscodeType>) super.load(string);
        }

        @NonNull
        @Override
        @CheckResult
        public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
            return (GlideRequest<TranscodeType>) super.load(uri);
        }

        @NonNull
        @Override
        @CheckResult
        public GlideRequest<TranscodeType> load(@Nullable File file) {
            return (GlideRequest<TranscodeType>) super.load(file);
        }

        /**
         * resourceId may name a drawable resource or a raw resource.
         */
        @NonNull
        @Override
        @CheckResult
        public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
            return (GlideRequest<TranscodeType>) super.load(resourceId);
        }

        @CheckResult
        @SuppressWarnings("deprecation")
        @Override
        @Deprecated
        public GlideRequest<TranscodeType> load(@Nullable URL url) {
            return (GlideRequest<TranscodeType>) super.load(url);
        }

        /**
         * By library default, a byte-array model skips both the memory cache and the disk cache
         * unless those options were already set on this builder.
         */
        @CheckResult
        @Override
        public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
            return (GlideRequest<TranscodeType>) super.load(model);
        }

        /**
         * Returns a copy whose options can be changed without touching this builder. The narrower
         * return type keeps the casts above sound when the superclass clones a locked builder.
         */
        @Override
        @NonNull
        public GlideRequest<TranscodeType> clone() {
            return (GlideRequest<TranscodeType>) super.clone();
        }
}
