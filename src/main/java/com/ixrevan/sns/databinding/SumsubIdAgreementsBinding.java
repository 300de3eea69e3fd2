/*
 * Binds the agreements state's views into a container the caller already owns. inflate adds the
 * layout's children straight into parent and then binds parent itself, so rootView and getRoot are
 * the parent, not a new view. bind looks up thirteen views in a fixed order and throws naming the
 * first id it cannot find. Because rootView stays typed as View, bind accepts any root and needs
 * no cast.
 */
package com.ixrevan.sns.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextView;

public final class SumsubIdAgreementsBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the layout was inflated into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatCheckBox consentCheckbox;

  @NonNull
  public final ConstraintLayout checkGroup;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final SNSTextView footer;

  @NonNull
  public final SNSSubtitle2TextView subtitle;

  @NonNull
  public final ImageView benefitIconInstantly;

  @NonNull
  public final ImageView benefitIconOptionally;

  @NonNull
  public final ImageView benefitIconSecurely;

  @NonNull
  public final SNSSubtitle2TextView benefitTitleInstantly;

  @NonNull
  public final SNSSubtitle2TextView benefitTitleOptionally;

  @NonNull
  public final SNSSubtitle2TextView benefitTitleSecurely;

  @NonNull
  public final SNSTextView consentText;

  @NonNull
  public final SNSH1TextView title;

  public SumsubIdAgreementsBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox consentCheckbox, @NonNull ConstraintLayout checkGroup,
      @NonNull MaterialDivider divider, @NonNull SNSTextView footer,
      @NonNull SNSSubtitle2TextView subtitle, @NonNull ImageView benefitIconInstantly,
      @NonNull ImageView benefitIconOptionally, @NonNull ImageView benefitIconSecurely,
      @NonNull SNSSubtitle2TextView benefitTitleInstantly,
      @NonNull SNSSubtitle2TextView benefitTitleOptionally,
      @NonNull SNSSubtitle2TextView benefitTitleSecurely, @NonNull SNSTextView consentText,
      @NonNull SNSH1TextView title) {
    this.rootView = rootView;
    this.consentCheckbox = consentCheckbox;
    this.checkGroup = checkGroup;
    this.divider = divider;
    this.footer = footer;
    this.subtitle = subtitle;
    this.benefitIconInstantly = benefitIconInstantly;
    this.benefitIconOptionally = benefitIconOptionally;
    this.benefitIconSecurely = benefitIconSecurely;
    this.benefitTitleInstantly = benefitTitleInstantly;
    this.benefitTitleOptionally = benefitTitleOptionally;
    this.benefitTitleSecurely = benefitTitleSecurely;
    this.consentText = consentText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SumsubIdAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked explicitly despite the annotation, because the layout is inflated into it
    // and bind runs on it. A null parent fails here with the message parent instead of inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become parent's
    // descendants; the return value, which is parent itself, is not needed.
    inflater.inflate(R.layout.sns_sumsubid_state_agreements, parent);
    // Binding starts from parent, so the lookups search everything under parent, including any
    // views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static SumsubIdAgreementsBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the error can name the lookup that failed. For instance, if
    // only the securely title is absent, ten lookups pass and the message names
    // sns_sumsubid_benefit_title_securely.
    int id;
    missingId: {
      // The order here decides which id is reported when several are missing. The checkbox is
      // tried first, so a layout missing both it and the title reports only the checkbox id.
      id = R.id.sns_checkbox_user_consent;
      AppCompatCheckBox consentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.sns_checkgroup;
      ConstraintLayout checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.sns_divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sns_footer;
      SNSTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.sns_subtitle;
      SNSSubtitle2TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The three benefit icons and three benefit titles are each separate required lookups, so
      // dropping any one of them from the layout makes bind throw.
      id = R.id.sns_sumsubid_benefit_icon_instantly;
      ImageView benefitIconInstantly = ViewBindings.findChildViewById(rootView, id);
      if (benefitIconInstantly == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_icon_optionally;
      ImageView benefitIconOptionally = ViewBindings.findChildViewById(rootView, id);
      if (benefitIconOptionally == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_icon_securely;
      ImageView benefitIconSecurely = ViewBindings.findChildViewById(rootView, id);
      if (benefitIconSecurely == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_title_instantly;
      SNSSubtitle2TextView benefitTitleInstantly = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleInstantly == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_title_optionally;
      SNSSubtitle2TextView benefitTitleOptionally = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleOptionally == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_title_securely;
      SNSSubtitle2TextView benefitTitleSecurely = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleSecurely == null) {
        break missingId;
      }

      id = R.id.sns_text_user_consent;
      SNSTextView consentText = ViewBindings.findChildViewById(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      id = R.id.sns_title;
      SNSH1TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so the binding's root is the view bind received,
      // which is the parent when called from inflate.
      return new SumsubIdAgreementsBinding(rootView, consentCheckbox, checkGroup, divider, footer,
          subtitle, benefitIconInstantly, benefitIconOptionally, benefitIconSecurely,
          benefitTitleInstantly, benefitTitleOptionally, benefitTitleSecurely, consentText, title);
    }
    // getResourceName maps the failing id back to its entry name for the message. The exception is
    // a NullPointerException, the same type the null-parent check throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
