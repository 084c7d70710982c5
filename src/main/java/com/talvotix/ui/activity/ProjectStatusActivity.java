/*
 * Shows the construction-status updates of one project and opens a gallery for the tapped update.
 * The project ID and an optional origin tag come from the intent. With no origin tag and a network
 * connection, it fetches the details, keeps the response and saves it to the database; once
 * onSaved answers, it reads the details back from the database. Offline, or with an origin tag, it
 * reads the database directly. Every stored result is handled in onApiResponse, which fills the
 * name, location and update list, or switches state through showState.
 */
package com.talvotix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvotix.R;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectDetailResult;
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.listener.ApiCallback;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.ui.adapter.ProjectStatusAdapter;
import com.talvotix.ui.base.BaseActivity;
import com.talvotix.utils.AppConfig;
import com.talvotix.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;

import com.talvotix.repository.ApiRepository;

/**
 * Acts as its own repository callback for the tag "ProjectDetails" and as the click listener for
 * the update rows.
 */
public final class ProjectStatusActivity extends BaseActivity implements ApiCallback, ItemClickListener {

    /**
     * Maps a view ID to the view found for it; created on first use by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Holds the response stored by setProjectDetails, which onItemClick reads when an update row
     * is tapped.
     */
    private ProjectDetailResponse projectDetails;

    /**
     * Sent as the ProjectID request parameter and passed to every database read; stays "0" when
     * the intent carries no PROJECT_ID extra.
     */
    private String projectId = "0";
    /**
     * Origin tag from the FROM extra; the empty default sends onCreate down the network path.
     */
    private String from = "";

    /**
     * Copies the PROJECT_ID and FROM extras into the fields when present and otherwise keeps the
     * defaults; onCreate calls it before choosing a load path, so both fields are set by then.
     */
    public final void readIntentExtras() {
        Boolean hasExtra = getIntent() != null ? getIntent().hasExtra("PROJECT_ID") : null;
        if (hasExtra.booleanValue()) {
            String stringExtra = getIntent().getStringExtra("PROJECT_ID");
            projectId = stringExtra;
        }
        Boolean hasExtra2 = getIntent() != null ? getIntent().hasExtra("FROM") : null;
        if (hasExtra2.booleanValue()) {
            String stringExtra2 = getIntent().getStringExtra("FROM");
            from = stringExtra2;
        }
    }

