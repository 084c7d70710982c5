/*
 * Shows a customer's payment plan as a list. It loads the plan from the network when the page
 * becomes visible and from a stored copy when offline. onCreateView works out which customer to
 * show and sets up the list, and onVisibilityChanged starts loadPaymentDetails, which shows the
 * loading state and observes the view model's request. A successful response is saved through
 * ApiRepository; onSaved then observes the stored copy, and onApiResponse passes it to
 * renderPaymentDetails. setViewState switches the screen among four states, and every step finds
 * its views through the shared root mView.
 */
package com.talvotix.ui.fragments;

import android.content.Context;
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

import com.google.gson.Gson;
import com.talvotix.R;
import com.talvotix.listener.ApiCallback;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.db.entity.PaymentDetailsResponse;
import com.talvotix.ui.adapter.PaymentPlanAdapter;
import com.talvotix.ui.base.BaseFragment;
import com.talvotix.utils.UiUtils;

import com.talvotix.repository.ApiRepository;

import java.util.HashMap;

public final class PaymentPlanFragment extends BaseFragment implements ApiCallback, ItemClickListener {
    public static final Companion Companion = new Companion();
    /**
     * Customer whose payments are requested and stored. It is set in onCreateView and used both as
     * a request parameter and as the id of the stored response.
     */
    private String customerNo = "";
    /**
     * Value of the "FROM" argument; when it is non-empty, the customer comes from the "id"
     * argument instead of the selected customer.
     */
    private String source = "";
    /**
     * Root of the inflated layout, set in onCreateView before any other method looks up views
     * through it.
     */
    public View mView;
    private HashMap viewCache;

