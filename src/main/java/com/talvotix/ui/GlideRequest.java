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
import com.bumptech.glide.load.g;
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
        // The cast holds only while the parent's e() returns this object or another GlideRequest;
        // otherwise it throws ClassCastException, and the same applies to every cast below.
        return (GlideRequest) super.e();
    }

    public GlideRequest<TranscodeType> cloneFitCenter() {
        return (GlideRequest) super.f();
    }

    public GlideRequest<TranscodeType> cloneCircleCrop() {
        return (GlideRequest) super.g();
    }

    public GlideRequest<TranscodeType> cloneDefault() {
        // clone, a() and b() all end in this method.
        return (GlideRequest) super.a();
    }

    public GlideRequest<TranscodeType> decodeType(Class<?> cls) {
        return (GlideRequest) super.a((Class) cls);
    }

    public GlideRequest<TranscodeType> loadModel(Object obj) {
        // Overloads are picked at compile time: a String-typed argument reaches loadString, while
        // the same string held in an Object-typed variable reaches this method and the parent's
        // a(Object).
        return (GlideRequest) super.a(obj);
    }

    public GlideRequest<TranscodeType> loadString(String str) {
        return (GlideRequest) super.a(str);
    }

    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        // The raw override a(RequestListener) forwards here unchecked, so a listener for another
        // type is not caught at this point.
        return (GlideRequest) super.a(listener);
    }

    public GlideRequest<TranscodeType> sizeMultiplier(float f) {
        return (GlideRequest) super.a(f);
    }

    public GlideRequest<TranscodeType> encodeFormat(g format) {
        return (GlideRequest) super.a(format);
    }

    public <Y> GlideRequest<TranscodeType> setOption(Option<Y> option, Y value) {
        // Generic Y ties value to option for callers; the raw override a(Option, Object) bypasses
        // that tie.
        return (GlideRequest) super.a(option, value);
    }

    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest) super.a(priority);
    }

    public GlideRequest<TranscodeType> overrideSize(int width, int height) {
        // Width and height go to the parent unchecked.
        return (GlideRequest) super.a(width, height);
    }

    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest) super.a(strategy);
    }

    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest) super.a(strategy);
    }

    public GlideRequest<TranscodeType> transformBitmap(Transformation<Bitmap> transformation) {
        return (GlideRequest) super.a(transformation);
    }

    public GlideRequest<TranscodeType> applyOptions(BaseRequestOptions<?> options) {
        return (GlideRequest) super.a(options);
    }

    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest) super.a(skip);
    }

    public GlideRequest<TranscodeType> placeholder(int i) {
        return (GlideRequest) super.a(i);
    }

    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // Boolean and int setters split between a and b in the parent: skipMemoryCache and
        // placeholder use a, onlyRetrieveFromCache and timeout use b, so their calls must not be
        // swapped.
        return (GlideRequest) super.b(flag);
    }

    public GlideRequest<TranscodeType> timeout(int i) {
        return (GlideRequest) super.b(i);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies through cloneDefault rather than Object.clone, so the copy comes from the
        // parent's a().
        return cloneDefault();
    }

    // The library's own methods are routed to the typed variants above.

    @Override
    public GlideRequest<TranscodeType> a(float f) {
        // Entry point for library code calling a(float); it lands in sizeMultiplier and then the
        // parent, not back here.
        return sizeMultiplier(f);
    }

    @Override
    public GlideRequest<TranscodeType> a(int i) {
        return placeholder(i);
    }

    @Override
    public GlideRequest<TranscodeType> a(int width, int height) {
        return overrideSize(width, height);
    }

    @Override
    public GlideRequest<TranscodeType> a(Priority priority) {
        return priority(priority);
    }

    @Override
    public GlideRequest<TranscodeType> a(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> a(DownsampleStrategy strategy) {
        return downsample(strategy);
    }

    @Override
    public GlideRequest<TranscodeType> a(g format) {
        return encodeFormat(format);
    }

    @Override
    public GlideRequest<TranscodeType> a(Option option, Object value) {
        return setOption(option, value);
    }

    @Override
    public GlideRequest<TranscodeType> a(Transformation transformation) {
        return transformBitmap(transformation);
    }

    @Override
    public GlideRequest<TranscodeType> a(Class cls) {
        return decodeType(cls);
    }

    @Override
    public GlideRequest<TranscodeType> a(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    public GlideRequest<TranscodeType> a() {
        return cloneDefault();
    }

    @Override
    public GlideRequest<TranscodeType> a(BaseRequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public GlideRequest<TranscodeType> a(RequestListener listener) {
        return listener(listener);
    }

    @Override
    public GlideRequest<TranscodeType> a(Object obj) {
        // Receives calls whose argument is typed Object, including strings held in Object
        // variables.
        return loadModel(obj);
    }

    @Override
    public GlideRequest<TranscodeType> a(String str) {
        return loadString(str);
    }

    @Override
    public GlideRequest<TranscodeType> b() {
        return cloneDefault();
    }

    @Override
    public GlideRequest<TranscodeType> b(int i) {
        return timeout(i);
    }

    @Override
    public GlideRequest<TranscodeType> b(BaseRequestOptions options) {
        return applyOptions(options);
    }

    @Override
    public GlideRequest<TranscodeType> b(boolean flag) {
        return onlyRetrieveFromCache(flag);
    }

    @Override
    public GlideRequest<TranscodeType> e() {
        return cloneCenterCrop();
    }

    @Override
    public GlideRequest<TranscodeType> f() {
        return cloneFitCenter();
    }

    @Override
    public GlideRequest<TranscodeType> g() {
        return cloneCircleCrop();
    }
}
