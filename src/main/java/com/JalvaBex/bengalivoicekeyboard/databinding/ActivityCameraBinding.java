/*
 * Wraps the view tree of the activity_camera layout and exposes each of its eleven id-tagged views
 * as a typed, final field. Callers either inflate the layout through one of the two inflate
 * overloads or hand an existing root to bind, and both paths end in bind. bind looks up every
 * required view by id in a fixed order. An instance exists only when all eleven lookups return a
 * view and the root is a ConstraintLayout; otherwise bind throws before any binding is built.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; its static type is ConstraintLayout because
   * bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, assigned once by the private constructor from a non-null lookup
   * result, so code holding a binding can use it without a null check.
   */
  @NonNull
  public final ImageView buttonCapture;

  @NonNull
  public final ImageView buttonGallery;

  @NonNull
  public final ConstraintLayout flash;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final TextView flashText;

  @NonNull
  public final ConstraintLayout gallery;

  @NonNull
  public final ImageView ivCancel;

  /**
   * A CameraX PreviewView found in the layout; this class only stores the reference and connects
   * nothing to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textGallery;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonCapture, @NonNull ImageView buttonGallery,
      @NonNull ConstraintLayout flash, @NonNull ImageView flashButton, @NonNull TextView flashText,
      @NonNull ConstraintLayout gallery, @NonNull ImageView ivCancel,
      @NonNull PreviewView previewView, @NonNull ProgressBar progressBar, @NonNull TextView text,
      @NonNull TextView textGallery) {
    this.rootView = rootView;
    this.buttonCapture = buttonCapture;
    this.buttonGallery = buttonGallery;
    this.flash = flash;
    this.flashButton = flashButton;
    this.flashText = flashText;
    this.gallery = gallery;
    this.ivCancel = ivCancel;
    this.previewView = previewView;
    this.progressBar = progressBar;
    this.text = text;
    this.textGallery = textGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout parameters suited to it, always
   * with attachToRoot false. The root is then added by addView only when attachToParent is true,
   * so a true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the exception is thrown while the
    // root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id still holding the id that failed. For
    // example, if button_capture is found but button_gallery is not, id is left equal to
    // R.id.button_gallery, and the code after the block reports that name.
    missingId: {
      id = R.id.button_capture;
      ImageView buttonCapture = ViewBindings.findChildViewById(rootView, id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.button_gallery;
      ImageView buttonGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonGallery == null) {
        break missingId;
      }

      id = R.id.flash;
      ConstraintLayout flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flash_text;
      TextView flashText = ViewBindings.findChildViewById(rootView, id);
      if (flashText == null) {
        break missingId;
      }

      id = R.id.gallery;
      ConstraintLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_gallery;
      TextView textGallery = ViewBindings.findChildViewById(rootView, id);
      if (textGallery == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCameraBinding((ConstraintLayout) rootView, buttonCapture, buttonGallery,
          flash, flashButton, flashText, gallery, ivCancel, previewView, progressBar, text,
          textGallery);
    }
    // getResourceName yields the package:type/entry form, so the message names the layout id, such
    // as one ending in id/button_gallery, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
