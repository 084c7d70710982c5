/*
 * Shows one gallery item full screen, captioned with the item's tag name. onCreateView reads the
 * item from the "url" argument and loads its file path into a zoomable TouchImageView through the
 * shared ImageLoader helper. The close button finishes the hosting activity, so closing the image
 * closes the whole screen that holds it. A missing item, a missing file path or an unattached
 * fragment makes view creation throw a null-pointer exception. Companion.newInstance builds the
 * fragment with the arguments it reads.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.talvotix.R;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.ui.base.BaseFragment;
import com.talvotix.ui.customviews.TouchImageView;
import com.talvotix.utils.ImageLoader;

import java.util.HashMap;

public final  class ImageViewFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);

    private HashMap viewCache;
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.view_image, container, false);
        Bundle arguments = getArguments();
        final ProjectDetailResponse.GalleryItem galleryItem = arguments != null ? (ProjectDetailResponse.GalleryItem) arguments.getParcelable("url") : null;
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
                FragmentActivity activity = ImageViewFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        ImageLoader.ImageLoaderImpl imageLoaderImpl = ImageLoader.HELPER;
        FragmentActivity activity = getActivity();
        // The loader needs the activity as its context, so creating the view while detached
        // throws.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        Context context = activity;
        String filePath;
        if (galleryItem!=null){
            filePath = galleryItem.getFilePath();

        }else{
            filePath = null;
        }
        // A missing item or a missing path throws here, before the image view is bound.
        if (filePath == null) {
            Intrinsics.throwNpe();
        }

        TouchImageView touchImage = view.findViewById(R.id.touchview);
        Intrinsics.checkExpressionValueIsNotNull(touchImage, "view.touchview");
        imageLoaderImpl.loadUrl(context, filePath, touchImage);
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_proj_name);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "view.tv_proj_name");
        // A null item or tag name leaves the caption empty.
        appCompatTextView.setText(galleryItem!=null?galleryItem.getTagName():null);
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
     * The body is empty and super is not called, so visibility hints have no effect here. The
     * image is loaded in onCreateView either way.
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
         * The item is stored as a Parcelable under "url", and pos and count under "pos" and "count".
         * Only "url" is read back.
         */
        public final Fragment newInstance(ProjectDetailResponse.GalleryItem url, int pos, int count) {
            // A null item throws at once, instead of failing later in onCreateView.
            Intrinsics.checkParameterIsNotNull(url, "url");
            ImageViewFragment imageViewFragment = new ImageViewFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("url", url);
            bundle.putInt("pos", pos);
            bundle.putInt("count", count);
            imageViewFragment.setArguments(bundle);
            return imageViewFragment;
        }
    }

}
