package com.talvotix.ui.profile;

import com.talvotix.AppHarness;
import com.talvotix.ui.activity.DashboardActivity;
import com.talvotix.viewmodel.AuthViewModel;

/** A customer logged in on the server and in the app, whose home screen has loaded and cached the home data. */
abstract class SignedIn extends AppHarness {
    static final String MOBILE = "9876543210";

    static String login(String password) {
        return await(new AuthViewModel().login(map("MobileNo", MOBILE, "Password", password))).getStatus();
    }

    DashboardActivity home() {
        signedIn(MOBILE, "Talvotix@123");
        DashboardActivity home = launch(DashboardActivity.class, null);
        await(() -> !prefs().getString("CUSTOMERNO").isEmpty() && !prefs().getString("AccessToken").isEmpty());
        return home;
    }
}
