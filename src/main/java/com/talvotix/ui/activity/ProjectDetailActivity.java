/*
 * Shows one project's detail screen. It reads a project ID from the launching intent and shows a
 * loading state while it asks the API for that project. A reply whose status is "True" is kept and
 * saved through ApiRepository. Once the save reports back in onSaved, or straight away when
 * offline, the stored record is observed; onApiResponse then hands it to populateDetails. That
 * method fills the texts, gallery thumbnails, nine-item amenity pages, 2D/3D floor-plan pagers and
 * map link. The last response, the amenity pages and the current amenity page sit in fields that
 * click handlers and pager listeners read at tap time, and every view lookup goes through
 * findCachedView.
 */
package com.talvotix.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talvotix.R;
import com.talvotix.listener.ApiCallback;
import com.talvotix.db.entity.FloorPlan;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectDetailResult;
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.ui.adapter.AmenitiesPagerAdapter;
import com.talvotix.ui.adapter.FloorPlanPagerAdapter;
import com.talvotix.ui.base.BaseActivity;
import com.talvotix.ui.customviews.WrapContentHeightViewPager;
import com.talvotix.utils.AppConfig;
import com.talvotix.utils.ImageLoader;
import com.talvotix.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;
import com.talvotix.repository.ApiRepository;

/**
 * Serves as the ApiCallback for both halves of the load. onSaved fires after the network copy is
 * stored, and onApiResponse receives the record read back from the local store. Both are keyed by
 * the api name "ProjectDetails".
 */
public final class ProjectDetailActivity extends BaseActivity implements ApiCallback {

    /**
     * Amenity pages built by populateDetails; each entry is the JSON text of up to nine amenity
     * items. It stays null until the first populateDetails call, and the right-arrow handler and
     * updateArrowColors both read its size.
     */
    public ArrayList<String> mAmenitiesList;
    /**
     * Reset to a new empty list on every populateDetails call.
     */
    public ArrayList<FloorPlan.DItem> floorPlanItems;
    /**
     * Zero-based index of the amenity page on screen. Both the arrow clicks and the amenities
     * pager's page listener keep it in step, and updateArrowColors compares it with the page count
     * to grey out the edge arrow.
     */
    private int amenitiesPosition;
    /**
     * Index of the selected floor-plan page. The 2D and 3D pager listeners set it, and it is reset
     * to 0 when the user switches between the 2D and 3D labels.
     */
    private int projImagePosition;
    /**
     * Latest project response, set either by the network observer before saving or by
     * onApiResponse from the local store. Click handlers read it at tap time, so it is null until
     * data arrives.
     */
    private ProjectDetailResponse projectDetailResponse;
    /**
     * View-id to View map, created lazily on the first findCachedView call.
     */
    private HashMap viewCache;
    /**
     * Sent as the ProjectID request parameter and used as the key for the local read. It stays "0"
     * unless the launching intent carries the construction-update extra.
     */
    private String projectId = "0";

