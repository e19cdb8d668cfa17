/*
 * Wraps the processing screen layout and holds direct references to its logo, progress indicator
 * and progress container views. Either inflate overload reads the layout resource and then hands
 * the root to bind. bind looks up the three child views by ID and builds the wrapper around them
 * and the root. If any child is missing, bind throws instead of returning a partly filled wrapper,
 * so every field of a returned instance refers to a real view.
 */
package com.garsatia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garsatia.threeds2service.R;

public final class GarsatiaProcessingScreenLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final CardView progressContainer;

  /**
   * Takes views that have already been found; the public path is through bind, which checks that
   * each view exists before calling this constructor.
   */
  public GarsatiaProcessingScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logo, @NonNull CircularProgressIndicator progress,
      @NonNull CardView progressContainer) {
    this.rootView = rootView;
    this.logo = logo;
    this.progress = progress;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarsatiaProcessingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no layout params from a
    // container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarsatiaProcessingScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so inflate returns the layout's own root rather
    // than the parent. Attaching is a separate step after this. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.garsatia_processing_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarsatiaProcessingScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the ID it was
    // looking for. A single error path then reports the first missing view, checked in the order
    // logo, progress, progressContainer.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      CardView progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GarsatiaProcessingScreenLayoutBinding((ConstraintLayout) rootView, logo, progress,
          progressContainer);
    }
    // Turns the numeric ID that failed into its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
