/*
 * Shows a customer's demand reports in a list through a fixed chain of calls. loadReports asks the
 * view model for the report, and a "True" status hands the response to ApiRepository.saveDemands.
 * The repository reports back through onSaved, which calls observeDemands to read the stored rows,
 * and onApiResponse then renders them through showReports. When offline, onCreateView starts the
 * chain at the observeDemands step so stored data can still appear. The inflated root in view and
 * the customerNo picked in onCreateView are shared by every later step, so onCreateView must run
 * before any of them.
 */
package com.talvotix.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.talvotix.R;
import com.talvotix.listener.ApiCallback;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.db.entity.DemandsResponse;
import com.talvotix.ui.adapter.DemandsAdapter;
import com.talvotix.ui.base.BaseFragment;
import com.talvotix.utils.UiUtils;

import com.talvotix.repository.ApiRepository;

import java.util.ArrayList;
import java.util.HashMap;

public final class DemandsFragment extends BaseFragment implements ApiCallback , ItemClickListener{
    public static final Companion Companion = new Companion(null);
    /**
     * Root of the inflated layout, set in onCreateView. Every panel lookup goes through it, and
     * each access throws an uninitialized-property exception if it is still null.
     */
    public View view;

    private HashMap viewCache;
    /**
     * Serves both as the request parameter and as the key that reports are saved and read under.
     * It stays empty until onCreateView picks it from the arguments or from the selected customer.
     */
    private String customerNo="";
    /**
     * Holds the "FROM" argument. A non-empty value makes onCreateView take customerNo from the
     * "id" argument instead of the selected customer.
     */
    private String from="";

    /**
     * Read by the LiveData observer to tag the response with the same id that the later observeDemands
     * call uses.
     */
    public final String getCustomerNo() {
        return this.customerNo;
    }

