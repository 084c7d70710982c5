package com.talvotix.ui.activity;

import android.view.View;

// Click handler that intentionally does nothing
/**
 * Shared listener that does nothing when tapped.
 */
final class NoOpClickListener implements View.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
