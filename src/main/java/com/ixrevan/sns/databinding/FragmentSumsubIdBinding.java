/*
 * Binds the views of the sns_fragment_sumsubid layout to typed final fields: a primary button, a
 * secondary button, a content ConstraintLayout, two guidelines and a toolbar. inflate builds the
 * layout with its own root and passes that root to bind. bind can also be called directly on an
 * existing view. bind looks up every child by id and gives up at the first one that is absent,
 * throwing an exception that names it. As a result, callers holding an instance can use any field
 * without null checks.
 */
package com.ixrevan.sns.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class FragmentSumsubIdBinding implements ViewBinding {
  @NonNull
  public final SNSBackgroundConstraintLayout rootView;

  /**
   * This field is looked up under the id sns_button, so its name and the layout id differ.
   */
  @NonNull
  public final SNSPrimaryButton primaryButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final SNSSecondaryButton secondaryButton;

  @NonNull
  public final SNSToolbarView toolbar;

  public FragmentSumsubIdBinding(@NonNull SNSBackgroundConstraintLayout rootView,
      @NonNull SNSPrimaryButton primaryButton, @NonNull ConstraintLayout content,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull SNSSecondaryButton secondaryButton, @NonNull SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.content = content;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.secondaryButton = secondaryButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public SNSBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSumsubIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own view for bind. When attachToParent is
    // true the view is added to parent by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sns_fragment_sumsubid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSumsubIdBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // id is overwritten before each lookup, so at a break it names exactly the child that was not
    // found.
    missingId: {
      id = R.id.sns_button;
      SNSPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.sns_content;
      // findChildViewById is generic, so if the view with id sns_content is not a
      // ConstraintLayout, this assignment throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.sns_secondary_button;
      SNSSecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to SNSBackgroundConstraintLayout only after every child has been found.
      return new FragmentSumsubIdBinding((SNSBackgroundConstraintLayout) rootView, primaryButton,
          content, guidelineEnd, guidelineStart, secondaryButton, toolbar);
    }
    // The message uses the resource name of the first missing id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
