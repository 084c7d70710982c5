/*
 * Extends Glide's RequestBuilder so every method returns a GlideRequest of the same transcode type
 * and chains keep this type. Named methods call the parent's one-letter methods through super and
 * cast the result; the one-letter overrides call the named methods back, and because super calls
 * bind statically the round trip ends at the parent. Instances come from GlideRequests.asType,
 * which passes the Glide and Context held in its fields a and b along with itself and the target
 * class.
 */
package com.talvotix.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so code outside com.talvotix.ui cannot construct it directly.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    public GlideRequest<TranscodeType> cloneCenterCrop() {
        // The cast holds only while the parent's centerCrop() returns this object or another
        // GlideRequest; otherwise it throws ClassCastException, and the same applies to every cast
        // below.
        return (GlideRequest) super.centerCrop();
    }

    public GlideRequest<TranscodeType> cloneFitCenter() {
        return (GlideRequest) super.fitCenter();
    }

    public GlideRequest<TranscodeType> cloneCircleCrop() {
        return (GlideRequest) super.circleCrop();
    }

    public GlideRequest<TranscodeType> cloneDefault() {
        // clone() ends in this method.
        return (GlideRequest) super.clone();
    }

    public GlideRequest<TranscodeType> decodeType(Class<?> cls) {
        return (GlideRequest) super.decode((Class) cls);
    }

    public GlideRequest<TranscodeType> loadModel(Object model) {
        // Overloads are picked at compile time: a String-typed argument reaches loadString, while
        // the same string held in an Object-typed variable reaches this method and the parent's
        // load(Object).
        return (GlideRequest) super.load(model);
    }

    public GlideRequest<TranscodeType> loadString(String model) {
        return (GlideRequest) super.load(model);
    }

    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        // The raw override listener(RequestListener) forwards here unchecked, so a listener for
        // another type is not caught at this point.
        return (GlideRequest) super.listener(listener);
    }

    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    public GlideRequest<TranscodeType> encodeFormat(DecodeFormat format) {
        return (GlideRequest) super.format(format);
    }

    public <Y> GlideRequest<TranscodeType> setOption(Option<Y> option, Y value) {
        // Generic Y ties value to option for callers; the raw override a(Option, Object) bypasses
        // that tie.
        return (GlideRequest) super.set(option, value);
    }

    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    public GlideRequest<TranscodeType> overrideSize(int width, int height) {
        // Width and height go to the parent unchecked.
        return (GlideRequest) super.override(width, height);
    }

    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest) super.downsample(strategy);
    }

    public GlideRequest<TranscodeType> transformBitmap(Transformation<Bitmap> transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    public GlideRequest<TranscodeType> applyOptions(BaseRequestOptions<?> options) {
        return (GlideRequest) super.apply(options);
    }

    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest) super.skipMemoryCache(skip);
    }

    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    public GlideRequest<TranscodeType> error(int resourceId) {
        return (GlideRequest) super.error(resourceId);
    }

    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // Boolean and int setters split between a and b in the parent: skipMemoryCache and
        // placeholder use a, onlyRetrieveFromCache and timeout use b, so their calls must not be
        // swapped.
        return (GlideRequest) super.onlyRetrieveFromCache(flag);
    }

    public GlideRequest<TranscodeType> timeout(int timeoutMs) {
        return (GlideRequest) super.timeout(timeoutMs);
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        // Copies through cloneDefault rather than Object.clone, so the copy comes from the
        // parent's clone().
        return cloneDefault();
    }

    // The library's own methods are routed to the typed variants above.

    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        return overrideSize(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> format(DecodeFormat format) {
        return encodeFormat(format);
    }

    @Override
    public GlideRequest<TranscodeType> set(Option option, Object value) {
        return setOption(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> transform(Transformation transformation) {
        return transformBitmap(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> decode(Class cls) {
        return decodeType(cls);
    }

    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        // Receives calls whose argument is typed Object, including strings held in Object
        // variables.
        return loadModel(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(String model) {
        return loadString(model);
    }

    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return cloneCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return cloneFitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return cloneCircleCrop();
    }
}
