/*
 * Forwards project listing and detail requests to a new ProjectRepository on each call, passing
 * the field map unchanged and returning the repository's p without keeping state.
 */
package com.talvotix.viewmodel;

import androidx.lifecycle.p;

import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectListingResponse;

import java.util.HashMap;

public final class ProjectViewModel extends BaseViewModel {
    public final p<ProjectListingResponse> fetchProjectListing(HashMap<String, String> obj) {
        return getProjectRepository().fetchProjectListing(obj);
    }

    public final p<ProjectDetailResponse> fetchProjectDetail(HashMap<String, String> obj) {
        return getProjectRepository().fetchProjectDetails(obj);
    }
}
