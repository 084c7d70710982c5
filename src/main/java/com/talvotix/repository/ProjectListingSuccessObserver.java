/*
 * Logs each project listing response as JSON and posts it to the live data from
 * ProjectRepository.fetchProjectListing.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.talvotix.db.entity.ProjectListingResponse;
import com.talvotix.utils.UiUtils;

import io.reactivex.functions.Consumer;

final class ProjectListingSuccessObserver<T> implements Consumer<ProjectListingResponse> {

    final MutableLiveData liveData;

    ProjectListingSuccessObserver(MutableLiveData data) {
        liveData = data;
    }

    @Override
    public final void accept(ProjectListingResponse response) {
        UiUtils.UiActions uiActions = UiUtils.ACTIONS;
        // A new Gson instance is built for each response just for the debug log. Serialisation
        // runs before the null check, so a null response is logged as null and is not posted.
        String json = (new Gson()).toJson(response);
        uiActions.logDebug("ProjectListing RESPONSE", json);
        if (response != null) {
            liveData.postValue(response);
        }

    }
}
