/*
 * Robolectric tests of the project detail screen and the screens it opens, each starting from
 * detail(id), which launches ProjectDetailActivity for a project ID and waits until the about
 * title holds text from the backend's ProjectDetails reply. The three projects are fixtures of
 * different shapes, as the assertions show: 101 has five gallery images and two pages of
 * amenities, 102 has two images, and 103 has one image, a single amenity page and only 2D floor
 * plans. Taps are checked through tap(), which clicks and returns the Intent the click started, or
 * null. follow() is used where a test needs the started screen itself.
 */
package com.talvotix.ui.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvotix.R;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.ui.activity.ForEnquiryActivity;
import com.talvotix.ui.activity.ImageGalleryPagerActivity;
import com.talvotix.ui.activity.ProjectDetailActivity;
import com.talvotix.ui.activity.ProjectStatusActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import com.talvotix.repository.ApiRepository;

/** The project detail: its sections from the replacement's data, their rules, and the screens it leads to. */
public class ProjectDetailTest extends ProjectScreens {

    /**
     * Gives View.VISIBLE, INVISIBLE or GONE for the view with this id; a screen without that id
     * makes findViewById return null, and this then throws.
     */
    private static int shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void detailShowsTheProjectAndLeadsToItsTermsEnquiryAndStatus() throws Exception {
        ProjectDetailActivity detail = detail("101");
        screenshot(detail, "project-detail");
        assertEquals("Life in the green lane", text(detail.findViewById(R.id.tv_about_title)));
        assertEquals("P52100012345", text(detail.findViewById(R.id.tv_maharera_no)));
        // The map row must start an intent aimed at the Google Maps package rather than at a
        // chooser; only the package is checked, not the coordinates.
        assertEquals("com.google.android.apps.maps", tap(detail.findViewById(R.id.linear_proj_map)).getPackage());
        // The website row opens WebSiteURL as given; aWebsiteWithoutHttpIsRefused covers a URL
        // without a scheme.
        assertEquals("https://greens.talvotix.example/", tap(detail.findViewById(R.id.ll_visit_website)).getDataString());

        // The disclaimer and terms links open the same terms screen, told apart only by its
        // toolbar title; their texts come from the TnC and Disclaimer fields that ProjectDetails
        // copies from the backend's Company object.
        detail.findViewById(R.id.tv_disclaimer).performClick();
        Activity terms = follow(detail);
        assertEquals("Disclaimer", text(terms.findViewById(R.id.tv_toolbar_name)));
        // Trimmed so that leading or trailing whitespace in the rendered body doesn't fail the
        // match.
        assertEquals("Images are artist impressions for illustration only and do not form part of any offer.", text(terms.findViewById(R.id.tv_tnc)).trim());
        // This second link is on the detail, not on the terms screen just opened, so follow is
        // again given the detail.
        detail.findViewById(R.id.tv_tnc).performClick();
        assertEquals("Terms & Conditions", text(follow(detail).findViewById(R.id.tv_toolbar_name)));

        // The toolbar's about button leads to construction status and passes the ID as the
        // PROJECT_ID string extra, the same extra ProjectStatusTest launches with.
        Intent status = tap(detail.findViewById(R.id.tv_toolbar_about));
        assertEquals(ProjectStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("101", status.getStringExtra("PROJECT_ID"));

        detail.findViewById(R.id.tv_for_enquies).performClick();
        Activity enquiry = follow(detail);
        // The enquiry screen fills its contact fields only after it opens, so the test waits for
        // the phone number instead of reading it at once.
        await(() -> text(enquiry.findViewById(R.id.tv_mobile)).equals("02067001101"));
        assertEquals("greens@talvotix.example", text(enquiry.findViewById(R.id.tv_email)));
        assertEquals("tel:02067001101", tap(enquiry.findViewById(R.id.tv_mobile)).getDataString());
        // With checkActivities(true), Robolectric throws on an intent that no installed activity
        // resolves, as a device would. Because nothing handles mail here, the email tap must end
        // in the "not configured" toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        enquiry.findViewById(R.id.tv_email).performClick();
        assertEquals("E-Mail not configured", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enquiryTapsBeforeTheDetailsArriveDoNothing() {
        // Launched directly with PROJECT_ID 103, without going through the detail screen.
        ForEnquiryActivity enquiry = launch(ForEnquiryActivity.class, new Intent().putExtra("PROJECT_ID", "103"));
        // idle() only runs tasks already posted to the main thread, and no await follows. The taps
        // therefore run while the contact details are still unset, and tap() must return null for
        // both.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tap(enquiry.findViewById(R.id.tv_mobile)));
        assertNull(tap(enquiry.findViewById(R.id.tv_email)));
    }

    @Test
    public void galleryPreviewsFollowTheImageCount() throws Exception {
        // Previews follow the image count up to three: 103, with one image, hides the second and
        // third, and 102, with two, shows only the second.
        ProjectDetailActivity one = detail("103");
        assertEquals(View.GONE, shown(one, R.id.iv_about_img_gallery_2));
        assertEquals(View.GONE, shown(one, R.id.iv_about_img_gallery_3));
        ProjectDetailActivity two = detail("102");
        assertEquals(View.VISIBLE, shown(two, R.id.iv_about_img_gallery_2));
        assertEquals(View.GONE, shown(two, R.id.iv_about_img_gallery_3));
        // A preview opens the pager at its own index, so the second preview gives position 1, and
        // passes the whole gallery, which is two items for 102.
        Intent second = tap(two.findViewById(R.id.iv_about_img_gallery_2));
        assertEquals(1, second.getIntExtra("POSITION_KEY", 0));
        assertEquals(2, second.getParcelableArrayListExtra("IMAGELIST_KEY").size());

        ProjectDetailActivity more = detail("101");
        // With five images (101), the tint cover is shown, and tapping it opens the full grid
        // instead of the pager.
        assertEquals(View.VISIBLE, shown(more, R.id.rl_tint_cover));
        more.findViewById(R.id.rl_tint_cover).performClick();
        Activity grid = follow(more);
        RecyclerView photos = grid.findViewById(R.id.rv_photo_gallery);
        assertEquals(5, photos.getAdapter().getItemCount());
        screenshot(grid, "project-gallery");
        // Tapping the fifth cell must open the pager at index 4; getChildAt(4) relies on the grid
        // having laid out all five cells.
        photos.getChildAt(4).findViewById(R.id.iv_photo_gallery).performClick();
        assertEquals(4, shadowOf(grid).getNextStartedActivity().getIntExtra("POSITION_KEY", 0));

        // Three images: the cached copy with two dropped, shown offline.
        ProjectDetailResponse three = more.getProjectDetailResponse();
        // Clearing subList(3, 5) drops indexes 3 and 4 and leaves three images; the trimmed
        // response is then saved through ApiRepository with the detail's database.
        three.getGallery().subList(3, 5).clear();
        ApiRepository.INSTANCE.saveProjectDetail(three, more.getDatabase(), more, "edited");
        // A tint cover that goes hidden shows that the three-image copy has reached the screen;
        // waiting for it keeps the offline step from running ahead of the save.
        await(() -> shown(more, R.id.rl_tint_cover) == View.GONE);
        offline();
        // Opened with no active network, the detail must show the saved three-image copy: the
        // third preview visible, no tint cover, and the no_internet toast.
        ProjectDetailActivity cached = detail("101");
        assertEquals(View.VISIBLE, shown(cached, R.id.iv_about_img_gallery_3));
        assertEquals(View.GONE, shown(cached, R.id.rl_tint_cover));
        assertEquals(cached.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagerArrowsStopAtBothEnds() throws Exception {
        ProjectDetailActivity detail = detail("101");
        detail.findViewById(R.id.iv_about_img_gallery_1).performClick();
        ImageGalleryPagerActivity pager = (ImageGalleryPagerActivity) follow(detail);
        ViewPager pages = pager.findViewById(R.id.viewpager);
        screenshot(pager, "project-image-pager");
        // Opened from the first preview, the pager starts at 0, so the left arrow is hidden, and a
        // tap on it must leave the pager at 0.
        assertEquals(View.GONE, shown(pager, R.id.iv_left_arrow));
        pager.findViewById(R.id.iv_left_arrow).performClick();
        assertEquals(0, pages.getCurrentItem());
        // Five right taps are one more than the four steps from 0 to 4, which shows that the arrow
        // stops at the last of the five images.
        for (int i = 0; i < 5; i++) pager.findViewById(R.id.iv_right_arrow).performClick();
        assertEquals(4, pages.getCurrentItem());
        assertEquals(View.GONE, shown(pager, R.id.iv_right_arrow));
        assertEquals(View.VISIBLE, shown(pager, R.id.iv_left_arrow));
        // From the last page, one left tap goes back to index 3.
        pager.findViewById(R.id.iv_left_arrow).performClick();
        assertEquals(3, pages.getCurrentItem());

        // A single image: neither arrow.
        ProjectDetailActivity one = detail("103");
        one.findViewById(R.id.iv_about_img_gallery_1).performClick();
        Activity single = follow(one);
        assertEquals(View.GONE, shown(single, R.id.iv_left_arrow));
        assertEquals(View.GONE, shown(single, R.id.iv_right_arrow));
    }

    @Test
    public void amenitiesComeInPagesOfNineWithArrows() {
        ProjectDetailActivity detail = detail("101");
        ViewPager pages = detail.findViewById(R.id.viewpager_amenities);
        // Amenities come in pages of nine, so 101's two pages hold 9 and then 3. Both pages exist
        // as children because a ViewPager keeps one page on each side of the current one by
        // default.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(9, ((RecyclerView) pages.getChildAt(0).findViewById(R.id.rv_amenities)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) pages.getChildAt(1).findViewById(R.id.rv_amenities)).getAdapter().getItemCount());
        // The tab indicator shows only when there is more than one page.
        assertEquals(View.VISIBLE, shown(detail, R.id.tab_amenities));
        // Two right taps on a two-page pager end on page 1, and two left taps end on page 0, so
        // these arrows also stop at the ends; these are the detail layout's arrows, not the image
        // pager's.
        detail.findViewById(R.id.iv_right_arrow).performClick();
        detail.findViewById(R.id.iv_right_arrow).performClick();
        assertEquals(1, pages.getCurrentItem());
        detail.findViewById(R.id.iv_left_arrow).performClick();
        detail.findViewById(R.id.iv_left_arrow).performClick();
        assertEquals(0, pages.getCurrentItem());

        ProjectDetailActivity few = detail("103");
        // 103's amenities fit on one page, so both the tab indicator and the right arrow are
        // hidden.
        assertEquals(1, ((ViewPager) few.findViewById(R.id.viewpager_amenities)).getAdapter().getCount());
        assertEquals(View.GONE, shown(few, R.id.tab_amenities));
        assertEquals(View.GONE, shown(few, R.id.iv_right_arrow));
    }

    @Test
    public void floorPlansShowOneKindAtATimeAndOpenThePager() throws Exception {
        ProjectDetailActivity detail = detail("101");
        // 2D plans show first, and the 3D and 2D buttons swap which of the two pagers is visible.
        assertEquals(View.VISIBLE, shown(detail, R.id.viewpager_2d_imgs));
        assertEquals(View.GONE, shown(detail, R.id.viewpager_3d_imgs));
        detail.findViewById(R.id.tv_3d).performClick();
        assertEquals(View.GONE, shown(detail, R.id.viewpager_2d_imgs));
        assertEquals(View.VISIBLE, shown(detail, R.id.viewpager_3d_imgs));
        // Idling runs the layout queued by the visibility change, so the 3D pager has its first
        // page as a child before getChildAt(0) reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup page = (ViewGroup) ((ViewPager) detail.findViewById(R.id.viewpager_3d_imgs)).getChildAt(0);
        // A plan's image tap passes the full list of that kind, so item 1 is the second 3D plan.
        ArrayList<ProjectDetailResponse.GalleryItem> plans = tap(page.findViewById(R.id.iv_proj_about_img)).getParcelableArrayListExtra("IMAGELIST_KEY");
        assertEquals("3 BHK Isometric", plans.get(1).getTagName());
        detail.findViewById(R.id.tv_2d).performClick();
        assertEquals(View.VISIBLE, shown(detail, R.id.viewpager_2d_imgs));
        assertEquals(View.GONE, shown(detail, R.id.viewpager_3d_imgs));

        ProjectDetailActivity only2d = detail("103");
        // Without 3D plans (103), the floor plan heading is hidden along with the 3D pager,
        // leaving only the 2D one.
        assertEquals(View.GONE, shown(only2d, R.id.ll_floor_plan_heading));
        assertEquals(View.GONE, shown(only2d, R.id.viewpager_3d_imgs));
        assertEquals(View.VISIBLE, shown(only2d, R.id.viewpager_2d_imgs));
    }

    @Test
    public void aWebsiteWithoutHttpIsRefused() {
        ProjectDetailActivity detail = detail("101");
        // The URL is changed on the loaded response, and the tap then fails. This shows the row
        // reads it at tap time and refuses a value without http: there is no intent and the
        // invalid_url toast appears.
        detail.getProjectDetailResponse().getResult().setWebSiteURL("www.greens.talvotix.example");
        assertNull(tap(detail.findViewById(R.id.ll_visit_website)));
        assertEquals(detail.getString(R.string.invalid_url), ShadowToast.getTextOfLatestToast());
    }
}
