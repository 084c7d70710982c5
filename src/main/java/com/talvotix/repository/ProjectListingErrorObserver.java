/*
 * On any failure of the project listing call, prints the stack trace if there is one. It then
 * posts a ProjectListingResponse with status 3, an empty ProjectListingResult and a timeout
 * message to the shared live data.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.ProjectListingResponse;
import com.talvotix.db.entity.ProjectListingResult;

import io.reactivex.functions.Consumer;

final class ProjectListingErrorObserver<T> implements Consumer<Throwable> {

    final MutableLiveData liveData;

    ProjectListingErrorObserver(MutableLiveData data) {
        liveData = data;
    }

    @Override
    public final void accept(Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }

        liveData.postValue(new ProjectListingResponse(3, new ProjectListingResult(), "", "Sorry! Time out. Please try again later."));
    }
}
