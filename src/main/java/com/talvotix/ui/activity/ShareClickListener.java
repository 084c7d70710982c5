/*
 * Empty click handler; the toolbar share icon uses its single shared INSTANCE.
 */
package com.talvotix.ui.activity;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    public static final ShareClickListener INSTANCE = new ShareClickListener();

    @Override
    public final void onClick(View it) {
    }
}
