/*
 * Gives every view of the native challenge layout as a typed field: images, barriers, radio
 * groups, lists, text input, text labels and buttons. bind is the single point that builds an
 * instance; both inflate overloads end there. bind looks up 29 children one by one under the root
 * and stops at the first that is absent, throwing with that id's resource name. The root fills
 * both rootView and container, so no lookup backs container. A returned binding therefore holds
 * non-null references to every field; it keeps no other state.
 */
package com.garsatia.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.garsatia.threeds2service.R;

/**
 * All 31 fields are final and set once. Two of them are the root itself; the remaining 29 each
 * come from one lookup in bind.
 */
public final class GarsatiaLayoutFragmentNativeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bankImg;

  /**
   * Barriers are constraint helpers rather than drawn widgets, yet bind requires them like any
   * other view, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier brandingZoneBarrier;

  /**
   * This is typed as plain View, so a view of any class with this id satisfies the lookup; every
   * other looked-up field demands its specific class.
   */
  @NonNull
  public final View brandingZoneBoundary;

  @NonNull
  public final RadioGroup buffer;

  @NonNull
  public final MaterialTextView challengeInformationLabel;

  @NonNull
  public final ShapeableImageView challengeInformationTextIndicator;

  @NonNull
  public final ConstraintLayout challengeLayout;

  @NonNull
  public final RecyclerView challengeMultipleSelection;

  @NonNull
  public final RadioGroup challengeSingleSelection;

  /**
   * This is the same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final TextInputEditText dataEntry;

  @NonNull
  public final TextInputLayout dataEntryLayout;

  @NonNull
  public final ShapeableImageView errorDataEntryIcon;

  @NonNull
  public final MaterialTextView errorDataEntryMessage;

  @NonNull
  public final MaterialButton goBackBtn;

  @NonNull
  public final NestedScrollView homeScroll;

  @NonNull
  public final MaterialTextView informationHeader;

  @NonNull
  public final MaterialTextView informationText;

  @NonNull
  public final RecyclerView informationZone;

  @NonNull
  public final MaterialButton nextMultiSelectionBtn;

  @NonNull
  public final MaterialButton nextSingleSelectionBtn;

  @NonNull
  public final ShapeableImageView paymentSystemImg;

  /**
   * The progress id is also looked up by the other challenge layouts' bindings. Each looks it up
   * only under its own root, so one binding never picks up another layout's indicator.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialButton resendCode;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final RadioGroup whiteListOptions;

  @NonNull
  public final MaterialTextView whiteListingInformation;

  /**
   * Arguments are stored as given, with no checks. Several neighbouring parameters share a type,
   * such as the two next-selection buttons or the information texts, so a swapped argument still
   * compiles and would bind the wrong view.
   */
  public GarsatiaLayoutFragmentNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bankImg, @NonNull Barrier barrier1, @NonNull Barrier barrier3,
      @NonNull Barrier brandingZoneBarrier, @NonNull View brandingZoneBoundary,
      @NonNull RadioGroup buffer, @NonNull MaterialTextView challengeInformationLabel,
      @NonNull ShapeableImageView challengeInformationTextIndicator,
      @NonNull ConstraintLayout challengeLayout,
      @NonNull RecyclerView challengeMultipleSelection,
      @NonNull RadioGroup challengeSingleSelection, @NonNull ConstraintLayout container,
      @NonNull MaterialButton continueBtn, @NonNull TextInputEditText dataEntry,
      @NonNull TextInputLayout dataEntryLayout, @NonNull ShapeableImageView errorDataEntryIcon,
      @NonNull MaterialTextView errorDataEntryMessage, @NonNull MaterialButton goBackBtn,
      @NonNull NestedScrollView homeScroll, @NonNull MaterialTextView informationHeader,
      @NonNull MaterialTextView informationText, @NonNull RecyclerView informationZone,
      @NonNull MaterialButton nextMultiSelectionBtn,
      @NonNull MaterialButton nextSingleSelectionBtn,
      @NonNull ShapeableImageView paymentSystemImg,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialButton resendCode,
      @NonNull MaterialButton submitBtn, @NonNull RadioGroup whiteListOptions,
      @NonNull MaterialTextView whiteListingInformation) {
    this.rootView = rootView;
    this.bankImg = bankImg;
    this.barrier1 = barrier1;
    this.barrier3 = barrier3;
    this.brandingZoneBarrier = brandingZoneBarrier;
    this.brandingZoneBoundary = brandingZoneBoundary;
    this.buffer = buffer;
    this.challengeInformationLabel = challengeInformationLabel;
    this.challengeInformationTextIndicator = challengeInformationTextIndicator;
    this.challengeLayout = challengeLayout;
    this.challengeMultipleSelection = challengeMultipleSelection;
    this.challengeSingleSelection = challengeSingleSelection;
    this.container = container;
    this.continueBtn = continueBtn;
    this.dataEntry = dataEntry;
    this.dataEntryLayout = dataEntryLayout;
    this.errorDataEntryIcon = errorDataEntryIcon;
    this.errorDataEntryMessage = errorDataEntryMessage;
    this.goBackBtn = goBackBtn;
    this.homeScroll = homeScroll;
    this.informationHeader = informationHeader;
    this.informationText = informationText;
    this.informationZone = informationZone;
    this.nextMultiSelectionBtn = nextMultiSelectionBtn;
    this.nextSingleSelectionBtn = nextSingleSelectionBtn;
    this.paymentSystemImg = paymentSystemImg;
    this.progress = progress;
    this.resendCode = resendCode;
    this.submitBtn = submitBtn;
    this.whiteListOptions = whiteListOptions;
    this.whiteListingInformation = whiteListingInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarsatiaLayoutFragmentNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so bind gets the layout root; if attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static GarsatiaLayoutFragmentNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.garsatia_layout_fragment_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarsatiaLayoutFragmentNativeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The 29 lookups run in the order of the fields and leave at the first null, so the error
    // names only the earliest missing view. If dataEntry and submitBtn are both absent, the search
    // stops at the thirteenth lookup and reports dataEntry.
    missingId: {
      id = R.id.bankImg;
      // findChildViewById searches below the root, so views nested inside inner layouts are still
      // found by id alone. The result is cast to the declared class, so a view of another class
      // carrying this id throws ClassCastException instead of the missing-view error.
      ShapeableImageView bankImg = ViewBindings.findChildViewById(rootView, id);
      if (bankImg == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.brandingZoneBarrier;
      Barrier brandingZoneBarrier = ViewBindings.findChildViewById(rootView, id);
      if (brandingZoneBarrier == null) {
        break missingId;
      }

      id = R.id.brandingZoneBoundary;
      View brandingZoneBoundary = ViewBindings.findChildViewById(rootView, id);
      if (brandingZoneBoundary == null) {
        break missingId;
      }

      id = R.id.buffer;
      RadioGroup buffer = ViewBindings.findChildViewById(rootView, id);
      if (buffer == null) {
        break missingId;
      }

      id = R.id.challengeInformationLabel;
      MaterialTextView challengeInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (challengeInformationLabel == null) {
        break missingId;
      }

      id = R.id.challengeInformationTextIndicator;
      ShapeableImageView challengeInformationTextIndicator = ViewBindings.findChildViewById(rootView, id);
      if (challengeInformationTextIndicator == null) {
        break missingId;
      }

      id = R.id.challengeLayout;
      ConstraintLayout challengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeLayout == null) {
        break missingId;
      }

      id = R.id.challengeMultipleSelection;
      RecyclerView challengeMultipleSelection = ViewBindings.findChildViewById(rootView, id);
      if (challengeMultipleSelection == null) {
        break missingId;
      }

      id = R.id.challengeSingleSelection;
      RadioGroup challengeSingleSelection = ViewBindings.findChildViewById(rootView, id);
      if (challengeSingleSelection == null) {
        break missingId;
      }

      // This cast runs only after the first eleven lookups succeed, so a missing view among those
      // is reported before the root type is checked. If the root is not a ConstraintLayout, the
      // cast throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.dataEntry;
      TextInputEditText dataEntry = ViewBindings.findChildViewById(rootView, id);
      if (dataEntry == null) {
        break missingId;
      }

      id = R.id.dataEntryLayout;
      TextInputLayout dataEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataEntryLayout == null) {
        break missingId;
      }

      id = R.id.errorDataEntryIcon;
      ShapeableImageView errorDataEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorDataEntryIcon == null) {
        break missingId;
      }

      id = R.id.errorDataEntryMessage;
      MaterialTextView errorDataEntryMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorDataEntryMessage == null) {
        break missingId;
      }

      id = R.id.goBackBtn;
      MaterialButton goBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBackBtn == null) {
        break missingId;
      }

      id = R.id.homeScroll;
      NestedScrollView homeScroll = ViewBindings.findChildViewById(rootView, id);
      if (homeScroll == null) {
        break missingId;
      }

      id = R.id.informationHeader;
      MaterialTextView informationHeader = ViewBindings.findChildViewById(rootView, id);
      if (informationHeader == null) {
        break missingId;
      }

      id = R.id.informationText;
      MaterialTextView informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.informationZone;
      RecyclerView informationZone = ViewBindings.findChildViewById(rootView, id);
      if (informationZone == null) {
        break missingId;
      }

      id = R.id.nextMultiSelectionBtn;
      MaterialButton nextMultiSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextMultiSelectionBtn == null) {
        break missingId;
      }

      id = R.id.nextSingleSelectionBtn;
      MaterialButton nextSingleSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextSingleSelectionBtn == null) {
        break missingId;
      }

      id = R.id.paymentSystemImg;
      ShapeableImageView paymentSystemImg = ViewBindings.findChildViewById(rootView, id);
      if (paymentSystemImg == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.resendCode;
      MaterialButton resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.whiteListOptions;
      RadioGroup whiteListOptions = ViewBindings.findChildViewById(rootView, id);
      if (whiteListOptions == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 29 ids resolved.
      id = R.id.whiteListingInformation;
      MaterialTextView whiteListingInformation = ViewBindings.findChildViewById(rootView, id);
      if (whiteListingInformation == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the root is passed twice,
      // once as rootView and once as container.
      return new GarsatiaLayoutFragmentNativeBinding((ConstraintLayout) rootView, bankImg, barrier1,
          barrier3, brandingZoneBarrier, brandingZoneBoundary, buffer, challengeInformationLabel,
          challengeInformationTextIndicator, challengeLayout, challengeMultipleSelection,
          challengeSingleSelection, container, continueBtn, dataEntry, dataEntryLayout,
          errorDataEntryIcon, errorDataEntryMessage, goBackBtn, homeScroll, informationHeader,
          informationText, informationZone, nextMultiSelectionBtn, nextSingleSelectionBtn,
          paymentSystemImg, progress, resendCode, submitBtn, whiteListOptions,
          whiteListingInformation);
    }
    // id still holds the lookup that failed. getResourceName turns it into its package:type/entry
    // name, and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
