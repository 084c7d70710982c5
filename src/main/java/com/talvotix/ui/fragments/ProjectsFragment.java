/*
 * Shows the user's projects on one screen. onCreateView inflates the layout, wires the tap
 * handlers and starts loadProjectListing. With a network, the listing is fetched by mobile number,
 * saved to the local database, and read back through onSaved and onApiResponse; without one, a
 * snackbar appears and the stored copy is observed directly. Both paths end in showProjects, which
 * keeps the response in listingResponse, fills the header from the first project and gives the
 * whole list to a horizontal RecyclerView. The click handlers read listingResponse later, and
 * setViewState switches between the list, an empty message and a progress bar.
 */
package com.talvotix.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvotix.R;
import com.talvotix.db.entity.ProjectListingResponse;
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.listener.ApiCallback;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.ui.activity.NotificationActivity;
import com.talvotix.ui.activity.ProjectDetailActivity;
import com.talvotix.ui.adapter.ProjectListAdapter;
import com.talvotix.ui.base.BaseFragment;
import com.talvotix.utils.AppConfig;
import com.talvotix.utils.ImageLoader;
import com.talvotix.utils.UiUtils;

import com.talvotix.repository.ApiRepository;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own ApiCallback for repository results and as the ItemClickListener handed to
 * ProjectListAdapter, so both data delivery and list taps come back into this class.
 */
