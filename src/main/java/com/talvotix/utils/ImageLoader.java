/*
 * Loads images into ImageViews with Glide, showing a dark grey colour both as the placeholder and
 * on failure. HELPER and Companion refer to the same single instance. Helper's default load simply
 * forwards to loadUrl.
 */
package com.talvotix.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvotix.R;
import com.talvotix.ui.GlideApp;

public final class ImageLoader {
    public static final ImageLoaderImpl HELPER = new ImageLoaderImpl();
    public static final Companion Companion = HELPER;

    public interface Helper {
        void loadUrl(Context context, String urlLink, ImageView imageView);

        default void load(Context context, String urlLink, ImageView imageView) {
            loadUrl(context, urlLink, imageView);
        }
    }

    public interface Companion extends Helper {
    }

    public static final class ImageLoaderImpl implements Companion {
        private ImageLoaderImpl() {
        }

        public final void loadUrl(Context context, String urlLink, ImageView imageView) {
            UiUtils.ACTIONS.logDebug("IMAGE URL", urlLink);
            // Remote URLs keep Glide's default memory and disk caching.
            GlideApp.with(context).load(urlLink).placeholder(R.color.dark_grey).error(R.color.dark_grey).into(imageView);
        }

        public final void loadFile(Context context, String path, ImageView imageView) {
            // Local files skip both caches, so a file rewritten at the same path, such as a
            // retaken photo, is decoded fresh each time.
            GlideApp.with(context).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.color.dark_grey).error(R.color.dark_grey).into(imageView);
        }
    }
}
