package com.talvotix.ui.activity;

import android.view.View;

/**
 * Shared listener that does nothing when tapped.
 */
final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {
    }
}
