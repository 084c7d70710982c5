/*
 * Shows a receipts report screen with four panels: an empty-data module, the content list, a
 * no-internet message and a progress loader. showState switches between them by an integer code
 * and sets all four panels on each call, so the result never depends on the panel shown before.
 * onCreateView must run first, because it inflates the layout into mView and every panel lookup
 * reads that field. Each time the fragment becomes visible, onVisibilityChanged calls showState
 * with code 0 and the receipt text. The Companion factory builds instances with their arguments
 * stored in a Bundle.
 */
package com.talvotix.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.talvotix.R;
import com.talvotix.ui.base.BaseFragment;
import com.talvotix.utils.UiUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ReceiptsFragment extends BaseFragment {
    /**
     * Single static holder, so callers reach the factory as
     * ReceiptsFragment.Companion.newInstance; the null argument only selects the delegating
     * constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Only cleared, in clearViewCache; while it is null that method does nothing.
     */
    private HashMap viewCache;
    private String source = "";
    private String customerId = "";
    /**
     * Root of the inflated layout, assigned in onCreateView. Every read below checks it and throws
     * throwUninitializedPropertyAccessException while it is still null, for example if showState
     * is called before onCreateView.
     */
    public View mView;

    /**
     * Runs from onDestroyView after the superclass has torn down the views; a null cache is
     * skipped rather than created.
     */
    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Selects the visible panel. Code 0 is empty data, 1 is content, 2 is no internet and 3 is
     * loading. Any other code changes nothing, so the previous panel stays visible. msg is only
     * used for code 0; the other codes ignore it but still require it to be non-null.
     */
    @Override
    public void showState(int viewState, String msg) {
        // The null check comes before any panel is touched, so a null msg throws and leaves the
        // screen exactly as it was, even for codes that would ignore msg.
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // The codes are tested as 0, then 1, then 2 and 3, so code 0 is the outermost else branch
        // and code 1 is the middle else branch.
        if (viewState != 0) {
            if (viewState != 1) {
                if (viewState == 2) {
                    View view = this.mView;
                    // Each lookup reads mView again and repeats this check, so findViewById is
                    // never called on a null root.
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                    }
                    LinearLayout emptyModule = (LinearLayout) view.findViewById(R.id.linear_empty_module);
                    // Throws if the layout has no view with this id, rather than failing later
                    // with a plain NullPointerException.
                    Intrinsics.checkExpressionValueIsNotNull(emptyModule, "mView.linear_empty_module");
                    // GONE rather than INVISIBLE, so a hidden panel takes up no layout
                    // space.
                    emptyModule.setVisibility(View.GONE);
                    View view2 = this.mView;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                    }
                    LinearLayout contentLayout = (LinearLayout) view2.findViewById(R.id.ll_content);
                    Intrinsics.checkExpressionValueIsNotNull(contentLayout, "mView.ll_content");
                    contentLayout.setVisibility(View.GONE);
                    View view3 = this.mView;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                    }
                    RelativeLayout emptyLayout = (RelativeLayout) view3.findViewById(R.id.rl_empty_layout);
                    Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "mView.rl_empty_layout");
                    // The no-internet panel is rl_empty_layout, a different view from
                    // linear_empty_module, which is the one code 0 shows.
                    emptyLayout.setVisibility(View.VISIBLE);
                    View view4 = this.mView;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                    }
                    AppCompatTextView emptyMessage = (AppCompatTextView) view4.findViewById(R.id.tv_empty_message);
                    Intrinsics.checkExpressionValueIsNotNull(emptyMessage, "mView.tv_empty_message");
                    // The no-internet text always comes from resources, whatever msg holds.
                    emptyMessage.setText(getResources().getString(R.string.no_internet));
                    View view5 = this.mView;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                    }
                    RelativeLayout progressLayout = (RelativeLayout) view5.findViewById(R.id.rl_progressbar);
                    Intrinsics.checkExpressionValueIsNotNull(progressLayout, "mView.rl_progressbar");
                    // With code 2, rl_empty_layout is the only one of the four panels left
                    // visible.
                    progressLayout.setVisibility(View.GONE);
                } else if (viewState == 3) {
                    View view6 = this.mView;
                    if (view6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                    }
                    LinearLayout emptyModule = (LinearLayout) view6.findViewById(R.id.linear_empty_module);
                    Intrinsics.checkExpressionValueIsNotNull(emptyModule, "mView.linear_empty_module");
                    emptyModule.setVisibility(View.GONE);
                    View view7 = this.mView;
                    if (view7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                    }
                    LinearLayout contentLayout = (LinearLayout) view7.findViewById(R.id.ll_content);
                    Intrinsics.checkExpressionValueIsNotNull(contentLayout, "mView.ll_content");
                    contentLayout.setVisibility(View.GONE);
                    View view8 = this.mView;
                    if (view8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                    }
                    RelativeLayout emptyLayout = (RelativeLayout) view8.findViewById(R.id.rl_empty_layout);
                    Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "mView.rl_empty_layout");
                    emptyLayout.setVisibility(View.GONE);
                    View view9 = this.mView;
                    if (view9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                    }
                    RelativeLayout progressLayout = (RelativeLayout) view9.findViewById(R.id.rl_progressbar);
                    Intrinsics.checkExpressionValueIsNotNull(progressLayout, "mView.rl_progressbar");
                    // The loader is the only visible panel, so nothing sits behind or beside it.
                    progressLayout.setVisibility(View.VISIBLE);
                }
            } else {
                View view10 = this.mView;
                if (view10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                LinearLayout emptyModule = (LinearLayout) view10.findViewById(R.id.linear_empty_module);
                Intrinsics.checkExpressionValueIsNotNull(emptyModule, "mView.linear_empty_module");
                emptyModule.setVisibility(View.GONE);
                View view11 = this.mView;
                if (view11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                LinearLayout contentLayout = (LinearLayout) view11.findViewById(R.id.ll_content);
                Intrinsics.checkExpressionValueIsNotNull(contentLayout, "mView.ll_content");
                contentLayout.setVisibility(View.VISIBLE);
                View view12 = this.mView;
                if (view12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                RelativeLayout emptyLayout = (RelativeLayout) view12.findViewById(R.id.rl_empty_layout);
                Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "mView.rl_empty_layout");
                emptyLayout.setVisibility(View.GONE);
                View view13 = this.mView;
                if (view13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                RelativeLayout progressLayout = (RelativeLayout) view13.findViewById(R.id.rl_progressbar);
                Intrinsics.checkExpressionValueIsNotNull(progressLayout, "mView.rl_progressbar");
                progressLayout.setVisibility(View.GONE);
            }
        } else {
            View view14 = this.mView;
            if (view14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            LinearLayout emptyModule = (LinearLayout) view14.findViewById(R.id.linear_empty_module);
            Intrinsics.checkExpressionValueIsNotNull(emptyModule, "mView.linear_empty_module");
            emptyModule.setVisibility(View.VISIBLE);
            View view15 = this.mView;
            if (view15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            AppCompatTextView emptyText = (AppCompatTextView) view15.findViewById(R.id.txt_empty);
            Intrinsics.checkExpressionValueIsNotNull(emptyText, "mView.txt_empty");
            // Only txt_empty is hidden here; txt_title holds the message instead. No other code
            // shows txt_empty again.
            emptyText.setVisibility(View.GONE);
            View view16 = this.mView;
            if (view16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            AppCompatTextView titleText = (AppCompatTextView) view16.findViewById(R.id.txt_title);
            Intrinsics.checkExpressionValueIsNotNull(titleText, "mView.txt_title");
            // The resource text is set first as a fallback. A non-empty msg then replaces it, so
            // passing "" keeps the default "no data found" text.
            titleText.setText(getResources().getString(R.string.no_data_found));
            // Example: showState(0, "") leaves the no_data_found text in place, while showState(0,
            // "No receipts") shows "No receipts".
            if (msg.length() > 0) {
                View view17 = this.mView;
                if (view17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                // This is the same txt_title view that was looked up just above, found again by
                // id.
                AppCompatTextView messageTitle = (AppCompatTextView) view17.findViewById(R.id.txt_title);
                Intrinsics.checkExpressionValueIsNotNull(messageTitle, "mView.txt_title");
                messageTitle.setText(msg);
            }
            View view18 = this.mView;
            if (view18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            LinearLayout contentLayout = (LinearLayout) view18.findViewById(R.id.ll_content);
            Intrinsics.checkExpressionValueIsNotNull(contentLayout, "mView.ll_content");
            // Content, no-internet and loader panels are hidden after the title is set, so code 0
            // shows only the empty module.
            contentLayout.setVisibility(View.GONE);
            View view19 = this.mView;
            if (view19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            RelativeLayout emptyLayout = (RelativeLayout) view19.findViewById(R.id.rl_empty_layout);
            Intrinsics.checkExpressionValueIsNotNull(emptyLayout, "mView.rl_empty_layout");
            emptyLayout.setVisibility(View.GONE);
            View view20 = this.mView;
            if (view20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            RelativeLayout progressLayout = (RelativeLayout) view20.findViewById(R.id.rl_progressbar);
            Intrinsics.checkExpressionValueIsNotNull(progressLayout, "mView.rl_progressbar");
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the same view stored in mView, so showState works on the hierarchy the fragment
     * manager attaches.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View layout = inflater.inflate(R.layout.fragment_receipt_report, container, false);
        Intrinsics.checkExpressionValueIsNotNull(layout, "inflater.inflate(R.layou…report, container, false)");
        this.mView = layout;
        // The missing-network case only shows a warning. The view is still inflated and returned,
        // and no panel is changed here.
        if (!isNetworkAvailable()) {
            FragmentActivity fragmentActivity = getActivity();
            // getActivity is null when the fragment is not attached to an activity; then no
            // snackbar is shown.
            if (fragmentActivity != null) {
                UiUtils.UiActions uiActions = UiUtils.ACTIONS;
                Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "this");
                // The snackbar is anchored to the activity's root content view, because the
                // fragment's own view is not attached to the window yet.
                View content = fragmentActivity.findViewById(android.R.id.content);
                Intrinsics.checkExpressionValueIsNotNull(content, "findViewById(android.R.id.content)");
                String message = fragmentActivity.getString(R.string.no_internet);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.no_internet)");
                // The no_internet text is passed together with "SETTINGS" as the fourth argument
                // to the shared UiUtils helper.
                uiActions.showSnackbar(fragmentActivity, content, message, "SETTINGS");
            }
        }
        View view = this.mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared only after super.onDestroyView has run.
        clearViewCache();
    }

    /**
     * A hide event (false) does nothing, so the panels keep whatever state they last had.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            String text = getString(R.string.receipt_text);
            Intrinsics.checkExpressionValueIsNotNull(text, "getString(R.string.receipt_text)");
            // If receipt_text is non-empty it replaces the no_data_found title. Because this runs
            // on every show, a panel set earlier by another code is replaced by the empty module.
            showState(0, text);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker is ignored; this only calls the private no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores mFrom under "FROM" and customerNo under "id" in the arguments Bundle, so both survive
         * recreation of the fragment. This class never reads them back.
         */
        public final ReceiptsFragment newInstance(String mFrom, String customerNo) {
            Intrinsics.checkParameterIsNotNull(mFrom, "mFrom");
            Intrinsics.checkParameterIsNotNull(customerNo, "customerNo");
            // Arguments are attached through setArguments before the fragment is returned, which
            // is how fragment arguments are carried across recreation.
            ReceiptsFragment receiptsFragment = new ReceiptsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FROM", mFrom);
            bundle.putString("id", customerNo);
            receiptsFragment.setArguments(bundle);
            return receiptsFragment;
        }
    }
}
