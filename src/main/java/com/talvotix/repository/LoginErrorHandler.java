/*
 * Maps any login failure to a HomeResponse built from 3, an empty HomeDataResponse, two empty
 * strings and a timeout message.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.HomeResponse;
import com.talvotix.db.entity.HomeDataResponse;

import io.reactivex.functions.Consumer;

final class LoginErrorHandler<T> implements Consumer<Throwable> {
    final MutableLiveData result;

    LoginErrorHandler(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void accept(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        // The stack trace is the only record of the real cause, so observers cannot tell a timeout
        // from other errors.
        result.postValue(new HomeResponse(3, new HomeDataResponse(), "", "", "Sorry! Time out. Please try again later."));
    }
}