public final class ProjectsFragment extends BaseFragment
        implements ApiCallback, ItemClickListener {

    /**
     * Factory holder whose newInstance returns a fresh fragment with no arguments.
     */
    public static final Companion Companion = new Companion();
    /**
     * Root view set in onCreateView; every view lookup in this class goes through it, so it must
     * be assigned before setClickListeners, loadProjectListing, setViewState or showProjects run.
     */
    public View mView;
    /**
     * Last response passed to showProjects, possibly null or with no projects; the header click
     * and onItemClick index into its project list.
     */
    private ProjectListingResponse listingResponse;
    /**
     * May be null, which clearViewCache checks before clearing.
     */
    private HashMap cachedItems;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied on each view teardown, since any lookups it holds belong to the view being
        // destroyed.
        clearViewCache();
    }

    public final ProjectListingResponse getListingResponse() {
        return this.listingResponse;
    }

    /**
     * Left empty, so visibility changes trigger no reload; the listing is requested only from
     * onCreateView.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    // Drops the cached view lookups.
    @Override
    public void clearViewCache() {
        HashMap items = this.cachedItems;
        if (items != null) {
            items.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the view and the framework
        // attaches it.
        View rootView = inflater.inflate(R.layout.fragment_projects, container, false);
        this.mView = rootView;
        View root = this.mView;

        AppCompatTextView toolbarName = (AppCompatTextView) root.findViewById(R.id.tv_toolbar_name);
        toolbarName.setText(this.getResources().getString(R.string.projects));
        Context context = this.getContext();
        // The refer strip turns orange only when a context is attached and the AppConfig flag is
        // on; otherwise it keeps the colour from the layout.
        if (context != null && AppConfig.ACCESS.isEnabled()) {
            View referRoot = this.mView;

            ((RelativeLayout) referRoot.findViewById(R.id.rl_refer_proj)).setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
        }

        // Order matters: both calls find views through mView, which is assigned above.
        this.setClickListeners();
        this.loadProjectListing();
        root = this.mView;

        return root;
    }

    public final View getRootView() {
        return this.mView;
    }

    public final void setClickListeners() {
        View root = this.mView;

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent(ProjectsFragment.this.getActivity(), ProjectDetailActivity.class);
                ProjectListingResponse response = ProjectsFragment.this.getListingResponse();
                ProjectListingResult projectListingResult;
                ArrayList<ProjectListingResult.AllItem> allProjects;
                if (response != null && (projectListingResult = response.getProjectListingResult()) != null) {
                    allProjects = projectListingResult.getAllProjects();
                } else {
                    allProjects = null;
                }

                // The header image always opens the first project. If no listing has loaded yet,
                // allProjects is null and the tap is ignored, as it is until showProjects has
                // shown a non-empty list first.
                if (allProjects == null || allProjects.isEmpty()) {
                    return;
                }
                Object project = allProjects.get(0);
                // Sent as a Parcelable under the same key onItemClick uses, so
                // ProjectDetailActivity receives the same extra from either entry point.
                intent.putExtra("PROJECT_CONSTRUCTION_UPDATE", (Parcelable) project);
                ProjectsFragment.this.startActivity(intent);
            }
        };
        ((AppCompatImageView) root.findViewById(R.id.iv_proj_img)).setOnClickListener(clickListener);
        root = this.mView;

        root.findViewById(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Context context = ProjectsFragment.this.getContext();
                if (context != null) {
                    // Dials the number stored under RM_MOBILE_NO; the tap does nothing when the
                    // fragment has no context.
                    ProjectsFragment.this.makePhoneCall(context, ProjectsFragment.this.getPreferenceStore().getString("RM_MOBILE_NO"));
                }

            }
        });
        root = this.mView;

        root.findViewById(R.id.iv_notification).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent(ProjectsFragment.this.getActivity(), NotificationActivity.class);
                ProjectsFragment.this.startActivity(intent);
            }
        });
        root = this.mView;

        // The refer strip opens the website instead of another screen of this app.
        root.findViewById(R.id.rl_refer_proj).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Context context = ProjectsFragment.this.getContext();
                if (context != null) {
                    UiUtils.ACTIONS.openWebsite(context);
                }

            }
        });
    }

    /**
     * Online, it shows the spinner (state 3) and observes the API call sent with the stored
     * MOBILE_NO; offline, it shows a snackbar with a SETTINGS action and observes the stored
     * listing instead.
     */
    public final void loadProjectListing() {
        HashMap params;
        if (this.isNetworkAvailable()) {
            this.setViewState(3, "");
            params = new HashMap();
            params.put("MobileNo", this.getPreferenceStore().getString("MOBILE_NO"));
            // The fragment is the lifecycle owner, so LiveData stops delivering once the fragment
            // is destroyed.
            this.getApiService().getProjectListing(params).observe(this, new Observer<ProjectListingResponse>() {
                @Override
                public final void onChanged(ProjectListingResponse it) {
                    // A null emission is ignored, which leaves the spinner from state 3 on screen.
                    if (it != null) {
                        String status = it.getStatus();

                        // Only the exact string True counts as success; any other status,
                        // including null, takes the error branch.
                        if ("True".equals(status)) {
                            ProjectsFragment.this.setViewState(1, "");
                            // Success does not render directly: the response is cached under
                            // "ProjectListing", and onSaved then reloads it from the cache,
                            // so online and offline paths both reach showProjects through
                            // onApiResponse.
                            ApiRepository.INSTANCE.saveProjectListing(it, ProjectsFragment.this.getDatabase(), ProjectsFragment.this, "ProjectListing");
                        } else {
                            // A failed status shows the no-internet empty state and puts the
                            // server's message in a snackbar anchored to the header image.
                            ProjectsFragment.this.setViewState(2, "");
                            UiUtils.UiActions actions = UiUtils.ACTIONS;
                            FragmentActivity activity = ProjectsFragment.this.getActivity();

                            View anchor = ProjectsFragment.this.getRootView().findViewById(R.id.iv_proj_img);
                            String message = it != null ? it.getMessage() : null;
                            actions.showSnackbar(activity, anchor, message, "");
                        }
                    }

                }
            });
        } else {
            UiUtils.UiActions actions = UiUtils.ACTIONS;
            FragmentActivity activity = this.getActivity();

            View root = this.mView;

            View anchor = root.findViewById(R.id.iv_proj_img);
            String message = this.getString(R.string.no_internet);
            actions.showSnackbar(activity, anchor, message, "SETTINGS");
            // Offline path: the stored listing goes straight to onApiResponse with no save step
            // before it.
            ApiRepository.INSTANCE.observeProjectListing(this.getDatabase(), this, this, "ProjectListing");
        }

    }

    @Override
    public void setViewState(int viewState, String errorMessage) {
        // The base class handles every state first; the switch below only toggles this layout's
        // views.
        super.setViewState(viewState, errorMessage);
        // View states: 0 is empty with "no projects found", 1 shows the list, 2 is empty with the
        // no-internet text, and 3 shows only the progress bar. Other values only reach the base
        // class.
        switch (viewState) {
            case 0:
                View root = this.mView;

                NestedScrollView projectList = (NestedScrollView) root.findViewById(R.id.nestedview_project_list);
                projectList.setVisibility(View.GONE);
                root = this.mView;

                RelativeLayout emptyLayout = (RelativeLayout) root.findViewById(R.id.rl_empty_layout);
                emptyLayout.setVisibility(View.VISIBLE);
                root = this.mView;

                AppCompatTextView emptyMessage = (AppCompatTextView) root.findViewById(R.id.tv_empty_message);
                emptyMessage.setText(this.getResources().getString(R.string.no_proj_found));
                root = this.mView;

                root.findViewById(R.id.rl_progressbar).setVisibility(View.GONE);
                break;
            // Case 1 leaves the empty message text as it was, since the empty layout is hidden.
            case 1:
                root = this.mView;

                projectList = (NestedScrollView) root.findViewById(R.id.nestedview_project_list);
                projectList.setVisibility(View.VISIBLE);
                root = this.mView;

                emptyLayout = (RelativeLayout) root.findViewById(R.id.rl_empty_layout);
                emptyLayout.setVisibility(View.GONE);
                root = this.mView;

                root.findViewById(R.id.rl_progressbar).setVisibility(View.GONE);
                break;
            case 2:
                root = this.mView;

                projectList = (NestedScrollView) root.findViewById(R.id.nestedview_project_list);
                projectList.setVisibility(View.GONE);
                root = this.mView;

                emptyLayout = (RelativeLayout) root.findViewById(R.id.rl_empty_layout);
                emptyLayout.setVisibility(View.VISIBLE);
                root = this.mView;

                emptyMessage = (AppCompatTextView) root.findViewById(R.id.tv_empty_message);
                emptyMessage.setText(this.getResources().getString(R.string.no_internet));
                root = this.mView;

                root.findViewById(R.id.rl_progressbar).setVisibility(View.GONE);
                break;
            // Case 3 hides both the list and the empty layout so only the spinner remains; as the
            // last case it needs no break.
            case 3:
                root = this.mView;

                projectList = (NestedScrollView) root.findViewById(R.id.nestedview_project_list);
                projectList.setVisibility(View.GONE);
                root = this.mView;

                emptyLayout = (RelativeLayout) root.findViewById(R.id.rl_empty_layout);
                emptyLayout.setVisibility(View.GONE);
                root = this.mView;

                root.findViewById(R.id.rl_progressbar).setVisibility(View.VISIBLE);
        }

    }

    /**
     * position comes from ProjectListAdapter, which was built from the same allProjects list, so
     * it indexes listingResponse's list directly; the item argument is not used.
     */
    @Override
    public void onItemClick(int position, View view, Object item) {
        Intent intent = new Intent(this.getActivity(), ProjectDetailActivity.class);
        ProjectListingResponse response = this.listingResponse;
        ProjectListingResult projectListingResult;
        ArrayList<ProjectListingResult.AllItem> allProjects;
        if (response != null && (projectListingResult = response.getProjectListingResult()) != null) {
            allProjects = projectListingResult.getAllProjects();
        } else {
            allProjects = null;
        }

        Object project = allProjects.get(position);
        intent.putExtra("PROJECT_CONSTRUCTION_UPDATE", (Parcelable) project);
        this.startActivity(intent);
    }

    public final void showProjects(ProjectListingResponse projectListingResponse) {
        // Stored before any checks so that clicks made later read this response even when it has
        // no projects.
        this.listingResponse = projectListingResponse;
        ProjectListingResponse response;
        // The labelled block is a guard that breaks out only for a non-empty list; a null
        // response, null result, null list or size 0 all fall through to state 2. For example, an
        // empty list shows the no-internet text rather than no_proj_found, since state 0 is not
        // set here.
        label:
        {
            response = this.listingResponse;
            if (response != null) {
                ProjectListingResult result = response.getProjectListingResult();
                if (result != null) {
                    ArrayList<ProjectListingResult.AllItem> projects = result.getAllProjects();
                    if (projects != null && projects.size() > 0) {
                        break label;
                    }
                }
            }

            this.setViewState(2, "");
            return;
        }

        // These checks repeat the guard above on the same field, so they pass at this point.
        ProjectListingResponse current = this.listingResponse;
        if (current != null) {
            ProjectListingResult result = current.getProjectListingResult();
            ArrayList<ProjectListingResult.AllItem> allProjects;
            if (result != null && (allProjects = result.getAllProjects()) != null && allProjects.size() > 0) {
                this.setViewState(1, "");
                ImageLoader.ImageLoaderImpl imageLoader = ImageLoader.HELPER;
                Context context = this.getContext();

                // The header image, name and location all come from item 0.
                String projectImage = allProjects.get(0).getProjectImage();
                View root = this.mView;

                AppCompatImageView projectImageView = (AppCompatImageView) root.findViewById(R.id.iv_proj_img);
                imageLoader.loadUrl(context, projectImage, projectImageView);
                root = this.mView;

                AppCompatTextView textView = (AppCompatTextView) root.findViewById(R.id.tv_proj_name);
                // Name and location are parsed as HTML, so markup in the text is shown as
                // formatting, not as literal tags.
                textView.setText(Html.fromHtml(allProjects.get(0).getProjectName()));
                root = this.mView;

                textView = (AppCompatTextView) root.findViewById(R.id.tv_proj_location);
                textView.setText(Html.fromHtml(allProjects.get(0).getLocation()));
                root = this.mView;

                RecyclerView projectList = (RecyclerView) root.findViewById(R.id.rv_proj_list);
                // Horizontal and not reversed, so the projects
                // scroll sideways.
                projectList.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
                root = this.mView;

                projectList = (RecyclerView) root.findViewById(R.id.rv_proj_list);
                // The adapter receives this fragment as its click listener, which routes taps back
                // to onItemClick.
                projectList.setAdapter(new ProjectListAdapter(this.getContext(), allProjects, this));
            }
        }

    }

    @Override
    public void onApiResponse(Object apiResponse, String apiName) {
        // Only results tagged ProjectListing are handled; any other api name is ignored.
        switch (apiName) {
            case "ProjectListing":
                // A null result or one of another type shows the no-internet state.
                if (apiResponse == null || !(apiResponse instanceof ProjectListingResponse)) {
                    this.setViewState(2, "");
                } else {
                    UiUtils.UiActions actions = UiUtils.ACTIONS;
                    // The response is turned into JSON with Gson only to write it to the debug
                    // log.
                    String json = new Gson().toJson(apiResponse);
                    actions.logDebug("ProjectListing", json);
                    this.showProjects((ProjectListingResponse) apiResponse);
                }
                break;
        }

    }

    @Override
    public void onSaved(String apiName) {
        // Only ProjectListing saves are acted on; other names pass through unhandled.
        switch (apiName) {
            case "ProjectListing":
                UiUtils.ACTIONS.logDebug(apiName, "Data inserted successfully");
                // Second half of the online path: once the cache write finishes, the stored copy
                // is read back and delivered to onApiResponse, which then renders it.
                ApiRepository.INSTANCE.observeProjectListing(this.getDatabase(), this, this, "ProjectListing");
                break;
        }
    }

    public static final class Companion {

        /**
         * Private, so the only Companion instance is the static field on the fragment.
         */
        private Companion() {
        }

        public final ProjectsFragment newInstance() {
            return new ProjectsFragment();
        }

    }
}
