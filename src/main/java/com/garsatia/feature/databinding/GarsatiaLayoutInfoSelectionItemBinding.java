/*
 * Binds the selection-item layout, which holds a checkbox. inflate builds the views from the
 * layout resource and passes the root to bind, which finds the checkbox among the root's children.
 * bind stores the checkbox with the root in a holder whose fields are final. getRoot gives the
 * container that is placed on screen.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.garsatia.threeds2service.R;

public final class GarsatiaLayoutInfoSelectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox selectionCheckbox;

  public GarsatiaLayoutInfoSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox selectionCheckbox) {
    this.rootView = rootView;
    this.selectionCheckbox = selectionCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarsatiaLayoutInfoSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToParent false, so the root
    // is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarsatiaLayoutInfoSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.garsatia_layout_info_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarsatiaLayoutInfoSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labeled block is left early only when the checkbox is
    // missing, and the code after it then throws.
    missingId: {
      id = R.id.selectionCheckbox;
      MaterialCheckBox selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
        break missingId;
      }

      return new GarsatiaLayoutInfoSelectionItemBinding((ConstraintLayout) rootView,
          selectionCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so no catch is forced on callers, and its
    // message names the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
