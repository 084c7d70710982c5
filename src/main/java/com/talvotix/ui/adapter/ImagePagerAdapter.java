/*
 * Supplies one ProjectImageFragment page per project image item for a ViewPager, with the page
 * count taken from the list size.
 */
package com.talvotix.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.ui.fragments.ProjectImageFragment;

import java.util.ArrayList;

public final class ImagePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private final Activity activity;
    private ArrayList<ProjectListingResult.ImageListItem> images;

    public ImagePagerAdapter(Activity activity, androidx.fragment.app.FragmentManager fm, ArrayList<ProjectListingResult.ImageListItem> list) {
        super(fm);
        this.activity = activity;
        this.images = list;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // Each page gets its image item, its index and the total count from getCount().
        return ProjectImageFragment.Companion.newInstance(images.get(position), position, getCount());
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here.
        return this.images.size();
    }

    /**
     * This override is left empty and does not call super, so the base class does not remove a
     * page's fragment or save its state when the page leaves range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
