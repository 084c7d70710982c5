/*
 * Shows the image list handed over in the IMAGELIST_KEY extra as a two-column grid, and opens a
 * pager at the tapped image. onCreate sets the title and binds the grid to the list from the
 * intent. Half a second later, it scrolls the nested scroll view and its content layout back to
 * the top. Each tap passes the whole list and the tapped position on, so the pager receives the
 * same list this screen shows.
 */
package com.talvotix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvotix.R;
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.ui.adapter.PhotoGalleryAdapter;
import com.talvotix.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProjectStatusGalleryActivity extends BaseActivity implements ItemClickListener {

    /**
     * Maps a view ID to its view; filled lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * The list from the intent, or null when the intent or the extra is absent; the adapter and
     * onItemClick share it.
     */
    private ArrayList<ProjectListingResult.ImageListItem> imageList;
    private int selectedPosition = -1;
    private boolean firstLoad = true;

    public final void setupBackButton() {
        ((AppCompatImageView) findCachedView(R.id.iv_toolbar_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.tv_toolbar_name);
        Resources resources = getResources();
        // The title text falls back to null if resources are unavailable.
        appCompatTextView.setText(resources != null ? resources.getString(R.string.project_gallery) : null);
        Intent intent = getIntent();
        imageList = intent != null ? intent.getParcelableArrayListExtra("IMAGELIST_KEY") : null;
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_photo_gallery);
        // Two columns per row.
        setLayoutManager(recyclerView, new GridLayoutManager(this, 2));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rv_photo_gallery);
        recyclerView2.setAdapter(new PhotoGalleryAdapter((Activity) this, imageList, this));
        // Resets both scroll positions to the top after 500 ms, which is after onCreate has
        // returned and the grid has been bound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((NestedScrollView) findCachedView(R.id.nestedScrollview)).scrollTo(0, 0);
                NestedScrollView nestedScrollView = (NestedScrollView) findCachedView(R.id.nestedScrollview);
                nestedScrollView.setSmoothScrollingEnabled(true);
                ((LinearLayout) findCachedView(R.id.ll_pg_content)).scrollTo(0, 0);
            }
        }, 500);
        setupBackButton();
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
    }

    /**
     * Forwards the full list and the tapped position, so the pager can open at that image.
     */
    @Override
    public void onItemClick(int position, View view, Object item) {
        Intent intent = new Intent(this, ImageStatusGalleryPagerActivity.class);
        intent.putParcelableArrayListExtra("IMAGELIST_KEY", imageList);
        intent.putExtra("POSITION_KEY", position);
        startActivity(intent);
    }

    /**
     * Calls findViewById once per ID and serves later calls from viewCache; a null result is
     * looked up again on the next call.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
