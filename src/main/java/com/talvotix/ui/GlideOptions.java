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
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions implements Cloneable {
    public GlideOptions cloneCenterCrop() {
        // Throws ClassCastException if the parent's e() returns something that is not a
        // GlideOptions; every cast below carries the same condition.
        return (GlideOptions) super.e();
    }

    public GlideOptions cloneFitCenter() {
        return (GlideOptions) super.f();
    }

    public GlideOptions cloneCircleCrop() {
        return (GlideOptions) super.g();
    }

    public GlideOptions cloneOptionalCenterCrop() {
        return (GlideOptions) super.h();
    }

    public GlideOptions cloneOptionalFitCenter() {
        return (GlideOptions) super.i();
    }

    public GlideOptions cloneOptions() {
        return (GlideOptions) super.b();
    }

    public GlideOptions applyOptions(BaseRequestOptions<?> options) {
        // GlideRequests uses this to turn plain RequestOptions into GlideOptions: a new instance
        // receives the given options through the parent's b.
        return (GlideOptions) super.b(options);
    }

    public GlideOptions sizeMultiplier(float f) {
        // No range check here; the float reaches the parent as given.
        return (GlideOptions) super.a(f);
    }

    public <Y> GlideOptions setOption(Option<Y> option, Y value) {
        return (GlideOptions) super.a(option, value);
    }

    public GlideOptions priority(Priority priority) {
        return (GlideOptions) super.a(priority);
    }

    public GlideOptions overrideSize(int width, int height) {
        return (GlideOptions) super.a(width, height);
    }

    public GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.a(strategy);
    }

    public GlideOptions transformBitmap(Transformation<Bitmap> transformation) {
        return (GlideOptions) super.a(transformation);
    }

    public GlideOptions decodeType(Class<?> cls) {
        // The raw cast drops the wildcard so the argument matches the parent's a(Class) signature.
        return (GlideOptions) super.a((Class) cls);
    }

    public GlideOptions skipMemoryCache(boolean skip) {
        // skipMemoryCache and onlyRetrieveFromCache both take a boolean but reach different parent
        // methods, a and b; swapping the calls would change the other setting.
        return (GlideOptions) super.a(skip);
    }

    public GlideOptions encodeFormat(g format) {
        return (GlideOptions) super.a(format);
    }

    public GlideOptions placeholder(int i) {
        return (GlideOptions) super.a(i);
    }

    public GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) super.a(strategy);
    }

    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.b(flag);
    }

    public GlideOptions timeout(int i) {
        // Same split for int: timeout goes to b(int), placeholder to a(int).
        return (GlideOptions) super.b(i);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns the parent's b() result through cloneOptions, so the copy is whatever that
        // method yields, cast to GlideOptions.
        return cloneOptions();
    }

    // The library's own methods are routed to the typed variants above.

    @Override
    public GlideOptions a(float f) {
        return sizeMultiplier(f);
    }

    @Override
    public GlideOptions a(int i) {
        return placeholder(i);
    }

    @Override
    public GlideOptions a(int width, int height) {
        return overrideSize(width, height);
    }

    @Override
    public GlideOptions a(Priority priority) {
        return priority(priority);
    }

    @Override
    public GlideOptions a(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    public GlideOptions a(DownsampleStrategy strategy) {
        return downsample(strategy);
    }

    @Override
    public GlideOptions a(g format) {
        return encodeFormat(format);
    }

    @Override
    public GlideOptions a(Option option, Object value) {
        // Raw Option and Object make the call to the generic setOption unchecked, so a value of
        // the wrong type for its option is not caught here.
        return setOption(option, value);
    }

    @Override
    public GlideOptions a(Transformation transformation) {
        return transformBitmap(transformation);
    }

    @Override
    public GlideOptions a(Class cls) {
        return decodeType(cls);
    }

    @Override
    public GlideOptions a(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    public GlideOptions b() {
        return cloneOptions();
    }

    @Override
    public GlideOptions b(int i) {
        return timeout(i);
    }

    @Override
    public GlideOptions b(BaseRequestOptions options) {
        // Reaches the same parent b(options) as applyOptions, so wrapping and outside calls share
        // one path.
        return applyOptions(options);
    }

    @Override
    public GlideOptions b(boolean flag) {
        return onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideOptions e() {
        return cloneCenterCrop();
    }

    @Override
    public GlideOptions f() {
        return cloneFitCenter();
    }

    @Override
    public GlideOptions g() {
        return cloneCircleCrop();
    }

    @Override
    public GlideOptions h() {
        return cloneOptionalCenterCrop();
    }

    @Override
    public GlideOptions i() {
        return cloneOptionalFitCenter();
    }
}
