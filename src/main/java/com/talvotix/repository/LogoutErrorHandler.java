/*
 * Posts a CommonResponse with a timeout message for any logout failure, after printing the stack
 * trace when an error is given.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.model.CommonResponse;

import io.reactivex.functions.Consumer;

final class LogoutErrorHandler<T> implements Consumer<Throwable> {
    final MutableLiveData result;
    LogoutErrorHandler(MutableLiveData result) {this.result = result;}
    @Override
    public final void accept(Throwable e) {if (e != null) e.printStackTrace();
        result.postValue(new CommonResponse("Sorry! Time out. Please try again later.", ""));}
}
