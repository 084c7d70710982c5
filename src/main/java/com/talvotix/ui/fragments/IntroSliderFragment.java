/*
 * Shows one page of an intro slider: a title rendered from HTML and an image from a drawable
 * resource. newInstance stores the page index and the whole slide list in the arguments.
 * onCreateView picks the slide at that index and fills the text and image views. Every page
 * receives the same list and differs only by its index.
 */
package com.talvotix.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.talvotix.R;
import com.talvotix.model.IntroSliderPojo;

import java.util.ArrayList;
import java.util.HashMap;

public final class IntroSliderFragment extends Fragment {
    /**
     * Static holder for the factory method, used as
     * IntroSliderFragment.Companion.newInstance(...).
     */
    public static final Companion Companion = new Companion();
    private HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_intro_slider, parent, false);
        // Without arguments, the inflated layout is returned with its default text and image.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            Integer imageRes = null;
            Drawable drawable = null;
            ArrayList slides = arguments != null ? arguments.getParcelableArrayList("arraydata") : null;
            Bundle posArguments = getArguments();
            // Zero-based index into slides; for example, pos 2 in a list of four slides shows the
            // third slide.
            int position = posArguments.getInt("pos");
            AppCompatTextView introText = (AppCompatTextView) view.findViewById(R.id.tv_intro_text);
            // The title is parsed as HTML, so markup such as bold tags becomes styling rather than
            // literal text.
            introText.setText(Html.fromHtml(((IntroSliderPojo) slides.get(position)).getMTitle()));
            AppCompatImageView introImage = (AppCompatImageView) view.findViewById(R.id.iv_intro);
            Context context = getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    IntroSliderPojo introSliderPojo = (IntroSliderPojo) slides.get(position);
                    if (introSliderPojo != null) {
                        imageRes = introSliderPojo.getMImageRes();
                    }
                    // The slide stores a resource id, which is resolved against the current
                    // context's resources.
                    drawable = resources.getDrawable(imageRes.intValue());
                }
            }
            // Also runs when no context or resources were available; drawable is then still null
            // and the view shows no image.
            introImage.setImageDrawable(drawable);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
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
         * The keys "pos" and "arraydata" match the ones read in onCreateView.
         */
        public final Fragment newInstance(Activity context, int position, ArrayList<IntroSliderPojo> mIntroArraylist) {
            IntroSliderFragment fragment = new IntroSliderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", position);
            bundle.putParcelableArrayList("arraydata", mIntroArraylist);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
