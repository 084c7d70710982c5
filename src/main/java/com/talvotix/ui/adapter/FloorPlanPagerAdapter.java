/*
 * Backs a fragment pager whose page count is the size of the floor plan list and creates each page
 * on demand through the fragment's companion factory.
 */
package com.talvotix.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvotix.db.entity.FloorPlan;
import com.talvotix.ui.fragments.FloorPlanImageFragment;

import java.util.ArrayList;

/**
 * A pager with one page per floor plan item. Each page is built by the FloorPlanImageFragment
 * factory.
 */
public final class FloorPlanPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private final Activity activity;

    private ArrayList<FloorPlan.DItem> imageList;

    public FloorPlanPagerAdapter(Activity activity, androidx.fragment.app.FragmentManager fm, ArrayList<FloorPlan.DItem> mImgsArraylist) {
        super(fm);
        this.activity = activity;
        imageList = mImgsArraylist;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        FloorPlanImageFragment.Companion fragmentFactory = FloorPlanImageFragment.Companion;
        Activity currentActivity = activity;
        FloorPlan.DItem floorPlanItem = imageList.get(position);
        // Each page receives its index, its own item, the whole list and the activity given at
        // construction.
        return fragmentFactory.newInstance(currentActivity, position, floorPlanItem, imageList);
    }

    /**
     * The body is empty, so the base class's destroyItem is not invoked when a page leaves the
     * pager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return imageList.size();
    }
}
