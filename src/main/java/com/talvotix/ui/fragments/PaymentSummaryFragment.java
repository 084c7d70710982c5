/*
 * Builds a three-tab payments screen whose pages all get the same source string and customer
 * number held by this fragment. The Factory packs the caller's source, customer number and tab
 * index into arguments. onCreateView reads them back, picks the toolbar buttons, tints the tabs,
 * attaches SummaryPagerAdapter to the ViewPager and selects the starting tab. The adapter reads
 * source and customerNo through the getters each time it creates a page, so both must be set
 * before the adapter is attached. Toolbar click handlers finish the host activity, dial a stored
 * number or open the notifications screen.
 */
package com.talvotix.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvotix.R;
import com.talvotix.listener.ApiCallback;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.ui.activity.NotificationActivity;
import com.talvotix.ui.base.BaseFragment;
import com.talvotix.utils.AppConfig;

import java.util.HashMap;

public final class PaymentSummaryFragment extends BaseFragment implements ApiCallback, ItemClickListener {

    /**
     * Factory's constructor is private, so this field is the only Factory there is.
     */
    public static final Factory FACTORY = new Factory();
    public View mView;
    private HashMap viewCache;
    /**
     * Both start empty rather than null, and onCreateView overwrites them before the pager asks
     * for pages. source can become null there when no FROM argument was given.
     */
    private String customerNo = "";
    private String source = "";
    /**
     * Tab to select after setup: 0 is Payment Plan, 1 is Demands and 2 is Receipts. It stays 0
     * unless the fragment is opened from another screen, so the first tab shows by default.
     */
    private int pageType;

    public static final class Factory {
        private Factory() {
        }

        /**
         * The keys FROM, id and TYPE must match the ones read in onCreateView. A non-empty mFrom
         * is what makes the fragment use customerNo and type at all. For example,
         * newInstance("home", "C12", 2) opens on Receipts for customer C12 with a back button.
         */
        public final PaymentSummaryFragment newInstance(String mFrom, String customerNo, int type) {
            PaymentSummaryFragment paymentSummaryFragment = new PaymentSummaryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FROM", mFrom);
            bundle.putString("id", customerNo);
            bundle.putInt("TYPE", type);
            paymentSummaryFragment.setArguments(bundle);
            return paymentSummaryFragment;
        }
    }

    /**
     * Creates pages by position on demand. Positions 0 to 2 must stay in line with getCount,
     * getPageTitle and the TYPE values callers pass.
     */
    public final class SummaryPagerAdapter extends FragmentPagerAdapter {

        public SummaryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Each page gets the outer fragment's source and customer number as they are at the
            // moment the page is created.
            switch (position) {
                case 0:
                    fragment = PaymentPlanFragment.Companion.newInstance(PaymentSummaryFragment.this.getSource(), PaymentSummaryFragment.this.getCustomerNo());
                    break;
                case 1:
                    fragment = DemandsFragment.Companion.newInstance(PaymentSummaryFragment.this.getSource(), PaymentSummaryFragment.this.getCustomerNo());
                    break;
                case 2:
                    fragment = ReceiptsFragment.Companion.newInstance(PaymentSummaryFragment.this.getSource(), PaymentSummaryFragment.this.getCustomerNo());
                    break;
                default:
                    fragment = null;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must equal the number of cases handled in getItem and getPageTitle.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The padding spaces are part of the title text shown on each tab.
            switch (position) {
                case 0:
                    return "  Payment Plan  ";
                case 1:
                    return "    Demands    ";
                case 2:
                    return "    Receipts    ";
                default:
                    return null;
            }
        }
    }

