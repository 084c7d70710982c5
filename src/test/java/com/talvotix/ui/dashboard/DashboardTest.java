/*
 * Tests the dashboard host for a customer logged in on the harness's test server. It covers the
 * home tab's figures and lists, the screens its taps open, cached data shown offline, an empty
 * home and logout after the server ended the session. It also covers tab switching with back
 * handling, the payments-only mode used when opened with extras, and the redirect to intro or
 * login when nobody is logged in. Most tests start from home(), which waits for the first load to
 * store the customer and token values.
 */
package com.talvotix.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.gson.JsonArray;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvotix.AppHarness;
import com.talvotix.R;
import com.talvotix.db.AppDatabase;
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.ui.activity.DashboardActivity;
import com.talvotix.ui.activity.ImageStatusGalleryPagerActivity;
import com.talvotix.ui.activity.IntroSliderActivity;
import com.talvotix.ui.activity.LoginActivity;
import com.talvotix.ui.activity.NotificationActivity;
import com.talvotix.ui.activity.ProjectDetailActivity;
import com.talvotix.ui.activity.ProjectStatusActivity;
import com.talvotix.ui.activity.ProjectStatusGalleryActivity;
import com.talvotix.ui.fragments.DashboardFragment;
import com.talvotix.ui.fragments.PaymentSummaryFragment;
import com.talvotix.ui.fragments.ProfileFragment;
import com.talvotix.ui.fragments.ProjectsFragment;
import com.talvotix.ui.fragments.ReferralFragment;
import com.talvotix.utils.AppConfig;
import com.talvotix.viewmodel.AuthViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The host with its tabs, and the home screen of a customer with two bookings (101, and 102 a Joyville one). */
public class DashboardTest extends AppHarness {
    private static final String MOBILE = "9876543210";

