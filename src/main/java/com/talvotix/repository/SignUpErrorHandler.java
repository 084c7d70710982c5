/*
 * Maps any sign-up failure to a SignupWIthMobileNoResponse with an empty SignupResult, an empty
 * string and a timeout message.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.model.SignupWIthMobileNoResponse;
import com.talvotix.model.SignupResult;

import io.reactivex.functions.Consumer;

final class SignUpErrorHandler<T> implements Consumer<Throwable> {
    final MutableLiveData result;
    SignUpErrorHandler(MutableLiveData result) {this.result = result;}

    @Override
    public final void accept(Throwable e) { if (e != null) {e.printStackTrace();
        }
        // This is posted even when e is null, so observers always get a value.
        result.postValue(new SignupWIthMobileNoResponse(new SignupResult(), "", "Sorry! Time out. Please try again later."));}}
