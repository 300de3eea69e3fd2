/*
 * Binds the email state into a caller-owned container. inflate adds the layout's children to
 * parent, then bind runs on parent, so getRoot returns that parent. bind fetches the input layout,
 * the edit text, the subtitle and the title in that order, and throws with the name of the first
 * id that has no view.
 */
package com.ixrevan.sns.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextInputEditText;
import com.ixrevan.sns.core.widget.SNSTextInputLayout;

public final class SumsubIdEmailBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * emailLayout and emailInput are distinct views under separate ids, sns_email and sns_email_id,
   * so both ids must be present in the layout.
   */
  @NonNull
  public final SNSTextInputLayout emailLayout;

  @NonNull
  public final SNSTextInputEditText emailInput;

  @NonNull
  public final SNSSubtitle2TextView subtitle;

  @NonNull
  public final SNSH1TextView title;

  public SumsubIdEmailBinding(@NonNull View rootView, @NonNull SNSTextInputLayout emailLayout,
      @NonNull SNSTextInputEditText emailInput, @NonNull SNSSubtitle2TextView subtitle,
      @NonNull SNSH1TextView title) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SumsubIdEmailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, since the layout has nowhere else to
    // attach.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sns_sumsubid_state_email, parent);
    return bind(parent);
  }

  @NonNull
  public static SumsubIdEmailBinding bind(@NonNull View rootView) {
    int id;
    // With emailInput absent, the first lookup passes and the break leaves id as sns_email_id,
    // which is the name reported.
    missingId: {
      id = R.id.sns_email;
      SNSTextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.sns_email_id;
      SNSTextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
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

      // The root stays the received view, typed View, so no cast can fail here.
      return new SumsubIdEmailBinding(rootView, emailLayout, emailInput, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
