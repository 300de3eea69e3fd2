/*
 * Wraps a single caption view that is both the binding's root and its secondaryText, so both
 * fields reference the same object. It offers bind but no inflate, and
 * AgreementSelectorBinding.bind uses it for its included powered-by row. A null view throws with
 * the message rootView; a view of any other type throws ClassCastException.
 */
package com.ixrevan.sns.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixrevan.sns.core.widget.SNSCaptionTextView;

public final class PoweredByBinding implements ViewBinding {
  @NonNull
  public final SNSCaptionTextView rootView;

  @NonNull
  public final SNSCaptionTextView secondaryText;

  public PoweredByBinding(@NonNull SNSCaptionTextView rootView,
      @NonNull SNSCaptionTextView secondaryText) {
    this.rootView = rootView;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public SNSCaptionTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoweredByBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SNSCaptionTextView secondaryText = (SNSCaptionTextView) rootView;

    return new PoweredByBinding((SNSCaptionTextView) rootView, secondaryText);
  }
}
