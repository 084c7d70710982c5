/*
 * Turns any failure of the forgot-password call into a CommonResponse with a timeout message,
 * posted to the caller's LiveData.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.model.CommonResponse;

import io.reactivex.functions.Consumer;

final class ForgotPasswordErrorHandler<T> implements Consumer<Throwable> {
    final MutableLiveData result;

    ForgotPasswordErrorHandler(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void accept(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        // Every error, not only a timeout, gets this same message.
        result.postValue(new CommonResponse("Sorry! Time out. Please try again later.", ""));
    }
}
