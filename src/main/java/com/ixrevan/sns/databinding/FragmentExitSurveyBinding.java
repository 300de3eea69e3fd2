/*
 * Gives typed references to the views of the exit-survey fragment layout: a content frame, a
 * continue button, a skip button, two guidelines and a toolbar. inflate builds the layout and
 * hands its root to bind, and bind can also wrap a view built elsewhere. Children are found by id
 * in the order the fields are declared. The first one that cannot be found ends the call with an
 * exception naming it, so a binding that is constructed never holds a null field.
 */
package com.ixrevan.sns.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSLinkButton;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class FragmentExitSurveyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final SNSPrimaryButton continueButton;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final SNSLinkButton skipButton;

  @NonNull
  public final SNSToolbarView toolbar;

  public FragmentExitSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull SNSPrimaryButton continueButton,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull SNSLinkButton skipButton, @NonNull SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.continueButton = continueButton;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view rather than parent,
    // and adding it by hand afterwards produces the same tree. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sns_fragment_exit_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitSurveyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id, and only a
    // lookup pass that finds every view reaches the return.
    missingId: {
      id = R.id.sns_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sns_continue;
      SNSPrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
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

      id = R.id.sns_skip;
      SNSLinkButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. It runs after all the lookups, so
      // a missing child is reported before a wrong root type.
      return new FragmentExitSurveyBinding((ConstraintLayout) rootView, content, continueButton,
          guidelineEnd, guidelineStart, skipButton, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, a missing sns_skip gives a name ending in id/sns_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
