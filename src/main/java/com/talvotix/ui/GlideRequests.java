/*
 * Hands out GlideRequest builders and keeps GlideOptions as the options type it passes on.
 * Builders come either from asType, which passes the fields a and b with this manager, or from the
 * parent's methods, whose result is cast to GlideRequest.
 */
package com.talvotix.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    // Every builder this manager creates is a GlideRequest.
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> cls) {
        return asType(cls);
    }

    @Override
    public GlideRequest<Drawable> load(String model) {
        return loadString(model);
    }

    // Plain options are wrapped so that the manager always holds GlideOptions.
    @Override
    protected void setRequestOptions(RequestOptions options) {
        // A GlideOptions passes through as is; any other RequestOptions is copied onto a new
        // GlideOptions before reaching the parent.
        if (!(options instanceof GlideOptions)) {
            options = new GlideOptions().applyOptions(options);
        }
        super.setRequestOptions(options);
    }

    public GlideRequest<Drawable> loadString(String model) {
        // Throws ClassCastException if the parent returns a builder that is not a GlideRequest.
        return (GlideRequest) super.load(model);
    }

    public <ResourceType> GlideRequest<ResourceType> asType(Class<ResourceType> cls) {
        return new GlideRequest<>(this.glide, this, cls, this.context);
    }

    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }
}
