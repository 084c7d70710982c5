package com.talvotix.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.ui.fragments.ProjectImageFragment;

import java.util.ArrayList;

/**
 * Pages one ProjectImageFragment per construction image item.
 */
public final class ImagePagerAdapter extends androidx.fragment.app.p {

    private final Activity activity;
    private ArrayList<ProjectListingResult.ImageListItem> images;

    public ImagePagerAdapter(Activity activity, androidx.fragment.app.j fm, ArrayList<ProjectListingResult.ImageListItem> list) {
        super(fm);
        this.activity = activity;
        this.images = list;
    }

    @Override
    public androidx.fragment.app.d a(int position) {
        // Each page gets its image item, its index and the total count from b().
        return ProjectImageFragment.Companion.newInstance(images.get(position), position, b());
    }

    @Override
    public int b() {
        // A null list throws here.
        return this.images.size();
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
    }
}
