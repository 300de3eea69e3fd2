/*
 * Gives typed access to the views of a radio-button list item: a flag image, a Material
 * ShapeableImageView, a card radio button, a subtitle and a title. inflate creates the layout,
 * optionally attaching it to a parent, and passes the layout's root to bind. bind resolves the
 * five children by id in sequence and stops at the first one that is missing. It then throws an
 * exception with that id's resource name, so a returned binding never holds a null field.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBodyTextView;
import com.ixrevan.sns.core.widget.SNSCardRadioButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class SumsubIdAdapterItemRadioButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView flag;

  /**
   * This field is a ShapeableImageView from the Material components library, while flag is a plain
   * ImageView; each view in the layout must have the matching type.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final SNSCardRadioButton radioButton;

  @NonNull
  public final SNSSubtitle2TextView subtitle;

  @NonNull
  public final SNSBodyTextView title;

  public SumsubIdAdapterItemRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flag, @NonNull ShapeableImageView image,
      @NonNull SNSCardRadioButton radioButton, @NonNull SNSSubtitle2TextView subtitle,
      @NonNull SNSBodyTextView title) {
    this.rootView = rootView;
    this.flag = flag;
    this.image = image;
    this.radioButton = radioButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SumsubIdAdapterItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root; parent is used only for
    // layout params unless attachToParent adds the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sns_sumsubid_adapter_item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SumsubIdAdapterItemRadioButtonBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // All five lookups sit inside this labeled block, so any null breaks straight to the error
    // after it.
    missingId: {
      id = R.id.sns_flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.sns_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sns_radio_button;
      SNSCardRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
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

      // The root must be a ConstraintLayout, and the cast is reached only when every child has
      // been found.
      return new SumsubIdAdapterItemRadioButtonBinding((ConstraintLayout) rootView, flag, image,
          radioButton, subtitle, title);
    }
    // getResourceName resolves the id left over from the failed lookup, for example
    // sns_radio_button when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
