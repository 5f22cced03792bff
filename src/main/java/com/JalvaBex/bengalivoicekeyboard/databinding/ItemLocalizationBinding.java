/*
 * Holds typed references to the four child views of the item_localization layout: an image, two
 * text views and a radio button inside a ConstraintLayout root. inflate builds that tree and hands
 * its root to bind. bind looks each child up by id in order and either builds the binding or
 * throws naming the first missing id.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;

/**
 * A view binding class for a layout file.
 * <p>
 * Instances of this class are used to access views in the corresponding layout file.
 */
public final class ItemLocalizationBinding implements ViewBinding {
  /**
   * bind narrows the root to ConstraintLayout with a cast, so a layout with a different root type
   * fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final AppCompatTextView languageName;

  @NonNull
  public final AppCompatTextView languageTranslation;

  /**
   * The lookup result is cast to the field's type, so the view under radioButton in the layout
   * must be an AppCompatRadioButton or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final AppCompatRadioButton radioButton;

  private ItemLocalizationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLanguage,
      @NonNull AppCompatTextView languageName,
      @NonNull AppCompatTextView languageTranslation,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.ivLanguage = ivLanguage;
    this.languageName = languageName;
    this.languageTranslation = languageTranslation;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null. Passing a parent with false only
   * supplies layout params and leaves adding the view to the caller.
   */
  @NonNull
  public static ItemLocalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_localization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalizationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Returns from inside on success; a break leaves id on the child that was not found.
    missingId: {
      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.languageName;
      AppCompatTextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.languageTranslation;
      AppCompatTextView languageTranslation = ViewBindings.findChildViewById(rootView, id);
      if (languageTranslation == null) {
        break missingId;
      }

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ItemLocalizationBinding((ConstraintLayout) rootView, ivLanguage, languageName,
          languageTranslation, radioButton);
    }
    // Reports the missing child as a full resource name; for example, a missing radio button gives
    // a name ending in id/radioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
