/*
 * Declares saving one project listing and observing the stored listing.
 */
package com.talvotix.db.dao;

import androidx.lifecycle.LiveData;

import com.talvotix.db.entity.ProjectListingResponse;

public interface ProjectDao {

    void insert(ProjectListingResponse model);

    LiveData<ProjectListingResponse> observeProjectListing();
}
