/*
 * Shows one project listing image full screen, without a caption. onCreateView reads the
 * ImageListItem from the "url" argument and loads its construction image path into a zoomable
 * TouchImageView through the shared ImageLoader helper. The close button finishes the hosting
 * activity, closing the whole screen with it. A missing item, a missing path or an unattached
 * fragment makes view creation throw a null-pointer exception, so the fragment should be built
 * with Companion.newInstance.
 */
package com.talvotix.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.talvotix.R;
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.ui.base.BaseFragment;
import com.talvotix.ui.customviews.TouchImageView;
import com.talvotix.utils.ImageLoader;

import java.util.HashMap;

public final  class ProjectImageFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    private HashMap viewCache;
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.view_image, container, false);
        Bundle arguments = getArguments();
        final ProjectListingResult.ImageListItem imageItem = arguments != null ? (ProjectListingResult.ImageListItem) arguments.getParcelable("url") : null;
        Bundle posArguments = getArguments();
        Integer pos = posArguments != null ? Integer.valueOf(posArguments.getInt("pos", 0)) : null;
        Bundle countArguments = getArguments();
        Integer count = countArguments != null ? Integer.valueOf(countArguments.getInt("count", 0)) : null;
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        TextView textView = (TextView) view.findViewById(R.id.noview);
        Intrinsics.checkExpressionValueIsNotNull(textView, "view.noview");
        textView.setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(R.id.image_cross)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = ProjectImageFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        ImageLoader.ImageLoaderImpl imageLoaderImpl = ImageLoader.HELPER;
        FragmentActivity activity = getActivity();
        // The activity is the loader's context, so creating the view while detached throws.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Context context = activity;
        String filePath;
        if (imageItem!=null){
            filePath = imageItem.getConstructionImage();

        }else{
            filePath = null;
        }
        // Without an item or without a construction image path, this throws before the image view
        // is bound.
        if (filePath == null) {
            Intrinsics.throwNpe();
        }

        TouchImageView touchImage = view.findViewById(R.id.touchview);
        Intrinsics.checkExpressionValueIsNotNull(touchImage, "view.touchview");
        imageLoaderImpl.loadUrl(context, filePath, touchImage);

        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * The body is empty and super is not called, so visibility hints change nothing, and loading
     * happens in onCreateView regardless.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public static final class Companion {
        private Companion() {
        }


        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The item is stored as a Parcelable under "url", next to "pos" and "count". A null item
         * throws here, before any fragment is created.
         */
        public final Fragment newInstance(ProjectListingResult.ImageListItem url, int pos, int count) {
            Intrinsics.checkParameterIsNotNull(url, "url");
            ProjectImageFragment projectImageFragment = new ProjectImageFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("url", url);
            bundle.putInt("pos", pos);
            bundle.putInt("count", count);
            projectImageFragment.setArguments(bundle);
            return projectImageFragment;
        }
    }

}
