/*
 * Hosts the main screens in one container and switches between them from a bottom navigation bar.
 * onCreate fetches and stores the FCM token when the stored one is empty, sends the user to the
 * intro or login screen when those preference flags are unset, applies the theme colours and
 * selects a starting tab. Selecting a tab runs navigationListener, which maps the item to a screen
 * tag for navigateToScreen. A FROM extra hides the bar, opens payments and makes Back finish the
 * activity. onThemeChanged stores the new ACCESS flag and reapplies the orange or primary colours.
 */
package com.talvotix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.talvotix.R;
import com.talvotix.listener.RefreshListener;
import com.talvotix.ui.base.BaseActivity;
import com.talvotix.ui.fragments.DashboardFragment;
import com.talvotix.ui.fragments.PaymentSummaryFragment;
import com.talvotix.ui.fragments.ProfileFragment;
import com.talvotix.ui.fragments.ProjectsFragment;
import com.talvotix.ui.fragments.ReferralFragment;
import com.talvotix.utils.AppConfig;

import java.util.HashMap;

/**
 * Receives onLoadingChanged and onThemeChanged through RefreshListener.
 */
public final class DashboardActivity extends BaseActivity implements RefreshListener
{
    /**
     * View ID to View cache, created lazily by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Empty when opened without a FROM extra; a non-empty value means the bar is hidden and Back
     * finishes the activity.
     */
    private String fromScreen = "";
    /**
     * Each known menu ID maps to one screen tag; an unknown ID returns false, so that item is not
     * shown as selected.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navigationListener = (BottomNavigationView.OnNavigationItemSelectedListener)(new BottomNavigationView.OnNavigationItemSelectedListener(){
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            DashboardActivity activity;
            String screen;
            switch(item.getItemId()) {
                case R.id.nav_dashboard:
                    activity = DashboardActivity.this;
                    screen = "DASHBOARD";
                    break;
                case R.id.nav_payments:
                    activity = DashboardActivity.this;
                    screen = "MY_PAYMENTS";
                    break;
                case R.id.nav_projects:
                    activity = DashboardActivity.this;
                    screen = "PROJECT_LIST";
                    break;
                case R.id.nav_profile:
                    activity = DashboardActivity.this;
                    screen = "PROFILE";
                    break;
                case R.id.nav_referrals:
                    activity = DashboardActivity.this;
                    screen = "REFERRALS";
                    break;
                default:
                    return false;
            }

            // fromScreen reaches PaymentSummaryFragment as its first argument when payments is
            // chosen.
            activity.navigateToScreen(screen, activity.getFromScreen());
            return true;
        }
    });

    /**
     * Runs asynchronously; the token is stored under FCM_TOKEN only on success with a non-null
     * token, otherwise the stored value is left unchanged and onCreate asks again next time it
     * finds it empty.
     */
    public final void fetchFcmToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener((OnCompleteListener)(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public final void onComplete( Task<InstanceIdResult> task) {
                if (task.isSuccessful()) {
                    InstanceIdResult result = task.getResult();
                    String token = null;
                    if (result!=null) {
                        token = result.getToken();
                    }
                    if (token!=null) {
                        DashboardActivity.this.getDevicePrefs().putString("FCM_TOKEN", token);
                    }
                }
            }
        }));
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache==null){
            this.viewCache = new HashMap();
        }
        View view;
        view = (View)this.viewCache.get(id);
        if (view == null){
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final String getFromScreen() {
        return this.fromScreen;
    }

    protected void onCreate( Bundle savedInstanceState) {
        int selectedItemId;
        Intent intent;
        super.onCreate(savedInstanceState);
        // Fetches only while the stored token equals the empty string.
        if ("".equals(this.getDevicePrefs().getString("FCM_TOKEN"))) {
            this.fetchFcmToken();
        }
        // The intro check comes first; the login check runs only once the intro flag is set.
        if (!this.getPreferenceStore().getBoolean("IS_INTRO_DONE", false)) {
            intent = new Intent(this, IntroSliderActivity.class);
            this.startActivity(intent);
            this.finish();
        } else if (!this.getPreferenceStore().getBoolean("IS_LOGIN", false)) {
            intent = new Intent(this, LoginActivity.class);
            this.startActivity(intent);
            this.finish();
        }
        // finish does not return from onCreate, so the setup below runs in every case.
        setContentView(R.layout.activity_main);

        this.applyThemeColors();
        ((BottomNavigationView)this.findCachedView(R.id.navigation)).setOnNavigationItemSelectedListener((BottomNavigationView.OnNavigationItemSelectedListener)this.navigationListener);
        BottomNavigationView navigation;
        // With FROM, the bar is hidden and the payments tab selected; without it, the bar shows
        // and the dashboard tab is selected.
        if (this.getIntent().hasExtra("FROM")) {
            String from = this.getIntent().getStringExtra("FROM");
            if (from==null) {
                throw new NullPointerException();
            }

            this.fromScreen = from;
            navigation = ((BottomNavigationView)this.findCachedView(R.id.navigation));
            navigation.setVisibility(View.GONE);
            navigation = ((BottomNavigationView)this.findCachedView(R.id.navigation));
            selectedItemId = R.id.nav_payments;
        } else {
            this.fromScreen = "";
            navigation = ((BottomNavigationView)this.findCachedView(R.id.navigation));
            navigation.setVisibility(View.VISIBLE);
            navigation = ((BottomNavigationView)this.findCachedView(R.id.navigation));
            selectedItemId = R.id.nav_dashboard;
        }

        // Selecting the item fires navigationListener, which builds the first screen.
        navigation.setSelectedItemId(selectedItemId);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onThemeChanged(boolean enabled) {
        // Stores the flag first, since applyThemeColors reads it.
        AppConfig.ACCESS.setEnabled(enabled);
        this.applyThemeColors();
    }

    /**
     * Builds a two-state tint with light grey for unchecked items and, for the checked item and
     * the status bar, orange when ACCESS is on or colorPrimary otherwise.
     */
    public final void applyThemeColors() {
        int statusColor;
        // The negated attribute matches the unchecked state; the rows pair with colorValues[0] and
        // [1].
        int[][] states = new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
        ColorStateList colors;
        int[] colorValues;
        Context context;
        if (AppConfig.ACCESS.isEnabled()) {
            colorValues = new int[2];
            context = this;
            colorValues[0] = ContextCompat.getColor(context, R.color.light_grey);
            statusColor = R.color.orange;
            colorValues[1] = ContextCompat.getColor(context, R.color.orange);
            colors = new ColorStateList(states, (int[])colorValues);
            BottomNavigationView navigation = (BottomNavigationView)this.findCachedView(R.id.navigation);
            navigation.setItemIconTintList(colors);
            navigation = (BottomNavigationView)this.findCachedView(R.id.navigation);
            navigation.setItemRippleColor(colors);
            navigation = (BottomNavigationView)this.findCachedView(R.id.navigation);
            navigation.setItemTextAppearanceActive(R.style.BottomNavigationView_Active_Orange);
            // Below API 21 the status bar colour cannot be set, so only the bar styling applies.
            if (Build.VERSION.SDK_INT < 21) {
                return;
            }
        } else {
            colorValues = new int[2];
            context = this;
            colorValues[0] = ContextCompat.getColor(context, R.color.light_grey);
            statusColor = R.color.colorPrimary;
            colorValues[1] = ContextCompat.getColor(context, R.color.colorPrimary);
            colors = new ColorStateList(states, (int[])colorValues);
            BottomNavigationView navigation = (BottomNavigationView)this.findCachedView(R.id.navigation);
            navigation.setItemIconTintList(colors);
            navigation = (BottomNavigationView)this.findCachedView(R.id.navigation);
            navigation.setItemRippleColor(colors);
            navigation = (BottomNavigationView)this.findCachedView(R.id.navigation);
            navigation.setItemTextAppearanceActive(R.style.BottomNavigationView_Active);
            if (Build.VERSION.SDK_INT < 21) {
                return;
            }
        }

        // Lets the window draw the system bar background so the status bar colour applies
        this.getWindow().addFlags(Integer.MIN_VALUE);
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(context, statusColor));
    }

    /**
     * Each tag is used both as the fragment tag and as the back stack name.
     */
    public final void navigateToScreen( String itemId, String mFrom) {
        FragmentTransaction transaction;
        // Pops the whole back stack before showing the chosen screen
        this.getSupportFragmentManager().popBackStack((String)null, 1);
        String customerNo;
        String assignedTo;
        switch(itemId) {
            case "PROJECT_LIST":
                // Non-dashboard screens are added over the container and pushed on the back stack,
                // leaving one entry for Back to pop.
                transaction = this.getSupportFragmentManager().beginTransaction().add(R.id.rl_container, (Fragment)ProjectsFragment.Companion.newInstance(), "PROJECT_LIST");
                assignedTo = "PROJECT_LIST";
                transaction = transaction.addToBackStack(assignedTo);
                break;
            case "PROFILE":
                transaction = this.getSupportFragmentManager().beginTransaction().add(R.id.rl_container, (Fragment)ProfileFragment.Companion.newInstance(), "PROFILE");
                assignedTo = "PROFILE";
                transaction = transaction.addToBackStack(assignedTo);
                break;
            case "MY_PAYMENTS":
                // Uses the id extra when present, else the empty string; TYPE defaults to 0 when
                // absent.
                assignedTo = customerNo = "";
                if (this.getIntent().hasExtra("id")) {
                    assignedTo = this.getIntent().getStringExtra("id");
                }

                int purchaseOrder = this.getIntent().getIntExtra("TYPE", 0);
                FragmentTransaction paymentsTransaction = this.getSupportFragmentManager().beginTransaction();
                int id = R.id.rl_container;
                PaymentSummaryFragment.Factory factory = PaymentSummaryFragment.FACTORY;
                transaction = paymentsTransaction.add(id, (Fragment)factory.newInstance(mFrom, assignedTo, purchaseOrder), "MY_PAYMENTS");
                customerNo = "MY_PAYMENTS";
                transaction = transaction.addToBackStack(customerNo);
                break;
            case "DASHBOARD":
                // The dashboard replaces the container contents and is not stacked, so Back from
                // it leaves the activity.
                transaction = this.getSupportFragmentManager().beginTransaction().replace(R.id.rl_container, (Fragment)DashboardFragment.Companion.create(), "DASHBOARD");
                break;
            case "REFERRALS":
                transaction = this.getSupportFragmentManager().beginTransaction().add(R.id.rl_container, (Fragment)ReferralFragment.Companion.newInstance(), "REFERRALS");
                assignedTo = "REFERRALS";
                transaction = transaction.addToBackStack(assignedTo);
                break;
            // An unknown tag commits nothing, though the back stack was already popped above.
            default:
                return;
        }

        transaction.commit();
    }

    public void onBackPressed() {
        // On the tab flow, a back stack of one entry means Back returns to the dashboard, so its
        // menu item is checked first to keep the bar in step.
        if (TextUtils.isEmpty((CharSequence)this.fromScreen)) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() == 1) {
                BottomNavigationView navigation = (BottomNavigationView)this.findCachedView(R.id.navigation);
                MenuItem dashboardItem = navigation.getMenu().findItem(R.id.nav_dashboard);
                dashboardItem.setChecked(true);
            }

            super.onBackPressed();
        } else {
            this.finish();
        }
    }
}
