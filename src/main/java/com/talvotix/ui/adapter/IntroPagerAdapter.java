/*
 * Supplies a fragment pager with one intro slide per list entry, each slide created on demand by
 * the IntroSliderFragment companion factory.
 */
package com.talvotix.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvotix.model.IntroSliderPojo;
import com.talvotix.ui.fragments.IntroSliderFragment;

import java.util.ArrayList;

public final class IntroPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private final Activity activity;
    private ArrayList<IntroSliderPojo> introList;

    public IntroPagerAdapter(Activity activity, androidx.fragment.app.FragmentManager fm, ArrayList<IntroSliderPojo> mIntroArraylist) {
        super(fm);

        this.activity = activity;
        introList = mIntroArraylist;
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        IntroSliderFragment.Companion fragmentFactory = IntroSliderFragment.Companion;
        Activity currentActivity = activity;
        // No single item is picked out here; the slide gets its position and the full list and
        // reads its own entry from them.
        return fragmentFactory.newInstance(currentActivity, position, introList);
    }

    /**
     * The override is empty, so the base class does not tear down slides that leave the pager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return introList.size();
    }
}
