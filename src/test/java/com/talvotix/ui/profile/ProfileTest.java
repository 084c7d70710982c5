/*
 * Exercises the dashboard's Profile tab for a customer signed in through home(). The tests cover
 * the customer and contact actions shown, the notification switch, a photo taken by camera or
 * picked from the gallery, the rule for asking again for the camera permission, changing the
 * password and logging out. Picture sources are provided by registering activities that resolve
 * the capture and pick intents. The captured JPEG is written where the app's provider uri points,
 * and results are fed back through receiveResult. Most steps idle the main looper after a click so
 * the UI work it posted has run before the assertions.
 */
package com.talvotix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvotix.R;
import com.talvotix.db.AppDatabase;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.ui.activity.DashboardActivity;
import com.talvotix.ui.activity.LoginActivity;
import com.talvotix.ui.activity.NotificationActivity;
import com.talvotix.viewmodel.HomeViewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The Profile tab: the cached customer, the photo, change password and log out. */
public class ProfileTest extends SignedIn {

    /**
     * Loads the signed-in home and switches to the Profile tab. Idling the main looper afterwards
     * lets the tab's views exist before they are looked up.
     */
    private DashboardActivity profile() {
        DashboardActivity home = home();
        ((BottomNavigationView) view(home, R.id.navigation)).setSelectedItemId(R.id.nav_profile);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /**
     * Selecting spinner entry 1 before opening Profile checks that the tab shows the customer
     * chosen there.
     */
    @Test
    public void profileShowsTheSelectedCustomerAndItsActions() throws Exception {
        DashboardActivity home = home();
        ((Spinner) view(home, R.id.spinner_projects)).setSelection(1);
        // Idling between the selection and the tab change lets the selection's work run first.
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) view(home, R.id.navigation)).setSelectedItemId(R.id.nav_profile);
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(home, "profile");
        assertEquals("Asha Verma", text(home, R.id.tv_name));
        assertEquals("Imran Shaikh", text(home, R.id.tv_rm_name));
        assertEquals(MOBILE, text(home, R.id.tv_mobile));
        assertEquals("asha.verma@example.com", text(home, R.id.tv_email));

