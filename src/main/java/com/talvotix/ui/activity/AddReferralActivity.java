/*
 * Collects a referral's first name, last name, email and mobile number, lets the user pick a
 * project, and submits them as a new referral. onCreate sets up the toolbar, the optional orange
 * styling, the message bottom sheet and the button listeners, then asks the repository for home
 * data. onApiResponse fills projectNames and projectIds in matching order from that data and shows
 * the project dropdown. The Next button validates the inputs and, only when the dropdown is
 * visible, passes the ID at the spinner's selected position to submitReferral, whose reply sets
 * the sheet's title and image and expands it.
 */
package com.talvotix.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.talvotix.R;
import com.talvotix.listener.ApiCallback;
import com.talvotix.db.entity.CreateReferralResponse;
import com.talvotix.db.entity.HomeDataResponse;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.viewmodel.ReferralValidator;
import com.talvotix.ui.adapter.ReferralProjectAdapter;
import com.talvotix.ui.base.BaseActivity;
import com.talvotix.utils.AppConfig;
import com.talvotix.utils.UiUtils;
import com.talvotix.utils.UserLockBottomSheetBehavior;

import com.talvotix.repository.ApiRepository;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives the repository's home-data reply through the ApiCallback methods below.
 */
public final class AddReferralActivity extends BaseActivity implements ApiCallback
{
    /**
     * Maps a view ID to the View found for it; created lazily by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Set in onCreate; toggleBottomSheet does nothing while it is null.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Display names kept parallel to projectIds: entry i of each comes from the same project, so
     * one spinner position indexes both.
     */
    private ArrayList<String> projectNames = (ArrayList)(new ArrayList());
    /**
     * Project IDs, one of which is sent as projectName on submit; filled only by onApiResponse.
     */
    private final ArrayList<String> projectIds = (ArrayList)(new ArrayList());

    /**
     * Back always finishes the activity, even while the message sheet is expanded.
     */
    public void onBackPressed(){
        this.finish();
    }

