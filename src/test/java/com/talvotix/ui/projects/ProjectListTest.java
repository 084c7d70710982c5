/*
 * Tests the Projects tab inside DashboardActivity by logging in to the test server, switching the
 * bottom navigation to Projects, waiting for the fragment tagged PROJECT_LIST and then for its
 * list. The three tests cover a loaded list and the screens its taps start, a tab opened with the
 * server stopped, which stays on its empty layout, and a second launch after going offline, which
 * must still show the list and a no-internet toast.
 */
package com.talvotix.ui.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvotix.R;
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.ui.activity.DashboardActivity;
import com.talvotix.ui.activity.NotificationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The Projects tab: the listing for the logged-in customer, its taps, and the cached list offline. */
public class ProjectListTest extends ProjectScreens {

    /** Logs in (the home tab the host opens first needs the server's session) and opens the Projects tab. */
    private View projectsTab() throws Exception {
        signedIn("9876543210", "Talvotix@123");
        DashboardActivity host = launch(DashboardActivity.class, null);
        ((BottomNavigationView) view(host, R.id.navigation)).setSelectedItemId(R.id.nav_projects);
        // The fragment appears only after the tab switch has run, so the lookup is awaited before
        // getView() is called.
        await(() -> host.getSupportFragmentManager().findFragmentByTag("PROJECT_LIST") != null);
        View tab = host.getSupportFragmentManager().findFragmentByTag("PROJECT_LIST").getView();
        // Three laid-out rows are the sign that the listing has been bound.
        await(() -> ((RecyclerView) tab.findViewById(R.id.rv_proj_list)).getChildCount() == 3);
        screenshot(host, "projects-list");
        return tab;
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    @Test
    public void listShowsTheProjectsAndItsTapsOpenThem() throws Exception {
        View tab = projectsTab();
        // findViewById returns the first match depth-first, so these read the header, which shows
        // the first project (101).
        assertEquals("Talvotix Greens", text(tab, R.id.tv_proj_name));
        assertEquals("Hinjewadi, Pune", text(tab, R.id.tv_proj_location));
        // The first project is the header; the cards show the others.
        View card = ((RecyclerView) tab.findViewById(R.id.rv_proj_list)).getChildAt(1);
        assertEquals("Talvotix Riverside", text(card, R.id.tv_proj_name));
        assertEquals("3 BHK River-view Homes", text(card, R.id.tv_proj_type));

        // A card passes its whole listing item as the PROJECT_CONSTRUCTION_UPDATE parcelable, the
        // same extra that ProjectScreens.detail builds by hand.
        Intent detail = tap(card.findViewById(R.id.card_project_item));
        assertEquals("102", detail.<ProjectListingResult.AllItem>getParcelableExtra("PROJECT_CONSTRUCTION_UPDATE").getProjectID());
        // The header image opens the first project, 101.
        detail = tap(tab.findViewById(R.id.iv_proj_img));
        assertEquals("101", detail.<ProjectListingResult.AllItem>getParcelableExtra("PROJECT_CONSTRUCTION_UPDATE").getProjectID());
        assertEquals("tel:9800000100", tap(tab.findViewById(R.id.iv_call)).getDataString());
        assertEquals(NotificationActivity.class.getName(), tap(tab.findViewById(R.id.iv_notification)).getComponent().getClassName());
        assertEquals("https://portal.example/", tap(tab.findViewById(R.id.rl_refer_proj)).getDataString());
    }

    @Test
    public void beforeAnyListingTheHeaderTapDoesNothing() {
        signedIn("9876543210", "Talvotix@123");
        // Stopping the server before the host launches means no listing ever arrives. The tab
        // settles on its empty layout, and the header image, with no project behind it, must start
        // nothing.
        server.stop();
        DashboardActivity host = launch(DashboardActivity.class, null);
        ((BottomNavigationView) view(host, R.id.navigation)).setSelectedItemId(R.id.nav_projects);
        await(() -> host.getSupportFragmentManager().findFragmentByTag("PROJECT_LIST") != null);
        View tab = host.getSupportFragmentManager().findFragmentByTag("PROJECT_LIST").getView();
        await(() -> tab.findViewById(R.id.rl_empty_layout).getVisibility() == View.VISIBLE);
        assertNull(tap(tab.findViewById(R.id.iv_proj_img)));
    }

    @Test
    public void offlineTheTabShowsTheCachedList() throws Exception {
        // The first load stores the listing; after offline(), a fresh host loads the tab again
        // with no active network.
        projectsTab();
        offline();
        DashboardActivity host = launch(DashboardActivity.class, null);
        ((BottomNavigationView) view(host, R.id.navigation)).setSelectedItemId(R.id.nav_projects);
        await(() -> host.getSupportFragmentManager().findFragmentByTag("PROJECT_LIST") != null);
        View tab = host.getSupportFragmentManager().findFragmentByTag("PROJECT_LIST").getView();
        await(() -> ((RecyclerView) tab.findViewById(R.id.rv_proj_list)).getChildCount() == 3);
        assertEquals("Talvotix Greens", text(tab, R.id.tv_proj_name));
        // The list is shown together with the no_internet toast, so the rows come from the stored
        // copy.
        assertEquals(host.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }
}
