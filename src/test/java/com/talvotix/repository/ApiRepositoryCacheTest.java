/*
 * Each test parses server-shaped JSON with Gson, hands it to a save method of the repository
 * singleton and waits for onSaved. It then calls the matching observe method and waits for
 * onApiResponse to deliver the value read back from Room. Both callbacks only record into the
 * saved list and loaded map, which await polls while running the main looper, because saves and
 * reads finish off the test thread. Comparing with assertEquals makes each test check a full round
 * trip of every field the table keeps, not just one value.
 */
package com.talvotix.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.talvotix.db.AppDatabase;
import com.talvotix.db.entity.DemandsResponse;
import com.talvotix.db.entity.HomeResponse;
import com.talvotix.db.entity.NotificationResponse;
import com.talvotix.db.entity.PaymentDetailsResponse;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectListingResponse;
import com.talvotix.listener.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Saves server-shaped responses through ApiRepository.INSTANCE and reads them back from Room. */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryCacheTest {
    /**
     * The database comes from the app's own singleton factory. It is closed after each test, and
     * the instance is cleared so the next test's getDatabase opens a new one.
     */
    private final AppDatabase db = AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
    private final ApiRepository.Observers repo = ApiRepository.INSTANCE;
    private final Gson gson = new Gson();
    /**
     * One entry per onSaved call, duplicates kept, so saved.size() counts completed saves across
     * all tables.
     */
    private final List<String> saved = new ArrayList<>();
    /**
     * Keyed by api name. A later delivery under the same name overwrites the earlier one, and a
     * null response is stored as a real entry.
     */
    private final Map<String, Object> loaded = new HashMap<>();
    private final ApiCallback callback = new ApiCallback() {
        @Override public void onApiResponse(Object response, String apiName) { loaded.put(apiName, response); }
        @Override public void onSaved(String apiName) { saved.add(apiName); }
    };
    /**
     * The owner is moved to RESUMED in its initializer. LiveData only delivers to observers whose
     * lifecycle is at least STARTED, so without this the observe calls would never reach the
     * callback.
     */
    private final LifecycleOwner owner = new LifecycleOwner() {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);
        { registry.setCurrentState(Lifecycle.State.RESUMED); }
        @Override public Lifecycle getLifecycle() { return registry; }
    };

    /**
     * Runs after every test so a test never reuses a closed database left behind by the previous
     * one.
     */
    @After
    public void closeDatabase() {
        db.close();
        AppDatabase.Companion.setInstance(null);
    }

    /**
     * Each pass runs the tasks posted to the main looper, where the repository's callbacks arrive,
     * then sleeps 5 ms so background work can progress. The test fails with "callback timed out"
     * after 10 s.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("callback timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    /**
     * Uses containsKey rather than a null check, because a cleared table delivers null as the
     * response. Removing the entry makes a later call for the same name wait for a new delivery.
     */
    private Object awaitLoaded(String apiName) throws InterruptedException {
        await(() -> loaded.containsKey(apiName));
        return loaded.remove(apiName);
    }

    /**
     * The second project has no updates or payment details, and the second TotalProject entry has
     * only an id. Together they check that absent nested fields survive the round trip as absent.
     */
    private static final String HOME = """
        {"status":"True","statusCode":"200","message":"ok","result":{"Name":"Asha Rao","MobileNo":"9800000001",
         "AltMobileNo":"","DOB":"01/02/1990","MaritalStatus":"Married","Street":"MG Road","ContactNo":"020-1",
         "ReferalTnC":"<p>tnc</p>","ReferalDisclaimer":"d",
         "Project":[{"CustomerNo":"C1","ProjectID":"P1","ProjectName":"Lakeview","ConstructionUpdate":[{"ProjectID":"P1",
           "Title":"Slab","CreatedDate":"2020-01-01","ImageList":[{"ConstructionImage":"http://x/1.jpg"}]}],
           "PaymentDetails":{"AgreementValue":"100","TotalPaid":"40","Percentage":"40"}},
          {"CustomerNo":"C2","ProjectID":"P2","ProjectName":"Hillside"}],
         "TotalProject":[{"ProjectID":"P3","ProjectName":"Riverside","StartingPrice":"50 L"},{"ProjectID":"P4"}]}}""";

    @Test
    public void homeAndListingAndNotificationsReadBackWhatWasSaved() throws InterruptedException {
        HomeResponse home = gson.fromJson(HOME, HomeResponse.class);
        repo.saveHome(home, db, callback, "HomePage");
        // The test waits for the save before observing, so the first value the observer gets is
        // the stored row rather than an empty table.
        await(() -> saved.contains("HomePage"));
        repo.observeHome(db, owner, callback, "HomePage");
        assertEquals(home, awaitLoaded("HomePage"));

        ProjectListingResponse listing = gson.fromJson("{\"status\":\"True\",\"message\":\"\",\"result\":{\"All\":["
                + "{\"ProjectID\":\"P1\",\"ProjectName\":\"Lakeview\",\"ConstructionUpdate\":[{\"Title\":\"Slab\"}]},"
                + "{\"ProjectID\":\"P2\",\"ProjectName\":\"Hillside\",\"Location\":\"Pune\"}]}}", ProjectListingResponse.class);
        repo.saveProjectListing(listing, db, callback, "ProjectListing");
        await(() -> saved.contains("ProjectListing"));
        repo.observeProjectListing(db, owner, callback, "ProjectListing");
        // The table keeps the id and the list the screen renders; status and message are not stored.
        assertEquals(listing.getProjectListingResult(), ((ProjectListingResponse) awaitLoaded("ProjectListing")).getProjectListingResult());

        // The second notification carries a customer number in its ProjectImage field, as payment
        // notifications do in this data.
        NotificationResponse notifications = gson.fromJson("{\"status\":\"True\",\"message\":\"\",\"result\":["
                + "{\"NotificationID\":\"1\",\"NotificationType\":\"Welcome_Notification\",\"Title\":\"Hi\",\"Message\":\"<b>Welcome</b>\"},"
                + "{\"NotificationID\":\"2\",\"NotificationType\":\"PaymentNotification\",\"ProjectImage\":\"C1\"}]}", NotificationResponse.class);
        repo.saveNotification(notifications, db, callback, "GetAllNotifications");
        await(() -> saved.contains("GetAllNotifications"));
        repo.observeNotifications(db, owner, callback, "GetAllNotifications");
        assertEquals(notifications, awaitLoaded("GetAllNotifications"));
    }

    /**
     * Two rows are stored in each keyed table, and each observe call asks for one key. Because the
     * rows differ only in a keyed field, a wrong row would fail the assertEquals.
     */
    @Test
    public void keyedCachesReturnOnlyTheirKeysRow() throws InterruptedException {
        // The %s is the ProjectID. Gallery and FloorPlan sit beside result at the top level, and
        // FloorPlan uses the keys 2D and 3D.
        String detailJson = "{\"status\":\"True\",\"result\":{\"ProjectID\":\"%s\",\"ProjectName\":\"Lakeview\",\"Lat\":\"18.5\",\"Long\":\"73.8\","
                + "\"ConstructionUpdate\":[{\"Title\":\"Slab\",\"ImageList\":[{\"ConstructionImage\":\"http://x/1.jpg\"}]}],"
                + "\"Amenities\":[{\"IconPath\":\"http://x/pool.png\",\"Title\":\"Pool\"},{\"IconPath\":\"http://x/gym.png\",\"Title\":\"Gym\"}]},"
                + "\"Gallery\":[{\"FilePath\":\"http://x/g1.jpg\",\"TagName\":\"Lobby\"},{\"FilePath\":\"http://x/g2.jpg\"}],"
                + "\"FloorPlan\":{\"2D\":[{\"FilePath\":\"http://x/2d.jpg\"}],\"3D\":[{\"FilePath\":\"http://x/3d.jpg\"}]}}";
        for (String id : new String[] {"P1", "P2"}) {
            ProjectDetailResponse detail = gson.fromJson(String.format(detailJson, id), ProjectDetailResponse.class);
            // setId gives the row its key. Here it is P1 or P2, matching the ProjectID inside the
            // JSON.
            detail.setId(id);
            repo.saveProjectDetail(detail, db, callback, "ProjectDetails");
        }
        // The message is set to the customer number, so the C1 and C2 rows differ only there. That
        // lets the assertions tell which row came back.
        String demandsJson = "{\"status\":\"True\",\"message\":\"%s\",\"result\":[{\"Title\":\"Slab 1\",\"InvoiceNo\":\"I1\",\"Total\":\"10\"},"
                + "{\"Title\":\"Slab 2\",\"InvoiceNo\":\"I2\",\"Total\":\"20\"}],\"Total\":[{\"BaseAmount\":\"25\",\"Subtotal\":\"30\"}]}";
        String paymentJson = "{\"status\":\"True\",\"message\":\"%s\",\"result\":[{\"Title\":\"Booking\",\"BillingAmount\":\"10\",\"PErcentage\":\"10\"},"
                + "{\"Title\":\"Plinth\",\"BillingAmount\":\"20\",\"PErcentage\":\"20\"}],\"Total\":[{\"SubTotal\":\"30\",\"Percentage\":\"30\"}]}";
        for (String customerNo : new String[] {"C1", "C2"}) {
            DemandsResponse demands = gson.fromJson(String.format(demandsJson, customerNo), DemandsResponse.class);
            demands.setId(customerNo);
            repo.saveDemands(demands, db, callback, "GeDemandReports");
            PaymentDetailsResponse payment = gson.fromJson(String.format(paymentJson, customerNo), PaymentDetailsResponse.class);
            payment.setId(customerNo);
            repo.savePaymentDetails(payment, db, callback, "GetPaymentDetails");
        }
        // Six saves are awaited together: two project details, two demands and two payment plans.
        await(() -> saved.size() == 6);

        repo.observeProjectDetail(db, owner, callback, "ProjectDetails", "P2");
        // The expected value is parsed again from the same JSON with the same id, so equality
        // checks the stored copy against a separately built object.
        ProjectDetailResponse expectedDetail = gson.fromJson(String.format(detailJson, "P2"), ProjectDetailResponse.class);
        expectedDetail.setId("P2");
        assertEquals(expectedDetail, awaitLoaded("ProjectDetails"));

        repo.observeDemands(db, owner, callback, "GeDemandReports", "C1");
        DemandsResponse expectedDemands = gson.fromJson(String.format(demandsJson, "C1"), DemandsResponse.class);
        expectedDemands.setId("C1");
        assertEquals(expectedDemands, awaitLoaded("GeDemandReports"));

        repo.observePaymentDetails(db, owner, callback, "GetPaymentDetails", "C2");
        PaymentDetailsResponse expectedPayment = gson.fromJson(String.format(paymentJson, "C2"), PaymentDetailsResponse.class);
        expectedPayment.setId("C2");
        assertEquals(expectedPayment, awaitLoaded("GetPaymentDetails"));
    }

    @Test
    public void clearAllTablesEmptiesTheCache() throws InterruptedException {
        repo.saveHome(gson.fromJson(HOME, HomeResponse.class), db, callback, "HomePage");
        // A response with only its id set is enough to create a demands row keyed C1.
        DemandsResponse demands = new DemandsResponse();
        demands.setId("C1");
        repo.saveDemands(demands, db, callback, "GeDemandReports");
        await(() -> saved.size() == 2);

        // Room refuses clearAllTables on the main thread; logout runs it on a background thread too.
        Thread clear = new Thread(db::clearAllTables);
        clear.start();
        // The test joins the thread so every table is empty before the observe calls below read
        // it.
        clear.join();

        repo.observeHome(db, owner, callback, "HomePage");
        // After clearing, the observer still fires and delivers null, which awaitLoaded accepts
        // because it checks for the key, not the value.
        assertNull(awaitLoaded("HomePage"));
        repo.observeDemands(db, owner, callback, "GeDemandReports", "C1");
        assertNull(awaitLoaded("GeDemandReports"));
    }
}
