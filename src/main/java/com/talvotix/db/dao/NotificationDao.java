/*
 * Stores a NotificationResponse and watches the stored notification data through LiveData.
 */
package com.talvotix.db.dao;

import androidx.lifecycle.LiveData;

import com.talvotix.db.entity.NotificationResponse;

public interface NotificationDao {
    void insert(NotificationResponse notification);

    LiveData<NotificationResponse> findAll();
}
