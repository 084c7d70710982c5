/*
 * Sets up the redeem screen: the redeem title, a hidden about action, a back arrow that closes the
 * screen, and a bottom sheet behavior taken from the refer-message layout and kept in bottomSheet.
 * The next button is given the shared NoOpClickListener instance as its click listener.
 */
package com.talvotix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talvotix.R;
import com.talvotix.ui.base.BaseActivity;
import com.talvotix.utils.UserLockBottomSheetBehavior;

import java.util.HashMap;

public final class RedeemActivity extends BaseActivity {

    private HashMap viewCache;

    /**
     * The behavior of the refer-message bottom sheet, obtained through
     * UserLockBottomSheetBehavior.from in onCreate.
     */
    private BottomSheetBehavior<View> bottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.tv_toolbar_name);
        appCompatTextView.setText(getResources().getString(R.string.redeem));
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(R.id.tv_toolbar_about);
        // Gone, so the about action takes no toolbar space.
        appCompatTextView2.setVisibility(View.GONE);
        bottomSheet = UserLockBottomSheetBehavior.from((LinearLayout) findCachedView(R.id.bottom_sheet_refer_msg));
        ((AppCompatImageView) findCachedView(R.id.iv_toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ((AppCompatTextView) findCachedView(R.id.tv_next)).setOnClickListener(NoOpClickListener.INSTANCE);
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
    }

    /**
     * Looks each view ID up once with findViewById and then serves it from viewCache; a null
     * lookup is retried on the next call.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
