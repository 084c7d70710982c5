/*
 * Replaces any failure of the home call with a HomeResponse holding status 3, an empty
 * HomeDataResponse and a timeout message. Observers of the live data therefore receive an object
 * whose data part is not null.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.HomeResponse;
import com.talvotix.db.entity.HomeDataResponse;

import io.reactivex.functions.Consumer;

final class HomeErrorObserver<T> implements Consumer<Throwable> {

    final MutableLiveData liveData;

    HomeErrorObserver(MutableLiveData data) {
        liveData = data;
    }

    @Override
    public final void accept(Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }

        liveData.postValue(new HomeResponse(3, new HomeDataResponse(), "", "", "Sorry! Time out. Please try again later."));
    }
}
