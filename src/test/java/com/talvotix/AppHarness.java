package com.talvotix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.talvotix.db.AppDatabase;
import com.talvotix.utils.AppConfig;
import com.talvotix.utils.PreferenceUtils;
import com.talvotix.viewmodel.AuthViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend replacement started on a free port, with
 * the app's settings pointed at it. The app keeps a few process-wide singletons; each test starts
 * with them cleared, as a fresh process would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppHarness {
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("talvotix.api.url", server.apiUrl);
        System.setProperty("talvotix.sfdc.url", server.tokenUrl);
        for (String name : new String[] {"instance", "fcmInstance"}) {
            Field field = PreferenceUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        AppDatabase.Companion.setInstance(null);
        AppConfig.setEnabled(false);
    }

    @After
    public void stopBackend() {
        // Screens still open are closed as Android would, so that none stays registered for the
        // next test's events.
        for (ActivityController<?> screen : SCREENS) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished and destroyed by the app itself
            }
        }
        SCREENS.clear();
        Glide.tearDown();
        server.stop();
    }

    /** The replacement's data, for a test that needs a customer or an offer unlike the shipped ones. */
    protected JsonObject backendData() throws Exception {
        Field field = BackendServer.class.getDeclaredField("data");
        field.setAccessible(true);
        return (JsonObject) field.get(server);
    }

    /** Customer 9876543210 in the replacement's data. */
    protected JsonObject firstCustomer() throws Exception {
        return backendData().getAsJsonArray("Customers").get(0).getAsJsonObject();
    }

    protected static PreferenceUtils prefs() {
        return PreferenceUtils.Factory.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The state the app keeps after a successful login of the given customer. */
    protected static void loggedIn(String mobileNo) {
        prefs().putBoolean("IS_INTRO_DONE", true);
        prefs().putBoolean("IS_LOGIN", true);
        prefs().putString("MOBILE_NO", mobileNo);
    }

    /** A customer as the login screen leaves them: logged in on the server and in the app. */
    protected static void signedIn(String mobileNo, String password) {
        await(new AuthViewModel().login(map("MobileNo", mobileNo, "Password", password)));
        loggedIn(mobileNo);
    }

    /** A request's fields, as the screens build them. */
    protected static HashMap<String, String> map(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** Runs the main looper until the call's value arrives, and gives it. */
    protected static <T> T await(LiveData<T> reply) {
        await(() -> reply.getValue() != null);
        return reply.getValue();
    }

    /** Runs the main looper until the condition holds, as background calls finish. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(activity, intent);
        SCREENS.add(screen);
        return screen.setup().get();
    }

    /** The activity the given one started last, launched as Android would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", next != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Saves what the activity shows as target/screens/name.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
