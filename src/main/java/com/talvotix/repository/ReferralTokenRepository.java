/*
 * Both methods build a service for the passed URL with createServiceForUrl instead of using the
 * shared getService(). They run the call on the IO scheduler, observe on the main thread, and
 * return a new live data before the call completes. Only createReferralLead fills its live data on
 * failure, using a message from the HTTP error body or a timeout text. A failed token call only
 * prints the error through SilentErrorObserver.
 */
package com.talvotix.repository;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.db.entity.CreateReferralResponse;
import com.talvotix.db.entity.TokenResponse;
import com.talvotix.utils.UiUtils;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Runs the token and referral lead API calls against the given SFDC base URL
 * and delivers each result as live data.
 */
public final class ReferralTokenRepository extends ApiClient {

    /**
     * On failure the returned live data never receives a value, because SilentErrorObserver posts
     * nothing.
     */
    @SuppressLint("CheckResult") public final MutableLiveData<TokenResponse> fetchToken(HashMap<String, String> request, String sfdcUrl) {
        UiUtils.ACTIONS.logDebug("token REQUEST", request.toString());
        final MutableLiveData<TokenResponse> liveData = new MutableLiveData<TokenResponse>();
        createServiceForUrl(sfdcUrl).getToken(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TokenSuccessObserver(liveData), SilentErrorObserver.INSTANCE);
        return liveData;
    }

    /**
     * The headers map is sent with the request to the service. Unlike fetchToken, this method's
     * live data also receives a value on failure, a CreateReferralResponse carrying the error
     * message.
     */
    @SuppressLint("CheckResult") public final MutableLiveData<CreateReferralResponse> createReferralLead(HashMap<String, String> request,
                                                                                            String sfdcUrl,
                                                                                            HashMap<String, String> headers) {
        UiUtils.ACTIONS.logDebug("CreateReferralLead REQUEST", request.toString());
        final MutableLiveData<CreateReferralResponse> liveData = new MutableLiveData<>();

        createServiceForUrl(sfdcUrl).createReferralLead(request, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ReferralSuccessObserver(liveData), new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        String errorMessage;
                        error.printStackTrace();
                        // HTTP errors carry the server's message in the error body
                        if (error instanceof HttpException) {
                            errorMessage = extractErrorBody(error);
                        } else {
                            // Any non-HTTP failure gets the fixed timeout text, since there is no
                            // response body to read.
                            errorMessage = "Sorry! Time out. Please try again later.";
                        }

                        liveData.postValue(new CreateReferralResponse(1, errorMessage, null));
                    }
                });
        return liveData;
    }

}
