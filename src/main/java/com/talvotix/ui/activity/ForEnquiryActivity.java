/*
 * Shows how to make an enquiry about one project. The project id arrives as the "PROJECT_ID"
 * intent extra, and onCreate asks ApiRepository for that project's details. The reply comes back
 * through onApiResponse, which stores it and fills the phone, email and note views. The stored
 * reply is the state that the phone and email tap handlers read when tapped, so taps before it
 * arrives do nothing. Losing connectivity shows a snackbar, and the toolbar's cross icon closes
 * the activity.
 */
package com.talvotix.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.talvotix.R;
import com.talvotix.listener.ApiCallback;
import com.talvotix.db.entity.ProjectDetailResponse;
import com.talvotix.db.entity.ProjectDetailResult;
import com.talvotix.ui.base.BaseActivity;
import com.talvotix.utils.AppConfig;
import com.talvotix.utils.UiUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import com.talvotix.repository.ApiRepository;

public final class ForEnquiryActivity
  extends BaseActivity
  implements ApiCallback
{
  /**
   * Map from view id to the View found for it, built lazily by findCachedView on first use.
   */
  private HashMap viewCache;
  /**
   * Latest project-detail reply; it stays null until onApiResponse receives one, and the tap
   * handlers test for that null.
   */
  private ProjectDetailResponse projectDetailResponse;
  private String projectId = "";
  
  /**
   * Each of the three fields re-reads getResult() and passes the enquiry phone, email or note
   * through Html.fromHtml, so markup in the server text shows as styled text rather than raw tags.
   */
  public final void bindProjectDetails(ProjectDetailResponse projectDetails)
  {
    Intrinsics.checkParameterIsNotNull(projectDetails, "mProjectDetailResponse");
    AppCompatTextView textView = (AppCompatTextView)findCachedView(R.id.tv_mobile);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_mobile");
    ProjectDetailResult result = projectDetails.getResult();
    CharSequence text = (CharSequence)Html.fromHtml(result != null ? result.getEnquiryPhoneNo() : null);
    textView.setText(text);
    textView = (AppCompatTextView)findCachedView(R.id.tv_email);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_email");
    result = projectDetails.getResult();
    text = (CharSequence)Html.fromHtml(result != null ? result.getEnquiryEmailID() : null);
    textView.setText(text);
    textView = (AppCompatTextView)findCachedView(R.id.tv_note);
    Intrinsics.checkExpressionValueIsNotNull(textView, "tv_note");
    result = projectDetails.getResult();
    text = (CharSequence)Html.fromHtml(result != null ? result.getProjectEnquiry() : null);
    textView.setText(text);
  }
  
  @Override
  public void onApiResponse(Object apiResponse, String apiName)
  {
    Intrinsics.checkParameterIsNotNull(apiName, "apiName");
    // Replies delivered under any other API name are ignored; "ProjectDetails" must match the name
    // passed to observeProjectDetail in onCreate.
    if (!apiName.equals("ProjectDetails")) {
      return;
    }
    // A reply of another type under that name is dropped without being stored or shown.
    if ((apiResponse instanceof ProjectDetailResponse))
    {
      UiUtils.UiActions uiActions = UiUtils.ACTIONS;
      Gson gson = new Gson();
      String tag = "ProjectDetails";
      // The whole reply is turned into JSON only so it can be logged at debug level under the same
      // tag.
      String json = gson.toJson(apiResponse);
      Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(obj)");
      uiActions.logDebug(tag, json);
      ProjectDetailResponse response = (ProjectDetailResponse)apiResponse;
      // Stored before binding, so the phone and email handlers, which call getProjectDetail when
      // tapped, see the same reply that is on screen.
      this.projectDetailResponse = response;
      bindProjectDetails(response);
    }
  }
  
  public void onApiError(String apiName)
  {
    Intrinsics.checkParameterIsNotNull(apiName, "apiName");
  }
  
  @Override
  public void onConnectivityChanged(boolean isConnected)
  {
    // Only a loss of connectivity is reported, as a snackbar anchored on the mobile number view
    // with a "SETTINGS" action label; regaining it shows nothing.
    if (!isConnected)
    {
      UiUtils.UiActions uiActions = UiUtils.ACTIONS;
      Activity activity = (Activity)this;
      View anchorView = findViewById(R.id.tv_mobile);
      Intrinsics.checkExpressionValueIsNotNull(anchorView, "findViewById(R.id.tv_mobile)");
      String message = getString(R.string.no_internet);
      Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.no_internet)");
      uiActions.showSnackbar(activity, anchorView, message, "SETTINGS");
    }
  }
  
  // Looks up views by id once and keeps them in a cache
  @Override
  public View findCachedView(int viewId)
  {
    // A miss stores whatever findViewById returns, so an id not in the layout maps to null and is
    // looked up again on every call.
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
  
  public final ProjectDetailResponse getProjectDetail()
  {
    return this.projectDetailResponse;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_for_enquiry);
    AppCompatImageView backView = (AppCompatImageView)findCachedView(R.id.iv_toolbar_back);
    Resources resources = getResources();
    Drawable closeIcon;
    // The toolbar button shows a cross icon and its click handler finishes the activity; if
    // getResources() returned null the image is cleared instead.
    if (resources != null) {
      closeIcon = resources.getDrawable(R.drawable.ic_cross_black);
    } else {
      closeIcon = null;
    }
    backView.setImageDrawable(closeIcon);
    ((AppCompatImageView)findCachedView(R.id.iv_toolbar_back)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        ForEnquiryActivity.this.finish();
      }
    });
    // When AppConfig.ACCESS is enabled, the phone and email lines are tinted with the orange
    // colour resource.
    if (AppConfig.ACCESS.isEnabled())
    {
      AppCompatTextView mobileView = (AppCompatTextView)findCachedView(R.id.tv_mobile);
      int colorRes = R.color.orange;
      Context context = this;
      mobileView.setTextColor(ContextCompat.getColor(context, colorRes));
      ((AppCompatTextView)findCachedView(R.id.tv_email)).setTextColor(ContextCompat.getColor(context, colorRes));
    }
    Intent intent = getIntent();
    String id;
    if (intent != null) {
      id = intent.getStringExtra("PROJECT_ID");
    } else {
      id = null;
    }
    // A null intent or a missing "PROJECT_ID" extra throws a NullPointerException here, so the
    // activity cannot start without a project id.
    if (id == null) {
      Intrinsics.throwNpe();
    }
    this.projectId = id;
    // Result is delivered to onApiResponse
    ApiRepository.INSTANCE.observeProjectDetail(getDatabase(), this, this, "ProjectDetails", this.projectId);
    ((AppCompatTextView)findCachedView(R.id.tv_mobile)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        ForEnquiryActivity activity = ForEnquiryActivity.this;
        ProjectDetailResponse response = activity.getProjectDetail();
        ProjectDetailResult result;
        String enquiryPhoneNo;
        // The number is read from the stored reply at tap time, and makePhoneCall gets the raw
        // value, not the HTML-rendered text shown in the view.
        if (response != null && (result = response.getResult()) != null) {
          enquiryPhoneNo = result.getEnquiryPhoneNo();
        } else {
          enquiryPhoneNo = null;
        }
        // Tapping the number before a reply arrives, or when the reply has no phone number,
        // does nothing.
        if (enquiryPhoneNo == null) {
          return;
        }
        activity.makePhoneCall((Activity)activity, enquiryPhoneNo);
      }
    });
    ((AppCompatTextView)findCachedView(R.id.tv_email)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        UiUtils.UiActions uiActions = UiUtils.ACTIONS;
        ForEnquiryActivity activity = ForEnquiryActivity.this;
        ProjectDetailResponse response = activity.getProjectDetail();
        String projectName = null;
        ProjectDetailResult result;
        String enquiryEmailId;
        if (response != null && (result = response.getResult()) != null) {
          enquiryEmailId = result.getEnquiryEmailID();
        } else {
          enquiryEmailId = null;
        }
        // As with the phone, a missing email does nothing, and no email is composed.
        if (enquiryEmailId == null) {
          return;
        }
        // The reply is read again only to get the project name for the subject; a name of "Alpha"
        // gives the subject "Alpha Enquiry", and the body is an empty string.
        ProjectDetailResponse currentResponse = ForEnquiryActivity.this.getProjectDetail();
        if (currentResponse != null)
        {
          ProjectDetailResult currentResult = currentResponse.getResult();
          if (currentResult != null) {
            projectName = currentResult.getProjectName();
          }
        }
        uiActions.sendEmail((Activity)activity, enquiryEmailId, Intrinsics.stringPlus(projectName, " Enquiry"), "");
      }
    });
  }
}
