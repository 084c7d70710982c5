package com.talvotix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a tap on its icon does: the launcher activity named in the manifest, then
 * every screen the app opens by itself, each printed and saved as target/screens/start-N.png.
 * Run it with: mvn test -Dtest=AppLauncher
 */
public class AppLauncher extends AppHarness {

    @Test
    public void start() throws Exception {
        System.out.println("Backend replacement at " + server.apiUrl);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        for (int n = 1; ; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            System.out.println("Showing " + screen.getClass().getSimpleName() + ": " + screenshot(screen, "start-" + n));
            if (shadowOf(screen).peekNextStartedActivity() == null) {
                break;
            }
            screen = follow(screen);
        }
    }
}
