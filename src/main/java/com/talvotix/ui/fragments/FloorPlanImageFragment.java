/*
 * Shows one floor-plan image as a page and opens a full gallery when it is tapped. The Companion's
 * newInstance stores the page index, the item to show and the whole item list in the arguments
 * bundle. onCreateView reads them back, loads the item's file path into the image view, and keeps
 * the list and index for the click handler. The click handler turns every item into a gallery
 * entry and starts ImageGalleryPagerActivity at that index.
 */
package com.talvotix.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvotix.R;
import com.talvotix.listener.ItemClickListener;
import com.talvotix.db.entity.FloorPlan;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.ui.activity.ImageGalleryPagerActivity;
import com.talvotix.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public final class FloorPlanImageFragment extends Fragment implements ItemClickListener {
    /**
     * Static holder for the factory method, so callers write
     * FloorPlanImageFragment.Companion.newInstance(...).
     */
    public static final Companion Companion = new Companion();
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_proj_imgs, parent, false);
        Bundle arguments = getArguments();
        // Index of this page within the list, passed on unchanged as the gallery's starting
        // position; tapping the third page (pos 2) opens the gallery at index 2.
        final int position = arguments.getInt("pos");
        Bundle itemArguments = getArguments();
        Parcelable parcelable = itemArguments.getParcelable("arraydata");
        // The cast relies on newInstance having stored a FloorPlan.DItem under "arraydata".
        FloorPlan.DItem singleImageObj = (FloorPlan.DItem) parcelable;
        Bundle listArguments = getArguments();
        final ArrayList<FloorPlan.DItem> items = listArguments.getParcelableArrayList("array");
        ImageLoader.ImageLoaderImpl imageLoader = ImageLoader.HELPER;
        Context context = getContext();
        // A fragment that is not attached to a host has no context, and this check throws before
        // the image load rather than handing null to the loader.
        if (context == null) {
            throw new NullPointerException();
        }
        String filePath = singleImageObj.getFilePath();
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.iv_proj_about_img);
        // Only this page's own item is loaded here; the full list is used only when the image is
        // tapped.
        imageLoader.loadUrl(context, filePath, imageView);
        ((AppCompatImageView) view.findViewById(R.id.iv_proj_about_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                // Built fresh on each tap from the captured items, adding entries in list order,
                // so an index into items is also an index into this list.
                ArrayList list = new ArrayList<>();
                for (FloorPlan.DItem item : items) {
                    String itemPath = item != null ? item.getFilePath() : null;
                    String tagName = item.getTagName();
                    // The last three constructor arguments keep their empty defaults
                    list.add(new ProjectDetailResponse.GalleryItem(itemPath, tagName, "", "", ""));
                }
                FragmentActivity activity = getActivity();
                // The intent is built from the activity hosting this fragment at the moment of the
                // tap.
                Intent intent = new Intent(activity, ImageGalleryPagerActivity.class);
                intent.putParcelableArrayListExtra("IMAGELIST_KEY", list);
                intent.putExtra("POSITION_KEY", position);
                getActivity().startActivity(intent);
            }
        });
        return view;
    }

    public void clearViewCache() {
        // Does nothing when the map was never created.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onItemClick(int position, View view, Object item) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The bundle keys "pos", "arraydata" and "array" must match the ones read in onCreateView,
         * or the reads there return defaults or null.
         */
        public final Fragment newInstance(Activity context, int position, FloorPlan.DItem mImgsPojoListObj,
                ArrayList<FloorPlan.DItem> mImgsArraylist) {
            FloorPlanImageFragment fragment = new FloorPlanImageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", position);
            bundle.putParcelable("arraydata", mImgsPojoListObj);
            bundle.putParcelableArrayList("array", mImgsArraylist);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
