/*
 * Stores a ProjectDetailResponse, and watches one by its id through LiveData.
 */
package com.talvotix.db.dao;

import androidx.lifecycle.LiveData;

import com.talvotix.db.entity.ProjectDetailResponse;

public interface ReferralDao {
    void insert(ProjectDetailResponse projectDetailResponse);

    LiveData<ProjectDetailResponse> findById(String id);
}
