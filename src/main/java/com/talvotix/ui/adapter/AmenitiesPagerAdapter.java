/*
 * Supplies a fragment pager with one AmenitiesFragment per string in the list. Each page is built
 * through AmenitiesFragment.factory from the activity, the page index and that string. The page
 * count is the list size.
 */
package com.talvotix.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talvotix.ui.fragments.AmenitiesFragment;

import java.util.ArrayList;

public final class AmenitiesPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
	
	private final Activity activity;

	/**
	 * Kept by reference, so changes the caller makes to this list show up in getCount.
	 */
	private ArrayList<String> amenities;

	public AmenitiesPagerAdapter(Activity activity, FragmentManager fm,  ArrayList<String> mAmenitiesArraylist) {
		super(fm);
		this.activity = activity;
		amenities = mAmenitiesArraylist;
	}

	@Override
	public Fragment getItem(int position) {
		AmenitiesFragment.Factory factory = AmenitiesFragment.Factory;
		Activity activity = this.activity;
		// An index at or beyond the list size throws.
		return factory.newInstance(activity, position, amenities.get(position));
	}

	// Pages are not destroyed here.
	@Override
	public void destroyItem( ViewGroup container, int position,  Object object) {
	}

	@Override
	public int getCount() {
		// A null list throws here.
		return this.amenities.size();
	}
}
