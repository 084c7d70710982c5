/*
 * Exercises the login screen against the harness's test server. A valid login opens the dashboard
 * and stores the login flag and numbers. Invalid fields are refused by toast before any request,
 * and server refusals also appear as toasts. The forgot-password dialog sends a new password that
 * then works for login, and each test first sets the intro flag and launches login directly.
 */
package com.talvotix.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.talvotix.AppHarness;
import com.talvotix.R;
import com.talvotix.ui.activity.DashboardActivity;
import com.talvotix.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in and forgot password, from the login screen the splash opens once the intro is done. */
public class LoginTest extends AppHarness {

    /**
     * The intro flag is set first to match the state in which login is reached; the activity is
     * launched with no intent.
     */
    private static LoginActivity loginScreen() {
        prefs().putBoolean("IS_INTRO_DONE", true);
        return launch(LoginActivity.class, null);
    }

    /**
     * Fills both fields and taps the login button; the call may complete later, so callers wait
     * for its effects.
     */
    private static void logIn(LoginActivity login, String mobile, String password) {
        ((EditText) view(login, R.id.edt_mobile)).setText(mobile);
        ((EditText) view(login, R.id.edt_password)).setText(password);
        view(login, R.id.tv_login).performClick();
    }

    /**
     * Waits until the activity has queued a start, then consumes it and returns the target class
     * name, so a later call would see the next start.
     */
    private static String opened(LoginActivity login) {
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Taps the forgot link, takes the newest dialog Robolectric recorded, types the number and
     * submits. The dialog is returned so callers can check whether it closed.
     */
    private static Dialog forgotPassword(LoginActivity login, String mobile) {
        view(login, R.id.tv_forgot_pwd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_mobile_forgot_pwd)).setText(mobile);
        dialog.findViewById(R.id.tv_submit_forgot_pwd).performClick();
        return dialog;
    }

    @Test
    public void logInKeepsTheNumbersAndOpensTheDashboard() {
        LoginActivity login = loginScreen();
        logIn(login, "9876543210", "Talvotix@123");

        assertEquals(DashboardActivity.class.getName(), opened(login));
        assertTrue(prefs().getBoolean("IS_LOGIN", false));
        assertEquals("9876543210", prefs().getString("MOBILE_NO"));
        // RM_MOBILE_NO is never typed into the form, so it must come from the server's login
        // response.
        assertEquals("9800000100", prefs().getString("RM_MOBILE_NO"));
    }

    @Test
    public void loginRefusesABadFormWithoutACallAndShowsTheServersRefusal() {
        LoginActivity login = loginScreen();
        // Each row is mobile, password and expected toast. The rows cover an empty mobile, a
        // five-digit mobile, an empty password, then passwords of 5 and 21 characters, both
        // refused by length.
        String[][] cases = {{"", "Talvotix@123", login.getString(R.string.enter_mobile)},
                {"98765", "Talvotix@123", login.getString(R.string.invalid_mobile)},
                {"9876543210", "", login.getString(R.string.enter_password)},
                {"9876543210", "12345", login.getString(R.string.password_size_validation)},
                {"9876543210", "123456789012345678901", login.getString(R.string.password_size_validation)}};
        for (String[] c : cases) {
            logIn(login, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No LoginwithMobileNo request was recorded, so every case above was stopped on the
        // device.
        assertNull(server.lastRequest("LoginwithMobileNo"));

        // A well-formed form with a wrong password does reach the server. The refusal arrives as a
        // toast, no screen opens, and the login flag stays unset.
        logIn(login, "9876543210", "Wrong@123");
        await(() -> "The password is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(prefs().getBoolean("IS_LOGIN", false));
    }

    @Test
    public void forgotPasswordSendsANewPasswordThatLogsIn() {
        LoginActivity login = loginScreen();
        Dialog dialog = forgotPassword(login, "9876543210");
        await(() -> !dialog.isShowing());
        assertEquals("A new password has been sent to your mobile number.", ShadowToast.getTextOfLatestToast());

        // sentTo returns the password the server sent to that number, so this login proves the new
        // password is active.
        logIn(login, "9876543210", server.sentTo("9876543210"));
        assertEquals(DashboardActivity.class.getName(), opened(login));
    }

    @Test
    public void forgotPasswordRefusesAnEmptyNumberAndKeepsTheDialogOnARefusal() {
        LoginActivity login = loginScreen();
        Dialog dialog = forgotPassword(login, "");
        assertEquals(login.getString(R.string.enter_mobile), ShadowToast.getTextOfLatestToast());
        // The empty number is refused locally, so no ForgotPassword request exists yet.
        assertNull(server.lastRequest("ForgotPassword"));

        ((EditText) dialog.findViewById(R.id.edt_mobile_forgot_pwd)).setText("9000000000");
        dialog.findViewById(R.id.tv_submit_forgot_pwd).performClick();
        // An unknown number is refused by the server, and the dialog stays open so the number can
        // be corrected.
        await(() -> "This mobile number is not registered with any booking.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
    }
}
