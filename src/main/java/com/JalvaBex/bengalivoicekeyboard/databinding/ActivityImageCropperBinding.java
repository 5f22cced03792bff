/*
 * Gives typed, final references to the views of the image cropper layout, so callers do not repeat
 * id lookups. inflate builds the layout through the given LayoutInflater and hands the layout's
 * root to bind. bind looks up each required child by id in a fixed order, and the first one it
 * cannot find ends the search with an exception naming that id. The private constructor runs only
 * after every lookup succeeds, so a built instance never holds a null view. The root is cast once
 * for rootView and again for mainTopLayout, so both fields hold the same object.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;
import com.canhub.cropper.CropImageView;

public final class ActivityImageCropperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final Button buttonCrop;

  @NonNull
  public final ImageView buttonRotate;

  @NonNull
  public final ImageView croppedImageView;

  @NonNull
  public final CropImageView documentScanner;

  @NonNull
  public final ConstraintLayout mainTopLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textForRotate;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final ImageView toolbarBackBg;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup has found a
   * view.
   */
  private ActivityImageCropperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull FrameLayout adLayout,
      @NonNull Button buttonCrop, @NonNull ImageView buttonRotate,
      @NonNull ImageView croppedImageView, @NonNull CropImageView documentScanner,
      @NonNull ConstraintLayout mainTopLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView textForRotate, @NonNull ConstraintLayout toolBar,
      @NonNull TextView toolBarTitle, @NonNull ImageView toolbarBackBg) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.adLayout = adLayout;
    this.buttonCrop = buttonCrop;
    this.buttonRotate = buttonRotate;
    this.croppedImageView = croppedImageView;
    this.documentScanner = documentScanner;
    this.mainTopLayout = mainTopLayout;
    this.progressBar = progressBar;
    this.textForRotate = textForRotate;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.toolbarBackBg = toolbarBackBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to build LayoutParams
    // from, so the caller must supply them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attachToRoot stays false
    // because true would make inflate return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_image_cropper, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it could not find,
    // so code after the block knows which one failed.
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.button_crop;
      Button buttonCrop = ViewBindings.findChildViewById(rootView, id);
      if (buttonCrop == null) {
        break missingId;
      }

      id = R.id.buttonRotate;
      ImageView buttonRotate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRotate == null) {
        break missingId;
      }

      id = R.id.croppedImageView;
      ImageView croppedImageView = ViewBindings.findChildViewById(rootView, id);
      if (croppedImageView == null) {
        break missingId;
      }

      id = R.id.document_scanner;
      CropImageView documentScanner = ViewBindings.findChildViewById(rootView, id);
      if (documentScanner == null) {
        break missingId;
      }

      // Takes the root itself rather than searching for it; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout mainTopLayout = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textForRotate;
      TextView textForRotate = ViewBindings.findChildViewById(rootView, id);
      if (textForRotate == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBar_title;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_back_bg;
      ImageView toolbarBackBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackBg == null) {
        break missingId;
      }

      return new ActivityImageCropperBinding((ConstraintLayout) rootView, adContainerView, adLayout,
          buttonCrop, buttonRotate, croppedImageView, documentScanner, mainTopLayout, progressBar,
          textForRotate, toolBar, toolBarTitle, toolbarBackBg);
    }
    // Only the first missing view is reported: if buttonRotate is absent, id holds
    // R.id.buttonRotate, the message names it, and the three views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
