/*
 * Binds the documents state, a list and a caption, into a caller-owned container. inflate attaches
 * the layout's children to parent and binds parent, so parent becomes the root. bind requires both
 * views and throws naming the first id not found, checking list before text.
 */
package com.ixrevan.sns.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;

public final class SumsubIdDocumentsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SNSCaptionTextView text;

  public SumsubIdDocumentsBinding(@NonNull View rootView, @NonNull RecyclerView list,
      @NonNull SNSCaptionTextView text) {
    this.rootView = rootView;
    this.list = list;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SumsubIdDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message parent before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sns_sumsubid_state_documents, parent);
    return bind(parent);
  }

  @NonNull
  public static SumsubIdDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sns_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sns_text;
      SNSCaptionTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No cast is applied, so any view that contains both ids can serve as the root.
      return new SumsubIdDocumentsBinding(rootView, list, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
