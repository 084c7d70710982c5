/*
 * Checks under Robolectric that the running application is the app's own AppController. It also
 * checks that a registered ConnectivityLiveData reports the current connection and then each
 * change announced by a connectivity broadcast.
 */
package com.talvotix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.talvotix.livedata.ConnectivityLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void appStartsAndTellsConnectivityChanges() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppController);

        List<Boolean> states = new ArrayList<>();
        ConnectivityLiveData connectivity = new ConnectivityLiveData();
        // observeForever needs no lifecycle owner, so each event lands in the list for the whole
        // test.
        connectivity.observeForever(event -> states.add(event.isConnected()));
        connectivity.register();
        // Running the main looper delivers the state reported on registering, which the expected
        // list shows as connected (true).
        shadowOf(Looper.getMainLooper()).idle();

        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network and sending the connectivity broadcast by hand acts as going
        // offline. The looper must run again before the receiver's update reaches the list as
        // false.
        shadowOf(manager).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(true, false), states);
        // Unregistering leaves no receiver attached once the test ends.
        connectivity.unregister();
    }
}
