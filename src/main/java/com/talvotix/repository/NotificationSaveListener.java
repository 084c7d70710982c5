/*
 * Success consumer at the end of saveNotification's chain, so accept runs on the Android main
 * thread and only once NotificationSaveTask has returned Unit.INSTANCE. An empty or failed insert
 * never reaches it.
 */
package com.talvotix.repository;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import com.talvotix.listener.ApiCallback;

/**
 * Ignores the result value entirely and reports only apiName through onSaved.
 */
final class NotificationSaveListener<T> implements Consumer<Unit> {
    final String apiName;
    final ApiCallback dbListener;

    NotificationSaveListener(ApiCallback dbListener, String apiName) {
        this.dbListener = dbListener;
        this.apiName = apiName;
    }

    @Override
    public final void accept(Unit result) {
        this.dbListener.onSaved(this.apiName);
    }
}
