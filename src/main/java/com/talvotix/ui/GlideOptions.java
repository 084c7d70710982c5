/*
 * Wraps Glide's RequestOptions so every method returns GlideOptions and chained calls keep this
 * type. Each named method calls the parent's matching one-letter method through super and casts
 * the result; each one-letter override calls back into a named method. Since super calls bind
 * statically, an outside call to an override goes override, named method, parent, and never loops.
 * The casts assume the parent returns this object or another of the same runtime class.
 */
package com.talvotix.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    public GlideOptions cloneCenterCrop() {
        // Throws ClassCastException if the parent's centerCrop() returns something that is not a
        // GlideOptions; every cast below carries the same condition.
        return (GlideOptions) super.centerCrop();
    }

    public GlideOptions cloneFitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    public GlideOptions cloneCircleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    public GlideOptions cloneOptionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    public GlideOptions cloneOptionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    public GlideOptions cloneOptions() {
        return (GlideOptions) super.clone();
    }

    public GlideOptions applyOptions(BaseRequestOptions<?> options) {
        // GlideRequests uses this to turn plain RequestOptions into GlideOptions: a new instance
        // receives the given options through the parent's apply.
        return (GlideOptions) super.apply(options);
    }

    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        // No range check here; the float reaches the parent as given.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    public <Y> GlideOptions setOption(Option<Y> option, Y value) {
        return (GlideOptions) super.set(option, value);
    }

    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    public GlideOptions overrideSize(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    public GlideOptions transformBitmap(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    public GlideOptions decodeType(Class<?> cls) {
        // The raw cast drops the wildcard so the argument matches the parent's decode(Class)
        // signature.
        return (GlideOptions) super.decode((Class) cls);
    }

    public GlideOptions skipMemoryCache(boolean skip) {
        // skipMemoryCache and onlyRetrieveFromCache both take a boolean but reach different parent
        // methods, a and b; swapping the calls would change the other setting.
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    public GlideOptions encodeFormat(DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    public GlideOptions timeout(int timeoutMs) {
        // Same split for int: timeout goes to timeout(int), placeholder to placeholder(int).
        return (GlideOptions) super.timeout(timeoutMs);
    }

    @Override
    public GlideOptions clone() {
        // Returns the parent's clone() result through cloneOptions, so the copy is whatever that
        // method yields, cast to GlideOptions.
        return cloneOptions();
    }

    // The library's own methods are routed to the typed variants above.

    @Override
    public GlideOptions override(int width, int height) {
        return overrideSize(width, height);
    }

    @Override
    public GlideOptions format(DecodeFormat format) {
        return encodeFormat(format);
    }

    @Override
    public GlideOptions set(Option option, Object value) {
        // Raw Option and Object make the call to the generic setOption unchecked, so a value of
        // the wrong type for its option is not caught here.
        return setOption(option, value);
    }

    @Override
    public GlideOptions transform(Transformation transformation) {
        return transformBitmap(transformation);
    }

    @Override
    public GlideOptions decode(Class cls) {
        return decodeType(cls);
    }

    @Override
    public GlideOptions apply(BaseRequestOptions options) {
        // Reaches the same parent apply(options) as applyOptions, so wrapping and outside calls
        // share one path.
        return applyOptions(options);
    }

    @Override
    public GlideOptions centerCrop() {
        return cloneCenterCrop();
    }

    @Override
    public GlideOptions fitCenter() {
        return cloneFitCenter();
    }

    @Override
    public GlideOptions circleCrop() {
        return cloneCircleCrop();
    }

    @Override
    public GlideOptions optionalCenterCrop() {
        return cloneOptionalCenterCrop();
    }

    @Override
    public GlideOptions optionalFitCenter() {
        return cloneOptionalFitCenter();
    }
}
