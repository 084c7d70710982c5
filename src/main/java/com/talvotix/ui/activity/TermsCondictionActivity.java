/*
 * Displays text passed in the launching intent, rendered as HTML, under a toolbar title that also
 * comes from the intent. The body comes from the T_N_C_TEXT extra and the title from FROM, and a
 * back arrow closes the screen.
 */
package com.talvotix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvotix.R;
import com.talvotix.ui.base.BaseActivity;

import java.util.HashMap;

public final class TermsCondictionActivity extends BaseActivity {

  private HashMap viewCache;

  @Override
  public void setLoading(boolean loading) {

  }

  @Override
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      view = TermsCondictionActivity.this.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_terms_condition);
    Intent intent = this.getIntent();
    // A missing intent or extra yields null, which the isEmpty checks below treat the same as an
    // empty string.
    String termsCondintionText = intent != null ? intent.getStringExtra("T_N_C_TEXT") : null;
    Intent fromIntent = this.getIntent();
    String from = fromIntent != null ? fromIntent.getStringExtra("FROM") : null;
    // With no text supplied, tv_tnc keeps whatever the layout gives it.
    if (!android.text.TextUtils.isEmpty((CharSequence) termsCondintionText)) {
      ((AppCompatTextView) findCachedView(R.id.tv_tnc)).setText((CharSequence) Html.fromHtml(termsCondintionText));
    }
    // FROM overrides the default title; when it is null or empty, the t_n_c_unstar string is used.
    if (TextUtils.isEmpty((CharSequence) from)) {
      ((AppCompatTextView) findCachedView(R.id.tv_toolbar_name))
          .setText((CharSequence) (getResources() != null ? getResources()
              .getString(R.string.t_n_c_unstar) : null));
    } else {
      ((AppCompatTextView) findCachedView(R.id.tv_toolbar_name))
          .setText((CharSequence) from);
    }
    ((AppCompatImageView) findCachedView(R.id.iv_toolbar_back))
        .setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
          public final void onClick(View it) {
            TermsCondictionActivity.this.finish();
          }
        }));
  }
}
