/*
 * Stores a DemandsResponse, and watches one by id through LiveData.
 */
package com.talvotix.db.dao;

import androidx.lifecycle.LiveData;

import com.talvotix.db.entity.DemandsResponse;

public interface ReceiptDao {
    void insert(DemandsResponse response);

    LiveData<DemandsResponse> findById(String id);
}
