/*
 * Shows a full-screen, swipeable pager over project gallery images passed in the intent under
 * "IMAGELIST_KEY", opening at "POSITION_KEY" (default 0). onCreate hands the list to a
 * GalleryPagerAdapter and selects the start page. Left and right arrow taps move the pager by one
 * page. The page-change listener then records the new page in currentPosition and refreshes which
 * arrows show. The arrow handlers depend on currentPosition being kept in step this way.
 */
package com.talvotix.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.talvotix.R;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.ui.adapter.GalleryPagerAdapter;
import com.talvotix.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ImageGalleryPagerActivity
  extends BaseActivity
{
  private HashMap viewCache;
  /**
   * Index of the page on screen; set directly at start-up and afterwards only through
   * setCurrentPosition from onPageSelected.
   */
  private int currentPosition;
  /**
   * The same list the adapter pages over; updateArrows reads its size to find the last page.
   */
  private ArrayList<ProjectDetailResponse.GalleryItem> images = new ArrayList();
  
  // Looks up views by id once and keeps them in a cache
  @Override
  public View findCachedView(int viewId)
  {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View)this.viewCache.get(Integer.valueOf(viewId));
    if (view == null)
    {
      view = findViewById(viewId);
      this.viewCache.put(Integer.valueOf(viewId), view);
    }
    return view;
  }
  
  public final int getCurrentPosition()
  {
    return this.currentPosition;
  }
  
  @Override
  public void onConnectivityChanged(boolean isConnected) {}
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_pager);
    final Ref.ObjectRef imageListRef = new Ref.ObjectRef();
    // The list sits in a final Ref holder, which the right-arrow handler reads later for its upper
    // bound.
    imageListRef.element = getIntent().getParcelableArrayListExtra("IMAGELIST_KEY");
    int position = getIntent().getIntExtra("POSITION_KEY", 0);
    ArrayList list = (ArrayList)imageListRef.element;
    // A missing list extra fails here with an exception, before any view is bound.
    Intrinsics.checkExpressionValueIsNotNull(list, "list");
    this.images = list;
    // images must be assigned first, because updateArrows compares the start position with
    // images.size() - 1.
    updateArrows(position);
    ViewPager viewPager = (ViewPager)findCachedView(R.id.viewpager);
    Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewpager");
    viewPager.setDrawingCacheEnabled(true);
    viewPager = (ViewPager)findCachedView(R.id.viewpager);
    Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewpager");
    viewPager.setDrawingCacheQuality(1048576);
    viewPager = (ViewPager)findCachedView(R.id.viewpager);
    Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewpager");
    Activity activity = (Activity)this;
    FragmentManager fragmentManager = getSupportFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
    ArrayList adapterList = (ArrayList)imageListRef.element;
    Intrinsics.checkExpressionValueIsNotNull(adapterList, "list");
    viewPager.setAdapter(new GalleryPagerAdapter(activity, fragmentManager, adapterList));
    viewPager = (ViewPager)findCachedView(R.id.viewpager);
    Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewpager");
    // setCurrentItem runs before the page-change listener is added, so onPageSelected cannot fire
    // for the start page; currentPosition is therefore set by hand on the next line.
    viewPager.setCurrentItem(position);
    this.currentPosition = position;
    ((AppCompatImageView)findCachedView(R.id.iv_left_arrow)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        // The guard keeps the first page from asking for index -1; the move itself is recorded
        // only when onPageSelected fires.
        if (ImageGalleryPagerActivity.this.getCurrentPosition() > 0)
        {
          ViewPager pager = (ViewPager)ImageGalleryPagerActivity.this.findCachedView(R.id.viewpager);
          Intrinsics.checkExpressionValueIsNotNull(pager, "viewpager");
          pager.setCurrentItem(ImageGalleryPagerActivity.this.getCurrentPosition() - 1);
        }
      }
    });
    ((AppCompatImageView)findCachedView(R.id.iv_right_arrow)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        // The bound is size() - 1, not size(), so the last page never asks for an index past the
        // end.
        if (ImageGalleryPagerActivity.this.getCurrentPosition() < ((ArrayList)imageListRef.element).size() - 1)
        {
          ViewPager pager = (ViewPager)ImageGalleryPagerActivity.this.findCachedView(R.id.viewpager);
          Intrinsics.checkExpressionValueIsNotNull(pager, "viewpager");
          pager.setCurrentItem(ImageGalleryPagerActivity.this.getCurrentPosition() + 1);
        }
      }
    });
    viewPager = (ViewPager)findCachedView(R.id.viewpager);
    if (viewPager != null) {
      viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener)new ViewPager.OnPageChangeListener()
      {
        @Override
        public void onPageSelected(int page)
        {
          // Every swipe and every arrow tap ends here, keeping currentPosition and the arrows in
          // step with the pager.
          ImageGalleryPagerActivity.this.setCurrentPosition(page);
          ImageGalleryPagerActivity.this.updateArrows(ImageGalleryPagerActivity.this.getCurrentPosition());
        }
        
        @Override
        public void onPageScrolled(int page, float offset, int offsetPixels) {}
        
        @Override
        public void onPageScrollStateChanged(int state) {}
      });
    }
  }
  
  public final void setCurrentPosition(int position)
  {
    this.currentPosition = position;
  }
  
  // Hides the left arrow on the first image and the right arrow on the last
  public final void updateArrows(int position)
  {
    // Both arrows are reset to visible first, then the end cases hide them: with 5 images,
    // position 0 hides the left arrow, position 4 hides the right one, and positions 1 to 3 show
    // both.
    AppCompatImageView arrowView = (AppCompatImageView)findCachedView(R.id.iv_left_arrow);
    Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_left_arrow");
    arrowView.setVisibility(View.VISIBLE);
    arrowView = (AppCompatImageView)findCachedView(R.id.iv_right_arrow);
    Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_right_arrow");
    arrowView.setVisibility(View.VISIBLE);
    if (position == 0)
    {
      arrowView = (AppCompatImageView)findCachedView(R.id.iv_left_arrow);
      Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_left_arrow");
      arrowView.setVisibility(View.GONE);
      arrowView = (AppCompatImageView)findCachedView(R.id.iv_right_arrow);
      Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_right_arrow");
      arrowView.setVisibility(View.VISIBLE);
    }
    if (position == this.images.size() - 1)
    {
      arrowView = (AppCompatImageView)findCachedView(R.id.iv_left_arrow);
      Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_left_arrow");
      // In the last-page branch the left arrow is hidden again when position is also 0, so a
      // single image shows neither arrow; 8 and 0 are View.GONE and View.VISIBLE.
      arrowView.setVisibility(position == 0 ? 8 : 0);
      arrowView = (AppCompatImageView)findCachedView(R.id.iv_right_arrow);
      Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_right_arrow");
      arrowView.setVisibility(View.GONE);
    }
  }
}