    /** Logged in on the server and in the app, as the splash opens the host; the home has loaded. */
    private DashboardActivity home() {
        // signedIn logs in on the server and in the app before the host starts, so the host can
        // load the home.
        signedIn(MOBILE, "Talvotix@123");
        DashboardActivity host = launch(DashboardActivity.class, null);
        // The host's load finishes later; the customer number and access token are stored once it
        // completes. The extra second lets delayed view updates run.
        await(() -> !prefs().getString("CUSTOMERNO").isEmpty() && !prefs().getString("AccessToken").isEmpty());
        idle(1);
        return host;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Consumes the application's next started activity and checks its class, so calls must follow
     * the order in which taps queued their starts.
     */
    private static Intent started(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Checks the two amounts shown and the two arc progress values. In the cases below, 20.80%
     * paid goes with a paid bar of 21 and 10.40% with 10.
     */
    private static void assertFigures(Activity host, String due, String paid, int paidBar, int excavationBar) {
        assertEquals(due, ((TextView) view(host, R.id.txt_amount_due)).getText().toString());
        assertEquals(paid, ((TextView) view(host, R.id.txt_amount_paid)).getText().toString());
        assertEquals(paidBar, ((ArcProgress) view(host, R.id.progressPaid)).getProgress());
        assertEquals(excavationBar, ((ArcProgress) view(host, R.id.progressExcavation)).getProgress());
    }

    @Test
    public void homeShowsTheBookingsAndAProjectChoiceUpdatesTheFigures() {
        DashboardActivity host = home();
        // Launching the host has left a push token in the device preferences.
        assertFalse(host.getDevicePrefs().getString("FCM_TOKEN").isEmpty());
        assertEquals("Bearer", prefs().getString("TokenType"));
        assertEquals("9800000100", prefs().getString("RM_MOBILE_NO"));
        Spinner projects = view(host, R.id.spinner_projects);
        // Both bookings fill the project spinner, and the first one's customer number is the
        // stored one.
        assertEquals(2, projects.getCount());
        assertEquals("C10001", prefs().getString("CUSTOMERNO"));
        assertFigures(host, "Rs. 1326000", "20.80%", 21, 37);
        assertEquals(3, ((RecyclerView) view(host, R.id.rv_proj_list)).getAdapter().getItemCount());

        // Choosing the second booking switches the stored customer number and reloads the figures;
        // a second of looper time lets that finish. For this booking AppConfig is enabled and the
        // bar's checked tint is orange.
        projects.setSelection(1);
        idle(1);
        assertEquals("C10002", prefs().getString("CUSTOMERNO"));
        assertTrue(AppConfig.isEnabled());
        BottomNavigationView bar = view(host, R.id.navigation);
        assertEquals(host.getColor(R.color.orange), bar.getItemIconTintList().getColorForState(new int[] {android.R.attr.state_checked}, 0));
        assertFigures(host, "Rs. 0", "10.40%", 10, 10);
    }

    @Test
    public void homeTapsOpenTheirScreens() {
        DashboardActivity host = home();
        // The first card in rv_projects; its second image opens the pager at position 1 with all
        // four images of that card.
        View update = ((RecyclerView) view(host, R.id.rv_projects)).getChildAt(0);
        update.findViewById(R.id.iv_proj_img_2).performClick();
        Intent pager = started(ImageStatusGalleryPagerActivity.class);
        assertEquals(1, pager.getIntExtra("POSITION_KEY", -1));
        assertEquals(4, pager.getParcelableArrayListExtra("IMAGELIST_KEY").size());
        // The tinted overlay on the same card opens the status gallery.
        update.findViewById(R.id.rl_blue_tint).performClick();
        started(ProjectStatusGalleryActivity.class);
        view(host, R.id.txt_projects_see_more).performClick();
        // See more passes the first booking's id, 101, as PROJECT_ID.
        assertEquals("101", started(ProjectStatusActivity.class).getStringExtra("PROJECT_ID"));
        ((RecyclerView) view(host, R.id.rv_proj_list)).getChildAt(1).findViewById(R.id.card_project_item).performClick();
        ProjectListingResult.AllItem project = started(ProjectDetailActivity.class).getParcelableExtra("PROJECT_CONSTRUCTION_UPDATE");
        assertEquals("102", project.getProjectID());
        // The project call link and the toolbar call button dial different numbers; the toolbar
        // one dials the number stored as RM_MOBILE_NO.
        view(host, R.id.txt_call_project_rm).performClick();
        assertEquals("tel:9800000101", shadowOf(host).getNextStartedActivity().getDataString());
        view(host, R.id.toolbar_action2).performClick();
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:9800000100", call.getAction() + " " + call.getDataString());
        view(host, R.id.toolbar_action1).performClick();
        started(NotificationActivity.class);
        view(host, R.id.rl_refer_proj).performClick();
        // The refer card opens a web address rather than one of the app's activities.
        assertEquals("https://portal.example/", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineTheHomeShowsWhatWasCached() {
        home();
        // After a first online load, the network is removed and a new host is launched. It must
        // fill the spinner and figures from what the first load cached, and show the no-internet
        // toast.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        DashboardActivity host = launch(DashboardActivity.class, null);
        await(() -> ((Spinner) view(host, R.id.spinner_projects)).getCount() == 2);
        idle(1);
        assertEquals(host.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertFigures(host, "Rs. 1326000", "20.80%", 21, 37);
    }

    @Test
    public void aCustomerWithoutBookingsGetsAnEmptyHome() throws Exception {
        // The first customer on the test server gets an empty Bookings array before signing in, so
        // the home loads with no bookings.
        firstCustomer().add("Bookings", new JsonArray());
        signedIn(MOBILE, "Talvotix@123");
        DashboardActivity host = launch(DashboardActivity.class, null);
        await(() -> view(host, R.id.nested_dashboard).getVisibility() == View.VISIBLE);
        assertEquals(0, ((Spinner) view(host, R.id.spinner_projects)).getCount());
        // With no booking to select, the stored customer number stays empty.
        assertEquals("", prefs().getString("CUSTOMERNO"));
    }

    @Test
    public void aSessionEndedOnTheServerLogsOutKeepingTheIntroAndPushToken() {
        home();
        // Logging out on the server directly leaves the app still marked as logged in. The next
        // host launch then finds the session ended and starts login.
        await(new AuthViewModel().logoutUser(map("MobileNo", MOBILE)));
        DashboardActivity host = launch(DashboardActivity.class, null);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent login = started(LoginActivity.class);
        // The login intent clears the task, so back cannot return to the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertFalse(prefs().getBoolean("IS_LOGIN", false));
        assertEquals("", prefs().getString("MOBILE_NO"));
        // Logout clears the login data but keeps the intro flag and the push token.
        assertTrue(prefs().getBoolean("IS_INTRO_DONE", false));
        assertFalse(host.getDevicePrefs().getString("FCM_TOKEN").isEmpty());
        // The home cache is read with raw SQL through the database's open helper;
        // try-with-resources closes the cursor.
        try (Cursor cached = AppDatabase.Companion.getDatabase(host).getOpenHelper().getReadableDatabase().query("SELECT * FROM HomeResponse")) {
            assertEquals(0, cached.getCount());
        }
    }

    @Test
    public void eachTabOpensItsFragmentAndBackReturnsHome() {
        DashboardActivity host = home();
        BottomNavigationView bar = view(host, R.id.navigation);
        FragmentManager fragments = host.getSupportFragmentManager();
        // Tabs and expected fragments are paired by index, and the last pair returns to home.
        int[] tabs = {R.id.nav_payments, R.id.nav_projects, R.id.nav_profile, R.id.nav_referrals, R.id.nav_dashboard};
        Class<?>[] shown = {PaymentSummaryFragment.class, ProjectsFragment.class, ProfileFragment.class, ReferralFragment.class, DashboardFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            bar.setSelectedItemId(tabs[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown[i], fragments.findFragmentById(R.id.rl_container).getClass());
        }
        // From a non-home tab, back returns to the home fragment and reselects its tab; back again
        // on home finishes the host.
        bar.setSelectedItemId(R.id.nav_projects);
        shadowOf(Looper.getMainLooper()).idle();
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DashboardFragment.class, fragments.findFragmentById(R.id.rl_container).getClass());
        assertEquals(R.id.nav_dashboard, bar.getSelectedItemId());
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void openedFromElsewhereItShowsPaymentsOnly() {
        loggedIn(MOBILE);
        // Opened with a FROM extra, the host hides the navigation bar and holds only the payments
        // fragment, so back finishes it directly.
        DashboardActivity host = launch(DashboardActivity.class, new Intent().putExtra("FROM", "Notification").putExtra("id", "C10001"));
        assertEquals(View.GONE, view(host, R.id.navigation).getVisibility());
        assertEquals(1, host.getSupportFragmentManager().getFragments().size());
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.rl_container) instanceof PaymentSummaryFragment);
        host.onBackPressed();
        assertTrue(host.isFinishing());
    }

    @Test
    public void theGuardSendsToTheIntroThenToLogin() {
        // Built with no preferences set, so nobody is logged in; only create() runs.
        DashboardActivity first = Robolectric.buildActivity(DashboardActivity.class).create().get();
        started(IntroSliderActivity.class);
        // While the intro is not done the host sends to the intro and finishes. Once the intro
        // flag is set, the same check sends to login.
        assertTrue(first.isFinishing());
        prefs().putBoolean("IS_INTRO_DONE", true);
        DashboardActivity second = Robolectric.buildActivity(DashboardActivity.class).create().get();
        started(LoginActivity.class);
        assertTrue(second.isFinishing());
    }
}
