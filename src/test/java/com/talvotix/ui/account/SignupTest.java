/*
 * Walks the sign-up flow from the login screen. The number screen requests a one-time code, the
 * code screen takes six digits typed into separate boxes, and the set-password screen sends the
 * password with device details and opens the dashboard. Each step is reached by following the
 * activity the previous one started. The harness's test server supplies the sent codes and records
 * the requests, and client-side checks are shown to stop bad input before any request.
 */
package com.talvotix.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.talvotix.AppHarness;
import com.talvotix.R;
import com.talvotix.ui.activity.DashboardActivity;
import com.talvotix.ui.activity.LoginActivity;
import com.talvotix.ui.activity.SetPasswordActivity;
import com.talvotix.ui.activity.SignupWithMobileActivity;
import com.talvotix.ui.activity.VerifyOtpActivity;
import com.talvotix.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A new customer signs up from the login screen: the number, the one-time code, the password. */
public class SignupTest extends AppHarness {
    /**
     * The number used throughout; the server's sentTo and lastRequest lookups are made with it.
     */
    private static final String MOBILE = "9123456780";
    /**
     * The six code boxes in screen order; typeCode and focusedBox rely on this order matching how
     * focus moves between them.
     */
    private static final int[] BOXES = {R.id.edt_code1, R.id.edt_code2, R.id.edt_code3, R.id.edt_code4, R.id.edt_code5, R.id.edt_code6};

    /**
     * Sign-up is reached through the login screen's link rather than launched directly, so the
     * intro flag is set first.
     */
    private static SignupWithMobileActivity signupScreen() {
        prefs().putBoolean("IS_INTRO_DONE", true);
        LoginActivity login = launch(LoginActivity.class, null);
        view(login, R.id.tv_signup).performClick();
        return (SignupWithMobileActivity) follow(login);
    }

    /**
     * The same tv_next id is the forward button on all three screens, so one helper serves every
     * form step.
     */
    private static void next(Activity screen, int field, String text) {
        ((EditText) view(screen, field)).setText(text);
        view(screen, R.id.tv_next).performClick();
    }

    /**
     * Waits for a start that may be queued later, then follows it to the new activity.
     */
    private static Activity started(Activity screen) {
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return follow(screen);
    }

    /**
     * Returns the id of the first focused box in BOXES order, or 0 when none has focus.
     */
    private static int focusedBox(Activity screen) {
        for (int box : BOXES) {
            if (view(screen, box).isFocused()) return box;
        }
        return 0;
    }

    /** Types the code box by box, each digit into the box that has the focus. */
    private static void typeCode(Activity screen, String code) {
        // Focus goes to the first box so the first digit lands there. Each later digit relies on
        // the screen moving focus forward once a box is filled.
        view(screen, R.id.edt_code1).requestFocus();
        for (char digit : code.toCharArray()) {
            ((EditText) view(screen, focusedBox(screen))).setText(String.valueOf(digit));
        }
    }

    /**
     * Submits MOBILE, which makes the server send a code, and returns the code screen that opens.
     */
    private VerifyOtpActivity codeScreen() {
        SignupWithMobileActivity signup = signupScreen();
        next(signup, R.id.edt_mobile_no, MOBILE);
        return (VerifyOtpActivity) started(signup);
    }

