/*
 * Runs the first-launch introduction. onCreate records in the preference store that the intro has
 * been seen, wires the skip and get-started buttons, and builds a two-slide pager with a circle
 * indicator. Both buttons open LoginActivity and finish this activity, so Back does not lead back
 * to the intro.
 */
package com.talvotix.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.talvotix.R;
import com.talvotix.model.IntroSliderPojo;
import com.talvotix.ui.adapter.IntroPagerAdapter;
import com.talvotix.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import me.relex.circleindicator.CircleIndicator;

public final class IntroSliderActivity
  extends BaseActivity
{
  private HashMap viewCache;
  private int currentPosition;
  /**
   * Slides in display order, each a title string and a drawable; setupSlider appends to this list,
   * so the slides are built in one pass per activity.
   */
  private ArrayList<IntroSliderPojo> slides = new ArrayList();
  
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
  
  @Override
  public void onConnectivityChanged(boolean isConnected) {}
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_intro_slider);
    // The intro is shown only once
    getPreferenceStore().putBoolean("IS_INTRO_DONE", true);
    // Both setup steps run after setContentView because they look views up by id; the intro flag
    // above is written before either button is pressed, so leaving mid-intro still counts as done.
    setupButtons();
    setupSlider();
  }
  
  public final void setCurrentPosition(int position)
  {
    this.currentPosition = position;
  }
  
  public final void setupButtons()
  {
    ((AppCompatTextView)findCachedView(R.id.tv_skip)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        // Skip leaves at once, from any slide, by the same path as the get-started button.
        Intent intent = new Intent(IntroSliderActivity.this, LoginActivity.class);
        IntroSliderActivity.this.startActivity(intent);
        IntroSliderActivity.this.finish();
      }
    });
    ((RelativeLayout)findCachedView(R.id.rl_get_started)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Intent intent = new Intent(IntroSliderActivity.this, LoginActivity.class);
        IntroSliderActivity.this.startActivity(intent);
        IntroSliderActivity.this.finish();
      }
    });
  }
  
  public final void setupSlider()
  {
    ArrayList<IntroSliderPojo> slideList = this.slides;
    String title = getResources().getString(R.string.get_notifyz_latest_development);
    Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(R.st\u2026tifyz_latest_development)");
    // Pager order follows the order of the add calls: the latest-development slide first, then the
    // help-desk slide.
    slideList.add(new IntroSliderPojo(title, R.drawable.ic_intro_2));
    slideList = this.slides;
    title = getResources().getString(R.string.help_desk_on_fingertip);
    Intrinsics.checkExpressionValueIsNotNull(title, "resources.getString(R.st\u2026g.help_desk_on_fingertip)");
    slideList.add(new IntroSliderPojo(title, R.drawable.ic_intro_4));
    Activity activity = (Activity)this;
    FragmentManager fragmentManager = getSupportFragmentManager();
    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
    slideList = this.slides;
    // The adapter receives the same list object, so it pages over exactly the two slides just
    // added.
    IntroPagerAdapter adapter = new IntroPagerAdapter(activity, fragmentManager, slideList);
    ViewPager viewPager = (ViewPager)findCachedView(R.id.viewpager_intro_slider);
    Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewpager_intro_slider");
    viewPager.setAdapter(adapter);
    ((CircleIndicator)findCachedView(R.id.indicator_intro_slider)).setViewPager((ViewPager)findCachedView(R.id.viewpager_intro_slider));
    // The indicator, attached on the line above once the adapter is set, draws the page dots; this
    // listener only records the selected page in currentPosition.
    viewPager = (ViewPager)findCachedView(R.id.viewpager_intro_slider);
    if (viewPager != null) {
      viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener)new ViewPager.OnPageChangeListener()
      {
        @Override
        public void onPageSelected(int page)
        {
          IntroSliderActivity.this.setCurrentPosition(page);
        }
        
        @Override
        public void onPageScrolled(int page, float offset, int offsetPixels) {}
        
        @Override
        public void onPageScrollStateChanged(int state) {}
      });
    }
  }
}
