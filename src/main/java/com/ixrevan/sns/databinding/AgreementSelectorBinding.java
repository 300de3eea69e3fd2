/*
 * Connects an agreement-selector screen layout to typed fields. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id, binds the nested powered-by
 * view through PoweredByBinding, and only then constructs the object. Every field is set once in
 * the constructor, so callers reach the views directly. A layout whose root is not a LinearLayout,
 * or that lacks any listed id, fails inside bind rather than later.
 */
package com.ixrevan.sns.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;
import com.ixrevan.sns.core.widget.SNSH2TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class AgreementSelectorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final SNSCaptionTextView footer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView icon;

  /**
   * Holds a nested binding rather than a view, so the included row's views are reached through
   * powered and its root through powered.getRoot().
   */
  @NonNull
  public final PoweredByBinding powered;

  @NonNull
  public final SNSPrimaryButton primaryButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final SNSSubtitle2TextView subtitle;

  @NonNull
  public final SNSH2TextView title;

  @NonNull
  public final SNSToolbarView toolbar;

  public AgreementSelectorBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrierStart,
      @NonNull SNSCaptionTextView footer, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView icon, @NonNull PoweredByBinding powered,
      @NonNull SNSPrimaryButton primaryButton, @NonNull RadioGroup radioGroup,
      @NonNull NestedScrollView scroller, @NonNull SNSSubtitle2TextView subtitle,
      @NonNull SNSH2TextView title, @NonNull SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.barrierStart = barrierStart;
    this.footer = footer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.icon = icon;
    this.powered = powered;
    this.primaryButton = primaryButton;
    this.radioGroup = radioGroup;
    this.scroller = scroller;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks for attaching, so parent only
    // supplies layout parameters and the root is added below by hand; bind therefore always
    // receives the layout's own root, never parent.
    View root = inflater.inflate(R.layout.sns_fragment_agreement_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementSelectorBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup returned null, which the error message after the block names.
    int id;
    // Lookups run in a fixed order and the first missing view ends the block. For example, with
    // footer absent and every other view present, the break happens on the second lookup and the
    // message reports the sns_footer id, never any later one.
    missingId: {
      id = R.id.sns_barrier_start;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.sns_footer;
      SNSCaptionTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.sns_guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.sns_guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.sns_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sns_powered;
      // The included row is fetched as a plain View and then wrapped by PoweredByBinding.bind,
      // which requires that view itself to be an SNSCaptionTextView.
      View powered = ViewBindings.findChildViewById(rootView, id);
      if (powered == null) {
        break missingId;
      }
      PoweredByBinding poweredBinding = PoweredByBinding.bind(powered);

      id = R.id.sns_primary_button;
      SNSPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.sns_radiogroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sns_scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.sns_subtitle;
      SNSSubtitle2TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sns_title;
      SNSH2TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the inflated root to be
      // a LinearLayout; a different root type throws ClassCastException here rather than the
      // missing-id error.
      return new AgreementSelectorBinding((LinearLayout) rootView, barrierStart, footer,
          guidelineEnd, guidelineStart, icon, poweredBinding, primaryButton, radioGroup, scroller,
          subtitle, title, toolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // ends with something like id/sns_footer rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
