/*
 * Replaces any set-password failure with the same fallback HomeResponse that the login error path
 * posts, carrying a timeout message.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.HomeResponse;
import com.talvotix.db.entity.HomeDataResponse;

import io.reactivex.functions.Consumer;

final class SetPasswordErrorHandler<T> implements Consumer<Throwable> {
    final MutableLiveData result;

    SetPasswordErrorHandler(MutableLiveData result) { this.result = result; }

    @Override
    public final void accept(Throwable e) {
        if (e != null) e.printStackTrace();
        // Observers get a value even for errors that are not timeouts.
        result.postValue(new HomeResponse(3, new HomeDataResponse(), "", "", "Sorry! Time out. Please try again later."));
    }}
