/*
 * Covers the Referrals tab's web page and toolbar actions, the add-referral screen's field checks,
 * the case with no projects, a new lead followed by the same lead again, the Redeem screen and the
 * job service declared in the manifest. The add-referral tests first load home() so that stored
 * home data is present, open the screen, then fill the four fields and press next through refer.
 * Outcomes are read from toasts, from the bottom sheet's state, title and picture, and from the
 * requests the test server recorded.
 */
package com.talvotix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.talvotix.R;
import com.talvotix.db.AppDatabase;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.listener.ApiCallback;
import com.talvotix.ui.activity.AddReferralActivity;
import com.talvotix.ui.activity.DashboardActivity;
import com.talvotix.ui.activity.NotificationActivity;
import com.talvotix.ui.activity.RedeemActivity;
import com.talvotix.viewmodel.HomeViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.talvotix.repository.ApiRepository;

/** The Referrals tab, adding a referral, Redeem and the job service. */
public class ReferralTest extends SignedIn {

    /**
     * Opening the tab loads the rewards page in its WebView, and the toolbar actions are the same
     * as on the other tabs.
     */
    @Test
    public void referralsTabLoadsItsPageAndOffersCallAndNotifications() throws Exception {
        DashboardActivity home = home();
        ((BottomNavigationView) view(home, R.id.navigation)).setSelectedItemId(R.id.nav_referrals);
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(home, "referrals");
        assertEquals("https://rewards.example/", shadowOf((WebView) view(home, R.id.webview_referral)).getLastLoadedUrl());
        view(home, R.id.iv_call).performClick();
        assertEquals("tel:9800000100", shadowOf(home).getNextStartedActivity().getDataString());
        view(home, R.id.iv_notification).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Loads home first so its data is stored, then waits until the project dropdown is visible
     * before the screen is used.
     */
    private AddReferralActivity addReferral() {
        home();
        AddReferralActivity screen = launch(AddReferralActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddReferralActivity.class));
        await(() -> view(screen, R.id.linear_project_dropdown).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Fills first name, last name, email and mobile, presses next, and runs the posted work so the
     * caller sees toasts and sheet changes.
     */
    private static void refer(Activity screen, String first, String last, String email, String mobile) {
        ((TextView) view(screen, R.id.txt_referral_name)).setText(first);
        ((TextView) view(screen, R.id.txt_referral_lastname)).setText(last);
        ((TextView) view(screen, R.id.txt_referral_email)).setText(email);
        ((TextView) view(screen, R.id.txt_referral_mob)).setText(mobile);
        view(screen, R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each case breaks one rule, and the toast names the first check that fails: first name, last
     * name, empty email, malformed email, empty mobile, short mobile. The third case pairs an
     * empty email with a two-digit mobile and still gets the email message, so the checks run top
     * down and stop at the first failure.
     */
    @Test
    public void referralChecksReportTheFirstFailurePerField() {
        AddReferralActivity screen = addReferral();
        String[][] cases = {
                {"", "Nair", "ravi@example.com", "9811112222"},
                {"Ravi", "", "ravi@example.com", "9811112222"},
                {"Ravi", "Nair", "", "12"},
                {"Ravi", "Nair", "ravi@", ""},
                {"Ravi", "Nair", "ravi@example.com", ""},
                {"Ravi", "Nair", "ravi@example.com", "98111"}};
        int[] messages = {R.string.invalid_firstname, R.string.invalid_lastname, R.string.invalid_email,
                R.string.invalid_valid_email, R.string.enter_mobile, R.string.invalid_mobile};
        for (int i = 0; i < cases.length; i++) {
            refer(screen, cases[i][0], cases[i][1], cases[i][2], cases[i][3]);
            assertEquals(screen.getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        // No case reaches the server, so the result sheet stays collapsed.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(view(screen, R.id.bottom_sheet_refer_msg)).getState());
    }

    @Test
    public void withNoProjectsOnOfferNextSendsNothing() throws Exception {
        // Removing the customer's bookings and the backend project list before signing in leaves
        // the screen with no projects to offer.
        firstCustomer().add("Bookings", new JsonArray());
        backendData().add("Projects", new JsonArray());
        signedIn(MOBILE, "Talvotix@123");
        // The home step as the dashboard takes it: the reply is cached, and the screen reads the cache.
        HomeResponse offer = await(new HomeViewModel().getHomeData(map("MobileNo", MOBILE)));
        // A one-element array lets the anonymous callback record the save; only onSaved sets it.
        boolean[] cached = {false};
        ApiRepository.INSTANCE.saveHome(offer, AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()), new ApiCallback() {
            @Override public void onApiResponse(Object response, String apiName) {}
            @Override public void onSaved(String apiName) { cached[0] = true; }
        }, "HomePage");
        await(() -> cached[0]);
        AddReferralActivity screen = launch(AddReferralActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddReferralActivity.class));
        // The screen reads the cached home in the background, and with no projects nothing on it shows when.
        long read = System.currentTimeMillis() + 1000;
        // No view change marks the end of the read, so the test waits one second of wall time.
        await(() -> System.currentTimeMillis() > read);
        refer(screen, "Ravi", "Nair", "ravi@example.com", "9811112222");
        assertEquals(View.GONE, view(screen, R.id.linear_project_dropdown).getVisibility());
        // Null means no CreateReferralLead request was recorded at all.
        assertNull(server.lastRequest("CreateReferralLead"));
    }

    /**
     * Returns the resource id the image's drawable was created from, which tells the done and
     * duplicate pictures apart.
     */
    private static int picture(Activity screen) {
        return shadowOf(((ImageView) view(screen, R.id.img_refer)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void newLeadIsAcceptedAndTheSameOneAgainRefused() throws Exception {
        AddReferralActivity screen = addReferral();
        Spinner projects = view(screen, R.id.spinner_projects);
        // The spinner lists three entries, and entry 1 is chosen before sending.
        assertEquals(3, projects.getCount());
        projects.setSelection(1);
        screenshot(screen, "add-referral");
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(view(screen, R.id.bottom_sheet_refer_msg));

        refer(screen, "Ravi", "Nair", "ravi@example.com", "9811112222");
        // The sheet expands only after the server answers, hence the wait.
        await(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        screenshot(screen, "add-referral-done");
        assertEquals("Thank you! Your referral has been registered.", ((TextView) view(screen, R.id.txt_refer_title)).getText().toString());
        assertEquals(R.drawable.img_refer_done, picture(screen));
        // RESULT_OK is set once a lead has been accepted.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        view(screen, R.id.tv_refer_another).performClick();
        // Idling a full second lets the sheet collapse and the fields reset before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", ((TextView) view(screen, R.id.txt_referral_name)).getText().toString());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        // The same four values with the same project are sent again, and the server refuses them;
        // the sheet shows the duplicate message and picture.
        refer(screen, "Ravi", "Nair", "ravi@example.com", "9811112222");
        await(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals("This person has already been referred for this project.", ((TextView) view(screen, R.id.txt_refer_title)).getText().toString());
        assertEquals(R.drawable.img_refer_duplicate, picture(screen));

        view(screen, R.id.tv_refer_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void redeemShowsItsScreenAndItsButtonDoesNothing() throws Exception {
        RedeemActivity redeem = launch(RedeemActivity.class, new Intent(RuntimeEnvironment.getApplication(), RedeemActivity.class));
        screenshot(redeem, "redeem");
        assertEquals(redeem.getString(R.string.redeem), ((TextView) view(redeem, R.id.tv_toolbar_name)).getText().toString());
        // Next starts nothing and leaves the screen open; only the back button finishes it.
        view(redeem, R.id.tv_next).performClick();
        assertNull(shadowOf(redeem).getNextStartedActivity());
        assertFalse(redeem.isFinishing());
        view(redeem, R.id.iv_toolbar_back).performClick();
        assertTrue(redeem.isFinishing());
    }

    @Test
    public void jobServiceRunsThroughItsManifestEntry() throws Exception {
        // The service is found through the job dispatcher's execute action, limited to the app's
        // own package, so the test follows the manifest entry instead of naming a class.
        Intent execute = new Intent("com.firebase.jobdispatcher.ACTION_EXECUTE").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveService(execute, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Service> type = (Class<? extends Service>) Class.forName(entry.serviceInfo.name);
        // Runs create and then one start command. The first log line under MyJobService shows the
        // start command ran, and destroy ends the service's lifecycle.
        ServiceController<? extends Service> job = Robolectric.buildService(type, execute).create().startCommand(0, 1);
        assertEquals("Performing long running task in scheduled job", ShadowLog.getLogsForTag("MyJobService").get(0).msg);
        job.destroy();
    }
}
