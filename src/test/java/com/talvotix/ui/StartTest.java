/*
 * Drives the launch screens under Robolectric. The splash, after its delay, finishes and opens a
 * screen chosen by two preference flags. The intro slider marks itself seen, shows its slides and
 * opens login from its start button.
 */
package com.talvotix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvotix.AppHarness;
import com.talvotix.R;
import com.talvotix.ui.activity.DashboardActivity;
import com.talvotix.ui.activity.IntroSliderActivity;
import com.talvotix.ui.activity.LoginActivity;
import com.talvotix.ui.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

/** The app's start: the splash routes by the preferences, the intro leads to the login screen. */
public class StartTest extends AppHarness {

    /**
     * Launches a fresh splash and lets two seconds of main-looper time pass so its delayed step
     * runs. The splash must be finishing by then, and the class of the activity it started is
     * returned.
     */
    private static Class<?> afterSplash() {
        Activity splash = launch(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return follow(splash).getClass();
    }

    @Test
    public void splashRoutesByLoginThenIntroFlag() {
        // With neither flag set the intro comes first. Setting the intro flag moves the route to
        // login, and the login flag wins over both, so the same helper yields three different
        // screens.
        assertEquals(IntroSliderActivity.class, afterSplash());
        prefs().putBoolean("IS_INTRO_DONE", true);
        assertEquals(LoginActivity.class, afterSplash());
        prefs().putBoolean("IS_LOGIN", true);
        assertEquals(DashboardActivity.class, afterSplash());
    }

    @Test
    public void introShowsItsSlidesAndLeadsToLogin() {
        IntroSliderActivity intro = launch(IntroSliderActivity.class, null);
        // The flag is already set right after launch, before the start button is touched.
        assertTrue(prefs().getBoolean("IS_INTRO_DONE", false));

        ViewPager pager = view(intro, R.id.viewpager_intro_slider);
        assertEquals(2, pager.getAdapter().getCount());
        TextView text = view(intro, R.id.tv_intro_text);
        assertEquals(Html.fromHtml(intro.getString(R.string.get_notifyz_latest_development)).toString(), text.getText().toString());
        // Moving to the last slide and idling lets the page change settle before the button press.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        view(intro, R.id.rl_get_started).performClick();
        assertTrue(intro.isFinishing());
        assertTrue(follow(intro) instanceof LoginActivity);
    }
}
