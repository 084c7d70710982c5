/*
 * Displays a project's gallery images in a two-column grid and opens a pager on a tapped image.
 * onCreate reads the image list as a parcelable list under IMAGELIST_KEY and keeps it in
 * galleryItems. The same list goes to the grid adapter and, whole, to the pager along with the
 * tapped position. findCachedView memoises view lookups, and a delayed task returns the scroll
 * containers to the top.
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
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.ui.adapter.GalleryAdapter;
import com.talvotix.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProjectDetailGalleryActivity extends BaseActivity implements ItemClickListener {
    /**
     * Null when the extra is absent or there is no intent. The same list object goes to the
     * adapter and, on click, to the pager.
     */
    private ArrayList<ProjectDetailResponse.GalleryItem> galleryItems;
    private int selectedPosition = -1;
    private boolean smoothScrollEnabled = true;

    @Override
    public void onItemClick(int position, View view, Object item) {
        // The pager gets the full list plus the index the adapter reports for the tapped tile, so
        // it can start at that image.
        Intent intent = new Intent(this, ImageGalleryPagerActivity.class);
        intent.putParcelableArrayListExtra("IMAGELIST_KEY", galleryItems);
        intent.putExtra("POSITION_KEY", position);
        startActivity(intent);
    }

    @Override
    public void onConnectionChanged(boolean isConnected) {
    }

    private HashMap viewCache;

    @Override
    public View findCachedView(int id) {
        // The map is created lazily. A null lookup result counts as a miss, so that id is searched
        // again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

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
        AppCompatTextView toolbarTitle = (AppCompatTextView) findCachedView(R.id.tv_toolbar_name);
        Resources resources = this.getResources();
        // If resources are unavailable, the title is set to null rather than throwing.
        toolbarTitle.setText((CharSequence)(resources != null ? resources.getString(R.string.project_gallery) : null));
        Intent intent = this.getIntent();
        this.galleryItems = intent != null ? intent.getParcelableArrayListExtra("IMAGELIST_KEY") : null;
        RecyclerView galleryList = (RecyclerView) this.findCachedView(R.id.rv_photo_gallery);
        this.setLayoutManager(galleryList, new GridLayoutManager(this, 2));
        galleryList = (RecyclerView) this.findCachedView(R.id.rv_photo_gallery);
        galleryList.setAdapter(new GalleryAdapter((Activity) this, this.galleryItems, this));
        // reset the scroll position once the grid has been laid out
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ((NestedScrollView) ProjectDetailGalleryActivity.this.findCachedView(R.id.nestedScrollview)).scrollTo(0, 0);
                // The Handler was created on the main thread in onCreate, so this task runs there
                // 500 ms later. By then the grid has been given its adapter, and both the scroll
                // view and the inner content layout are reset to the top.
                NestedScrollView scrollView = (NestedScrollView) ProjectDetailGalleryActivity.this.findCachedView(R.id.nestedScrollview);
                scrollView.setSmoothScrollingEnabled(true);
                ((LinearLayout) ProjectDetailGalleryActivity.this.findCachedView(R.id.ll_pg_content)).scrollTo(0, 0);
            }
        }), 500L);
        this.setupBackButton();
    }
}
