/*
 * Forwards dashboard requests from the UI to DashboardRepository. Each method passes its field map
 * unchanged and returns the repository's p, using a new repository from getHomeRepository on every
 * call.
 */
package com.talvotix.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.DemandsResponse;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.db.entity.NotificationResponse;
import com.talvotix.db.entity.PaymentDetailsResponse;

import java.util.HashMap;

public final class HomeViewModel extends BaseViewModel {
    public final MutableLiveData<HomeResponse> getHomeData(HashMap<String, String> request) {
        return getHomeRepository().fetchHome(request);
    }

    public final MutableLiveData<PaymentDetailsResponse> getPaymentDetails(HashMap<String, String> request) {
        return getHomeRepository().fetchPaymentDetails(request);
    }

    public final MutableLiveData<DemandsResponse> getDemands(HashMap<String, String> request) {
        // Delegates to fetchDemandReports, whose p carries DemandsResponse.
        return getHomeRepository().fetchDemandReports(request);
    }

    public final MutableLiveData<NotificationResponse> getNotifications(HashMap<String, String> request) {
        return getHomeRepository().fetchNotifications(request);
    }
}
