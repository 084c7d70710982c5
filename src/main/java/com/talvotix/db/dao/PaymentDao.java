/*
 * Stores a PaymentDetailsResponse, and watches one by its id through LiveData.
 */
package com.talvotix.db.dao;

import androidx.lifecycle.LiveData;

import com.talvotix.db.entity.PaymentDetailsResponse;

public interface PaymentDao {
    void insert(PaymentDetailsResponse payment);

    LiveData<PaymentDetailsResponse> findById(String id);
}
