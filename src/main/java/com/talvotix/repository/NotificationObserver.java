/*
 * Passes each NotificationResponse given to onChanged on to the ApiCallback's
 * onNotificationsLoaded, together with the apiName fixed at construction, so one callback can tell
 * which request the data belongs to; the value is forwarded unchecked, null included.
 */
package com.talvotix.repository;

import androidx.lifecycle.Observer;

import com.talvotix.db.entity.NotificationResponse;
import com.talvotix.listener.ApiCallback;

public final class NotificationObserver implements Observer<NotificationResponse> {
    final String apiName;
    final ApiCallback dbListener;

    NotificationObserver(ApiCallback dbListener, String apiName) {
        this.dbListener = dbListener;
        this.apiName = apiName;
    }

    @Override
    public void onChanged(NotificationResponse notificationResponse) {
        this.dbListener.onNotificationsLoaded(notificationResponse, this.apiName);
    }
}