    public final void setupBackButton() {
        ((AppCompatImageView) findCachedView(R.id.iv_toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Online, it shows the progress state and requests the details for projectId. A response whose
     * status is exactly "True" is kept and saved, and the reload continues in onSaved. A non-null
     * response with any other status shows state 0, and a null response changes nothing. Offline,
     * it shows progress and a no-internet snackbar with a SETTINGS action, then reads the stored
     * details.
     */
    public final void loadProjectDetails() {
        if (isNetworkAvailable()) {
            showState(3, "");
            HashMap params = new HashMap();
            params.put("ProjectID", projectId);
            getApiService().getProjectDetails(params).observe(this, new Observer<ProjectDetailResponse>() {
                @Override
                public final void onChanged(ProjectDetailResponse projectDetailResponse) {
                    if (projectDetailResponse != null) {
                        String status = projectDetailResponse.getStatus();
                        if (status != null ? status.equals("True") : null) {
                            setProjectDetails(projectDetailResponse);
                            projectDetailResponse.setId(projectDetailResponse.getResult().getProjectID());
                            // This activity is passed as the callback with the tag
                            // "ProjectDetails", which is the tag onSaved answers to.
                            ApiRepository.INSTANCE.saveProjectDetail(projectDetailResponse, getDatabase(), (ApiCallback) ProjectStatusActivity.this, "ProjectDetails");
                            return;
                        }
                        showState(0, "");
                    }
                }
            });
            return;
        }
        // The progress state is replaced once onApiResponse handles the stored result.
        showState(3, "");
        UiUtils.ACTIONS.showSnackbar((Activity) this, findViewById(R.id.tv_proj_name), getString(R.string.no_internet), "SETTINGS");
        ApiRepository.INSTANCE.observeProjectDetail(getDatabase(), this, this, "ProjectDetails", projectId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_status);
        ((AppCompatTextView) findCachedView(R.id.tv_toolbar_name)).setText(getResources().getString(R.string.project_status));
        AppCompatTextView tv_toolbar_about = (AppCompatTextView) findCachedView(R.id.tv_toolbar_about);
        // Gone, so the about action takes no toolbar space.
        tv_toolbar_about.setVisibility(View.GONE);
        // When the AppConfig ACCESS flag is enabled, the empty-state image is swapped for the
        // orange envelope drawable.
        if (AppConfig.ACCESS.isEnabled()) {
            ((AppCompatImageView) findCachedView(R.id.iv_empty_img)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_close_envelope_orange));
        }
        // The back handler and intent extras are set up before any load, since the load paths read
        // projectId and from.
        setupBackButton();
        readIntentExtras();
        // Opened from another screen: show the stored details instead of calling the API
        if ("".equals(from)) {
            loadProjectDetails();
        } else {
            ApiRepository.INSTANCE.observeProjectDetail(getDatabase(), this, this, "ProjectDetails", projectId);
        }
    }

    /**
     * Treats a response as showable only when its result has at least one construction update; a
     * null response, result or list, or an empty list, all fall to state 0. With three updates,
     * for example, it shows state 1, sets the name and location parsed as HTML, and binds the
     * three updates to a vertical list whose rows report taps to onItemClick.
     */
    public final void populateDetails(ProjectDetailResponse projectDetailResponse) {
        ProjectDetailResult result;
        ArrayList<ProjectListingResult.ConstructionUpdateItem> constructionUpdate;
        Integer valueOf = (projectDetailResponse == null || (result = projectDetailResponse.getResult()) == null || (constructionUpdate = result.getConstructionUpdate()) == null) ? null : Integer.valueOf(constructionUpdate.size());
        if (valueOf != null && valueOf.intValue() > 0) {
            showState(1, "");
            AppCompatTextView tv_proj_name = (AppCompatTextView) findCachedView(R.id.tv_proj_name);
            tv_proj_name.setText(Html.fromHtml((projectDetailResponse == null || (result = projectDetailResponse.getResult()) == null) ? null : result.getProjectName()));
            AppCompatTextView tv_proj_location = (AppCompatTextView) findCachedView(R.id.tv_proj_location);
            tv_proj_location.setText(Html.fromHtml((projectDetailResponse == null || (result = projectDetailResponse.getResult()) == null) ? null : result.getLocation()));
            RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_projects);
            // Orientation 1 is vertical, and the list is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rv_projects);
            result = projectDetailResponse != null ? projectDetailResponse.getResult() : null;
            recyclerView2.setAdapter(new ProjectStatusAdapter(this, result.getConstructionUpdate(), this));
            return;
        }
        showState(0, "");
    }

    /**
     * Switches among layouts: 0 shows rl_proj_status_container alone, 1 shows ll_project_status, 2
     * shows the empty layout with the no-internet text, and 3 hides all three and shows the
     * progress bar. States 0 to 2 go on to hide the progress bar. State 3 and unknown values
     * return before that, so unknown values leave this screen's views as they were after the base
     * call.
     */
    @Override
    public void showState(int viewState, String msg) {
        RelativeLayout relativeLayout;
        // The base class handles the state first; this override then sets the visibility of this
        // screen's own views.
        super.showState(viewState, msg);
        switch (viewState) {
            case 0:
                LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_project_status);
                linearLayout.setVisibility(View.GONE);
                RelativeLayout relativeLayout2 = (RelativeLayout) findCachedView(R.id.rl_proj_status_container);
                relativeLayout2.setVisibility(View.VISIBLE);
                relativeLayout = (RelativeLayout) findCachedView(R.id.rl_empty_layout);
                relativeLayout.setVisibility(View.GONE);
                break;
            case 1:
                LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.ll_project_status);
                linearLayout2.setVisibility(View.VISIBLE);
                RelativeLayout relativeLayout3 = (RelativeLayout) findCachedView(R.id.rl_proj_status_container);
                relativeLayout3.setVisibility(View.GONE);
                relativeLayout = (RelativeLayout) findCachedView(R.id.rl_empty_layout);
                relativeLayout.setVisibility(View.GONE);
                break;
            case 2:
                LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.ll_project_status);
                linearLayout3.setVisibility(View.GONE);
                RelativeLayout relativeLayout4 = (RelativeLayout) findCachedView(R.id.rl_proj_status_container);
                relativeLayout4.setVisibility(View.GONE);
                RelativeLayout relativeLayout5 = (RelativeLayout) findCachedView(R.id.rl_empty_layout);
                relativeLayout5.setVisibility(View.VISIBLE);
                AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.tv_empty_message);
                appCompatTextView.setText(getResources().getString(R.string.no_internet));
                break;
            case 3:
                LinearLayout linearLayout4 = (LinearLayout) findCachedView(R.id.ll_project_status);
                linearLayout4.setVisibility(View.GONE);
                RelativeLayout relativeLayout6 = (RelativeLayout) findCachedView(R.id.rl_proj_status_container);
                relativeLayout6.setVisibility(View.GONE);
                RelativeLayout relativeLayout7 = (RelativeLayout) findCachedView(R.id.rl_empty_layout);
                relativeLayout7.setVisibility(View.GONE);
                RelativeLayout relativeLayout8 = (RelativeLayout) findCachedView(R.id.rl_progressbar);
                relativeLayout8.setVisibility(View.VISIBLE);
                // Returns early so the progress bar stays visible.
                return;
            default:
                return;
        }
        // Reached only from states 0, 1 and 2.
        relativeLayout = (RelativeLayout) findCachedView(R.id.rl_progressbar);
        relativeLayout.setVisibility(View.GONE);
    }

    /**
     * Connectivity changes are ignored; the network is checked only when loading and when a stored
     * result is missing.
     */
    @Override
    public void onConnectivityChanged(boolean isConnected) {
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
        // The position indexes the construction-update list in projectDetails, and that update's
        // images go to the gallery. projectDetails is set only by a successful network response,
        // so otherwise a null list is sent.
        Intent intent = new Intent(this, ProjectStatusGalleryActivity.class);
        ProjectDetailResponse projectDetailResponse = this.projectDetails;
        ProjectDetailResult result;
        ArrayList<ProjectListingResult.ConstructionUpdateItem> constructionUpdate;
        ProjectListingResult.ConstructionUpdateItem constructionUpdateItem;
        intent.putParcelableArrayListExtra("IMAGELIST_KEY", (projectDetailResponse == null || (result = projectDetailResponse.getResult()) == null || (constructionUpdate = result.getConstructionUpdate()) == null || (constructionUpdateItem = constructionUpdate.get(position)) == null) ? null : constructionUpdateItem.getImageList());
        startActivity(intent);
    }

    /**
     * Returns the view for an ID, calling findViewById once per ID and reusing the result after
     * that. A lookup that gives null is stored, but since get then returns null, it is searched
     * again on the next call.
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

    public final void setProjectDetails(ProjectDetailResponse projectDetailResponse) {
        this.projectDetails = projectDetailResponse;
    }

    @Override
    public void onApiResponse(Object resultObj, String apiName) {
        // The hash comparison is a quick pre-check; the equals call decides the match, so only
        // "ProjectDetails" results are handled.
        if (apiName.hashCode() == 1374358793 && apiName.equals("ProjectDetails")) {
            if (resultObj == null || !(resultObj instanceof ProjectDetailResponse)) {
                // A missing or wrongly typed result shows state 0 when online and the no-internet
                // state 2 when offline.
                showState(isNetworkAvailable() ? 0 : 2, "");
                return;
            }
            // Logs the result as JSON before showing it.
            UiUtils.ACTIONS.logDebug("ProjectDetails", new Gson().toJson(resultObj));
            populateDetails((ProjectDetailResponse) resultObj);
        }
    }

    /**
     * After the network response is stored, it reads the details back from the database for
     * projectId, so the screen is filled through onApiResponse and not from the network object
     * itself.
     */
    @Override
    public void onSaved(String apiName) {
        if (apiName.hashCode() == 1374358793 && apiName.equals("ProjectDetails")) {
            UiUtils.ACTIONS.logDebug(apiName, "Data inserted successfully");
            ApiRepository.INSTANCE.observeProjectDetail(getDatabase(), this, this, "ProjectDetails", projectId);
        }
    }
}
