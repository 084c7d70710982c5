/*
 * On any failure of the notifications call, prints the stack trace when there is one. It then
 * posts a NotificationResponse with status 7, an empty list and a timeout message to the shared
 * live data.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.NotificationResponse;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

final class NotificationsErrorObserver<T> implements Consumer<Throwable> {

    final MutableLiveData liveData;

    NotificationsErrorObserver(MutableLiveData data) {
        liveData = data;
    }

    @Override
    public final void accept(Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }

        liveData.postValue(new NotificationResponse(7, new ArrayList<>(), "", "Sorry! Time out. Please try again later."));
    }
}
