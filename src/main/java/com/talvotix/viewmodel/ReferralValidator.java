/*
 * Checks referral registration input and forwards token and referral-lead requests to
 * ReferralTokenRepository. validateReferral gives the UI a string resource id; the other two
 * methods pass their maps and URL on unchanged.
 */
package com.talvotix.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talvotix.R;
import com.talvotix.db.entity.CreateReferralResponse;
import com.talvotix.db.entity.TokenResponse;
import com.talvotix.utils.UiUtils;

import java.util.HashMap;

public final class ReferralValidator extends BaseViewModel {
    /**
     * Returns the string resource for the first invalid field, or {@code R.string.valid}.
     */
    public final int validateReferral(String firstname, String lastname, String email, String mobile) {
        // Checks run in a fixed order and stop at the first failure: with firstname "A" and
        // lastname "", the result is invalid_lastname whatever email and mobile hold.
        int messageRes;
        // Any argument reached while null throws NullPointerException from length(); only
        // emptiness is tested, so a string of spaces passes.
        if (firstname.length() == 0) {
            messageRes = R.string.invalid_firstname;
        } else if (lastname.length() == 0) {
            messageRes = R.string.invalid_lastname;
        } else if (email.length() == 0) {
            messageRes = R.string.invalid_email;
        } else if (!UiUtils.Validator.isValid((CharSequence) email)) {
            messageRes = R.string.invalid_valid_email;
        } else if (mobile.length() == 0) {
            messageRes = R.string.enter_mobile;
        } else {
            messageRes = !UiUtils.Validator.isValid(mobile) ? R.string.invalid_mobile : R.string.valid;
        }
        return messageRes;
    }

    public final MutableLiveData<TokenResponse> getAccessToken(HashMap<String, String> request, String sfdcUrl) {
        return getRegistrationRepository().fetchToken(request, sfdcUrl);
    }

    public final MutableLiveData<CreateReferralResponse> createReferral(HashMap<String, String> request, String sfdcUrl, HashMap<String, String> headerMap) {
        return getRegistrationRepository().createReferralLead(request, sfdcUrl, headerMap);
    }
}
