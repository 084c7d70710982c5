/*
 * Shows a full-screen, swipeable pager over listing image items passed in the intent under
 * "IMAGELIST_KEY", opening at "POSITION_KEY" (default 0), through an ImagePagerAdapter. Arrow taps
 * move the pager by one page. onPageSelected records the page in currentPosition and calls
 * updateArrows, which hides each arrow at its end of the list. The arrow handlers use
 * currentPosition as their starting point, so it must track the pager.
 */
package com.talvotix.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.talvotix.R;
import com.talvotix.db.entity.ProjectListingResult;
import com.talvotix.ui.adapter.ImagePagerAdapter;
import com.talvotix.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ImageStatusGalleryPagerActivity
  extends BaseActivity
{
  private HashMap viewCache;
  /**
   * Page on screen; set by hand at start-up and afterwards only from onPageSelected.
   */
  private int currentPosition;
  /**
   * Shared with the adapter; its size decides which page counts as the last.
   */
  private ArrayList<ProjectListingResult.ImageListItem> images = new ArrayList();
  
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
    // The list lives in a final Ref holder, which the right-arrow handler reads for its bound
    // after onCreate returns.
    imageListRef.element = getIntent().getParcelableArrayListExtra("IMAGELIST_KEY");
    int position = getIntent().getIntExtra("POSITION_KEY", 0);
    ArrayList list = (ArrayList)imageListRef.element;
    // A missing list extra stops start-up here with an exception.
    Intrinsics.checkExpressionValueIsNotNull(list, "list");
    this.images = list;
    // Called only after images is set, because it reads images.size(); it also sets the arrows
    // before the first page is drawn.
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
    viewPager.setAdapter(new ImagePagerAdapter(activity, fragmentManager, adapterList));
    viewPager = (ViewPager)findCachedView(R.id.viewpager);
    Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewpager");
    // The listener is not registered yet, so this selection does not reach onPageSelected; the
    // next line records the start page instead.
    viewPager.setCurrentItem(position);
    this.currentPosition = position;
    ((AppCompatImageView)findCachedView(R.id.iv_left_arrow)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        // At page 0 the tap does nothing, so no index below 0 is asked for.
        if (ImageStatusGalleryPagerActivity.this.getCurrentPosition() > 0)
        {
          ViewPager pager = (ViewPager)ImageStatusGalleryPagerActivity.this.findCachedView(R.id.viewpager);
          Intrinsics.checkExpressionValueIsNotNull(pager, "viewpager");
          pager.setCurrentItem(ImageStatusGalleryPagerActivity.this.getCurrentPosition() - 1);
        }
      }
    });
    ((AppCompatImageView)findCachedView(R.id.iv_right_arrow)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        // The right arrow does nothing on the last page.
        if (ImageStatusGalleryPagerActivity.this.getCurrentPosition() < ((ArrayList)imageListRef.element).size() - 1)
        {
          ViewPager pager = (ViewPager)ImageStatusGalleryPagerActivity.this.findCachedView(R.id.viewpager);
          Intrinsics.checkExpressionValueIsNotNull(pager, "viewpager");
          pager.setCurrentItem(ImageStatusGalleryPagerActivity.this.getCurrentPosition() + 1);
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
          // Swipes and arrow taps both arrive here, which keeps currentPosition and the arrows
          // consistent with the pager.
          ImageStatusGalleryPagerActivity.this.setCurrentPosition(page);
          ImageStatusGalleryPagerActivity.this.updateArrows(ImageStatusGalleryPagerActivity.this.getCurrentPosition());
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
  
  // Hides the left arrow on the first image and the right arrow on the last; both for a single image
  public final void updateArrows(int position)
  {
    // Both arrows start visible, and the branches below hide the ones that have nowhere to go.
    AppCompatImageView arrowView = (AppCompatImageView)findCachedView(R.id.iv_left_arrow);
    Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_left_arrow");
    arrowView.setVisibility(View.VISIBLE);
    arrowView = (AppCompatImageView)findCachedView(R.id.iv_right_arrow);
    Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_right_arrow");
    arrowView.setVisibility(View.VISIBLE);
    // With a single image, the left arrow is hidden here and control skips to the end, where the
    // right arrow is hidden too.
    if (this.images.size() == 1)
    {
      arrowView = (AppCompatImageView)findCachedView(R.id.iv_left_arrow);
      Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_left_arrow");
      arrowView.setVisibility(View.GONE);
    }
    else
    {
      if (position == 0)
      {
        arrowView = (AppCompatImageView)findCachedView(R.id.iv_left_arrow);
        Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_left_arrow");
        arrowView.setVisibility(View.GONE);
        arrowView = (AppCompatImageView)findCachedView(R.id.iv_right_arrow);
        Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_right_arrow");
        arrowView.setVisibility(View.VISIBLE);
      }
      // Any page but the last returns here; with 3 images, position 0 leaves only the right arrow,
      // and position 1 leaves both. An empty list also returns here, because 0 != -1, leaving only
      // the right arrow, whose tap guard (0 < -1) then does nothing.
      if (position != this.images.size() - 1) {
        return;
      }
      // Only the last page of a list with two or more images reaches this point: the left arrow is
      // shown and the right one is hidden below.
      arrowView = (AppCompatImageView)findCachedView(R.id.iv_left_arrow);
      Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_left_arrow");
      arrowView.setVisibility(View.VISIBLE);
    }
    arrowView = (AppCompatImageView)findCachedView(R.id.iv_right_arrow);
    Intrinsics.checkExpressionValueIsNotNull(arrowView, "iv_right_arrow");
    arrowView.setVisibility(View.GONE);
  }
}
