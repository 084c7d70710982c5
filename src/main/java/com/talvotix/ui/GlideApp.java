/*
 * Casts Glide.with(context) to GlideRequests; another manager type raises ClassCastException.
 */
package com.talvotix.ui;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideApp {
    public static GlideRequests getRequests(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(Context context) {
        return getRequests(context);
    }
}