    /**
     * All setup sits in one try so the checked exceptions from reflective field access can leave
     * through rethrow.
     */
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.activity_add_referral);
            AppCompatTextView textView = (AppCompatTextView)this.findCachedView(R.id.tv_toolbar_name);
            AppCompatTextView toolbarName = textView;
            Resources resources = this.getResources();
            toolbarName.setText(resources.getString( R.string.new_referral));
            textView = (AppCompatTextView)this.findCachedView(R.id.tv_toolbar_about);
            textView.setVisibility(View.GONE);
            // Orange styling applies only while the AppConfig.ACCESS flag is on; otherwise the
            // layout's own cursor and button colours stay.
            if (AppConfig.ACCESS.isEnabled()) {
                // Points the hidden cursor drawable field of each input at the orange cursor
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10 denies apps the field and offers a public setter instead.
                    ((EditText)this.findCachedView(R.id.txt_referral_name)).setTextCursorDrawable(R.drawable.color_cursor_orange);
                    ((EditText)this.findCachedView(R.id.txt_referral_lastname)).setTextCursorDrawable(R.drawable.color_cursor_orange);
                    ((EditText)this.findCachedView(R.id.txt_referral_email)).setTextCursorDrawable(R.drawable.color_cursor_orange);
                    ((EditText)this.findCachedView(R.id.txt_referral_mob)).setTextCursorDrawable(R.drawable.color_cursor_orange);
                } else {
                // getDeclaredField throws NoSuchFieldException if TextView has no such field; that
                // reaches the catch below and is rethrown.
                Field cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
                // Required before set because the field is not public.
                cursorField.setAccessible(true);
                cursorField.set((EditText)this.findCachedView(R.id.txt_referral_name), R.drawable.color_cursor_orange);
                cursorField.set((EditText)this.findCachedView(R.id.txt_referral_lastname), R.drawable.color_cursor_orange);
                cursorField.set((EditText)this.findCachedView(R.id.txt_referral_email), R.drawable.color_cursor_orange);
                cursorField.set((EditText)this.findCachedView(R.id.txt_referral_mob), R.drawable.color_cursor_orange);
                }
                // Both action buttons also get the orange background.
                textView = (AppCompatTextView)this.findCachedView(R.id.tv_next);
                Context context = this;
                textView.setBackgroundColor(ContextCompat.getColor((Context)context, R.color.orange));
                textView = (AppCompatTextView)this.findCachedView(R.id.tv_refer_another);
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
            }

            // Keeps the behaviour so toggleBottomSheet can switch the message sheet later.
            this.bottomSheetBehavior = UserLockBottomSheetBehavior.from((LinearLayout)this.findCachedView(R.id.bottom_sheet_refer_msg));
            textView = (AppCompatTextView)this.findCachedView(R.id.tv_refer_close);
            // Close toggles the sheet and then ends the activity.
            textView.setOnClickListener((OnClickListener)(new OnClickListener(){
                public final void onClick(View view) {
                    AddReferralActivity.this.toggleBottomSheet();
                    AddReferralActivity.this.finish();
                }
            }));
            textView = (AppCompatTextView)this.findCachedView(R.id.tv_refer_another);
            // Refer another clears all four inputs and toggles the sheet, collapsing it after a
            // submit; the project selection is kept.
            textView.setOnClickListener((OnClickListener)(new OnClickListener(){
                public final void onClick(View view) {
                    ((EditText)AddReferralActivity.this.findCachedView(R.id.txt_referral_name)).setText("");
                    ((EditText)AddReferralActivity.this.findCachedView(R.id.txt_referral_lastname)).setText("");
                    ((EditText)AddReferralActivity.this.findCachedView(R.id.txt_referral_email)).setText("");
                    ((EditText)AddReferralActivity.this.findCachedView(R.id.txt_referral_mob)).setText("");
                    AddReferralActivity.this.toggleBottomSheet();
                }
            }));
            textView = (AppCompatTextView)this.findCachedView(R.id.tv_next);
            textView.setOnClickListener((OnClickListener)(new OnClickListener(){
                public final void onClick(View view) {
                    // validateReferral returns a string resource ID, R.string.valid when every
                    // field passes.
                    ReferralValidator validator = AddReferralActivity.this.tokenViewModel();
                    EditText input = (EditText)AddReferralActivity.this.findCachedView(R.id.txt_referral_name);
                    String firstName = input.getText().toString();
                    input = (EditText)AddReferralActivity.this.findCachedView(R.id.txt_referral_lastname);
                    String lastName = input.getText().toString();
                    input = (EditText)AddReferralActivity.this.findCachedView(R.id.txt_referral_email);
                    String email = input.getText().toString();
                    input = (EditText)AddReferralActivity.this.findCachedView(R.id.txt_referral_mob);
                    int result = validator.validateReferral(firstName, lastName, email, input.getText().toString());
                    // Any other ID is the error text, looked up with getString and shown as a
                    // toast.
                    if (result != R.string.valid) {
                        String message = AddReferralActivity.this.getString(result);
                        if (message != null) {
                            UiUtils.UiActions actions = UiUtils.ACTIONS;
                            AddReferralActivity activity = AddReferralActivity.this;
                            View contentView = activity.findViewById(android.R.id.content);
                            actions.showToast(contentView, message);
                        }
                    } else if (AddReferralActivity.this.isNetworkAvailable()) {
                        LinearLayout dropdown = ((LinearLayout)AddReferralActivity.this.findCachedView(R.id.linear_project_dropdown));
                        if (dropdown.getVisibility() == View.VISIBLE) {
                            AddReferralActivity activity = AddReferralActivity.this;
                            ArrayList<String> ids = activity.getProjectIds();
                            AppCompatSpinner spinner = (AppCompatSpinner)AddReferralActivity.this.findCachedView(R.id.spinner_projects);
                            // The position indexes projectIds because both lists were filled in
                            // the same loop; e.g. position 2 picks the third project's ID.
                            String projectId = ids.get(spinner.getSelectedItemPosition());
                            activity.submitReferral(projectId);
                        }
                    } else {
                        UiUtils.UiActions actions = UiUtils.ACTIONS;
                        AddReferralActivity activity = AddReferralActivity.this;
                        Activity host = activity;
                        View contentView = activity.findViewById(android.R.id.content);
                        String message = AddReferralActivity.this.getString(R.string.no_internet);
                        actions.showSnackbar(host, contentView, message, "SETTINGS");
                    }

                }
            }));
            ((AppCompatImageView)this.findCachedView(R.id.iv_toolbar_back)).setOnClickListener((OnClickListener)(new OnClickListener() {
                public final void onClick(View view) {
                    AddReferralActivity.this.finish();
                }
            }));
            // Registers this activity as the callback with the tag HomePage, the same string
            // onApiResponse checks before using the response.
            ApiRepository.INSTANCE.observeHome(getDatabase(), this, this, "HomePage");

        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw here only satisfies flow analysis, and the
            // original Throwable propagates unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows the checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the exception is thrown as is, without
        // wrapping.
        throw (T) thrown;
    }

    // Switches the message sheet between expanded (3) and collapsed (4)
    public final void toggleBottomSheet() {
        // Example: state 3 on entry sets 4; any other state, such as 4, sets 3.
        int state;
        if (this.bottomSheetBehavior!=null && this.bottomSheetBehavior.getState() == 3) {
            if (this.bottomSheetBehavior == null) {
                return;
            }

            state = 4;
        } else {
            if (this.bottomSheetBehavior == null) {
                return;
            }

            state = 3;
        }
        bottomSheetBehavior.setState(state);
    }

    public void onApiStart(String apiName) {
    }

    @Override
    public void onApiResponse(Object response, String apiName) {
        // Only a non-null HomeResponse tagged HomePage is handled; any other reply is ignored. The
        // hash comparison runs ahead of equals.
        if ((apiName.hashCode() == -421681106 && apiName.equals("HomePage") && response != null && response instanceof HomeResponse)) {
            UiUtils.UiActions actions = UiUtils.ACTIONS;
            // The response is serialised to JSON only for the debug log.
            String json = (new Gson()).toJson(response);
            actions.logDebug(apiName, json);
            ArrayList<HomeDataResponse.HomeTotalProject> projects = ((HomeResponse)response).getResult().getTotalProject();
            // A null or empty project list leaves the dropdown hidden, which also blocks
            // submission.
            if (projects !=null && !projects.isEmpty()) {
                int index = 0;

                // Entries are appended, so a second HomePage reply adds its projects after those
                // already listed.
                for(int size = projects.size(); index < size; ++index) {
                    this.projectNames.add(projects.get(index).getProjectName());
                    this.projectIds.add(projects.get(index).getSFDC_ID());
                }

                ReferralProjectAdapter adapter = new ReferralProjectAdapter(this, this.projectNames);
                adapter.setDropDownViewResource(R.layout.item_reff_projects);
                AppCompatSpinner spinner = (AppCompatSpinner)this.findCachedView(R.id.spinner_projects);
                spinner.setAdapter((SpinnerAdapter)adapter);
                LinearLayout dropdown = (LinearLayout)this.findCachedView(R.id.linear_project_dropdown);
                // Making the dropdown visible is what lets the Next button submit.
                dropdown.setVisibility(View.VISIBLE);
            }
        }

    }

    public void onLoadingChanged(boolean loading) {
    }

    /**
     * Builds the request body from the four inputs, the given project ID and the customer number
     * stored under REFERRALCUSTOMERNO, then observes the resulting LiveData for as long as this
     * activity's lifecycle allows.
     */
    public final void submitReferral(String project) {
        // Progress stays up until the observer runs and hides it.
        this.showProgress();
        HashMap params = new HashMap();
        Map fields = (Map)params;
        EditText input = (EditText)this.findCachedView(R.id.txt_referral_name);
        fields.put("firstName", input.getText().toString());
        input = (EditText)this.findCachedView(R.id.txt_referral_lastname);
        fields.put("lastName", input.getText().toString());
        input = (EditText)this.findCachedView(R.id.txt_referral_mob);
        fields.put("mobileNumber", input.getText().toString());
        input = (EditText)this.findCachedView(R.id.txt_referral_email);
        fields.put("emailId", input.getText().toString());
        fields.put("projectName", project);
        fields.put("SAPCustomerCode", this.getPreferenceStore().getString("REFERRALCUSTOMERNO"));
        ReferralValidator viewModel = this.tokenViewModel();
        LifecycleOwner owner = this;
        // The auth token and headers come from BaseActivity.
        viewModel.createReferral(params, this.getAuthToken(), this.getAuthHeaders()).observe(owner, (Observer)(new Observer<CreateReferralResponse>(){
            @Override
            public final void onChanged(CreateReferralResponse response) {
                // Progress is hidden on every emission, including a null one, which changes
                // nothing else.
                AddReferralActivity.this.hideProgress();
                if (response!=null) {
                    AppCompatTextView title = (AppCompatTextView)AddReferralActivity.this.findCachedView(R.id.txt_refer_title);
                    title.setText((CharSequence)response.getMessage());
                    // A non-null getL value sets RESULT_OK (-1) with the original intent and shows
                    // the done image; a null one shows the duplicate image and sets no result.
                    if (response.getL()!=null) {
                        Intent intent = AddReferralActivity.this.getIntent();
                        AddReferralActivity.this.setResult(-1, intent);
                        // Expands the sheet when collapsed; its title was set above from the
                        // server message.
                        AddReferralActivity.this.toggleBottomSheet();
                        ((AppCompatImageView)AddReferralActivity.this.findCachedView(R.id.img_refer)).setImageResource(R.drawable.img_refer_done);
                    } else {
                        AddReferralActivity.this.toggleBottomSheet();
                        ((AppCompatImageView)AddReferralActivity.this.findCachedView(R.id.img_refer)).setImageResource(R.drawable.img_refer_duplicate);
                    }
                }
            }
        }));
    }

    @Override
    public View findCachedView(int id){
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

    /**
     * Returns the live list, not a copy, so callers see later additions.
     */
    public final ArrayList<String> getProjectIds() {
        return this.projectIds;
    }
}
