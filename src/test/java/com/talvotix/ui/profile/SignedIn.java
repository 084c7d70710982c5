package com.talvotix.ui.profile;

import androidx.lifecycle.LiveData;

import com.talvotix.AppHarness;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.ui.activity.DashboardActivity;
import com.talvotix.viewmodel.AuthViewModel;

import java.util.HashMap;

/** A customer logged in on the server and in the app, whose home screen has loaded and cached the home data. */
abstract class SignedIn extends AppHarness {
    static final String MOBILE = "9876543210";

    static HashMap<String, String> map(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    static String login(String password) {
        LiveData<HomeResponse> reply = new AuthViewModel().login(map("MobileNo", MOBILE, "Password", password));
        await(() -> reply.getValue() != null);
        return reply.getValue().getStatus();
    }

    DashboardActivity home() {
        signedIn(MOBILE, "Talvotix@123");
        DashboardActivity home = launch(DashboardActivity.class, null);
        await(() -> !prefs().getString("CUSTOMERNO").isEmpty() && !prefs().getString("AccessToken").isEmpty());
        return home;
    }
}
