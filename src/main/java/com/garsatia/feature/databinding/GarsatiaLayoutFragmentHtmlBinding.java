/*
 * Gives typed access to the HTML challenge layout: a custom web view and a progress indicator
 * under a root ConstraintLayout. inflate always defers to bind, which checks both children and
 * throws naming the first id it cannot find.
 */
package com.garsatia.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garsatia.feature.utils.webView.SDKWebView;
import com.garsatia.threeds2service.R;

public final class GarsatiaLayoutFragmentHtmlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; no child lookup backs it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SDKWebView htmlChallenge;

  @NonNull
  public final CircularProgressIndicator progress;

  public GarsatiaLayoutFragmentHtmlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SDKWebView htmlChallenge,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.container = container;
    this.htmlChallenge = htmlChallenge;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarsatiaLayoutFragmentHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the unattached root is then added
   * to it by addView.
   */
  @NonNull
  public static GarsatiaLayoutFragmentHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.garsatia_layout_fragment_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarsatiaLayoutFragmentHtmlBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.htmlChallenge;
      SDKWebView htmlChallenge = ViewBindings.findChildViewById(rootView, id);
      if (htmlChallenge == null) {
        break missingId;
      }

      // This is reached only if htmlChallenge was found, so if both views are missing the error
      // names htmlChallenge.
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new GarsatiaLayoutFragmentHtmlBinding((ConstraintLayout) rootView, container,
          htmlChallenge, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
