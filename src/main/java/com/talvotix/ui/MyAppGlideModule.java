/*
 * Subclasses AppGlideModule without overriding anything, so no options change here.
 */
package com.talvotix.ui;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {
}
