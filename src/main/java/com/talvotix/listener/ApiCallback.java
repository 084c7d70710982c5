package com.talvotix.listener;

import com.talvotix.db.entity.DemandsResponse;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.db.entity.NotificationResponse;
import com.talvotix.db.entity.PaymentDetailsResponse;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectListingResponse;

/**
 * Hears the results of the local cache: onSaved once a response is stored, onApiResponse with
 * each copy read back. The typed loaded methods hand on to onApiResponse.
 */
public interface ApiCallback {
    void onApiResponse(Object response, String apiName);

    default void onSaved(String apiName) {}

    default void onHomeLoaded(HomeResponse response, String apiName) { onApiResponse(response, apiName); }

    default void onProjectListingLoaded(ProjectListingResponse response, String apiName) { onApiResponse(response, apiName); }

    default void onProjectDetailLoaded(ProjectDetailResponse response, String apiName) { onApiResponse(response, apiName); }

    default void onNotificationsLoaded(NotificationResponse response, String apiName) { onApiResponse(response, apiName); }

    default void onPaymentDetailsLoaded(PaymentDetailsResponse response, String apiName) { onApiResponse(response, apiName); }

    default void onDemandsLoaded(DemandsResponse response, String apiName) { onApiResponse(response, apiName); }
}
