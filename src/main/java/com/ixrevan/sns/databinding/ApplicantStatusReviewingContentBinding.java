/*
 * Gives typed access to the views of the reviewing-content layout, so callers use final fields
 * instead of repeated id lookups. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from calling bind on a view that already exists. bind finds each
 * required child by id in a fixed order and throws at the first one it cannot find, so a binding
 * it returns never holds a null field. The root itself also fills the contentRoot field, so both
 * fields refer to one view.
 */
package com.ixrevan.sns.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSProgressBarView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class ApplicantStatusReviewingContentBinding implements ViewBinding {
  @NonNull
  public final SNSBackgroundConstraintLayout rootView;

  @NonNull
  public final SNSBackgroundConstraintLayout contentRoot;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final SNSProgressBarView progressBar;

  @NonNull
  public final SNSSubtitle2TextView subtitle;

  @NonNull
  public final SNSH1TextView title;

  public ApplicantStatusReviewingContentBinding(
      @NonNull SNSBackgroundConstraintLayout rootView,
      @NonNull SNSBackgroundConstraintLayout contentRoot, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull SNSProgressBarView progressBar,
      @NonNull SNSSubtitle2TextView subtitle, @NonNull SNSH1TextView title) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public SNSBackgroundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicantStatusReviewingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicantStatusReviewingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than
    // parent, and bind needs that root; a given parent still supplies layout params. An
    // attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.sns_layout_applicant_status_reviewing_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicantStatusReviewingContentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      SNSBackgroundConstraintLayout contentRoot = (SNSBackgroundConstraintLayout) rootView;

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

      id = R.id.sns_progress_bar;
      SNSProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sns_subtitle;
      SNSSubtitle2TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sns_title;
      SNSH1TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ApplicantStatusReviewingContentBinding((SNSBackgroundConstraintLayout) rootView,
          contentRoot, guidelineEnd, guidelineStart, progressBar, subtitle, title);
    }
    // Only a break reaches this line, and id still holds the id whose lookup returned null. For
    // example, if sns_progress_bar is absent, the checks stop there and the message names that id,
    // even when sns_subtitle and sns_title are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