        // The header call icon opens the dialer with ACTION_DIAL, and the manager row starts a
        // second tel: intent with a different number.
        view(home, R.id.iv_call).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9800000100", dial.getDataString());
        view(home, R.id.rl_rm_detail).performClick();
        assertEquals("tel:9800000102", shadowOf(home).getNextStartedActivity().getDataString());
        view(home, R.id.iv_notification).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Each click flips the stored SHOW_NOTIFICATION flag. The opposite default in each read
        // makes the check fail if the key was never written.
        Switch notifications = view(home, R.id.swich_inapp_notification);
        notifications.performClick();
        assertTrue(prefs().getBoolean("SHOW_NOTIFICATION", false));
        notifications.performClick();
        assertFalse(prefs().getBoolean("SHOW_NOTIFICATION", true));
    }

    /**
     * Registers an activity that resolves the given action and data, so resolving that intent
     * through the package manager finds a handler. Using the action's hash in the component name
     * keeps the camera and gallery registrations apart.
     */
    private static void answers(String action, Uri data) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new ComponentName("media.app", "media.app." + action.hashCode()));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(action, data), info);
    }

    /**
     * Encodes a 1600x1200 bitmap of one solid colour as a JPEG at quality 100. The gallery check
     * compares sizes against a new call, so encoding must give the same length each time.
     */
    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap picture = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF4A90D9);
        picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * The camera option asks for permission before capturing. After the grant, the capture
     * intent's EXTRA_OUTPUT uri names a file under the external Pictures directory, and the test
     * writes the image there itself, as a camera would.
     */
    @Test
    public void profilePhotoFromCameraAfterPermissionThenFromGallery() throws Exception {
        answers(MediaStore.ACTION_IMAGE_CAPTURE, null);
        answers(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        DashboardActivity home = profile();
        view(home, R.id.fl_profile_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(home, "profile-photo-sheet");

        ViewGroup options = view(home, R.id.list);
        options.getChildAt(0).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Each 0 is PERMISSION_GRANTED, one code per requested permission, delivered straight to
        // the activity's callback.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});

        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The uri carries the app's FileProvider authority, and its last path segment is used as
        // the file name in external Pictures.
        assertEquals("com.talvotix.fileprovider", output.getAuthority());
        try (OutputStream out = new FileOutputStream(new File(home.getExternalFilesDir("Pictures"), output.getLastPathSegment()))) {
            out.write(jpeg());
        }
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // After RESULT_OK the app stores the saved photo's path under LOCAL_PROFILE_PIC.
        File taken = new File(prefs().getString("LOCAL_PROFILE_PIC"));
        assertEquals(home.getExternalFilesDir("Pictures"), taken.getParentFile());
        try (FileInputStream in = new FileInputStream(taken)) {
            // The 1600-pixel-wide capture decodes at 1024 pixels wide, so the saved photo was
            // scaled down.
            assertEquals(1024, BitmapFactory.decodeStream(in).getWidth());
        }

        view(home, R.id.fl_profile_pic).performClick();
        // Child 1 of the option list starts the gallery pick, with no permission request before
        // the pick intent.
        options.getChildAt(1).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked uri is served from an in-memory JPEG through the shadow content resolver.
        shadowOf(home.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg()));
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        File copy = new File(prefs().getString("LOCAL_PROFILE_PIC"));
        // The result is a new file, not the camera one, and its length matches the JPEG's, so the
        // gallery image is stored at its full size rather than rescaled.
        assertFalse(copy.equals(taken));
        assertEquals(jpeg().length, copy.length());
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(home, "profile-photo");
    }

    /** Answers the open permission request as Android does, through the activity's result. */
    private static void refuse(Activity screen, ShadowActivity.PermissionsRequest asked) {
        // The result intent is built in the shape that dispatchRequestPermissionsResult reads,
        // with one PERMISSION_DENIED code.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED});
        // That method is not public, so it is called through reflection, and the activity receives
        // the denial by the same route the framework uses.
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, asked.requestCode), ClassParameter.from(Intent.class, answer));
    }

    /**
     * While the rationale flag is true, a denial leads to a fresh request. Once the flag is false,
     * a denial leaves the last request as it was.
     */
    @Test
    public void theCameraIsAskedForAgainOnlyWhileAndroidStillAsksTheUser() {
        DashboardActivity home = profile();
        view(home, R.id.fl_profile_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) view(home, R.id.list)).getChildAt(0).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        refuse(home, asked);
        ShadowActivity.PermissionsRequest again = shadowOf(home).getLastRequestedPermission();
        // assertNotSame proves that a second request object was made, not just that a request
        // exists.
        assertNotSame(asked, again);

        // Refused for good: Android answers at once, and asking again would never end.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        refuse(home, again);
        // The same object as before means no new request followed the final refusal.
        assertSame(again, shadowOf(home).getLastRequestedPermission());
    }

    /**
     * With the server stopped, the home data never loads, so clicking the manager row starts
     * nothing.
     */
    @Test
    public void beforeTheHomeDataArrivesTheManagerRowDoesNothing() {
        signedIn(MOBILE, "Talvotix@123");
        server.stop();
        DashboardActivity home = launch(DashboardActivity.class, null);
        ((BottomNavigationView) view(home, R.id.navigation)).setSelectedItemId(R.id.nav_profile);
        shadowOf(Looper.getMainLooper()).idle();
        view(home, R.id.rl_rm_detail).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Exactly three values are expected, in the order old, new and confirm; fewer than three
     * throws ArrayIndexOutOfBoundsException. The method then presses next and runs the posted UI
     * work.
     */
    private static void type(Activity screen, String... oldNewConfirm) {
        int[] fields = {R.id.edt_old_password, R.id.edt_password, R.id.edt_conf_password};
        for (int i = 0; i < 3; i++) ((TextView) view(screen, fields[i])).setText(oldNewConfirm[i]);
        view(screen, R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Five checks in the app each show a toast before any request: empty old password, empty new
     * password, empty confirm, mismatch, then too short. After that, the server refuses a wrong
     * old password and accepts the right one.
     */
    @Test
    public void changePasswordChecksItsFieldsThenReachesUpdatePassword() throws Exception {
        DashboardActivity home = profile();
        view(home, R.id.tv_reset_pwd).performClick();
        Activity reset = follow(home);
        screenshot(reset, "change-password");
        type(reset, "", "Secret#12", "Secret#12");
        assertEquals(reset.getString(R.string.enter_old_password), ShadowToast.getTextOfLatestToast());
        type(reset, "Talvotix@123", "", "Secret#12");
        assertEquals(reset.getString(R.string.enter_password), ShadowToast.getTextOfLatestToast());
        type(reset, "Talvotix@123", "Secret#12", "");
        assertEquals(reset.getString(R.string.enter_conf_password), ShadowToast.getTextOfLatestToast());
        type(reset, "Talvotix@123", "Secret#12", "Secret#13");
        assertEquals(reset.getString(R.string.pwd_didnt_match), ShadowToast.getTextOfLatestToast());
        type(reset, "Talvotix@123", "abc", "abc");
        assertEquals(reset.getString(R.string.password_size_validation), ShadowToast.getTextOfLatestToast());

        type(reset, "Wrong@123", "Secret#12", "Secret#12");
        // Only the server can know the old password is wrong, so the test waits for its message;
        // the screen stays open afterwards.
        await(() -> "The old password is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        type(reset, "Talvotix@123", "Secret#12", "Secret#12");
        await(reset::isFinishing);
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
        // login returns the server's status string, so "False" for the old password and "True" for
        // the new one show that the change reached the server.
        assertEquals("False", login("Talvotix@123"));
        assertEquals("True", login("Secret#12"));
    }

    @Test
    public void logoutEndsTheSessionClearsTheAppAndReturnsToLogin() throws Exception {
        DashboardActivity home = profile();
        view(home, R.id.tv_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog and leaves the session in place for the second attempt.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());

        view(home, R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // below still takes the same one.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK together with NEW_TASK removes the dashboard from the back stack under the
        // login screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
        // IS_INTRO_DONE stays true, while IS_LOGIN and MOBILE_NO are cleared.
        assertTrue(prefs().getBoolean("IS_INTRO_DONE", false));
        assertFalse(prefs().getBoolean("IS_LOGIN", false));
        assertEquals("", prefs().getString("MOBILE_NO"));
        // The stored HomeResponse rows are removed, so the query finds none.
        try (Cursor cached = AppDatabase.Companion.getDatabase(home).query("SELECT * FROM HomeResponse", null)) {
            assertEquals(0, cached.getCount());
        }

        // A fresh home request for the same mobile number now returns status code 600, which is
        // checked to cover the server side of the logout.
        assertEquals("600", await(new HomeViewModel().getHomeData(map("MobileNo", MOBILE))).getStatusCode());
    }
}
