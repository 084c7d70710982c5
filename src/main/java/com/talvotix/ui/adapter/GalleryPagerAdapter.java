/*
 * Supplies one ImageViewFragment page per gallery item for a ViewPager, with the page count taken
 * from the list size.
 */
package com.talvotix.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.ui.fragments.ImageViewFragment;

import java.util.ArrayList;

public final class GalleryPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private final Activity activity;
    private ArrayList<ProjectDetailResponse.GalleryItem> items;

    public GalleryPagerAdapter(Activity activity, androidx.fragment.app.FragmentManager fm, ArrayList<ProjectDetailResponse.GalleryItem> list) {
        super(fm);
        this.activity = activity;
        this.items = list;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // Each page gets its item, its index and the total page count from getCount().
        return ImageViewFragment.Companion.newInstance(items.get(position), position, getCount());
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here.
        return this.items.size();
    }

    /**
     * This override is left empty and does not call super, so the base class does not remove a
     * page's fragment or save its state when the page leaves range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
