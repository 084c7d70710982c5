/*
 * Observer that observeProjectListing attaches to the ProjectDao's observeProjectListing LiveData.
 * Both fields are fixed at construction, so every emission from that registration reaches the same
 * ApiCallback under the same apiName.
 */
package com.talvotix.repository;

import androidx.lifecycle.Observer;

import com.talvotix.db.entity.ProjectListingResponse;
import com.talvotix.listener.ApiCallback;

/**
 * Relays each ProjectListingResponse as emitted, null included, to onProjectListingLoaded, tagged
 * with the construction-time apiName.
 */
public final class ProjectListingObserver implements Observer<ProjectListingResponse> {
    final String apiName;
    final ApiCallback dbListener;

    ProjectListingObserver(ApiCallback dbListener, String apiName) {
        this.dbListener = dbListener;
        this.apiName = apiName;
    }

    @Override
    public void onChanged(ProjectListingResponse projectListingResponse) {
        this.dbListener.onProjectListingLoaded(projectListingResponse, this.apiName);
    }
}