    @Test
    public void signUpSendsACodeAndOpensTheCodeScreen() {
        VerifyOtpActivity verify = codeScreen();
        assertEquals(MOBILE, verify.getIntent().getStringExtra("MOBILE_NO"));
        assertEquals(MOBILE, server.lastRequest("SignUpWithMobileNo").get("MobileNo"));
        assertEquals("A one-time code has been sent to your mobile number.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpRefusesABadNumberWithoutACallAndShowsTheServersRefusal() {
        SignupWithMobileActivity signup = signupScreen();
        next(signup, R.id.edt_mobile_no, " ");
        assertEquals(signup.getString(R.string.enter_mobile), ShadowToast.getTextOfLatestToast());
        next(signup, R.id.edt_mobile_no, "12345");
        assertEquals(signup.getString(R.string.invalid_mobile), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("SignUpWithMobileNo"));

        next(signup, R.id.edt_mobile_no, "9000000000");
        await(() -> "This mobile number is not registered with any booking.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(signup).getNextStartedActivity());
    }

    @Test
    public void theRightCodeOpensTheSetPasswordScreen() {
        VerifyOtpActivity verify = codeScreen();
        // After six digits focus stays on the last box. Clearing that box moves focus back to
        // BOXES[4], and setting the sixth character (substring(5)) into the last box again
        // restores the full code.
        typeCode(verify, server.sentTo(MOBILE));
        assertEquals(BOXES[5], focusedBox(verify));
        ((EditText) view(verify, BOXES[5])).setText("");
        assertEquals(BOXES[4], focusedBox(verify));
        ((EditText) view(verify, BOXES[5])).setText(server.sentTo(MOBILE).substring(5));

        view(verify, R.id.tv_next).performClick();
        Activity setPassword = started(verify);
        // The latest dialog must no longer be showing once the next screen has opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(setPassword instanceof SetPasswordActivity);
        // The number is carried on to the set-password screen in the MOBILE_NO extra.
        assertEquals(MOBILE, setPassword.getIntent().getStringExtra("MOBILE_NO"));
    }

    @Test
    public void theCodeScreenRefusesAnEmptyCodeAndShowsTheServersRefusal() {
        VerifyOtpActivity verify = codeScreen();
        view(verify, R.id.tv_next).performClick();
        // Submitting with every box empty is refused locally, with no VerifyOTP request.
        assertEquals(verify.getString(R.string.invalid_otp), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("VerifyOTP"));

        // The wrong code is six copies of a digit that differs from the sent code's first digit.
        // For example, a code starting with 1 gives 222222, so it can never match.
        String wrong = server.sentTo(MOBILE).startsWith("1") ? "222222" : "111111";
        typeCode(verify, wrong);
        view(verify, R.id.tv_next).performClick();
        await(() -> "The code is wrong or has expired.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void resendAsksTheSignUpCallForANewCode() {
        // Launched directly with the number, so no code was sent beforehand and the resend tap
        // must cause the first one.
        VerifyOtpActivity verify = launch(VerifyOtpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerifyOtpActivity.class).putExtra("MOBILE_NO", MOBILE));
        view(verify, R.id.tv_resend_otp).performClick();
        await(() -> server.sentTo(MOBILE) != null);
        // Resending goes through the same SignUpWithMobileNo request as the first sign-up.
        assertEquals(MOBILE, server.lastRequest("SignUpWithMobileNo").get("MobileNo"));
        await(() -> "A one-time code has been sent to your mobile number.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void setPasswordLogsInWithTheDeviceFieldsAndOpensTheDashboard() {
        // A push token is stored in the FCM preferences beforehand, so the SetPassword request can
        // be checked to carry it as DeviceToken.
        PreferenceUtils.Factory.getFcmInstance(RuntimeEnvironment.getApplication(), "FCM").putString("FCM_TOKEN", "fcm-token-1");
        VerifyOtpActivity verify = codeScreen();
        typeCode(verify, server.sentTo(MOBILE));
        view(verify, R.id.tv_next).performClick();
        Activity setPassword = started(verify);

        ((EditText) view(setPassword, R.id.edt_password)).setText("Rohan@123");
        // Both fields match, so the tap sends SetPassword and, on success, opens the dashboard and
        // finishes this screen.
        next(setPassword, R.id.edt_conf_password, "Rohan@123");
        await(() -> shadowOf(setPassword).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(setPassword).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setPassword.isFinishing());
        Map<String, String> call = server.lastRequest("SetPassword");
        assertEquals("Rohan@123", call.get("Password"));
        assertEquals("android", call.get("DeviceType"));
        assertEquals("fcm-token-1", call.get("DeviceToken"));
        assertEquals("1.0.8", call.get("AppVersion"));
        assertTrue(prefs().getBoolean("IS_LOGIN", false));
        assertEquals(MOBILE, prefs().getString("MOBILE_NO"));
        // As with login, the flag and numbers are stored from the response, so the new account is
        // logged in without a separate login.
        assertEquals("9800000103", prefs().getString("RM_MOBILE_NO"));
    }

    @Test
    public void setPasswordChecksBothFieldsWithoutACall() {
        SetPasswordActivity setPassword = launch(SetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class).putExtra("MOBILE_NO", MOBILE));
        // Rows are password, confirmation and expected toast. They cover each empty field, a
        // mismatch, and matching passwords of 5 and 21 characters.
        String[][] cases = {{"", "Rohan@123", setPassword.getString(R.string.enter_password)},
                {"Rohan@123", "", setPassword.getString(R.string.enter_conf_password)},
                {"Rohan@123", "Rohan@124", setPassword.getString(R.string.pwd_didnt_match)},
                {"Rohan", "Rohan", setPassword.getString(R.string.password_size_validation)},
                {"123456789012345678901", "123456789012345678901", setPassword.getString(R.string.password_size_validation)}};
        for (String[] c : cases) {
            ((EditText) view(setPassword, R.id.edt_password)).setText(c[0]);
            next(setPassword, R.id.edt_conf_password, c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of these cases reaches the server.
        assertNull(server.lastRequest("SetPassword"));
    }
}
