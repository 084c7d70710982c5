/*
 * Any OTP verification failure becomes a CommonResponse with a timeout message, posted to the
 * caller's LiveData.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.model.CommonResponse;

import io.reactivex.functions.Consumer;

final class VerifyOtpErrorHandler<T> implements Consumer<Throwable> {
    final MutableLiveData result;
    VerifyOtpErrorHandler(MutableLiveData result) {this.result = result;}

    @Override
    public final void accept(Throwable e) {
        if (e != null) e.printStackTrace();
            result.postValue(new CommonResponse("Sorry! Time out. Please try again later.", ""));}}
