/*
 * Binds the web-view state into a caller-owned container. inflate attaches the layout's children
 * to parent and binds parent, which becomes the root. With only one required view, bind skips the
 * labeled block used elsewhere and throws directly when the web view is not found.
 */
package com.ixrevan.sns.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ixrevan.sns.R;

public final class SumsubIdWebViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WebView webView;

  public SumsubIdWebViewBinding(@NonNull View rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SumsubIdWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails early with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sns_sumsubid_state_webview, parent);
    return bind(parent);
  }

  @NonNull
  public static SumsubIdWebViewBinding bind(@NonNull View rootView) {
    int id = R.id.sns_webview;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      // The id is fixed, so this message always names sns_webview.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SumsubIdWebViewBinding(rootView, webView);
  }
}
