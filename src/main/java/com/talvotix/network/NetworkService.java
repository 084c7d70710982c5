/*
 * Declares the backend's POST endpoints for Retrofit: each method turns one String map into a
 * request and returns an RxJava Observable that emits the parsed response, or an error. Paths are
 * relative, so each one resolves against the base address of the service instance it is called on,
 * which is why the token calls need their own instance.
 */
package com.talvotix.network;

import com.talvotix.db.entity.CreateReferralResponse;
import com.talvotix.db.entity.DemandsResponse;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.db.entity.NotificationResponse;
import com.talvotix.db.entity.PaymentDetailsResponse;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectListingResponse;
import com.talvotix.db.entity.TokenResponse;
import com.talvotix.model.CommonResponse;
import com.talvotix.model.SignupWIthMobileNoResponse;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The backend's calls, one path each, named as the repositories' log tags name them. The request
 * map goes as a JSON body; the token call is form-encoded. getToken and createReferralLead are
 * called on a service built for the token service's address (ApiClient.createServiceForUrl).
 */
public interface NetworkService {

    @POST("SignUpWithMobileNo")
    Observable<SignupWIthMobileNoResponse> signUpWithMobileNo(@Body HashMap<String, String> request);

    @POST("VerifyOTP")
    Observable<CommonResponse> verifyOtp(@Body HashMap<String, String> request);

    /**
     * Answers with HomeResponse, the same type as login and HomePage, so a successful password
     * setup carries the home payload.
     */
    @POST("SetPassword")
    Observable<HomeResponse> setPassword(@Body HashMap<String, String> request);

    @POST("UpdatePassword")
    Observable<CommonResponse> updatePassword(@Body HashMap<String, String> request);

    @POST("LoginwithMobileNo")
    Observable<HomeResponse> loginWithMobileNo(@Body HashMap<String, String> request);

    @POST("ForgotPassword")
    Observable<CommonResponse> forgotPassword(@Body HashMap<String, String> request);

    @POST("Logout")
    Observable<CommonResponse> logout(@Body HashMap<String, String> request);

    @POST("HomePage")
    Observable<HomeResponse> fetchHome(@Body HashMap<String, String> request);

    @POST("GetPaymentDetails")
    Observable<PaymentDetailsResponse> getPaymentDetails(@Body HashMap<String, String> request);

    /**
     * The path string is also the apiName the demands screen compares against when its cache
     * answers, so both must stay identical.
     */
    @POST("GeDemandReports")
    Observable<DemandsResponse> getDemandReports(@Body HashMap<String, String> request);

    @POST("GetAllNotifications")
    Observable<NotificationResponse> getAllNotifications(@Body HashMap<String, String> request);

    @POST("ProjectListing")
    Observable<ProjectListingResponse> fetchProject(@Body HashMap<String, String> request);

    @POST("ProjectDetails")
    Observable<ProjectDetailResponse> getProjectDetails(@Body HashMap<String, String> request);

    @FormUrlEncoded
    @POST("token")
    Observable<TokenResponse> getToken(@FieldMap HashMap<String, String> request);

    /**
     * The header map adds each entry as a request header; callers pass the Authorization entry
     * built by BaseActivity.getAuthHeaders.
     */
    @POST("CreateReferralLead")
    Observable<CreateReferralResponse> createReferralLead(@Body HashMap<String, String> request,
                                                          @HeaderMap HashMap<String, String> headers);
}
