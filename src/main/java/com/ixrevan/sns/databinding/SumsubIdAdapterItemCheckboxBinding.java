/*
 * Gives typed access to the views of a checkbox list item made of a card checkbox, a flag image, a
 * subtitle and a title. inflate builds the item under an optional parent and hands its root to
 * bind, which finds each child by id in a fixed order. A missing child ends the call with an
 * exception that names its id, so a returned binding holds all four children.
 */
package com.ixrevan.sns.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBodyTextView;
import com.ixrevan.sns.core.widget.SNSCardCheckBox;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class SumsubIdAdapterItemCheckboxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SNSCardCheckBox checkbox;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final SNSSubtitle2TextView subtitle;

  /**
   * Here title is a body-text view. Field types must match the views in the layout, or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final SNSBodyTextView title;

  public SumsubIdAdapterItemCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull SNSCardCheckBox checkbox, @NonNull ImageView flag,
      @NonNull SNSSubtitle2TextView subtitle, @NonNull SNSBodyTextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.flag = flag;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SumsubIdAdapterItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a parent given, the item takes its layout params from parent
    // without being added to it.
    View root = inflater.inflate(R.layout.sns_sumsubid_adapter_item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumsubIdAdapterItemCheckboxBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves id naming the child that was not found.
    missingId: {
      id = R.id.sns_checkbox;
      SNSCardCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.sns_flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.sns_subtitle;
      SNSSubtitle2TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sns_title;
      SNSBodyTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and this cast only runs after all four lookups
      // succeed.
      return new SumsubIdAdapterItemCheckboxBinding((ConstraintLayout) rootView, checkbox, flag,
          subtitle, title);
    }
    // For example, if sns_flag is absent, the checks stop there and the message names sns_flag
    // without checking sns_subtitle or sns_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
