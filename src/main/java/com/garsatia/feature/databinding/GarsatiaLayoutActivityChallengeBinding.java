/*
 * Gives the challenge screen's views as typed fields, so callers don't repeat id lookups. Both
 * inflate overloads end in bind. bind looks up each required child under the root and builds the
 * binding, or throws naming the first id it could not find. The included toolbar is found as a
 * plain view and passed to the toolbar binding's own bind, so its children are checked in the same
 * call.
 */
package com.garsatia.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garsatia.threeds2service.R;

public final class GarsatiaLayoutActivityChallengeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child with a container id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout cover;

  /**
   * This is a nested binding, not a view; its getRoot is the included toolbar view found under
   * this layout's root.
   */
  @NonNull
  public final GarsatiaLayoutCustomToolbarBinding customToolbar;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final CoordinatorLayout topbar;

  public GarsatiaLayoutActivityChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout container,
      @NonNull FrameLayout cover, @NonNull GarsatiaLayoutCustomToolbarBinding customToolbar,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull CircularProgressIndicator progress, @NonNull CoordinatorLayout topbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.cover = cover;
    this.customToolbar = customToolbar;
    this.fragmentContainerView = fragmentContainerView;
    this.progress = progress;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarsatiaLayoutActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, so the layout root rather than the parent comes back for
   * bind, while a non-null parent still supplies layout params. When attachToParent is true,
   * parent must be non-null because addView is then called on it.
   */
  @NonNull
  public static GarsatiaLayoutActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.garsatia_layout_activity_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarsatiaLayoutActivityChallengeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup, so only the
    // first missing view is reported. For example, if cover and topbar are both absent, appBar
    // passes, id becomes the cover id, and the error names cover.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. Because appBar
      // is looked up first, a missing appBar is reported before the root type is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cover;
      FrameLayout cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      View customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }
      // If the toolbar's own required children are absent, this throws its own missing-view error
      // before the later ids here are checked.
      GarsatiaLayoutCustomToolbarBinding binding_customToolbar = GarsatiaLayoutCustomToolbarBinding.bind(customToolbar);

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.topbar;
      CoordinatorLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new GarsatiaLayoutActivityChallengeBinding((ConstraintLayout) rootView, appBar,
          container, cover, binding_customToolbar, fragmentContainerView, progress, topbar);
    }
    // getResourceName gives the full package:type/entry form of the failed id, and the message
    // carries that form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
