/*
 * Binds the setting screen's views, including layouts, buttons, a card, a toolbar and images, to
 * typed fields. inflate creates the layout and passes its root to bind, which looks up eleven
 * children by id in turn and throws at the first one missing. A twelfth field, parentLayout, is
 * not searched for; it is the root itself, so it and rootView refer to the same object. The
 * private constructor runs only when every lookup has succeeded, so no field is ever null.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as parentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children; it is a separate view from the root, which is reached
   * through rootView and parentLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout enableLayout;

  @NonNull
  public final TextView enableTextSetting;

  @NonNull
  public final ImageView illustrationSetting;

  @NonNull
  public final ConstraintLayout mainScreenConstraintLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout settingAdConstraint;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final CardView settingNative;

  @NonNull
  public final ImageView settingTextButton;

  /**
   * Declared as the AndroidX appcompat Toolbar, so the layout entry must be that class or a
   * subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final Toolbar toolbar4;

  @NonNull
  public final ImageView toolbarBackBg;

  /**
   * Private and called only from bind, after all lookups have succeeded.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout enableLayout,
      @NonNull TextView enableTextSetting, @NonNull ImageView illustrationSetting,
      @NonNull ConstraintLayout mainScreenConstraintLayout,
      @NonNull ConstraintLayout parentLayout,
      @NonNull ConstraintLayout settingAdConstraint, @NonNull ImageView settingButton,
      @NonNull CardView settingNative, @NonNull ImageView settingTextButton,
      @NonNull Toolbar toolbar4, @NonNull ImageView toolbarBackBg) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.enableLayout = enableLayout;
    this.enableTextSetting = enableTextSetting;
    this.illustrationSetting = illustrationSetting;
    this.mainScreenConstraintLayout = mainScreenConstraintLayout;
    this.parentLayout = parentLayout;
    this.settingAdConstraint = settingAdConstraint;
    this.settingButton = settingButton;
    this.settingNative = settingNative;
    this.settingTextButton = settingTextButton;
    this.toolbar4 = toolbar4;
    this.toolbarBackBg = toolbarBackBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-based LayoutParams, so the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent;
    // attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Every failed check breaks out of this block with id set to the view it could not find; the
    // code after the block reports that id.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.enable_layout;
      ConstraintLayout enableLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableLayout == null) {
        break missingId;
      }

      id = R.id.enable_text_setting;
      TextView enableTextSetting = ViewBindings.findChildViewById(rootView, id);
      if (enableTextSetting == null) {
        break missingId;
      }

      id = R.id.illustration_setting;
      ImageView illustrationSetting = ViewBindings.findChildViewById(rootView, id);
      if (illustrationSetting == null) {
        break missingId;
      }

      id = R.id.mainScreenConstraintLayout;
      ConstraintLayout mainScreenConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenConstraintLayout == null) {
        break missingId;
      }

      // The root, not a searched child; it is cast again when rootView is set, and a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.settingAdConstraint;
      ConstraintLayout settingAdConstraint = ViewBindings.findChildViewById(rootView, id);
      if (settingAdConstraint == null) {
        break missingId;
      }

      id = R.id.setting_button;
      ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.settingNative;
      CardView settingNative = ViewBindings.findChildViewById(rootView, id);
      if (settingNative == null) {
        break missingId;
      }

      id = R.id.setting_text_button;
      ImageView settingTextButton = ViewBindings.findChildViewById(rootView, id);
      if (settingTextButton == null) {
        break missingId;
      }

      id = R.id.toolbar4;
      Toolbar toolbar4 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar4 == null) {
        break missingId;
      }

      id = R.id.toolbar_back_bg;
      ImageView toolbarBackBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackBg == null) {
        break missingId;
      }

      // All eleven looked-up views are non-null by this point, so the instance is fully populated.
      return new ActivitySettingBinding((ConstraintLayout) rootView, constraintLayout,
          enableLayout, enableTextSetting, illustrationSetting, mainScreenConstraintLayout,
          parentLayout, settingAdConstraint, settingButton, settingNative, settingTextButton,
          toolbar4, toolbarBackBg);
    }
    // Only the earliest missing id in lookup order is reported; for example, if both settingNative
    // and toolbar4 are absent, the message names R.id.settingNative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