    /**
     * Row clicks from DemandsAdapter arrive here. Beyond the null checks, which throw on a null
     * view or item, nothing is done with the click.
     */
    @Override
    public void onItemClick(int position, View view, Object item) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(item, "item");
    }

    /**
     * Switches the screen state: 0 = empty, 1 = content, 2 = no internet, 3 = loading.
     */
    @Override
    public void showState(final int viewState, String msg) {
        View rootView;
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Each state sets linear_empty_module, ll_content and rl_empty_layout explicitly, so at
        // most one of the three is visible whatever order the states come in. States 0, 1 and 2
        // then leave the switch to hide the progress bar, while state 3 shows it and returns
        // early.
        switch (viewState) {
            case 0:
                View view3 = this.view;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                LinearLayout linearLayout = (LinearLayout) view3.findViewById(R.id.linear_empty_module);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "mView.linear_empty_module");
                linearLayout.setVisibility(View.VISIBLE);
                View view4 = this.view;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                AppCompatTextView appCompatTextView = (AppCompatTextView) view4.findViewById(R.id.txt_empty);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "mView.txt_empty");
                // The default no-data text is set first and replaced only by a non-empty msg. So
                // showState(0, "") shows the no-data string, while the message from a "False"
                // response overrides it.
                appCompatTextView.setText(getResources().getString(R.string.no_data_found));
                if (msg.length() > 0) {
                    View view5 = this.view;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mView");
                    }
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view5.findViewById(R.id.txt_empty);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "mView.txt_empty");
                    appCompatTextView2.setText(msg);
                }
                View view6 = this.view;
                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                LinearLayout linearLayout2 = (LinearLayout) view6.findViewById(R.id.ll_content);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "mView.ll_content");
                linearLayout2.setVisibility(View.GONE);
                View view7 = this.view;
                if (view7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                RelativeLayout relativeLayout = (RelativeLayout) view7.findViewById(R.id.rl_empty_layout);
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "mView.rl_empty_layout");
                relativeLayout.setVisibility(View.GONE);
                rootView = this.view;
                if (rootView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }

                break;
            case 1:
                View view8 = this.view;
                if (view8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                LinearLayout linearLayout3 = (LinearLayout) view8.findViewById(R.id.linear_empty_module);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "mView.linear_empty_module");
                linearLayout3.setVisibility(View.GONE);
                View view9 = this.view;
                if (view9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                LinearLayout linearLayout4 = (LinearLayout) view9.findViewById(R.id.ll_content);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout4, "mView.ll_content");
                linearLayout4.setVisibility(View.VISIBLE);
                View view10 = this.view;
                if (view10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                RelativeLayout relativeLayout2 = (RelativeLayout) view10.findViewById(R.id.rl_empty_layout);
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "mView.rl_empty_layout");
                relativeLayout2.setVisibility(View.GONE);
                rootView = this.view;
                if (rootView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }

                break;
            case 2:
                View view11 = this.view;
                if (view11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                LinearLayout linearLayout5 = (LinearLayout) view11.findViewById(R.id.linear_empty_module);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout5, "mView.linear_empty_module");
                linearLayout5.setVisibility(View.GONE);
                View view12 = this.view;
                if (view12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                LinearLayout linearLayout6 = (LinearLayout) view12.findViewById(R.id.ll_content);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout6, "mView.ll_content");
                linearLayout6.setVisibility(View.GONE);
                View view13 = this.view;
                if (view13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                RelativeLayout relativeLayout3 = (RelativeLayout) view13.findViewById(R.id.rl_empty_layout);
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout3, "mView.rl_empty_layout");
                relativeLayout3.setVisibility(View.VISIBLE);
                View view14 = this.view;
                if (view14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) view14.findViewById(R.id.tv_empty_message);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "mView.tv_empty_message");
                appCompatTextView3.setText(getResources().getString(R.string.no_internet));
                rootView = this.view;
                if (rootView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }

                break;
            case 3:
                View view15 = this.view;
                if (view15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                LinearLayout linearLayout7 = (LinearLayout) view15.findViewById(R.id.linear_empty_module);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout7, "mView.linear_empty_module");
                linearLayout7.setVisibility(View.GONE);
                View view16 = this.view;
                if (view16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                LinearLayout linearLayout8 = (LinearLayout) view16.findViewById(R.id.ll_content);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout8, "mView.ll_content");
                linearLayout8.setVisibility(View.GONE);
                View view17 = this.view;
                if (view17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                RelativeLayout relativeLayout4 = (RelativeLayout) view17.findViewById(R.id.rl_empty_layout);
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout4, "mView.rl_empty_layout");
                relativeLayout4.setVisibility(View.GONE);
                View view18 = this.view;
                if (view18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                }
                RelativeLayout relativeLayout5 = (RelativeLayout) view18.findViewById(R.id.rl_progressbar);
                Intrinsics.checkExpressionValueIsNotNull(relativeLayout5, "mView.rl_progressbar");
                relativeLayout5.setVisibility(View.VISIBLE);
                return;
            // Any other value changes nothing on screen, including the progress bar.
            default:
                return;
        }
        // Reached only by states 0, 1 and 2, so the loading indicator that state 3 showed is
        // hidden once a result or an error is on screen.
        RelativeLayout relativeLayout6 = (RelativeLayout) rootView.findViewById(R.id.rl_progressbar);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout6, "mView.rl_progressbar");
        relativeLayout6.setVisibility(View.GONE);
    }

    @Override
    public void onApiResponse(Object response, String apiName) {
        Intrinsics.checkParameterIsNotNull(apiName, "apiName");
        // Only the "GeDemandReports" name is handled. Both the hash comparison and the equals call
        // must pass, and any other name is ignored.
        int hashCode = apiName.hashCode();
        if (hashCode == 1330059414 && apiName.equals("GeDemandReports")) {
            // A null or wrongly typed response counts as a failure. Offline it switches to the
            // no-internet state, and online the screen is left as it was.
            if (response == null || !(response instanceof DemandsResponse)) {
                if (!isNetworkAvailable()) {
                    showState(2, "");
                }
            } else {
                // The response is logged as JSON before it is rendered.
                UiUtils.Companion.logDebug(apiName, new Gson().toJson(response));
                showReports((DemandsResponse) response);
            }
        }
    }

    /**
     * A non-empty result switches to content and binds a new DemandsAdapter built from the result
     * rows and the totals. An empty result shows the empty state with the server's message
     * instead. For example, 3 rows give state 1 and an adapter over those 3 rows, while 0 rows
     * give showState(0, message).
     */
    private void showReports(DemandsResponse response){
        if (response.getResult().size() > 0) {
            showState(1, "");
        DemandsAdapter  demandsAdapter = null;
            View view2 = this.view;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            RecyclerView recyclerView = (RecyclerView) view2.findViewById(R.id.rv_recipt_reports);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mView.rv_recipt_reports");
            FragmentActivity activity = getActivity();
            // The adapter takes the hosting activity as its context, so it is built only while the
            // fragment is attached to one.
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                ArrayList<DemandsResponse.DemandsDataResponse> demandsDataResponse =  response.getResult();
                ArrayList<DemandsResponse.DemandsTotalResponse> demandsTotalResponse = response.getTotal();
                demandsAdapter = new DemandsAdapter(activity, demandsDataResponse, demandsTotalResponse, this);
            }
            recyclerView.setAdapter(demandsAdapter);
            return;
        }
        showState(0, response.getMessage());
    }

    @Override
    public void onSaved(String apiName) {
        Intrinsics.checkParameterIsNotNull(apiName, "apiName");
        int hashCode = apiName.hashCode();
        // Second leg of the online path: after saveDemands has stored the response, the rows are
        // read back through observeDemands. The call passes this fragment as the callback, along
        // with the same api name that onApiResponse handles and the same customerNo the response
        // was saved under.
        if (hashCode == 1330059414 && apiName.equals("GeDemandReports")) {
            UiUtils.Companion.logDebug(apiName, "Data inserted successfully");
            ApiRepository.INSTANCE.observeDemands(getDatabase(), this, this, apiName, this.customerNo);
        }
    }

    /**
     * When online, this shows the loading state, requests reports for the mobile number and
     * customerNo, and observes the result with this fragment as lifecycle owner. When offline, it
     * only shows a no-internet snackbar with a "SETTINGS" action and leaves the screen state
     * untouched.
     */
    private void loadReports() {
        if (isNetworkAvailable()) {
            showState(3, "");
            HashMap params = new HashMap();
            params.put("MobileNo", getMobileNo());
            params.put("CustomerNo", this.customerNo);
            getViewModel().getDemands(params).observe(this, new Observer<DemandsResponse>() {
                @Override
                public final void onChanged(DemandsResponse demandsResponse) {
                    // A null response is ignored. The status is compared as a string: "True" saves
                    // the response tagged with customerNo and continues through onSaved, and
                    // "False" shows the empty state with the server message. Any other value, null
                    // included, is shown as no internet.
                    if (demandsResponse != null) {
                        if (Intrinsics.areEqual(demandsResponse.getStatus(), "True")) {
                            demandsResponse.setId(DemandsFragment.this.getCustomerNo());
                            ApiRepository.INSTANCE.saveDemands(demandsResponse, DemandsFragment.this.getDatabase(), DemandsFragment.this, "GeDemandReports");
                        } else if (Intrinsics.areEqual(demandsResponse.getStatus(), "False")) {
                            DemandsFragment.this.showState(0, demandsResponse.getMessage());
                        } else {
                            DemandsFragment.this.showState(2, "");
                        }
                    }
                }
            });
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            UiUtils.Companion uiUtils = UiUtils.Companion;
            Intrinsics.checkExpressionValueIsNotNull(activity, "this");
            View content = activity.findViewById(android.R.id.content);
            Intrinsics.checkExpressionValueIsNotNull(content, "findViewById(android.R.id.content)");
            String message = activity.getString(R.string.no_internet);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.no_internet)");
            uiUtils.showSnackbar(activity,content, message, "SETTINGS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View layout = inflater.inflate(R.layout.fragment_receipt_report, container, false);
        Intrinsics.checkExpressionValueIsNotNull(layout, "inflater.inflate(R.layou…report, container, false)");
        this.view = layout;
        Bundle arguments = getArguments();
        // The "FROM" argument is required: if it or the whole arguments bundle is missing, a
        // null-pointer exception is thrown. Building the fragment through Companion.newInstance
        // always supplies it.
        String from = arguments != null ? arguments.getString("FROM") : null;
        if (from == null) {
            Intrinsics.throwNpe();
        }
        this.from = from;
        // With a non-empty from, customerNo comes from the "id" argument, which must then be
        // present. Otherwise it comes from getSelectedCustomerNo. For example, newInstance("list",
        // "C1") gives customerNo "C1", while newInstance("", "C1") ignores "C1".
        if (!TextUtils.isEmpty(this.from)) {
            Bundle idArguments = getArguments();
            String id = idArguments != null ? idArguments.getString("id") : null;
            if (id == null) {
                Intrinsics.throwNpe();
            }
            this.customerNo = id;
        } else {
            this.customerNo = getSelectedCustomerNo();
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            View view2 = this.view;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            }
            RecyclerView recyclerView = (RecyclerView) view2.findViewById(R.id.rv_recipt_reports);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mView.rv_recipt_reports");
            // The list's layout manager is set once here, and showReports only replaces the
            // adapter.
            setLayoutManager(recyclerView, new LinearLayoutManager(activity));

        }
        // On entering offline, stored reports are read straight away so the list can fill without
        // a network call. When online, loading waits for onVisibilityChanged.
        if (!isNetworkAvailable()) {
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                UiUtils.Companion uiUtils = UiUtils.Companion;
                Intrinsics.checkExpressionValueIsNotNull(activity2, "this");
                View content = activity2.findViewById(android.R.id.content);
                Intrinsics.checkExpressionValueIsNotNull(content, "findViewById(android.R.id.content)");
                String message = activity2.getString(R.string.no_internet);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.no_internet)");
                uiUtils.showSnackbar(activity2, content, message, "SETTINGS");
            }
            // Offline: load the locally stored reports instead
            ApiRepository.INSTANCE.observeDemands(getDatabase(), this, this, "GeDemandReports",
                    this.customerNo);
        }
        View view3 = this.view;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        }
        return view3;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Each time the fragment becomes visible, a fresh loadReports runs, so the online fetch starts
     * here rather than in onCreateView.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            loadReports();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is cleared together with the destroyed view.
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }


        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both values go into the fragment arguments, which the framework keeps across recreation.
         * onCreateView reads "FROM" and, when that is non-empty, "id".
         */
        public final DemandsFragment newInstance(String mFrom, String customerNo) {
            Intrinsics.checkParameterIsNotNull(mFrom, "mFrom");
            Intrinsics.checkParameterIsNotNull(customerNo, "customerNo");
            DemandsFragment demandsFragment = new DemandsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FROM", mFrom);
            bundle.putString("id", customerNo);
            demandsFragment.setArguments(bundle);
            return demandsFragment;
        }
    }
}
