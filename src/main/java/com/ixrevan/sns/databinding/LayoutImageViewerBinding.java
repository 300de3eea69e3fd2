/*
 * Gives typed access to the views of the image-viewer layout: a zoomable, rotatable image view, a
 * ViewPager2, counter-clockwise and clockwise rotate buttons, and a toolbar. inflate creates the
 * layout under an optional parent and passes its root to bind. bind looks the children up by id
 * one after another, and the first absent one ends the call with an exception. A returned binding
 * therefore has all five child fields set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSImageButton;
import com.ixrevan.sns.core.widget.SNSRotationZoomableImageView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class LayoutImageViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SNSRotationZoomableImageView imageView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SNSImageButton rotateCcwButton;

  @NonNull
  public final SNSImageButton rotateCwButton;

  @NonNull
  public final SNSToolbarView toolbar;

  public LayoutImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SNSRotationZoomableImageView imageView, @NonNull ViewPager2 pager,
      @NonNull SNSImageButton rotateCcwButton, @NonNull SNSImageButton rotateCwButton,
      @NonNull SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pager = pager;
    this.rotateCcwButton = rotateCcwButton;
    this.rotateCwButton = rotateCwButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this layout's root, not parent. Attaching
    // happens afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sns_layout_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageViewerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A break from this block skips the return and reports whichever id was being looked up.
    missingId: {
      id = R.id.sns_image_view;
      SNSRotationZoomableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sns_pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Both rotate buttons have the same type and differ only by id, so swapping sns_rotate_ccw
      // and sns_rotate_cw in the layout would still bind without error.
      id = R.id.sns_rotate_ccw;
      SNSImageButton rotateCcwButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateCcwButton == null) {
        break missingId;
      }

      id = R.id.sns_rotate_cw;
      SNSImageButton rotateCwButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateCwButton == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the cast only happens once all children have been
      // found.
      return new LayoutImageViewerBinding((ConstraintLayout) rootView, imageView, pager,
          rotateCcwButton, rotateCwButton, toolbar);
    }
    // Only the first missing id is reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