    /**
     * Chooses between the content state and the empty-message state by the size of the result
     * list. For example, 3 rows give state 1 and an adapter over those rows and the response
     * total, while 0 rows give state 0 with the response message, or the default no-data text if
     * that message is empty.
     */
    private final void renderPaymentDetails(PaymentDetailsResponse response) {
        if (response.getResult().size() > 0) {
            setViewState(1, "");
            View view = this.mView;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_recipt_reports);
            PaymentPlanAdapter adapter = null;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The fragment itself is passed to the adapter as its click listener.
                adapter = new PaymentPlanAdapter(activity, response.getResult(), response.getTotal(), this);
            }
            // When no activity is attached, adapter stays null and the list is left without one.
            recyclerView.setAdapter(adapter);
            return;
        }
        setViewState(0, response.getMessage());
    }

    private final void loadPaymentDetails() {
        if (isNetworkAvailable()) {
            // State 3 shows only the progress bar until the observer switches to another state.
            setViewState(3, "");
            final HashMap params = new HashMap();
            // Request parameters are the user's mobile number and the resolved customer number.
            params.put("MobileNo", getMobileNo());
            params.put("CustomerNo", this.customerNo);
            // The observer is tied to this fragment's lifecycle, so it stops receiving updates
            // once the fragment is destroyed.
            getViewModel().getPaymentDetails(params).observe(this, new Observer<PaymentDetailsResponse>() {
                @Override
                public void onChanged(PaymentDetailsResponse response) {
                    // A null emission leaves the screen unchanged, so the progress bar stays
                    // visible.
                    if (response != null) {
                        // Status is matched case-sensitively: "True" saves the data, "False" shows
                        // the server message, and any other value, including null, shows the
                        // no-internet state.
                        if ("True".equals(response.getStatus())) {
                            // Tags the response with the same customer number that is later passed
                            // to observePaymentDetails.
                            response.setId(getCustomerNo());
                            // Data is not rendered directly: it is stored first, and onApiResponse
                            // reads it back before rendering.
                            ApiRepository.INSTANCE.savePaymentDetails(response, getDatabase(), PaymentPlanFragment.this, "GetPaymentDetails");
                        } else if ("False".equals(response.getStatus())) {
                            setViewState(0, response.getMessage());
                        } else {
                            setViewState(2, "");
                        }
                    }
                }
            });
            return;
        }
        // Offline path: only a snackbar is shown, and the view state is not changed here.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The snackbar is anchored to the activity's content view and offers a "SETTINGS"
            // action.
            UiUtils.ACTIONS.showSnackbar(activity, activity.findViewById(android.R.id.content), activity.getString(R.string.no_internet), "SETTINGS");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipt_report, parent, false);
        this.mView = view;
        Bundle arguments = getArguments();
        // FROM is required: a missing value throws here, while an empty string selects the current
        // customer. For example, newInstance("", "C1") shows getSelectedCustomerNo() and ignores
        // "C1", while newInstance("X", null) throws at the id check below.
        String from = arguments != null ? arguments.getString("FROM") : null;
        if (from == null) {
            throw new NullPointerException();
        }
        this.source = from;
        if (!TextUtils.isEmpty(this.source)) {
            Bundle idArguments = getArguments();
            String id = idArguments != null ? idArguments.getString("id") : null;
            if (id == null) {
                throw new NullPointerException();
            }
            this.customerNo = id;
        } else {
            this.customerNo = getSelectedCustomerNo();
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Context context = activity;
            View rootView = this.mView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_recipt_reports);
            // The layout manager is set before any adapter arrives, and this step is skipped if no
            // activity is attached.
            setLayoutManager(recyclerView, new LinearLayoutManager(context));
        }
        // When offline at creation, the last stored response for this customer is observed, so the
        // page can show data without a network.
        if (!isNetworkAvailable()) {
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                UiUtils.ACTIONS.showSnackbar(activity2, activity2.findViewById(android.R.id.content), activity2.getString(R.string.no_internet), "SETTINGS");
            }
            // offline: show the stored copy of the last response
            ApiRepository.INSTANCE.observePaymentDetails(getDatabase(), this, this, "GetPaymentDetails", this.customerNo);
        }
        return this.mView;
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
    }

    // 0: empty message, 1: content, 2: no internet, 3: loading
    @Override
    public void setViewState(int viewState, String msg) {
        View view;
        // Each case sets the visibility of the same three containers. Cases 0 to 2 then leave the
        // switch to hide the progress bar, state 3 returns early so the progress bar stays shown,
        // and any other number changes nothing.
        switch (viewState) {
            case 0:
                view = this.mView;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear_empty_module);
                linearLayout.setVisibility(View.VISIBLE);
                view = this.mView;
                AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.txt_empty);
                appCompatTextView.setText(getResources().getString(R.string.no_data_found));
                // A non-empty msg replaces the default no-data text; an empty msg keeps it.
                if (msg.length() > 0) {
                    view = this.mView;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.txt_empty);
                    appCompatTextView2.setText(msg);
                }
                view = this.mView;
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.ll_content);
                linearLayout2.setVisibility(View.GONE);
                view = this.mView;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_empty_layout);
                relativeLayout.setVisibility(View.GONE);
                break;
            case 1:
                view = this.mView;
                LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.linear_empty_module);
                linearLayout3.setVisibility(View.GONE);
                view = this.mView;
                LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.ll_content);
                linearLayout4.setVisibility(View.VISIBLE);
                view = this.mView;
                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rl_empty_layout);
                relativeLayout2.setVisibility(View.GONE);
                break;
            case 2:
                view = this.mView;
                LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.linear_empty_module);
                linearLayout5.setVisibility(View.GONE);
                view = this.mView;
                LinearLayout linearLayout6 = (LinearLayout) view.findViewById(R.id.ll_content);
                linearLayout6.setVisibility(View.GONE);
                view = this.mView;
                RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.rl_empty_layout);
                // The no-internet message has its own container, separate from the empty-data
                // message of state 0.
                relativeLayout3.setVisibility(View.VISIBLE);
                view = this.mView;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.tv_empty_message);
                appCompatTextView3.setText(getResources().getString(R.string.no_internet));
                break;
            case 3:
                view = this.mView;
                LinearLayout linearLayout7 = (LinearLayout) view.findViewById(R.id.linear_empty_module);
                linearLayout7.setVisibility(View.GONE);
                view = this.mView;
                LinearLayout linearLayout8 = (LinearLayout) view.findViewById(R.id.ll_content);
                linearLayout8.setVisibility(View.GONE);
                view = this.mView;
                RelativeLayout relativeLayout4 = (RelativeLayout) view.findViewById(R.id.rl_empty_layout);
                relativeLayout4.setVisibility(View.GONE);
                view = this.mView;
                RelativeLayout relativeLayout5 = (RelativeLayout) view.findViewById(R.id.rl_progressbar);
                relativeLayout5.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
        view = this.mView;
        RelativeLayout relativeLayout6 = (RelativeLayout) view.findViewById(R.id.rl_progressbar);
        relativeLayout6.setVisibility(View.GONE);
    }

    @Override
    public void onApiResponse(Object resultdata, String apiName) {
        // Only callbacks named "GetPaymentDetails" are handled, because both the hash comparison
        // and equals must pass.
        if (apiName.hashCode() == -86232526 && apiName.equals("GetPaymentDetails")) {
            // Any other result, including null, counts as no data: offline it shows the
            // no-internet state, and online it leaves the screen as it is.
            if (resultdata != null && (resultdata instanceof PaymentDetailsResponse)) {
                UiUtils.UiActions actions = UiUtils.ACTIONS;
                // The whole response is serialised with Gson only so it can be written to the log.
                String json = new Gson().toJson(resultdata);
                actions.printLog(apiName, json);
                renderPaymentDetails((PaymentDetailsResponse) resultdata);
            } else if (!isNetworkAvailable()) {
                setViewState(2, "");
            }
        }
    }

    @Override
    public void onSaved(String apiName) {
        // Reached after savePaymentDetails with the same name, so the screen shows the saved copy
        // rather than the network object.
        if (apiName.hashCode() == -86232526 && apiName.equals("GetPaymentDetails")) {
            UiUtils.ACTIONS.printLog(apiName, "Data inserted successfully");
            // apiName is passed on so the stored copy meets the same name check in onApiResponse.
            ApiRepository.INSTANCE.observePaymentDetails(getDatabase(), this, this, apiName, this.customerNo);
        }
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Read by the observer in loadPaymentDetails to tag the saved response.
     */
    public final String getCustomerNo() {
        return this.customerNo;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The details are requested again each time the page becomes visible; becoming hidden does
        // nothing.
        if (visible) {
            loadPaymentDetails();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both values go into the arguments. mFrom must be non-null, and when it is non-empty,
         * customerNo must be non-null too, or onCreateView throws.
         */
        public final PaymentPlanFragment newInstance(String mFrom, String customerNo) {
            PaymentPlanFragment fragment = new PaymentPlanFragment();
            Bundle bundle = new Bundle();
            bundle.putString("FROM", mFrom);
            bundle.putString("id", customerNo);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
