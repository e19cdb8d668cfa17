/*
 * Gives the custom toolbar layout's views as typed fields. inflate always goes through bind, which
 * looks up three children under the root and treats the root itself as the toolbar. The challenge
 * screen binding also calls bind here, passing it the included toolbar view.
 */
package com.garsatia.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garsatia.threeds2service.R;

public final class GarsatiaLayoutCustomToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Unlike the other layouts' bindings, container here is a real child found by id, not the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView headerTitle;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for a
   * child with a toolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  public GarsatiaLayoutCustomToolbarBinding(@NonNull Toolbar rootView,
      @NonNull MaterialButton cancelButton, @NonNull ConstraintLayout container,
      @NonNull MaterialTextView headerTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.headerTitle = headerTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static GarsatiaLayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, and the root is added afterwards only when attachToParent
   * is true, in which case parent must be non-null.
   */
  @NonNull
  public static GarsatiaLayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.garsatia_layout_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarsatiaLayoutCustomToolbarBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. If cancelButton and headerTitle are
    // both missing, only cancelButton is named.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      MaterialTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root must be a Toolbar. This cast runs after all three lookups, so a missing child is
      // reported ahead of a wrong root type.
      Toolbar toolbar = (Toolbar) rootView;

      return new GarsatiaLayoutCustomToolbarBinding((Toolbar) rootView, cancelButton, container,
          headerTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
