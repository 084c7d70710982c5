/*
 * Converts any failure of the project details call into a ProjectDetailResponse with status "3",
 * an empty result, an empty list, an empty FloorPlan and a timeout message. It posts this to the
 * shared live data, so after an error observers get empty objects rather than nulls.
 */
package com.talvotix.repository;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectDetailResult;
import com.talvotix.db.entity.FloorPlan;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

final class ProjectDetailErrorObserver<T> implements Consumer<Throwable> {

    final MutableLiveData liveData;

    ProjectDetailErrorObserver(MutableLiveData data) {
        liveData = data;
    }

    @Override
    public final void accept(Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }

        liveData.postValue(new ProjectDetailResponse("3", new ProjectDetailResult(), new ArrayList<>(), new FloorPlan(), "Sorry! Time out. Please try again later."));
    }
}
