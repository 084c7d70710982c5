/*
 * Drives the payments screen and the notification list through the dashboard and notification
 * activities against the harness's test server. The tests check the rendered rows, the requests
 * the server recorded, the extras each notification passes on, and the error and offline paths.
 * The helpers build on each other: page finds a tab's view inside the fragment tagged MY_PAYMENTS,
 * row and rows read that page's list, and message waits for the progress overlay before reading a
 * text. fromNotification launches the dashboard with the same FROM, TYPE and id extras that a
 * notification tap is shown to send. Tests stop the server or drop the network only after the
 * steps that need them.
 */
package com.talvotix.ui.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvotix.AppHarness;
import com.talvotix.R;
import com.talvotix.ui.activity.DashboardActivity;
import com.talvotix.ui.activity.NotificationActivity;
import com.talvotix.ui.activity.ProjectStatusActivity;
import com.talvotix.ui.fragments.DemandsFragment;
import com.talvotix.ui.fragments.PaymentPlanFragment;
import com.talvotix.ui.fragments.ReceiptsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** My payments (payment plan, demands, receipts) and the notification list with its routing. */
public class PaymentsTest extends AppHarness {
    /**
     * Every test signs in or logs in with this number, and the request bodies checked below must
     * carry it.
     */
    private static final String MOBILE = "9876543210";

    /** The page of the given tab inside the payments screen. */
    private static View page(DashboardActivity home, Class<? extends Fragment> tab) {
        await(() -> true);
        // The tabs are child fragments of the fragment tagged MY_PAYMENTS, so the lookup goes
        // through its child manager; if that tag is absent this line throws a NullPointerException
        // rather than the AssertionError below.
        for (Fragment f : home.getSupportFragmentManager().findFragmentByTag("MY_PAYMENTS").getChildFragmentManager().getFragments()) {
            // The first child that is an instance of the requested class wins, so a subclass
            // instance would match too.
            if (tab.isInstance(f)) return f.getView();
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    /** Waits for the page's list and returns the text of each view id in the given row. */
    private static String row(View page, int position, int... ids) {
        // The plan and demands pages both keep their list under this id, so one helper serves
        // both.
        RecyclerView list = page.findViewById(R.id.rv_recipt_reports);
        // Waiting for both an adapter and visibility keeps the lookup from running against an
        // unbound or hidden list.
        await(() -> list.getAdapter() != null && list.getVisibility() == View.VISIBLE);
        // Scrolling first lets a row outside the laid-out area get a view holder, such as the
        // tenth plan row at position 9; the next wait covers the layout pass that creates it.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        StringBuilder out = new StringBuilder();
        // Each text is followed by a pipe, so asking the total row for txt_title and txt_total
        // gives "Total|Rs. 3094000|". An id that is missing from the row, or that is not a
        // TextView, throws instead.
        for (int id : ids) out.append(((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText()).append('|');
        return out.toString();
    }

    /**
     * This reads the adapter's count with no wait, so callers use it only after row has waited for
     * that page's list.
     */
    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.rv_recipt_reports)).getAdapter().getItemCount();
    }

    /**
     * TYPE picks the tab, 0 for the plan and 1 for the demands, and id is the customer number
     * whose data is requested.
     */
    private static DashboardActivity fromNotification(int type, String customerNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class);
        intent.putExtra("FROM", "Notification").putExtra("TYPE", type).putExtra("id", customerNo);
        return launch(DashboardActivity.class, intent);
    }

