/*
 * Stores a HomeResponse and watches the stored one through LiveData.
 */
package com.talvotix.db.dao;

import androidx.lifecycle.LiveData;

import com.talvotix.db.entity.HomeResponse;

public interface HomeDao {
    void insert(HomeResponse response);

    LiveData<HomeResponse> findAll();
}
