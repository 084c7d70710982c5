/*
 * Base of the screens' fragments: preferences, the network check and connectivity hooks, the
 * visibility hook, view models and the database. Several names serve one purpose each; one of
 * them holds the body and the others hand on to it.
 */
package com.talvotix.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.R;
import com.talvotix.db.AppDatabase;
import com.talvotix.livedata.ConnectivityLiveData;
import com.talvotix.utils.PreferenceUtils;
import com.talvotix.utils.UiUtils;
import com.talvotix.viewmodel.AuthViewModel;
import com.talvotix.viewmodel.HomeViewModel;
import com.talvotix.viewmodel.ProjectViewModel;
import com.talvotix.viewmodel.ReferralValidator;

import java.util.Arrays;
import java.util.HashMap;

public class BaseFragment extends Fragment {
    // The camera needs its permission; a picked picture comes with a grant of its own.
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA};
    private final ConnectivityLiveData connectivity = new ConnectivityLiveData();

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A pager sets the hint of its first page before adding it; the hook then waits for the view.
        if (getUserVisibleHint()) {
            onVisibilityChanged(true);
        }
        // Each change of the connection reaches the screen's hooks.
        connectivity.observe(getViewLifecycleOwner(), event -> {
            onConnectivityChanged(event.isConnected());
            loadData(event.isConnected());
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        connectivity.register();
    }

    @Override
    public void onStop() {
        connectivity.unregister();
        connectivity.setActive(false);
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onConnectivityChanged(boolean isConnected) {
    }

    public void loadData(boolean isNetworkAvailable) {
    }

    public void clearViewCache() {
    }

    public void showState(int state, String msg) {
    }

    public void setViewState(int state, String msg) {
    }

    // Every screen hosting these fragments is a BaseActivity; what both share is the host's.
    private BaseActivity host() {
        return (BaseActivity) requireActivity();
    }

    public void showProgress() {
        host().showProgress();
    }

    public void hideProgress() {
        host().hideProgress();
    }

    public boolean isNetworkAvailable() {
        return host().isNetworkAvailable();
    }

    public PreferenceUtils getPreferenceStore() {
        return host().getPreferenceStore();
    }

    public PreferenceUtils devicePreferences() {
        return host().getDevicePrefs();
    }

    public String getMobileNo() {
        return getPreferenceStore().getString("MOBILE_NO");
    }

    // The customer number of the project chosen on the home screen.
    public String getSelectedCustomerNo() {
        return getPreferenceStore().getString("CUSTOMERNO");
    }

    // The token call's form: the app's own client credentials.
    public HashMap<String, String> tokenParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("grant_type", "client_credentials");
        params.put("client_id", requireContext().getPackageName());
        return params;
    }

    public boolean isJoyvilleProject(String projectId) {
        return Arrays.asList(getResources().getStringArray(R.array.joyville_project_ids)).contains(projectId);
    }

    public AppDatabase getDatabase() {
        return host().getDatabase();
    }

    public HomeViewModel getViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    public ReferralValidator tokenViewModel() {
        return new ViewModelProvider(this).get(ReferralValidator.class);
    }

    public ProjectViewModel getApiService() {
        return new ViewModelProvider(this).get(ProjectViewModel.class);
    }

    public AuthViewModel getApiRepository() {
        return new ViewModelProvider(this).get(AuthViewModel.class);
    }

    public void setLayoutManager(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void makePhoneCall(Context context, String number) {
        UiUtils.ACTIONS.dialPhone(context, number);
    }

    public boolean hasPermissions(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // Android shows the request again for a refused permission until the user refuses it for good.
    public boolean canAskAgain() {
        for (String permission : PERMISSIONS) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    // The answer reaches the fragment's onRequestPermissionsResult.
    public void requestPermission(Activity activity, int requestCode) {
        requestPermissions(PERMISSIONS, requestCode);
    }
}
