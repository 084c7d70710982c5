/*
 * Base of every screen: preferences, the network check and connectivity hooks, a progress dialog,
 * view models and the database. Several names serve one purpose each; one of them holds the body
 * and the others hand on to it.
 */
package com.talvotix.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.db.AppDatabase;
import com.talvotix.livedata.ConnectivityLiveData;
import com.talvotix.utils.PreferenceUtils;
import com.talvotix.utils.UiUtils;
import com.talvotix.viewmodel.AuthViewModel;
import com.talvotix.viewmodel.HomeViewModel;
import com.talvotix.viewmodel.ProjectViewModel;
import com.talvotix.viewmodel.ReferralValidator;

import java.util.HashMap;

public class BaseActivity extends AppCompatActivity {
    /**
     * One watcher per screen; it reports changes only between the register in onStart and the
     * unregister in onStop.
     */
    private final ConnectivityLiveData connectivity = new ConnectivityLiveData();
    /**
     * Stays null until the first showProgress, then is kept and reused for the rest of the
     * screen's life.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each change of the connection reaches both hook names the screens override.
        connectivity.observe(this, event -> {
            onConnectivityChanged(event.isConnected());
            onConnectionChanged(event.isConnected());
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so each return to the foreground registers once
        // more.
        connectivity.register();
    }

    @Override
    protected void onStop() {
        connectivity.unregister();
        connectivity.setActive(false);
        super.onStop();
    }

    public View findCachedView(int id) {
        return findViewById(id);
    }

    /**
     * Both connectivity hooks are empty here and get the same value from the observer set up in
     * onCreate; a screen overrides whichever name it uses.
     */
    public void onConnectivityChanged(boolean isConnected) {
    }

    public void onConnectionChanged(boolean isConnected) {
    }

    /**
     * This hook, showProgress(boolean) and the three state setters below do nothing unless a
     * screen overrides them; the dialog methods further down are separate from them.
     */
    public void setLoading(boolean loading) {
    }

    public void showProgress(boolean show) {
    }

    public void setViewState(int state, String msg) {
    }

    public void showState(int state, String msg) {
    }

    public void showViewState(int state, String msg) {
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Not cancelable, so the back key cannot close it; only hideProgress does.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Calling this before any showProgress does nothing, because the dialog was never built.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo gives null when there is no default network, which counts as
        // offline; the answer reflects the moment of the call, not the LiveData's last event.
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public PreferenceUtils getPreferenceStore() {
        return PreferenceUtils.Factory.getInstance(this);
    }

    // FCM_TOKEN lives in the device file, which logout leaves alone.
    public PreferenceUtils getDevicePrefs() {
        return PreferenceUtils.Factory.getFcmInstance(this, "FCM");
    }

    public String getMobileNumber() {
        return getPreferenceStore().getString("MOBILE_NO");
    }

    // The referral service's address, as the token call returned it.
    public String getAuthToken() {
        return getPreferenceStore().getString("TokenInstanceURL");
    }

    // The referral service's headers: the token the token call returned.
    public HashMap<String, String> getAuthHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // The value is TokenType, one space, then AccessToken; for example, stored values T and x1
        // give T x1.
        headers.put("Authorization", getPreferenceStore().getString("TokenType") + " " + getPreferenceStore().getString("AccessToken"));
        return headers;
    }

    public void setLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public AppDatabase getDatabase() {
        return AppDatabase.Companion.getDatabase(this);
    }

    public AuthViewModel getViewModel() {
        // Scoped to this activity, so repeated calls return the same instance while the activity
        // lives; fragments, which build providers on themselves, get separate instances.
        return new ViewModelProvider(this).get(AuthViewModel.class);
    }

    public ProjectViewModel getApiService() {
        return new ViewModelProvider(this).get(ProjectViewModel.class);
    }

    public HomeViewModel homeViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    public ReferralValidator tokenViewModel() {
        return new ViewModelProvider(this).get(ReferralValidator.class);
    }

    public void makePhoneCall(Activity activity, String number) {
        // Dials through the given activity rather than this one.
        UiUtils.ACTIONS.dialPhone(activity, number);
    }
}