    /**
     * These interface callbacks are left empty, so the screen reacts to none of these events.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onApiResponse(Object response, String apiName) {
    }

    public void onApiStarted(String apiName) {
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
    }

    public final String getCustomerNo() {
        return this.customerNo;
    }

    public final String getSource() {
        return this.source;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_summary, container, false);
        this.mView = layout;
        AppCompatTextView toolbarName = (AppCompatTextView) mView.findViewById(R.id.tv_toolbar_name);
        toolbarName.setText(getResources().getString(R.string.my_payments));
        // With no arguments or no FROM key, source becomes null. TextUtils.isEmpty treats null the
        // same as an empty string below.
        Bundle arguments = getArguments();
        String from = null;
        if (arguments != null) {
            from = arguments.getString("FROM");
        }
        this.source = from;
        // The default customer comes from the base class; an id argument can replace it below.
        this.customerNo = getSelectedCustomerNo();
        // Opened from another screen: show the back button and take customer and tab from the arguments.
        if (!TextUtils.isEmpty(this.source)) {
            AppCompatImageView backButton = (AppCompatImageView) mView.findViewById(R.id.iv_toolbar_back);
            // Call and notification are hidden here and
            // shown in the other branch.
            backButton.setVisibility(View.VISIBLE);
            AppCompatImageView callButton = (AppCompatImageView) mView.findViewById(R.id.iv_call);
            callButton.setVisibility(View.GONE);
            AppCompatImageView notificationButton = (AppCompatImageView) mView.findViewById(R.id.iv_notification);
            notificationButton.setVisibility(View.GONE);
            Bundle idArguments = getArguments();
            String id = idArguments != null ? idArguments.getString("id") : null;
            // A missing or empty id keeps the customer number taken from the base class.
            if (!TextUtils.isEmpty(id)) {
                Bundle customerArguments = getArguments();
                this.customerNo = customerArguments.getString("id");
            }
            Bundle typeArguments = getArguments();
            // Bundle.getInt returns 0 when TYPE is absent, which selects the first tab.
            Integer type = typeArguments != null ? Integer.valueOf(typeArguments.getInt("TYPE")) : null;
            this.pageType = type.intValue();
        } else {
            AppCompatImageView backButton = (AppCompatImageView) mView.findViewById(R.id.iv_toolbar_back);
            backButton.setVisibility(View.GONE);
            AppCompatImageView callButton = (AppCompatImageView) mView.findViewById(R.id.iv_call);
            callButton.setVisibility(View.VISIBLE);
            AppCompatImageView notificationButton = (AppCompatImageView) mView.findViewById(R.id.iv_notification);
            notificationButton.setVisibility(View.VISIBLE);
        }
        // Tab colours follow the global AppConfig flag: orange accents when it is set,
        // colorPrimary otherwise. Unselected text uses the same secondary colour in both cases.
        // The step is skipped when the fragment has no context.
        Context context = getContext();
        if (context != null) {
            if (AppConfig.ACCESS.isEnabled()) {
                ((TabLayout) mView.findViewById(R.id.tabs)).setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.orange));
                ((TabLayout) mView.findViewById(R.id.tabs)).setTabTextColors(ContextCompat.getColor(context, R.color.secondary_text_color), ContextCompat.getColor(context, R.color.orange));
            } else {
                ((TabLayout) mView.findViewById(R.id.tabs)).setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.colorPrimary));
                ((TabLayout) mView.findViewById(R.id.tabs)).setTabTextColors(ContextCompat.getColor(context, R.color.secondary_text_color), ContextCompat.getColor(context, R.color.colorPrimary));
            }
        }
        // The child fragment manager keeps the page fragments tied to this fragment's lifecycle.
        FragmentManager childFragmentManager = getChildFragmentManager();
        SummaryPagerAdapter summaryPagerAdapter = new SummaryPagerAdapter(childFragmentManager);
        ViewPager viewPager = (ViewPager) mView.findViewById(R.id.container);
        viewPager.setAdapter(summaryPagerAdapter);
        ViewPager offscreenPager = (ViewPager) mView.findViewById(R.id.container);
        // With three pages, a limit of 3 keeps every page alive once created, so switching tabs
        // does not recreate them.
        offscreenPager.setOffscreenPageLimit(3);
        TabLayout tabLayout = (TabLayout) mView.findViewById(R.id.tabs);
        // Tab titles come from getPageTitle through the adapter, so the adapter must be set before
        // this call.
        tabLayout.setupWithViewPager((ViewPager) mView.findViewById(R.id.container));
        // Must run after mView is assigned, because the listeners look up their buttons in it.
        setupClickListeners();
        ((AppCompatImageView) mView.findViewById(R.id.iv_toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = PaymentSummaryFragment.this.getActivity();
                if (activity != null) {
                    // Back closes the whole host activity rather than popping this fragment.
                    activity.finish();
                }
            }
        });
        ViewPager currentPager = (ViewPager) mView.findViewById(R.id.container);
        // Runs after the adapter is attached, so the page at pageType exists to be selected.
        currentPager.setCurrentItem(this.pageType);
        return mView;
    }

    /**
     * Call and notification handlers are attached here. The call button reads RM_MOBILE_NO from
     * the preference store at click time, so a number saved later is still used.
     */
    public final void setupClickListeners() {
        ((AppCompatImageView) mView.findViewById(R.id.iv_call)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = PaymentSummaryFragment.this.getContext();
                if (context != null) {
                    PaymentSummaryFragment.this.makePhoneCall(context, PaymentSummaryFragment.this.getPreferenceStore().getString("RM_MOBILE_NO"));
                }
            }
        });
        ((AppCompatImageView) mView.findViewById(R.id.iv_notification)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(PaymentSummaryFragment.this.getActivity(), NotificationActivity.class);
                PaymentSummaryFragment.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null cache is skipped; mView itself is left assigned.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
