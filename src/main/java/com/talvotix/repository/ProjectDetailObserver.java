/*
 * Observer that observeProjectDetail attaches to the ReferralDao's findById LiveData for one
 * projectId. Both fields are fixed at construction, so every emission from that registration
 * reaches the same ApiCallback under the same apiName.
 */
package com.talvotix.repository;

import androidx.lifecycle.Observer;

import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.listener.ApiCallback;

/**
 * Relays each ProjectDetailResponse as emitted, null included, to onProjectDetailLoaded, tagged
 * with the construction-time apiName.
 */
public final class ProjectDetailObserver implements Observer<ProjectDetailResponse> {
    final String apiName;
    final ApiCallback dbListener;

    ProjectDetailObserver(ApiCallback dbListener, String apiName) {
        this.dbListener = dbListener;
        this.apiName = apiName;
    }

    @Override
    public void onChanged(ProjectDetailResponse projectDetailResponse) {
        this.dbListener.onProjectDetailLoaded(projectDetailResponse, this.apiName);
    }
}
