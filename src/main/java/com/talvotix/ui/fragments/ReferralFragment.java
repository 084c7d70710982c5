/*
 * Shows a referral screen made of a toolbar title, a call button, a notification button and a web
 * page inside a WebView. onCreateView inflates the layout into mView, wires both buttons and then
 * calls setupWebView. setupWebView attaches a client that shows the loader at once and hides it
 * when a page finishes, turns on JavaScript and zoom, and loads a fixed address. Visibility
 * changes have no effect on this screen.
 */
package com.talvotix.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvotix.R;
import com.talvotix.ui.activity.NotificationActivity;
import com.talvotix.ui.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ReferralFragment extends BaseFragment {
    /**
     * Static holder so callers reach the factory through ReferralFragment.Companion.
     */
    public static final Companion Companion = new Companion(null);
    private HashMap viewCache;
    public View mView;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * No Bundle is attached, because the fragment needs nothing from its caller.
         */
        public final ReferralFragment newInstance() {
            return new ReferralFragment();
        }
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    private final void setupWebView(WebView webView) {
        // 1 percent is the smallest initial scale; together with the wide viewport set below, the
        // page opens fully zoomed out.
        webView.setInitialScale(1);
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient() {
                {
                    // the loader is shown as soon as the client is attached
                    ReferralFragment.this.showProgress();
                }

                // Pages can finish more than once, for example when a link is followed. The loader
                // is shown only once, when the client is created, so later navigations hide it
                // without showing it again.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    ReferralFragment.this.hideProgress();
                }

                // Loading the URL here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (view != null) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });
        }
        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webSettings");
        // JavaScript and zoom are enabled after the client is attached but before loadUrl, so the
        // first page loads with these settings.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        // The page is loaded once per onCreateView, so each time the view is recreated the page is
        // fetched again.
        webView.loadUrl("https://rewards.example/");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View layout = inflater.inflate(R.layout.fragment_referral, container, false);
        Intrinsics.checkExpressionValueIsNotNull(layout, "inflater.inflate(R.layou…ferral, container, false)");
        this.mView = layout;
        View view = this.mView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_toolbar_name);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "mView.tv_toolbar_name");
        // The toolbar title comes from the referral string resource.
        appCompatTextView.setText(getResources().getString(R.string.referral));
        View view2 = this.mView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        ((AppCompatImageView) view2.findViewById(R.id.iv_call)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                Context context = ReferralFragment.this.getContext();
                // A null context means the fragment is detached; the click is then ignored.
                if (context != null) {
                    ReferralFragment fragment = ReferralFragment.this;
                    Intrinsics.checkExpressionValueIsNotNull(context, "this");
                    fragment.makePhoneCall(context, ReferralFragment.this.getPreferenceStore().getString("RM_MOBILE_NO"));
                }
            }
        });
        View view3 = this.mView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        ((AppCompatImageView) view3.findViewById(R.id.iv_notification)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Each tap starts a new NotificationActivity from the hosting activity.
                Intent intent = new Intent(ReferralFragment.this.getActivity(), NotificationActivity.class);
                ReferralFragment.this.startActivity(intent);
            }
        });
        View view4 = this.mView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        WebView webView = (WebView) view4.findViewById(R.id.webview_referral);
        Intrinsics.checkExpressionValueIsNotNull(webView, "mView.webview_referral");
        // The WebView is set up after the buttons are wired, so the loader appears once the view
        // has been built.
        setupWebView(webView);
        View view5 = this.mView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        return view5;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared only after super.onDestroyView has run.
        clearViewCache();
    }

    /**
     * Empty on purpose, so showing or hiding the fragment neither reloads the page nor changes the
     * loader.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
    }
}
