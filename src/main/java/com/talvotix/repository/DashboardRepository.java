/*
 * Each of the four public methods logs its request map, creates a fresh MutableLiveData, starts
 * one API call from getService() on the IO scheduler with results observed on the main thread, and
 * returns the live data at once, before any result arrives. A matching pair of consumer classes
 * fills that live data. The success consumer posts the parsed response, and the error consumer
 * posts a fallback response carrying a timeout message, so callers observe a single live data for
 * both outcomes.
 */
package com.talvotix.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.DemandsResponse;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.db.entity.NotificationResponse;
import com.talvotix.db.entity.PaymentDetailsResponse;
import com.talvotix.utils.UiUtils;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the dashboard API calls and delivers each result as live data.
 */
public final class DashboardRepository extends ApiClient {

    /**
     * Returns immediately, and the HomeResponse arrives later, either from the server or as the
     * error fallback. Each call makes a new live data, so callers must observe the returned object
     * rather than one from an earlier call.
     */
    @SuppressLint("CheckResult") public final MutableLiveData<com.talvotix.db.entity.HomeResponse> fetchHome(HashMap<String, String> request) {
        UiUtils.ACTIONS.logDebug("HomePage REQUEST", request.toString());
        final MutableLiveData<com.talvotix.db.entity.HomeResponse> liveData = new MutableLiveData<>();

        // subscribeOn moves the network work to the IO pool wherever it sits in the chain, while
        // observeOn runs both consumers on the main thread. The returned Disposable is dropped,
        // which is why CheckResult is suppressed.
        getService().fetchHome(request).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HomeSuccessObserver(liveData), new HomeErrorObserver(liveData));
        return liveData;
    }


    @SuppressLint("CheckResult") public final MutableLiveData<PaymentDetailsResponse> fetchPaymentDetails(HashMap<String, String> request) {
        UiUtils.ACTIONS.logDebug("GetPaymentDetails REQUEST", request.toString());
        final MutableLiveData<PaymentDetailsResponse> liveData = new MutableLiveData<>();
        getService().getPaymentDetails(request).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PaymentSuccessObserver(liveData), new PaymentErrorObserver(liveData));
        return liveData;
    }

    @SuppressLint("CheckResult") public final MutableLiveData<DemandsResponse> fetchDemandReports(HashMap<String, String> request) {
        UiUtils.ACTIONS.logDebug("GeDemandReports REQUEST", request.toString());
        final MutableLiveData<DemandsResponse> liveData = new MutableLiveData<>();
        getService().getDemandReports(request).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DemandsSuccessObserver(liveData), new DemandsErrorObserver(liveData));
        return liveData;
    }

    @SuppressLint("CheckResult") public final MutableLiveData<NotificationResponse> fetchNotifications(HashMap<String, String> request) {
        UiUtils.ACTIONS.logDebug("GetAllNotifications REQUEST", request.toString());
        final MutableLiveData<NotificationResponse> liveData = new MutableLiveData<>();
        getService().getAllNotifications(request).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NotificationsSuccessObserver(liveData), new NotificationsErrorObserver(liveData));
        return liveData;
    }

}
