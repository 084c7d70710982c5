/*
 * Posts a CommonResponse carrying a timeout message whenever the update-password call fails, after
 * printing any stack trace.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.model.CommonResponse;

import io.reactivex.functions.Consumer;

final class UpdatePasswordErrorHandler<T> implements Consumer<Throwable> {
    final MutableLiveData result;
    UpdatePasswordErrorHandler(MutableLiveData result) {this.result = result;}

    @Override
    public final void accept(Throwable e) { if (e != null) e.printStackTrace();
        result.postValue(new CommonResponse("Sorry! Time out. Please try again later.", "")); }}