    /**
     * View states: 0 = no details found, 1 = content, 2 = no internet, 3 = loading.
     */
    @Override
    public void showViewState(int viewState, String msg) {
        // The base implementation runs first. The switch below then sets this screen's three
        // areas: the scrolling content, the empty layout with its message, and the progress
        // overlay.
        super.showViewState(viewState, msg);
        switch (viewState) {
            case 0: {
                // State 0 hides the content and spinner and shows the empty layout with the
                // no-details message. It is used when the reply's status is not "True", or when
                // online and no usable record reaches onApiResponse.
                NestedScrollView nestedscrollview_projdetail = (NestedScrollView) findCachedView(R.id.nestedscrollview_projdetail);
                nestedscrollview_projdetail.setVisibility(View.GONE);
                RelativeLayout rl_empty_layout = (RelativeLayout) findCachedView(R.id.rl_empty_layout);
                rl_empty_layout.setVisibility(View.VISIBLE);
                RelativeLayout rl_progressbar = (RelativeLayout) findCachedView(R.id.rl_progressbar);
                rl_progressbar.setVisibility(View.GONE);
                AppCompatTextView tv_empty_message = (AppCompatTextView) findCachedView(R.id.tv_empty_message);
                tv_empty_message.setText((CharSequence) getString(R.string.no_proj_detail_found));
                return;
            }
            case 1: {
                NestedScrollView nestedscrollview_projdetail = (NestedScrollView) findCachedView(R.id.nestedscrollview_projdetail);
                nestedscrollview_projdetail.setVisibility(View.VISIBLE);
                RelativeLayout rl_empty_layout = (RelativeLayout) findCachedView(R.id.rl_empty_layout);
                // Calling findViewById on a view whose own id matches returns that view itself, so
                // this is the same empty layout as the line above.
                RelativeLayout rl_empty_layout2 = (RelativeLayout) ((View) rl_empty_layout).findViewById(R.id.rl_empty_layout);
                rl_empty_layout2.setVisibility(View.GONE);
                RelativeLayout rl_progressbar = (RelativeLayout) findCachedView(R.id.rl_progressbar);
                rl_progressbar.setVisibility(View.GONE);
                return;
            }
            case 2: {
                // State 2 matches state 0 except for the message, which reports no internet.
                // onApiResponse picks it when no usable record arrives while the device is
                // offline.
                NestedScrollView nestedscrollview_projdetail = (NestedScrollView) findCachedView(R.id.nestedscrollview_projdetail);
                nestedscrollview_projdetail.setVisibility(View.GONE);
                RelativeLayout rl_empty_layout = (RelativeLayout) findCachedView(R.id.rl_empty_layout);
                RelativeLayout rl_empty_layout2 = (RelativeLayout) ((View) rl_empty_layout).findViewById(R.id.rl_empty_layout);
                rl_empty_layout2.setVisibility(View.VISIBLE);
                RelativeLayout rl_progressbar = (RelativeLayout) findCachedView(R.id.rl_progressbar);
                rl_progressbar.setVisibility(View.GONE);
                AppCompatTextView tv_empty_message2 = (AppCompatTextView) findCachedView(R.id.tv_empty_message);
                tv_empty_message2.setText((CharSequence) getString(R.string.no_internet));
                return;
            }
            case 3: {
                // State 3 shows only the progress overlay. loadProjectDetails sets it before
                // either the network request or the offline local read.
                NestedScrollView nestedscrollview_projdetail = (NestedScrollView) findCachedView(R.id.nestedscrollview_projdetail);
                nestedscrollview_projdetail.setVisibility(View.GONE);
                RelativeLayout rl_empty_layout = (RelativeLayout) findCachedView(R.id.rl_empty_layout);
                RelativeLayout rl_empty_layout2 = (RelativeLayout) ((View) rl_empty_layout).findViewById(R.id.rl_empty_layout);
                rl_empty_layout2.setVisibility(View.GONE);
                RelativeLayout rl_progressbar = (RelativeLayout) findCachedView(R.id.rl_progressbar);
                rl_progressbar.setVisibility(View.VISIBLE);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Called from the network observer before saving, so tap handlers already see the new response
     * while the save is still running.
     */
    public final void setProjectDetailResponse(ProjectDetailResponse response) {
        this.projectDetailResponse = response;
    }

    @Override
    public void onApiResponse(Object resultObj, String apiName) {
        // Switches on the hash first and confirms with equals, since two different strings can
        // share a hash code. Any other api name is ignored.
        switch (apiName.hashCode()) {
            case 1374358793:
                if (apiName.equals("ProjectDetails")) {
                    // A null or wrong-typed result means there is nothing to draw: state 0 (no
                    // details) when online, state 2 (no internet) when offline.
                    if (resultObj == null || !(resultObj instanceof ProjectDetailResponse)) {
                        int status = isNetworkAvailable() ? 0 : 2;
                        showViewState(status, "");
                        return;
                    }
                    // Logs the whole response as JSON before using it.
                    UiUtils.ACTIONS.logDebug("ProjectDetails", new Gson().toJson(resultObj));
                    ProjectDetailResponse response = (ProjectDetailResponse) resultObj;
                    this.projectDetailResponse = response;
                    // Data can still arrive offline from the local store, so the content is drawn
                    // together with a no-internet snackbar whose action label is SETTINGS.
                    if (!isNetworkAvailable()) {
                        UiUtils.ACTIONS.showSnackbar(this, findViewById(R.id.tv_about_title), getString(R.string.no_internet), "SETTINGS");
                    }
                    populateDetails(response);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onSaved(String apiName) {
        switch (apiName.hashCode()) {
            case 1374358793:
                if (apiName.equals("ProjectDetails")) {
                    UiUtils.ACTIONS.logDebug(apiName, "Data inserted successfully");
                    // Once the network copy is stored, reads it back from the local database by
                    // project ID. This activity is passed as the callback under the same api name,
                    // so the record comes back through onApiResponse and is drawn by
                    // populateDetails.
                    ApiRepository.INSTANCE.observeProjectDetail(getDatabase(), this, this, "ProjectDetails", this.projectId);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Binds the amenity pages to the pager and its tab indicator. populateDetails calls it after
     * rebuilding mAmenitiesList, and the adapter gets that list of JSON page strings.
     */
    public final void setupAmenitiesPager(ArrayList<String> mAmenitiesList) {
        AmenitiesPagerAdapter pagerAdapter = new AmenitiesPagerAdapter(this, getSupportFragmentManager(), mAmenitiesList);
        WrapContentHeightViewPager wrapContentHeightViewPager = (WrapContentHeightViewPager) findCachedView(R.id.viewpager_amenities);
        wrapContentHeightViewPager.setAdapter(pagerAdapter);
        ((TabLayout) findCachedView(R.id.tab_amenities)).setupWithViewPager((WrapContentHeightViewPager) findCachedView(R.id.viewpager_amenities), true);
        // One page or none needs no page indicator, so the tabs are hidden; two or more pages show
        // them.
        if (mAmenitiesList.size() <= 1) {
            TabLayout tabLayout = (TabLayout) findCachedView(R.id.tab_amenities);
            tabLayout.setVisibility(View.GONE);
        } else {
            TabLayout tabLayout2 = (TabLayout) findCachedView(R.id.tab_amenities);
            tabLayout2.setVisibility(View.VISIBLE);
        }
        WrapContentHeightViewPager wrapContentHeightViewPager2 = (WrapContentHeightViewPager) findCachedView(R.id.viewpager_amenities);
        if (wrapContentHeightViewPager2 != null) {
            // Swipes keep amenitiesPosition in step with the pager and recolor the arrows. Arrow
            // taps that call setCurrentItem also end up in onPageSelected, so the colors update
            // there too.
            wrapContentHeightViewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    ProjectDetailActivity.this.setAmenitiesPosition(i);
                    ProjectDetailActivity.this.updateArrowColors();
                }

                @Override
                public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Connectivity changes trigger nothing here. The network state is checked only when loading
     * starts and when a result arrives.
     */
    @Override
    public void onConnectionChanged(boolean isConnected) {
    }

    /**
     * Switches to the content state, then fills each section from the response in turn. The
     * response, its result, its gallery list, its amenities list and its floor plan's 2D and 3D
     * lists must all be non-null. Otherwise a NullPointerException is thrown part-way, leaving the
     * content state on screen with only the earlier sections filled.
     */
    public final void populateDetails(ProjectDetailResponse response) {
        showViewState(1, "");
        AppCompatTextView tv_about_title = (AppCompatTextView) findCachedView(R.id.tv_about_title);
        String mahaRERANo = null;
        ProjectDetailResult titleResult;
        String aboutTitle;
        if (response != null && (titleResult = response.getResult()) != null) {
            aboutTitle = titleResult.getAboutTitle();
        } else {
            aboutTitle = null;
        }
        // The title, description and enquiry texts are rendered through Html.fromHtml rather than
        // set as plain strings.
        tv_about_title.setText((CharSequence) Html.fromHtml(aboutTitle));
        AppCompatTextView tv_proj_desc = (AppCompatTextView) findCachedView(R.id.tv_proj_desc);
        ProjectDetailResult descResult;
        String aboutDescription;
        if (response != null && (descResult = response.getResult()) != null) {
            aboutDescription = descResult.getAboutDescription();
        } else {
            aboutDescription = null;
        }
        tv_proj_desc.setText((CharSequence) Html.fromHtml(aboutDescription));
        AppCompatTextView tv_pre_emptive_text = (AppCompatTextView) findCachedView(R.id.tv_pre_emptive_text);
        ProjectDetailResult enquiryResult;
        String projectEnquiry;
        if (response != null && (enquiryResult = response.getResult()) != null) {
            projectEnquiry = enquiryResult.getProjectEnquiry();
        } else {
            projectEnquiry = null;
        }
        tv_pre_emptive_text.setText((CharSequence) Html.fromHtml(projectEnquiry));
        RelativeLayout rl_proj_img_gallery = (RelativeLayout) findCachedView(R.id.rl_proj_img_gallery);
        ArrayList<ProjectDetailResponse.GalleryItem> galleryList;
        Integer galleryCount;
        // Gallery count decides whether the gallery block shows: 0 hides it, more than 0 shows it.
        if (response != null && (galleryList = response.getGallery()) != null) {
            galleryCount = galleryList.size();
        } else {
            galleryCount = null;
        }
        if (galleryCount == null) {
            throw new NullPointerException();
        }
        // The values 0 and 8 are View.VISIBLE and View.GONE.
        rl_proj_img_gallery.setVisibility(galleryCount.intValue() > 0 ? 0 : 8);
        LinearLayout ll_amenities = (LinearLayout) findCachedView(R.id.ll_amenities);
        ProjectDetailResult amenitiesResult;
        ArrayList<ProjectDetailResult.AmenitiesItem> amenitiesItems;
        Integer amenitiesCount;
        if (response != null && (amenitiesResult = response.getResult()) != null && (amenitiesItems = amenitiesResult.getAmenities()) != null) {
            amenitiesCount = amenitiesItems.size();
        } else {
            amenitiesCount = null;
        }
        if (amenitiesCount == null) {
            throw new NullPointerException();
        }
        // The amenities block likewise needs at least one item. With zero items it is gone, and
        // the paging loop below builds no pages.
        ll_amenities.setVisibility(amenitiesCount.intValue() > 0 ? 0 : 8);
        // Both branches color the same six views and differ only in the color. Orange is used when
        // AppConfig.ACCESS is enabled and colorPrimary otherwise; onCreate, updateArrowColors and
        // the 2D/3D label handlers make the same choice.
        if (AppConfig.ACCESS.isEnabled()) {
            Context context = this;
            ((AppCompatTextView) findCachedView(R.id.tv_visit_website)).setTextColor(ContextCompat.getColor(context, R.color.orange));
            AppCompatImageView iv_visit_website = (AppCompatImageView) findCachedView(R.id.iv_visit_website);
            iv_visit_website.setColorFilter(ContextCompat.getColor(context, R.color.orange), PorterDuff.Mode.SRC_ATOP);
            ((AppCompatTextView) findCachedView(R.id.tv_proj_about_visit_web)).setTextColor(ContextCompat.getColor(context, R.color.orange));
            ((AppCompatImageView) findCachedView(R.id.iv_proj_about_visit_web)).setColorFilter(ContextCompat.getColor(context, R.color.orange), PorterDuff.Mode.SRC_ATOP);
            ((AppCompatImageView) findCachedView(R.id.iv_about_img_tint)).setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
            ((AppCompatTextView) findCachedView(R.id.tv_for_enquies)).setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
        } else {
            Context context = this;
            ((AppCompatTextView) findCachedView(R.id.tv_visit_website)).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            AppCompatImageView iv_visit_website = (AppCompatImageView) findCachedView(R.id.iv_visit_website);
            iv_visit_website.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            ((AppCompatTextView) findCachedView(R.id.tv_proj_about_visit_web)).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            ((AppCompatImageView) findCachedView(R.id.iv_proj_about_visit_web)).setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            ((AppCompatImageView) findCachedView(R.id.iv_about_img_tint)).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            ((AppCompatTextView) findCachedView(R.id.tv_for_enquies)).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        // A legal link is shown when its text is non-empty and hidden when it is empty. When the
        // text is null, the view keeps whatever visibility it already had.
        if (response != null) {
            ProjectDetailResult result2 = response.getResult();
            if (result2 != null) {
                String tnC = result2.getTnC();
                if (tnC != null) {
                    if (!TextUtils.isEmpty(tnC)) {
                        AppCompatTextView tv_tnc = (AppCompatTextView) findCachedView(R.id.tv_tnc);
                        tv_tnc.setVisibility(View.VISIBLE);
                    } else {
                        AppCompatTextView tv_tnc2 = (AppCompatTextView) findCachedView(R.id.tv_tnc);
                        tv_tnc2.setVisibility(View.GONE);
                    }
                }
            }
        }
        if (response != null) {
            ProjectDetailResult result3 = response.getResult();
            if (result3 != null) {
                String privacyPolicy = result3.getPrivacyPolicy();
                if (privacyPolicy != null) {
                    if (!TextUtils.isEmpty(privacyPolicy)) {
                        AppCompatTextView tv_privacy_policy = (AppCompatTextView) findCachedView(R.id.tv_privacy_policy);
                        tv_privacy_policy.setVisibility(View.VISIBLE);
                        // The divider before the privacy link appears only when the terms link
                        // also has text, so no divider stands next to an absent terms link.
                        ProjectDetailResult tncResult = response.getResult();
                        if (!TextUtils.isEmpty(tncResult != null ? tncResult.getTnC() : null)) {
                            View view_privacy_policy = findCachedView(R.id.view_privacy_policy);
                            view_privacy_policy.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AppCompatTextView tv_privacy_policy2 = (AppCompatTextView) findCachedView(R.id.tv_privacy_policy);
                        tv_privacy_policy2.setVisibility(View.GONE);
                        View view_privacy_policy2 = findCachedView(R.id.view_privacy_policy);
                        view_privacy_policy2.setVisibility(View.GONE);
                    }
                }
            }
        }
        if (response != null) {
            ProjectDetailResult result4 = response.getResult();
            if (result4 != null) {
                String disclaimer = result4.getDisclaimer();
                if (disclaimer != null) {
                    // The disclaimer link follows the same empty/non-empty rule as the other two
                    // links.
                    if (!TextUtils.isEmpty(disclaimer)) {
                        AppCompatTextView tv_disclaimer = (AppCompatTextView) findCachedView(R.id.tv_disclaimer);
                        tv_disclaimer.setVisibility(View.VISIBLE);
                        ProjectDetailResult tncResult2 = response.getResult();
                        ProjectDetailResult privacyResult;
                        // The disclaimer divider appears when either earlier link has text.
                        // Example: empty terms, non-empty privacy and non-empty disclaimer give
                        // privacy link, divider, disclaimer link. If the disclaimer is empty, its
                        // link and divider are both hidden.
                        if (!TextUtils.isEmpty(tncResult2 != null ? tncResult2.getTnC() : null)
                                || !TextUtils.isEmpty((privacyResult = response.getResult()) != null ? privacyResult.getPrivacyPolicy() : null)) {
                            View view_disclaimer = findCachedView(R.id.view_disclaimer);
                            view_disclaimer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AppCompatTextView tv_disclaimer2 = (AppCompatTextView) findCachedView(R.id.tv_disclaimer);
                        tv_disclaimer2.setVisibility(View.GONE);
                        View view_disclaimer2 = findCachedView(R.id.view_disclaimer);
                        view_disclaimer2.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Both lists are rebuilt on every call, so a repeated populateDetails starts from no pages
        // rather than appending to old ones.
        this.mAmenitiesList = new ArrayList<>();
        this.floorPlanItems = new ArrayList<>();
        // Amenities are shown in pages of nine, each page serialized to JSON
        int pageStart = 0;
        while (true) {
            ProjectDetailResult result5;
            ArrayList<ProjectDetailResult.AmenitiesItem> amenities;
            Integer amenitiesTotal;
            if (response != null && (result5 = response.getResult()) != null && (amenities = result5.getAmenities()) != null) {
                amenitiesTotal = amenities.size();
            } else {
                amenitiesTotal = null;
            }
            if (amenitiesTotal == null) {
                throw new NullPointerException();
            }
            // The amenity count is read again on each pass, and the loop ends once pageStart
            // reaches it.
            if (pageStart >= amenitiesTotal.intValue()) {
                break;
            }
            int pageEnd = pageStart + 9;
            ProjectDetailResult result6;
            ArrayList<ProjectDetailResult.AmenitiesItem> amenities2;
            Integer amenitiesTotal2;
            if (response != null && (result6 = response.getResult()) != null && (amenities2 = result6.getAmenities()) != null) {
                amenitiesTotal2 = amenities2.size();
            } else {
                amenitiesTotal2 = null;
            }
            if (amenitiesTotal2 == null) {
                throw new NullPointerException();
            }
            // Math.min clips the last page to the list end. Example with 20 amenities: the pages
            // cover [0,9), [9,18) and [18,20), giving three entries. With exactly 9 amenities
            // there is one page, and the loop stops when pageStart becomes 9.
            int min = Math.min(pageEnd, amenitiesTotal2.intValue());
            ProjectDetailResult result;
            ArrayList<ProjectDetailResult.AmenitiesItem> amenities3;
            List<ProjectDetailResult.AmenitiesItem> subList;
            if (response != null && (result = response.getResult()) != null && (amenities3 = result.getAmenities()) != null) {
                subList = amenities3.subList(pageStart, min);
            } else {
                subList = null;
            }
            // Each page is stored as the JSON text of its sublist, not as item objects.
            this.mAmenitiesList.add(new Gson().toJson(subList));
            pageStart = pageEnd;
        }
        // Two or more pages show both arrows and exactly one page hides them. With no pages the
        // arrows are left as they were, since the amenities block is already gone.
        if (this.mAmenitiesList.size() > 1) {
            AppCompatImageView iv_right_arrow = (AppCompatImageView) findCachedView(R.id.iv_right_arrow);
            iv_right_arrow.setVisibility(View.VISIBLE);
            AppCompatImageView iv_left_arrow = (AppCompatImageView) findCachedView(R.id.iv_left_arrow);
            iv_left_arrow.setVisibility(View.VISIBLE);
        } else {
            if (this.mAmenitiesList.size() != 0) {
                AppCompatImageView iv_right_arrow2 = (AppCompatImageView) findCachedView(R.id.iv_right_arrow);
                iv_right_arrow2.setVisibility(View.GONE);
                AppCompatImageView iv_left_arrow2 = (AppCompatImageView) findCachedView(R.id.iv_left_arrow);
                iv_left_arrow2.setVisibility(View.GONE);
            }
        }
        // Must follow the paging loop, because the pager adapter is built from the finished
        // mAmenitiesList.
        setupAmenitiesPager(this.mAmenitiesList);
        ArrayList<ProjectDetailResponse.GalleryItem> gallery1;
        Integer galleryCount2;
        if (response != null && (gallery1 = response.getGallery()) != null) {
            galleryCount2 = gallery1.size();
        } else {
            galleryCount2 = null;
        }
        if (galleryCount2 == null) {
            throw new NullPointerException();
        }
        if (galleryCount2.intValue() > 0) {
            ArrayList<ProjectDetailResponse.GalleryItem> gallery2;
            Integer galleryCount3;
            if (response != null && (gallery2 = response.getGallery()) != null) {
                galleryCount3 = gallery2.size();
            } else {
                galleryCount3 = null;
            }
            if (galleryCount3 == null) {
                throw new NullPointerException();
            }
            // The switch unboxes the gallery count and decides how many of the three thumbnail
            // slots get an image. One image hides slots two and three, and two images hide slot
            // three. Exactly three images hide the tint cover, while more than three fill every
            // slot and show the cover. galleryFilePath is only asked for indexes below the count.
            switch (galleryCount3) {
                case 1: {
                    Context context = this;
                    String imageUrl = galleryFilePath(response, 0);
                    AppCompatImageView iv_about_img_gallery_1 = (AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_1);
                    ImageLoader.HELPER.load(context, imageUrl, iv_about_img_gallery_1);
                    AppCompatImageView iv_about_img_gallery_2 = (AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_2);
                    iv_about_img_gallery_2.setVisibility(View.GONE);
                    AppCompatImageView iv_about_img_gallery_3 = (AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_3);
                    iv_about_img_gallery_3.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    Context context = this;
                    String buildUrl = galleryFilePath(response, 0);
                    AppCompatImageView iv_about_img_gallery_1 = (AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_1);
                    ImageLoader.HELPER.load(context, buildUrl, iv_about_img_gallery_1);
                    String buildUrl2 = galleryFilePath(response, 1);
                    AppCompatImageView iv_about_img_gallery_2 = (AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_2);
                    ImageLoader.HELPER.load(context, buildUrl2, iv_about_img_gallery_2);
                    AppCompatImageView iv_about_img_gallery_3 = (AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_3);
                    iv_about_img_gallery_3.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    Context context = this;
                    String buildUrl3 = galleryFilePath(response, 0);
                    AppCompatImageView iv_about_img_gallery_1 = (AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_1);
                    ImageLoader.HELPER.load(context, buildUrl3, iv_about_img_gallery_1);
                    String buildUrl4 = galleryFilePath(response, 1);
                    AppCompatImageView iv_about_img_gallery_2 = (AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_2);
                    ImageLoader.HELPER.load(context, buildUrl4, iv_about_img_gallery_2);
                    String buildUrl5 = galleryFilePath(response, 2);
                    AppCompatImageView iv_about_img_gallery_3 = (AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_3);
                    ImageLoader.HELPER.load(context, buildUrl5, iv_about_img_gallery_3);
                    // With exactly three images there is nothing more to reveal, so the cover over
                    // the third thumbnail is hidden.
                    RelativeLayout rl_tint_cover = (RelativeLayout) findCachedView(R.id.rl_tint_cover);
                    rl_tint_cover.setVisibility(View.GONE);
                    break;
                }
                default: {
                    Context context = this;
                    String buildUrl6 = galleryFilePath(response, 0);
                    AppCompatImageView iv_about_img_gallery_1 = (AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_1);
                    ImageLoader.HELPER.load(context, buildUrl6, iv_about_img_gallery_1);
                    String buildUrl7 = galleryFilePath(response, 1);
                    AppCompatImageView iv_about_img_gallery_2 = (AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_2);
                    ImageLoader.HELPER.load(context, buildUrl7, iv_about_img_gallery_2);
                    String buildUrl8 = galleryFilePath(response, 2);
                    AppCompatImageView iv_about_img_gallery_3 = (AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_3);
                    ImageLoader.HELPER.load(context, buildUrl8, iv_about_img_gallery_3);
                    // More than three images: show the "see all" cover over the last one
                    RelativeLayout rl_tint_cover = (RelativeLayout) findCachedView(R.id.rl_tint_cover);
                    rl_tint_cover.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            // Repeats the earlier gallery visibility rule for the empty case.
            RelativeLayout gallerySection = (RelativeLayout) findCachedView(R.id.rl_proj_img_gallery);
            gallerySection.setVisibility(View.GONE);
        }
        FloorPlan floorPlan;
        ArrayList<FloorPlan.DItem> threeD;
        Integer threeDCount;
        if (response != null && (floorPlan = response.getFloorPlan()) != null && (threeD = floorPlan.getThreeD()) != null) {
            threeDCount = threeD.size();
        } else {
            threeDCount = null;
        }
        if (threeDCount == null) {
            throw new NullPointerException();
        }
        // The 2D and 3D counts decide the floor-plan section. Both zero hides the whole section
        // and skips ahead to the map. Only 2D plans show the 2D pager without the 2D/3D heading,
        // and only 3D plans show the 3D pager without it. When both kinds exist, both adapters are
        // set and the heading shows. Example: 4 2D plans and 0 3D plans take the first singleKind
        // break after showTwoDFloorPlans.
        floorPlanSection:
        {
            // This block exits early only when both lists are empty. With no 3D plans but some 2D
            // plans, it falls through to the cases below.
            if (threeDCount.intValue() <= 0) {
                FloorPlan floorPlan2;
                ArrayList<FloorPlan.DItem> twoD;
                Integer twoDCount;
                if (response != null && (floorPlan2 = response.getFloorPlan()) != null && (twoD = floorPlan2.getTwoD()) != null) {
                    twoDCount = twoD.size();
                } else {
                    twoDCount = null;
                }
                if (twoDCount == null) {
                    throw new NullPointerException();
                }
                if (twoDCount.intValue() <= 0) {
                    LinearLayout ll_floor_plan = (LinearLayout) findCachedView(R.id.ll_floor_plan);
                    ll_floor_plan.setVisibility(View.GONE);
                    break floorPlanSection;
                }
            }
            FloorPlan floorPlan3;
            ArrayList<FloorPlan.DItem> twoD2;
            Integer twoDCount2;
            if (response != null && (floorPlan3 = response.getFloorPlan()) != null && (twoD2 = floorPlan3.getTwoD()) != null) {
                twoDCount2 = twoD2.size();
            } else {
                twoDCount2 = null;
            }
            if (twoDCount2 == null) {
                throw new NullPointerException();
            }
            headingShown:
            {
                // Only one kind of floor plan: no 2D/3D heading
                singleKind:
                {
                    // Case with 2D plans only.
                    if (twoDCount2.intValue() > 0) {
                        FloorPlan floorPlan4;
                        ArrayList<FloorPlan.DItem> threeD2;
                        Integer threeDCount2;
                        if (response != null && (floorPlan4 = response.getFloorPlan()) != null && (threeD2 = floorPlan4.getThreeD()) != null) {
                            threeDCount2 = threeD2.size();
                        } else {
                            threeDCount2 = null;
                        }
                        if (threeDCount2 == null) {
                            throw new NullPointerException();
                        }
                        if (threeDCount2.intValue() == 0) {
                            FloorPlan floorPlan5;
                            ArrayList<FloorPlan.DItem> twoDList;
                            if (response != null && (floorPlan5 = response.getFloorPlan()) != null) {
                                twoDList = floorPlan5.getTwoD();
                            } else {
                                twoDList = null;
                            }
                            if (twoDList == null) {
                                throw new NullPointerException();
                            }
                            showTwoDFloorPlans(twoDList);
                            break singleKind;
                        }
                    }
                    FloorPlan floorPlan6;
                    ArrayList<FloorPlan.DItem> twoD3;
                    Integer twoDCount3;
                    if (response != null && (floorPlan6 = response.getFloorPlan()) != null && (twoD3 = floorPlan6.getTwoD()) != null) {
                        twoDCount3 = twoD3.size();
                    } else {
                        twoDCount3 = null;
                    }
                    if (twoDCount3 == null) {
                        throw new NullPointerException();
                    }
                    // Case with 3D plans only; the 2D count is zero here.
                    if (twoDCount3.intValue() == 0) {
                        FloorPlan floorPlan7;
                        ArrayList<FloorPlan.DItem> threeD3;
                        Integer threeDCount3;
                        if (response != null && (floorPlan7 = response.getFloorPlan()) != null && (threeD3 = floorPlan7.getThreeD()) != null) {
                            threeDCount3 = threeD3.size();
                        } else {
                            threeDCount3 = null;
                        }
                        if (threeDCount3 == null) {
                            throw new NullPointerException();
                        }
                        if (threeDCount3.intValue() > 0) {
                            FloorPlan floorPlan8;
                            ArrayList<FloorPlan.DItem> threeDList;
                            if (response != null && (floorPlan8 = response.getFloorPlan()) != null) {
                                threeDList = floorPlan8.getThreeD();
                            } else {
                                threeDList = null;
                            }
                            if (threeDList == null) {
                                throw new NullPointerException();
                            }
                            showThreeDFloorPlans(threeDList);
                            break singleKind;
                        }
                    }
                    // Both kinds present. The 3D adapter is set up before the 2D one, and both
                    // share the tab_proj_img_2d tab strip. Because TabLayout.setupWithViewPager
                    // replaces the earlier binding, the tabs end up following the 2D pager, which
                    // is the one made visible below.
                    FloorPlan floorPlan9;
                    ArrayList<FloorPlan.DItem> threeDList2;
                    if (response != null && (floorPlan9 = response.getFloorPlan()) != null) {
                        threeDList2 = floorPlan9.getThreeD();
                    } else {
                        threeDList2 = null;
                    }
                    if (threeDList2 == null) {
                        throw new NullPointerException();
                    }
                    showThreeDFloorPlans(threeDList2);
                    FloorPlan floorPlan10;
                    ArrayList<FloorPlan.DItem> twoDList2;
                    if (response != null && (floorPlan10 = response.getFloorPlan()) != null) {
                        twoDList2 = floorPlan10.getTwoD();
                    } else {
                        twoDList2 = null;
                    }
                    if (twoDList2 == null) {
                        throw new NullPointerException();
                    }
                    showTwoDFloorPlans(twoDList2);
                    LinearLayout ll_floor_plan_heading = (LinearLayout) findCachedView(R.id.ll_floor_plan_heading);
                    // The 2D/3D heading and its divider are shown only when there is a choice to
                    // make.
                    ll_floor_plan_heading.setVisibility(View.VISIBLE);
                    View view_floor_plan = findCachedView(R.id.view_floor_plan);
                    view_floor_plan.setVisibility(View.VISIBLE);
                    break headingShown;
                }
                // Reached only through the singleKind breaks, when there is a single kind of plan
                // and nothing to switch between.
                LinearLayout ll_floor_plan_heading2 = (LinearLayout) findCachedView(R.id.ll_floor_plan_heading);
                ll_floor_plan_heading2.setVisibility(View.GONE);
                View view_floor_plan2 = findCachedView(R.id.view_floor_plan);
                view_floor_plan2.setVisibility(View.GONE);
            }
            FloorPlan floorPlan11;
            ArrayList<FloorPlan.DItem> twoD4;
            Integer twoDCount4;
            if (response != null && (floorPlan11 = response.getFloorPlan()) != null && (twoD4 = floorPlan11.getTwoD()) != null) {
                twoDCount4 = twoD4.size();
            } else {
                twoDCount4 = null;
            }
            if (twoDCount4 == null) {
                throw new NullPointerException();
            }
            // The 2D pager and its label follow the 2D count alone.
            if (twoDCount4.intValue() == 0) {
                ViewPager viewpager_2d_imgs2 = (ViewPager) findCachedView(R.id.viewpager_2d_imgs);
                viewpager_2d_imgs2.setVisibility(View.GONE);
                AppCompatTextView tv_2d2 = (AppCompatTextView) findCachedView(R.id.tv_2d);
                tv_2d2.setVisibility(View.GONE);
            } else {
                ViewPager viewpager_2d_imgs = (ViewPager) findCachedView(R.id.viewpager_2d_imgs);
                viewpager_2d_imgs.setVisibility(View.VISIBLE);
                AppCompatTextView tv_2d = (AppCompatTextView) findCachedView(R.id.tv_2d);
                tv_2d.setVisibility(View.VISIBLE);
            }
            FloorPlan floorPlan12;
            ArrayList<FloorPlan.DItem> threeD4;
            Integer threeDCount4;
            if (response != null && (floorPlan12 = response.getFloorPlan()) != null && (threeD4 = floorPlan12.getThreeD()) != null) {
                threeDCount4 = threeD4.size();
            } else {
                threeDCount4 = null;
            }
            if (threeDCount4 == null) {
                throw new NullPointerException();
            }
            // With no 3D plans, the 3D pager and label are hidden.
            if (threeDCount4.intValue() == 0) {
                ViewPager viewpager_3d_imgs2 = (ViewPager) findCachedView(R.id.viewpager_3d_imgs);
                viewpager_3d_imgs2.setVisibility(View.GONE);
                AppCompatTextView tv_3d2 = (AppCompatTextView) findCachedView(R.id.tv_3d);
                tv_3d2.setVisibility(View.GONE);
            } else {
                ViewPager viewpager_3d_imgs = (ViewPager) findCachedView(R.id.viewpager_3d_imgs);
                // When both kinds exist, the 3D pager starts hidden (8) while its label shows, and
                // the tv_3d tap handler swaps it in. With only 3D plans the pager is visible (0).
                viewpager_3d_imgs.setVisibility(twoDCount4.intValue() == 0 ? 0 : 8);
                AppCompatTextView tv_3d = (AppCompatTextView) findCachedView(R.id.tv_3d);
                tv_3d.setVisibility(View.VISIBLE);
            }
        }
        ProjectDetailResult result7;
        String lat;
        if (response != null && (result7 = response.getResult()) != null) {
            lat = result7.getLat();
        } else {
            lat = null;
        }
        // The map row needs both latitude and longitude; either one null hides it.
        if (lat != null) {
            ProjectDetailResult result8;
            String longitude;
            if (response != null && (result8 = response.getResult()) != null) {
                longitude = result8.getLong();
            } else {
                longitude = null;
            }
            if (longitude != null) {
                LinearLayout linear_proj_map = (LinearLayout) findCachedView(R.id.linear_proj_map);
                linear_proj_map.setVisibility(View.VISIBLE);
                ((LinearLayout) findCachedView(R.id.linear_proj_map)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The tap reads latitude, longitude and project name from the response
                        // passed to this populateDetails call, not from the projectDetailResponse
                        // field.
                        UiUtils.ACTIONS.openMap(ProjectDetailActivity.this, response.getResult().getLat(), response.getResult().getLong(),
                                response.getResult().getProjectName());
                    }
                });
            } else {
                LinearLayout linear_proj_map2 = (LinearLayout) findCachedView(R.id.linear_proj_map);
                linear_proj_map2.setVisibility(View.GONE);
            }
        } else {
            LinearLayout linear_proj_map3 = (LinearLayout) findCachedView(R.id.linear_proj_map);
            linear_proj_map3.setVisibility(View.GONE);
        }
        AppCompatTextView tv_proj_about_sub_title = (AppCompatTextView) findCachedView(R.id.tv_proj_about_sub_title);
        ProjectDetailResult result9;
        String talvotixAbout;
        if (response != null && (result9 = response.getResult()) != null) {
            talvotixAbout = result9.getTalvotixAbout();
        } else {
            talvotixAbout = null;
        }
        // The about subtitle and, below, the registration number are HTML-rendered like the texts
        // at the top.
        tv_proj_about_sub_title.setText((CharSequence) Html.fromHtml(talvotixAbout));
        AppCompatTextView tv_maharera_no = (AppCompatTextView) findCachedView(R.id.tv_maharera_no);
        if (response != null) {
            ProjectDetailResult result10 = response.getResult();
            if (result10 != null) {
                mahaRERANo = result10.getMahaRERANo();
            }
        }
        tv_maharera_no.setText((CharSequence) Html.fromHtml(mahaRERANo));
    }

    /**
     * Gives the 2D pager a new adapter for the list, shows the tab strip and binds it to this
     * pager. Called from populateDetails and each time the 2D label is tapped.
     */
    public final void showTwoDFloorPlans(ArrayList<FloorPlan.DItem> mProjImgList) {
        FloorPlanPagerAdapter pagerAdapter = new FloorPlanPagerAdapter(this, getSupportFragmentManager(), mProjImgList);
        ViewPager viewPager = (ViewPager) findCachedView(R.id.viewpager_2d_imgs);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tab_proj_img_2d = (TabLayout) findCachedView(R.id.tab_proj_img_2d);
        tab_proj_img_2d.setVisibility(View.VISIBLE);
        ((TabLayout) findCachedView(R.id.tab_proj_img_2d)).setupWithViewPager((ViewPager) findCachedView(R.id.viewpager_2d_imgs), true);
        ViewPager viewPager2 = (ViewPager) findCachedView(R.id.viewpager_2d_imgs);
        if (viewPager2 != null) {
            viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    // Page changes only record the index in projImagePosition.
                    ProjectDetailActivity.this.setProjImagePosition(i);
                }

                @Override
                public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    /**
     * Returns the view for an id. The id is looked up once with findViewById, and later calls are
     * answered from viewCache. A null result is stored but not counted as a hit, so that id is
     * looked up again next time. Lookups depend on the layout set in onCreate.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), foundView);
        return foundView;
    }

    /**
     * Same as showTwoDFloorPlans but for the 3D pager, and it does nothing for an empty list. It
     * reuses the tab_proj_img_2d strip, so whichever of the two methods runs last owns the tabs.
     */
    public final void showThreeDFloorPlans(ArrayList<FloorPlan.DItem> mProjImgList) {
        if (mProjImgList.size() > 0) {
            FloorPlanPagerAdapter pagerAdapter = new FloorPlanPagerAdapter(this, getSupportFragmentManager(), mProjImgList);
            ViewPager viewPager = (ViewPager) findCachedView(R.id.viewpager_3d_imgs);
            viewPager.setAdapter(pagerAdapter);
            TabLayout tab_proj_img_2d = (TabLayout) findCachedView(R.id.tab_proj_img_2d);
            tab_proj_img_2d.setVisibility(View.VISIBLE);
            ((TabLayout) findCachedView(R.id.tab_proj_img_2d)).setupWithViewPager((ViewPager) findCachedView(R.id.viewpager_3d_imgs), true);
            ViewPager viewPager2 = (ViewPager) findCachedView(R.id.viewpager_3d_imgs);
            if (viewPager2 != null) {
                viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {
                        ProjectDetailActivity.this.setProjImagePosition(i);
                    }

                    @Override
                    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }
    }

    public final void setAmenitiesPosition(int i) {
        this.amenitiesPosition = i;
    }

    public final void setProjImagePosition(int i) {
        this.projImagePosition = i;
    }

    public final int getAmenitiesPosition() {
        return this.amenitiesPosition;
    }

    public final ArrayList<String> getAmenitiesList() {
        return this.mAmenitiesList;
    }

    public final ProjectDetailResponse getProjectDetailResponse() {
        return this.projectDetailResponse;
    }

    public final String getProjectId() {
        return this.projectId;
    }

    /**
     * The order matters. The layout is set before any lookup, and tap handlers are attached before
     * data, reading the fields only when tapped. readIntentExtras runs before loadProjectDetails
     * so the request carries the right project ID.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        AppCompatTextView tv_toolbar_about = (AppCompatTextView) findCachedView(R.id.tv_toolbar_about);
        tv_toolbar_about.setVisibility(View.VISIBLE);
        AppCompatTextView tv_toolbar_name = (AppCompatTextView) findCachedView(R.id.tv_toolbar_name);
        tv_toolbar_name.setText((CharSequence) getString(R.string.project_info));
        setupClickListeners();
        readIntentExtras();
        // Applies the same color choice as populateDetails and also swaps the logo. The logo is
        // sized 60dp when AppConfig.ACCESS is enabled and 100dp otherwise. Afterwards the 3D label
        // gets the inactive text color and the left arrow the hint color, matching 2D selected and
        // amenity page one.
        if (AppConfig.ACCESS.isEnabled()) {
            ((AppCompatTextView) findCachedView(R.id.tv_2d)).setTextColor(ContextCompat.getColor(this, R.color.orange));
            ((AppCompatImageView) findCachedView(R.id.iv_right_arrow)).setColorFilter(ContextCompat.getColor(this, R.color.orange), PorterDuff.Mode.SRC_ATOP);
            ((AppCompatTextView) findCachedView(R.id.tv_toolbar_about)).setTextColor(ContextCompat.getColor(this, R.color.orange));
            AppCompatImageView iv_proj_logo = (AppCompatImageView) findCachedView(R.id.iv_proj_logo);
            ViewGroup.LayoutParams layoutParams = iv_proj_logo.getLayoutParams();
            // The layout params are changed in place and then set back, so the new height takes
            // effect.
            layoutParams.height = UiUtils.ACTIONS.dpToPx(this, 60);
            AppCompatImageView iv_proj_logo2 = (AppCompatImageView) findCachedView(R.id.iv_proj_logo);
            iv_proj_logo2.setLayoutParams(layoutParams);
            ((AppCompatImageView) findCachedView(R.id.iv_proj_logo)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_joyville_logo));
        } else {
            ((AppCompatTextView) findCachedView(R.id.tv_2d)).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            ((AppCompatImageView) findCachedView(R.id.iv_right_arrow)).setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            ((AppCompatTextView) findCachedView(R.id.tv_toolbar_about)).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            AppCompatImageView iv_proj_logo3 = (AppCompatImageView) findCachedView(R.id.iv_proj_logo);
            ViewGroup.LayoutParams layoutParams2 = iv_proj_logo3.getLayoutParams();
            layoutParams2.height = UiUtils.ACTIONS.dpToPx(this, 100);
            AppCompatImageView iv_proj_logo4 = (AppCompatImageView) findCachedView(R.id.iv_proj_logo);
            iv_proj_logo4.setLayoutParams(layoutParams2);
            ((AppCompatImageView) findCachedView(R.id.iv_proj_logo)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.talvotix_logo_medium));
        }
        ((AppCompatTextView) findCachedView(R.id.tv_3d)).setTextColor(ContextCompat.getColor(this, R.color.light_text_color));
        ((AppCompatImageView) findCachedView(R.id.iv_left_arrow)).setColorFilter(ContextCompat.getColor(this, R.color.hint_text_color), PorterDuff.Mode.SRC_ATOP);
        // Starts in the loading state; the rest of the flow runs through loadProjectDetails.
        loadProjectDetails();
    }

    /**
     * A null intent throws NullPointerException. When the PROJECT_CONSTRUCTION_UPDATE extra is
     * present, it must be a ProjectListingResult.AllItem parcel, and its project ID replaces the
     * default "0". Without the extra, the default stays.
     */
    public final void readIntentExtras() {
        Intent intent = getIntent();
        Boolean isProjectUpdate = intent != null ? Boolean.valueOf(intent.hasExtra("PROJECT_CONSTRUCTION_UPDATE")) : null;
        if (isProjectUpdate == null) {
            throw new NullPointerException();
        }
        if (isProjectUpdate.booleanValue()) {
            Parcelable parcelableExtra = getIntent().getParcelableExtra("PROJECT_CONSTRUCTION_UPDATE");
            this.projectId = ((ProjectListingResult.AllItem) parcelableExtra).getProjectID();
        }
    }

    /**
     * Attaches every tap handler once. The handlers read the activity's fields when tapped, so
     * they see whichever response and amenity page are current; the share icon gets the shared
     * ShareClickListener.
     */
    public final void setupClickListeners() {
        ((AppCompatImageView) findCachedView(R.id.iv_toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProjectDetailActivity.this.finish();
            }
        });
        ((AppCompatImageView) findCachedView(R.id.iv_toolbar_share)).setOnClickListener(ShareClickListener.INSTANCE);
        ((AppCompatTextView) findCachedView(R.id.tv_toolbar_about)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the project status screen for this project ID, marked as coming from the
                // project list.
                Intent intent = new Intent(ProjectDetailActivity.this, ProjectStatusActivity.class);
                intent.putExtra("PROJECT_ID", ProjectDetailActivity.this.getProjectId());
                intent.putExtra("FROM", "PROJECT_LIST");
                ProjectDetailActivity.this.startActivity(intent);
            }
        });
        ((AppCompatImageView) findCachedView(R.id.iv_right_arrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ArrayList<String> amenitiesList = ProjectDetailActivity.this.getAmenitiesList();
                // Advances only while a next page exists. Example: with 3 pages, position 1 moves
                // to 2; at position 2 the check 3 > 3 fails and nothing happens. setCurrentItem
                // then fires the pager listener, which refreshes the arrow colors.
                if ((amenitiesList != null ? Integer.valueOf(amenitiesList.size()) : null).intValue() > ProjectDetailActivity.this.getAmenitiesPosition() + 1) {
                    ProjectDetailActivity.this.setAmenitiesPosition(ProjectDetailActivity.this.getAmenitiesPosition() + 1);
                    WrapContentHeightViewPager wrapContentHeightViewPager = (WrapContentHeightViewPager) ProjectDetailActivity.this.findCachedView(R.id.viewpager_amenities);
                    if (wrapContentHeightViewPager != null) {
                        wrapContentHeightViewPager.setCurrentItem(ProjectDetailActivity.this.getAmenitiesPosition(), true);
                    }
                }
            }
        });
        ((AppCompatImageView) findCachedView(R.id.iv_left_arrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Steps back only from a page after the first.
                if (ProjectDetailActivity.this.getAmenitiesPosition() > 0) {
                    ProjectDetailActivity.this.setAmenitiesPosition(ProjectDetailActivity.this.getAmenitiesPosition() - 1);
                    WrapContentHeightViewPager wrapContentHeightViewPager = (WrapContentHeightViewPager) ProjectDetailActivity.this.findCachedView(R.id.viewpager_amenities);
                    if (wrapContentHeightViewPager != null) {
                        wrapContentHeightViewPager.setCurrentItem(ProjectDetailActivity.this.getAmenitiesPosition(), true);
                    }
                }
            }
        });
        ((AppCompatTextView) findCachedView(R.id.tv_2d)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ArrayList<FloorPlan.DItem> twoDPlans;
                ViewPager viewPager = (ViewPager) ProjectDetailActivity.this.findCachedView(R.id.viewpager_2d_imgs);
                // Shows the 2D pager, hides the 3D one, highlights the 2D label, resets the
                // floor-plan index and rebuilds the 2D adapter. It needs a stored response whose
                // floor plan has a non-null 2D list, otherwise it throws NullPointerException.
                viewPager.setVisibility(View.VISIBLE);
                ViewPager viewPager2 = (ViewPager) ProjectDetailActivity.this.findCachedView(R.id.viewpager_3d_imgs);
                viewPager2.setVisibility(View.GONE);
                if (AppConfig.ACCESS.isEnabled()) {
                    ((AppCompatTextView) ProjectDetailActivity.this.findCachedView(R.id.tv_2d)).setTextColor(ContextCompat.getColor(ProjectDetailActivity.this, R.color.orange));
                } else {
                    ((AppCompatTextView) ProjectDetailActivity.this.findCachedView(R.id.tv_2d)).setTextColor(ContextCompat.getColor(ProjectDetailActivity.this, R.color.colorPrimary));
                }
                ((AppCompatTextView) ProjectDetailActivity.this.findCachedView(R.id.tv_3d)).setTextColor(ContextCompat.getColor(ProjectDetailActivity.this, R.color.light_text_color));
                ProjectDetailActivity.this.setProjImagePosition(0);
                ProjectDetailActivity projectDetailActivity = ProjectDetailActivity.this;
                ProjectDetailResponse projectDetailResponse = projectDetailActivity.getProjectDetailResponse();
                FloorPlan floorPlan;
                if (projectDetailResponse != null && (floorPlan = projectDetailResponse.getFloorPlan()) != null) {
                    twoDPlans = floorPlan.getTwoD();
                } else {
                    twoDPlans = null;
                }
                if (twoDPlans == null) {
                    throw new NullPointerException();
                }
                projectDetailActivity.showTwoDFloorPlans(twoDPlans);
            }
        });
        ((AppCompatTextView) findCachedView(R.id.tv_3d)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ArrayList<FloorPlan.DItem> threeDPlans;
                ViewPager viewPager = (ViewPager) ProjectDetailActivity.this.findCachedView(R.id.viewpager_2d_imgs);
                // Mirrors the 2D handler: it swaps to the 3D pager and rebuilds its adapter, which
                // also rebinds the shared tab strip to the 3D pager. The 3D list must be non-null.
                viewPager.setVisibility(View.GONE);
                ViewPager viewPager2 = (ViewPager) ProjectDetailActivity.this.findCachedView(R.id.viewpager_3d_imgs);
                viewPager2.setVisibility(View.VISIBLE);
                ((AppCompatTextView) ProjectDetailActivity.this.findCachedView(R.id.tv_2d)).setTextColor(ContextCompat.getColor(ProjectDetailActivity.this, R.color.light_text_color));
                if (AppConfig.ACCESS.isEnabled()) {
                    ((AppCompatTextView) ProjectDetailActivity.this.findCachedView(R.id.tv_3d)).setTextColor(ContextCompat.getColor(ProjectDetailActivity.this, R.color.orange));
                } else {
                    ((AppCompatTextView) ProjectDetailActivity.this.findCachedView(R.id.tv_3d)).setTextColor(ContextCompat.getColor(ProjectDetailActivity.this, R.color.colorPrimary));
                }
                ProjectDetailActivity.this.setProjImagePosition(0);
                ProjectDetailActivity projectDetailActivity = ProjectDetailActivity.this;
                ProjectDetailResponse projectDetailResponse = projectDetailActivity.getProjectDetailResponse();
                FloorPlan floorPlan;
                if (projectDetailResponse != null && (floorPlan = projectDetailResponse.getFloorPlan()) != null) {
                    threeDPlans = floorPlan.getThreeD();
                } else {
                    threeDPlans = null;
                }
                if (threeDPlans == null) {
                    throw new NullPointerException();
                }
                projectDetailActivity.showThreeDFloorPlans(threeDPlans);
            }
        });
        ((AppCompatTextView) findCachedView(R.id.tv_for_enquies)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(ProjectDetailActivity.this, ForEnquiryActivity.class);
                ProjectDetailResponse projectDetailResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                // The enquiry screen receives the response id, which loadProjectDetails copies
                // from the result's project ID before saving. With no response yet, the extra is
                // null.
                intent.putExtra("PROJECT_ID", projectDetailResponse != null ? projectDetailResponse.getId() : null);
                ProjectDetailActivity.this.startActivity(intent);
            }
        });
        ((AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ArrayList<ProjectDetailResponse.GalleryItem> gallery;
                // Tapping the first thumbnail opens the image viewer on the whole gallery at
                // position 0; the second thumbnail below does the same at position 1. Both need a
                // stored response with a gallery list.
                Intent intent = new Intent(ProjectDetailActivity.this, ImageGalleryPagerActivity.class);
                ProjectDetailResponse projectDetailResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                if (projectDetailResponse != null) {
                    gallery = projectDetailResponse.getGallery();
                } else {
                    gallery = null;
                }
                if (gallery == null) {
                    throw new NullPointerException();
                }
                intent.putParcelableArrayListExtra("IMAGELIST_KEY", gallery);
                intent.putExtra("POSITION_KEY", 0);
                ProjectDetailActivity.this.startActivity(intent);
            }
        });
        ((AppCompatImageView) findCachedView(R.id.iv_about_img_gallery_2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ArrayList<ProjectDetailResponse.GalleryItem> gallery;
                Intent intent = new Intent(ProjectDetailActivity.this, ImageGalleryPagerActivity.class);
                ProjectDetailResponse projectDetailResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                if (projectDetailResponse != null) {
                    gallery = projectDetailResponse.getGallery();
                } else {
                    gallery = null;
                }
                if (gallery == null) {
                    throw new NullPointerException();
                }
                intent.putParcelableArrayListExtra("IMAGELIST_KEY", gallery);
                intent.putExtra("POSITION_KEY", 1);
                ProjectDetailActivity.this.startActivity(intent);
            }
        });
        ((RelativeLayout) findCachedView(R.id.rl_tint_cover)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ArrayList<ProjectDetailResponse.GalleryItem> gallery;
                // The tint cover opens the full gallery screen with the same list and no start
                // position.
                Intent intent = new Intent(ProjectDetailActivity.this, ProjectDetailGalleryActivity.class);
                ProjectDetailResponse projectDetailResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                if (projectDetailResponse != null) {
                    gallery = projectDetailResponse.getGallery();
                } else {
                    gallery = null;
                }
                if (gallery == null) {
                    throw new NullPointerException();
                }
                intent.putParcelableArrayListExtra("IMAGELIST_KEY", gallery);
                ProjectDetailActivity.this.startActivity(intent);
            }
        });
        ((LinearLayout) findCachedView(R.id.ll_visit_website)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProjectDetailResponse projectDetailResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                String url = null;
                ProjectDetailResult projectDetailResult;
                String webSiteURL;
                if (projectDetailResponse != null && (projectDetailResult = projectDetailResponse.getResult()) != null) {
                    webSiteURL = projectDetailResult.getWebSiteURL();
                } else {
                    webSiteURL = null;
                }
                // A website opens only when it is non-empty and contains "http" anywhere in the
                // text. The check is case-sensitive because ignoreCase is false. In every other
                // case, including no response yet, a snackbar reports an invalid URL; for example,
                // a value without the letters http gets the snackbar instead of an ACTION_VIEW
                // intent.
                if (!TextUtils.isEmpty(webSiteURL)) {
                    ProjectDetailResponse checkResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                    ProjectDetailResult checkResult;
                    String webSiteURL2;
                    if (checkResponse != null && (checkResult = checkResponse.getResult()) != null) {
                        webSiteURL2 = checkResult.getWebSiteURL();
                    } else {
                        webSiteURL2 = null;
                    }
                    if (webSiteURL2 == null) {
                        throw new NullPointerException();
                    }
                    if (StringsKt.contains(webSiteURL2, "http", false)) {
                        ProjectDetailResponse linkResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                        if (linkResponse != null) {
                            ProjectDetailResult linkResult = linkResponse.getResult();
                            if (linkResult != null) {
                                url = linkResult.getWebSiteURL();
                            }
                        }
                        // The URL is read again from the current response and handed to the system
                        // as an ACTION_VIEW intent.
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        ProjectDetailActivity.this.startActivity(intent);
                        return;
                    }
                }
                // The invalid-URL snackbar is anchored to the website row and has an empty action
                // label.
                UiUtils.UiActions actions = UiUtils.ACTIONS;
                Activity activity = ProjectDetailActivity.this;
                View anchorView = ProjectDetailActivity.this.findViewById(R.id.ll_visit_website);
                String message = ProjectDetailActivity.this.getString(R.string.invalid_url);
                actions.showSnackbar(activity, anchorView, message, "");
            }
        });
        ((LinearLayout) findCachedView(R.id.ll_proj_about_visit_web)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProjectDetailResponse projectDetailResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                String url = null;
                ProjectDetailResult projectDetailResult;
                String talvotixWebsite;
                if (projectDetailResponse != null && (projectDetailResult = projectDetailResponse.getResult()) != null) {
                    talvotixWebsite = projectDetailResult.getTalvotixWebsite();
                } else {
                    talvotixWebsite = null;
                }
                // Same rule as the project website handler, applied to the company website field.
                // Here the snackbar is anchored to the link's text.
                if (!TextUtils.isEmpty(talvotixWebsite)) {
                    ProjectDetailResponse checkResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                    ProjectDetailResult checkResult;
                    String talvotixWebsite2;
                    if (checkResponse != null && (checkResult = checkResponse.getResult()) != null) {
                        talvotixWebsite2 = checkResult.getTalvotixWebsite();
                    } else {
                        talvotixWebsite2 = null;
                    }
                    if (talvotixWebsite2 == null) {
                        throw new NullPointerException();
                    }
                    if (StringsKt.contains(talvotixWebsite2, "http", false)) {
                        ProjectDetailResponse linkResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                        if (linkResponse != null) {
                            ProjectDetailResult linkResult = linkResponse.getResult();
                            if (linkResult != null) {
                                url = linkResult.getTalvotixWebsite();
                            }
                        }
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        ProjectDetailActivity.this.startActivity(intent);
                        return;
                    }
                }
                UiUtils.UiActions actions = UiUtils.ACTIONS;
                Activity activity = ProjectDetailActivity.this;
                View anchorView = ProjectDetailActivity.this.findViewById(R.id.tv_proj_about_visit_web);
                String message = ProjectDetailActivity.this.getString(R.string.invalid_url);
                actions.showSnackbar(activity, anchorView, message, "");
            }
        });
        ((AppCompatTextView) findCachedView(R.id.tv_tnc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // All three legal links open the same text screen and pass the chosen text under
                // T_N_C_TEXT. The terms link sends no FROM extra, while the disclaimer and privacy
                // links send a FROM title string.
                Intent intent = new Intent(ProjectDetailActivity.this, TermsCondictionActivity.class);
                ProjectDetailResponse projectDetailResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                ProjectDetailResult result;
                intent.putExtra("T_N_C_TEXT", (projectDetailResponse == null || (result = projectDetailResponse.getResult()) == null) ? null : result.getTnC());
                ProjectDetailActivity.this.startActivity(intent);
            }
        });
        ((AppCompatTextView) findCachedView(R.id.tv_disclaimer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(ProjectDetailActivity.this, TermsCondictionActivity.class);
                ProjectDetailResponse projectDetailResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                ProjectDetailResult result;
                intent.putExtra("T_N_C_TEXT", (projectDetailResponse == null || (result = projectDetailResponse.getResult()) == null) ? null : result.getDisclaimer());
                intent.putExtra("FROM", ProjectDetailActivity.this.getString(R.string.desclamer));
                ProjectDetailActivity.this.startActivity(intent);
            }
        });
        ((AppCompatTextView) findCachedView(R.id.tv_privacy_policy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(ProjectDetailActivity.this, TermsCondictionActivity.class);
                ProjectDetailResponse projectDetailResponse = ProjectDetailActivity.this.getProjectDetailResponse();
                ProjectDetailResult result;
                intent.putExtra("T_N_C_TEXT", (projectDetailResponse == null || (result = projectDetailResponse.getResult()) == null) ? null : result.getPrivacyPolicy());
                intent.putExtra("FROM", ProjectDetailActivity.this.getString(R.string.privacy_polecy));
                ProjectDetailActivity.this.startActivity(intent);
            }
        });
        ((AppCompatTextView) findCachedView(R.id.tv_maharera_no)).setOnClickListener(NoOpClickListener.INSTANCE);
    }

    /**
     * Called on every amenity page change and needs mAmenitiesList to be built, otherwise it
     * throws NullPointerException. With exactly one page, both arrows are hidden. Otherwise both
     * are shown and first given the active color, then an arrow at the edge is greyed with
     * hint_text_color.
     */
    public final void updateArrowColors() {
        ArrayList<String> amenitiesList = this.mAmenitiesList;
        Integer pageCount;
        if (amenitiesList != null) {
            pageCount = amenitiesList.size();
        } else {
            pageCount = null;
        }
        if (pageCount == null) {
            throw new NullPointerException();
        }
        if (pageCount.intValue() == 1) {
            AppCompatImageView iv_right_arrow = (AppCompatImageView) findCachedView(R.id.iv_right_arrow);
            iv_right_arrow.setVisibility(View.GONE);
            AppCompatImageView iv_left_arrow = (AppCompatImageView) findCachedView(R.id.iv_left_arrow);
            iv_left_arrow.setVisibility(View.GONE);
        } else {
            AppCompatImageView iv_right_arrow = (AppCompatImageView) findCachedView(R.id.iv_right_arrow);
            iv_right_arrow.setVisibility(View.VISIBLE);
            AppCompatImageView iv_left_arrow = (AppCompatImageView) findCachedView(R.id.iv_left_arrow);
            iv_left_arrow.setVisibility(View.VISIBLE);
            AppCompatImageView leftArrow;
            int leftColor;
            if (AppConfig.ACCESS.isEnabled()) {
                AppCompatImageView rightArrow = (AppCompatImageView) findCachedView(R.id.iv_right_arrow);
                Context context = this;
                rightArrow.setColorFilter(ContextCompat.getColor(context, R.color.orange), PorterDuff.Mode.SRC_ATOP);
                leftArrow = (AppCompatImageView) findCachedView(R.id.iv_left_arrow);
                leftColor = ContextCompat.getColor(context, R.color.orange);
            } else {
                AppCompatImageView rightArrow = (AppCompatImageView) findCachedView(R.id.iv_right_arrow);
                Context context = this;
                rightArrow.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary),
                        PorterDuff.Mode.SRC_ATOP);
                leftArrow = (AppCompatImageView) findCachedView(R.id.iv_left_arrow);
                leftColor = ContextCompat.getColor(context, R.color.colorPrimary);
            }
            leftArrow.setColorFilter(leftColor, PorterDuff.Mode.SRC_ATOP);
            // Grey out the arrow that cannot move any further
            int page = this.amenitiesPosition + 1;
            AppCompatImageView edgeArrow;
            int edgeColor;
            // Example with 3 pages: position 0 (page 1) greys the left arrow, and position 2 (page
            // 3) greys the right. Position 1 matches neither edge and returns with both arrows
            // active. With 2 pages, each page greys one side.
            if (page == 1) {
                AppCompatImageView rightArrow2;
                int rightColor;
                if (AppConfig.ACCESS.isEnabled()) {
                    rightArrow2 = (AppCompatImageView) findCachedView(R.id.iv_right_arrow);
                    rightColor = ContextCompat.getColor(this, R.color.orange);
                } else {
                    rightArrow2 = (AppCompatImageView) findCachedView(R.id.iv_right_arrow);
                    rightColor = ContextCompat.getColor(this, R.color.colorPrimary);
                }
                rightArrow2.setColorFilter(rightColor, PorterDuff.Mode.SRC_ATOP);
                edgeArrow = (AppCompatImageView) findCachedView(R.id.iv_left_arrow);
                edgeColor = ContextCompat.getColor(this, R.color.hint_text_color);
            } else {
                ArrayList<String> amenitiesList2 = this.mAmenitiesList;
                // Middle pages return here, keeping the two active colors set above.
                if (amenitiesList2 == null || page != amenitiesList2.size()) {
                    return;
                }
                AppCompatImageView rightArrow3 = (AppCompatImageView) findCachedView(R.id.iv_right_arrow);
                Context context = this;
                rightArrow3.setColorFilter(ContextCompat.getColor(context, R.color.hint_text_color),
                        PorterDuff.Mode.SRC_ATOP);
                if (AppConfig.ACCESS.isEnabled()) {
                    edgeArrow = (AppCompatImageView) findCachedView(R.id.iv_left_arrow);
                    edgeColor = ContextCompat.getColor(context, R.color.orange);
                } else {
                    edgeArrow = (AppCompatImageView) findCachedView(R.id.iv_left_arrow);
                    edgeColor = ContextCompat.getColor(context, R.color.colorPrimary);
                }
            }
            edgeArrow.setColorFilter(edgeColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Shows the loading state, then either requests the project from the API, or warns with a
     * snackbar and reads the stored copy when offline. The offline path goes straight to
     * onApiResponse. The online path reaches it only after a successful save and the read-back in
     * onSaved.
     */
    public final void loadProjectDetails() {
        showViewState(3, "");
        if (isNetworkAvailable()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("ProjectID", this.projectId);
            // The observer is tied to this activity's lifecycle, and a null emission is ignored.
            getApiService().getProjectDetails(params).observe(this, new Observer<ProjectDetailResponse>() {
                @Override
                public final void onChanged(ProjectDetailResponse response) {
                    if (response != null) {
                        String status = response.getStatus();
                        // Only an exact, case-sensitive "True" status counts as success. Any other
                        // status shows the no-details state without saving.
                        if (status != null ? status.equals("True") : null) {
                            ProjectDetailActivity.this.setProjectDetailResponse(response);
                            // Copies the result's project ID into the response id before saving;
                            // the enquiry button later sends this id. The result must be non-null
                            // here.
                            response.setId(response.getResult().getProjectID());
                            // The save reports back through onSaved under the same api name, and
                            // onSaved starts the read-back.
                            ApiRepository.INSTANCE.saveProjectDetail(response, ProjectDetailActivity.this.getDatabase(),
                                    ProjectDetailActivity.this, "ProjectDetails");
                        } else {
                            ProjectDetailActivity.this.showViewState(0, "");
                        }
                    }
                }
            });
        } else {
            UiUtils.UiActions actions = UiUtils.ACTIONS;
            View view = findViewById(R.id.tv_about_title);
            String message = getString(R.string.no_internet);
            actions.showSnackbar(this, view, message, "SETTINGS");
            // Reads the copy stored earlier for this project ID. onApiResponse shows the
            // no-internet state if the result it receives is null or of the wrong type.
            ApiRepository.INSTANCE.observeProjectDetail(getDatabase(), this, this, "ProjectDetails", this.projectId);
        }
    }

    /**
     * Returns the file path of the gallery image at index. The response, its gallery and that
     * index must all exist, so callers only pass indexes below the gallery size.
     */
    private String galleryFilePath(ProjectDetailResponse response, int index) {
        return response.getGallery().get(index).getFilePath();
    }
}