    /**
     * Waiting until the progress overlay is GONE makes the read return the final message, not text
     * shown while loading.
     */
    private static String message(View page, int id) {
        await(() -> page.findViewById(R.id.rl_progressbar).getVisibility() == View.GONE);
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Walks one signed-in customer through the three tabs in order. Each tab's request is checked
     * right after its first row appears, because lastRequest reports only the most recent call of
     * that API.
     */
    @Test
    public void paymentsTabShowsPlanDemandsAndReceiptsOfSelectedCustomer() throws Exception {
        signedIn(MOBILE, "Talvotix@123");
        DashboardActivity home = launch(DashboardActivity.class, null);
        // Opening payments only once CUSTOMERNO is stored makes the requests checked below carry
        // C10001.
        await(() -> prefs().getString("CUSTOMERNO").equals("C10001"));
        view(home, R.id.nav_payments).performClick();

        View plan = page(home, PaymentPlanFragment.class);
        assertEquals("On booking|Rs. 850000|10%|", row(plan, 0, R.id.tv_payment_plan_title, R.id.tv_payment_amt, R.id.tv_payment_percent));
        assertEquals(Map.of("MobileNo", MOBILE, "CustomerNo", "C10001"), server.lastRequest("GetPaymentDetails"));
        assertEquals(10, rows(plan));
        // Position 9 is the last of the 10 rows and carries the totals, which are read through
        // their own text ids.
        assertEquals("Rs. 8500000|100%|", row(plan, 9, R.id.txt_total, R.id.txt_percentage));
        screenshot(home, "payments-plan");

        ((TabLayout) view(home, R.id.tabs)).getTabAt(1).select();
        View demands = page(home, DemandsFragment.class);
        // The expected figures agree as base plus taxes minus TDS: 850000 + 42500 - 8500 = 884000.
        assertEquals("On booking|INV-101-0001|Rs. 850000|Rs. 42500|Rs. 8500|Rs. 884000|", row(demands, 0,
                R.id.txt_title, R.id.txt_invoice_no, R.id.txt_base_Amount, R.id.txt_taxes, R.id.txt_tds, R.id.txt_total));
        assertEquals(Map.of("MobileNo", MOBILE, "CustomerNo", "C10001"), server.lastRequest("GeDemandReports"));
        assertEquals(4, rows(demands));
        // Position 3, the last of the 4 rows, is the summary row, with the title Total and the
        // heading Subtotal; here 2975000 + 148750 - 29750 = 3094000, by the same sum.
        assertEquals("Total|Rs. 2975000|Rs. 148750|Rs. 29750|Rs. 3094000|Subtotal|", row(demands, 3,
                R.id.txt_title, R.id.txt_base_Amount, R.id.txt_taxes, R.id.txt_tds, R.id.txt_total, R.id.txt_total_heading));
        screenshot(home, "payments-demands");

        ((TabLayout) view(home, R.id.tabs)).getTabAt(2).select();
        // Receipts is checked only through its title text, which is read after the progress
        // overlay is gone.
        assertEquals(home.getString(R.string.receipt_text), message(page(home, ReceiptsFragment.class), R.id.txt_title));

        // The toolbar's call and notification icons still work on the payments tab. follow hands
        // back the activity the notification icon opened, which is checked here by its type.
        view(home, R.id.iv_call).performClick();
        assertEquals("tel:9800000100", shadowOf(home).getNextStartedActivity().getDataString());
        view(home, R.id.iv_notification).performClick();
        assertTrue(follow(home) instanceof NotificationActivity);
    }

    /**
     * The five rows are one entry that routes nowhere, three entries that reopen the dashboard,
     * and one project entry that opens the project status screen.
     */
    @Test
    public void notificationsListAndEachTypeRoutesWhereItShould() throws Exception {
        loggedIn(MOBILE);
        NotificationActivity screen = launch(NotificationActivity.class, null);
        RecyclerView list = view(screen, R.id.rv_notification_list);
        // Waiting for position 4 means all five rows have view holders before any of them is read
        // or clicked.
        await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(4) != null);
        screenshot(screen, "notifications");
        assertEquals(5, list.getAdapter().getItemCount());
        View payment = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Payment received", ((TextView) payment.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("We received Rs. 884000 for Flat 702.", ((TextView) payment.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("20 Jan 2024", ((TextView) payment.findViewById(R.id.tv_now)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A null here shows the first row started no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The array is indexed by adapter position. Slot 0 is never read because the loop starts
        // at 1; it exists only to keep the indexes aligned.
        String[] customers = {null, "C10001", "C10001", "C10002"};
        for (int position = 1; position <= 3; position++) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Notification", next.getStringExtra("FROM"));
            // TYPE runs one behind the position, so position 2, the demand notice, carries TYPE 1.
            assertEquals(position - 1, next.getIntExtra("TYPE", -1));
            assertEquals(customers[position], next.getStringExtra("id"));
        }
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent status = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProjectStatusActivity.class.getName(), status.getComponent().getClassName());
        // The project row passes its project id as a string extra.
        assertEquals("101", status.getStringExtra("PROJECT_ID"));

        // The demand notice opens the payments screen alone, on the demands of its customer number.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The loop above already took the intents of rows 1 to 3 with getNextStartedActivity, so
        // the next started activity is the one from this click.
        DashboardActivity payments = (DashboardActivity) follow(screen);
        // ViewPager page 1 is the demands tab, which matches TYPE 1.
        assertEquals(1, ((ViewPager) view(payments, R.id.container)).getCurrentItem());
        assertEquals("Total|Rs. 3094000|", row(page(payments, DemandsFragment.class), 3, R.id.txt_title, R.id.txt_total));
        assertEquals("C10001", server.lastRequest("GeDemandReports").get("CustomerNo"));
        // When opened from a notification, the dashboard hides its bottom navigation and call
        // icon, and the toolbar back button finishes it.
        assertEquals(View.GONE, view(payments, R.id.navigation).getVisibility());
        assertEquals(View.GONE, view(payments, R.id.iv_call).getVisibility());
        screenshot(payments, "payments-from-notification");
        view(payments, R.id.iv_toolbar_back).performClick();
        assertTrue(payments.isFinishing());
    }

    /**
     * A server reply that refuses the customer shows the server's own text in txt_empty. Once the
     * server is stopped, the failure shows the no_internet text inside the empty layout.
     */
    @Test
    public void falseShowsServerMessageOtherFailureNoInternet() {
        loggedIn(MOBILE);
        // C20001 is another customer's booking.
        String notYours = "No booking found for this customer number.";
        // The plan page (TYPE 0) and the demands page (TYPE 1) both show the same server text for
        // a customer number that belongs to another booking.
        assertEquals(notYours, message(page(fromNotification(0, "C20001"), PaymentPlanFragment.class), R.id.txt_empty));
        assertEquals(notYours, message(page(fromNotification(1, "C20001"), DemandsFragment.class), R.id.txt_empty));

        // Stopping the server makes the next request fail while the device still reports a
        // network, so this covers the failure path; the offline cache path is tested separately
        // below.
        server.stop();
        View plan = page(fromNotification(0, "C10001"), PaymentPlanFragment.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_internet), message(plan, R.id.tv_empty_message));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.rl_empty_layout).getVisibility());
    }

    /**
     * A first online visit fills the copies for C10002's plan and for the notification list. The
     * active network is then removed and both screens are reopened, showing those copies together
     * with a no_internet toast.
     */
    @Test
    public void offlineShowsTheCachedCopies() {
        loggedIn(MOBILE);
        // Reading row 0 with no ids only waits for the list, so the plan has been loaded before
        // going offline.
        row(page(fromNotification(0, "C10002"), PaymentPlanFragment.class), 0);
        RecyclerView fetched = view(launch(NotificationActivity.class, null), R.id.rv_notification_list);
        await(() -> fetched.getAdapter() != null);

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info, the screens reopened below show the stored plan and
        // notifications, as the assertions check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View plan = page(fromNotification(0, "C10002"), PaymentPlanFragment.class);
        assertEquals("On booking|Rs. 1200000|", row(plan, 0, R.id.tv_payment_plan_title, R.id.tv_payment_amt));
        // The six rows and the first amount of 1200000 come from the copy saved during the online
        // visit.
        assertEquals(6, rows(plan));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        RecyclerView cached = view(launch(NotificationActivity.class, null), R.id.rv_notification_list);
        await(() -> cached.getAdapter() != null);
        assertEquals(5, cached.getAdapter().getItemCount());
    }
}
