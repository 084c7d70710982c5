/*
 * Both public methods follow one pattern: log the request map, create a new MutableLiveData, run
 * the call from getService() on the IO scheduler with consumers on the main thread, and return the
 * live data at once. The ProjectListing and ProjectDetail consumer pairs fill it. They post the
 * server response on success, or a fallback with a timeout message on failure.
 */
package com.talvotix.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectListingResponse;
import com.talvotix.utils.UiUtils;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the project listing and project detail API calls and delivers each result as live data.
 */
public final class ProjectRepository extends ApiClient {

    /**
     * Each call returns a new live data. The result arrives later and may be the error fallback
     * rather than server data.
     */
    @SuppressLint("CheckResult") public final MutableLiveData<com.talvotix.db.entity.ProjectListingResponse> fetchProjectListing(HashMap<String, String> request) {
        UiUtils.ACTIONS.logDebug("ProjectListing REQUEST", request.toString());
        final MutableLiveData<com.talvotix.db.entity.ProjectListingResponse> liveData = new MutableLiveData<>();
        getService().fetchProject(request).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ProjectListingSuccessObserver(liveData), new ProjectListingErrorObserver(liveData));
        return liveData;
    }

    @SuppressLint("CheckResult") public final MutableLiveData<ProjectDetailResponse> fetchProjectDetails(HashMap<String, String> request) {
        UiUtils.ACTIONS.logDebug("ProjectDetails REQUEST", request.toString());
        final MutableLiveData<ProjectDetailResponse> liveData = new MutableLiveData<>();
        getService().getProjectDetails(request).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ProjectDetailSuccessObserver(liveData), new ProjectDetailErrorObserver(liveData));
        return liveData;
    }

}
