/*
 * Forwards project listing and detail requests to a new ProjectRepository on each call, passing
 * the field map unchanged and returning the repository's p without keeping state.
 */
package com.talvotix.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectListingResponse;

import java.util.HashMap;

public final class ProjectViewModel extends BaseViewModel {
    public final MutableLiveData<ProjectListingResponse> getProjectListing(HashMap<String, String> request) {
        return getProjectRepository().fetchProjectListing(request);
    }

    public final MutableLiveData<ProjectDetailResponse> getProjectDetails(HashMap<String, String> request) {
        return getProjectRepository().fetchProjectDetails(request);
    }
}
