/*
 * Turns any failure of the demand reports call into a DemandsResponse with status "7", two empty
 * lists and a timeout message. It posts this to the shared live data so the screen still receives
 * a value.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.DemandsResponse;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

final class DemandsErrorObserver<T> implements Consumer<Throwable> {

    final MutableLiveData liveData;

    DemandsErrorObserver(MutableLiveData data) {
        liveData = data;
    }

    @Override
    public final void accept(Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }

        liveData.postValue(new DemandsResponse("7", new ArrayList<>(), new ArrayList<>(), "", "Sorry! Time out. Please try again later."));
    }
}
