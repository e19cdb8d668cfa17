/*
 * Binds the header-item layout. inflate builds the view tree from its layout resource and hands
 * the root to bind, which looks up the expansion icon and the header text view among the root's
 * children. bind wraps the root and both views in one holder with final fields, and getRoot
 * returns the container a caller adds to the screen.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.garsatia.threeds2service.R;

public final class GarsatiaLayoutInfoHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView expansionIcon;

  @NonNull
  public final MaterialTextView header;

  public GarsatiaLayoutInfoHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView expansionIcon, @NonNull MaterialTextView header) {
    this.rootView = rootView;
    this.expansionIcon = expansionIcon;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarsatiaLayoutInfoHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarsatiaLayoutInfoHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.garsatia_layout_info_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarsatiaLayoutInfoHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out while id still names that view, so the checks run in field
    // order and only the first missing view is reported. For example, a missing header with the
    // icon present names header.
    missingId: {
      id = R.id.expansionIcon;
      ShapeableImageView expansionIcon = ViewBindings.findChildViewById(rootView, id);
      if (expansionIcon == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new GarsatiaLayoutInfoHeaderItemBinding((ConstraintLayout) rootView, expansionIcon,
          header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
