/*
 * Binds the cancel-dialog layout, which has a header, an info text, and negative and positive
 * buttons. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * looks up all four views by id among the root's children before it creates any binding object. So
 * a binding that bind returns has every field non-null, and getRoot gives the container to show.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.garsatia.threeds2service.R;

public final class GarsatiaLayoutVisaCancelDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView header;

  @NonNull
  public final MaterialTextView info;

  @NonNull
  public final MaterialButton negativeBtn;

  @NonNull
  public final MaterialButton positiveBtn;

  public GarsatiaLayoutVisaCancelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView header, @NonNull MaterialTextView info,
      @NonNull MaterialButton negativeBtn, @NonNull MaterialButton positiveBtn) {
    this.rootView = rootView;
    this.header = header;
    this.info = info;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarsatiaLayoutVisaCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarsatiaLayoutVisaCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root, which bind needs. When
    // attachToParent is true, that root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.garsatia_layout_visa_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarsatiaLayoutVisaCancelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header, info, negativeBtn, then positiveBtn, and id is reassigned before each
    // one, so on a break it holds the view that failed. For example, with header present and info
    // absent, the message names info and the buttons are never searched.
    missingId: {
      id = R.id.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info;
      MaterialTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.negativeBtn;
      MaterialButton negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      MaterialButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // All four lookups succeeded at this point; the cast still fails if the layout's root is not
      // a ConstraintLayout.
      return new GarsatiaLayoutVisaCancelDialogBinding((ConstraintLayout) rootView, header, info,
          negativeBtn, positiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
