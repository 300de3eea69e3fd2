/*
 * Binds a banner made of a checkbox, an icon, a subtitle and a title to typed fields. Unlike a
 * binding that owns its root, inflate places the banner layout directly inside a parent supplied
 * by the caller and then binds that parent. Its root is therefore the caller's view. bind can also
 * be called on any view that already contains the four banner ids. As with the other bindings, the
 * first missing id ends the call with an exception naming it.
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

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBodyTextView;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;

public final class SumsubIdBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SNSBodyTextView subtitle;

  @NonNull
  public final SNSSubtitle1TextView title;

  public SumsubIdBannerBinding(@NonNull View rootView, @NonNull AppCompatCheckBox checkbox,
      @NonNull ImageView icon, @NonNull SNSBodyTextView subtitle, @NonNull SNSSubtitle1TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static SumsubIdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this check fails fast with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because it is non-null, so
    // they become descendants of parent, and that is why bind receives parent.
    inflater.inflate(R.layout.sns_sumsubid_banner, parent);
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SumsubIdBannerBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.sns_sumsubid_banner_checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_banner_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_banner_subtitle;
      SNSBodyTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_banner_title;
      SNSSubtitle1TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // There is no cast here: rootView stays a plain View, so any view that contains all four ids
      // can be bound.
      return new SumsubIdBannerBinding(rootView, checkbox, icon, subtitle, title);
    }
    // The message names the first banner id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
