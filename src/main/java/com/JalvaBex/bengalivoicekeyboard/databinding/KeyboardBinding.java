/*
 * Holds typed references to the views of the keyboard layout, so callers can reach them without
 * repeated id lookups. Either inflate method builds the view tree from the layout resource and
 * passes its root to bind. bind looks up eighteen child views by id in a fixed order and stops at
 * the first one that is absent. If all are found, it builds an immutable binding over the root and
 * those views. The root must be a RelativeLayout and every listed child is required; one missing
 * child aborts binding with a NullPointerException that names its resource.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;

/**
 * Instances come only from bind, since the constructor is private; implementing ViewBinding lets
 * generic code reach the root through getRoot.
 */
public final class KeyboardBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final ImageView emojiBtn;

  /**
   * The eight KeyboardView fields are separate required views. bind resolves them in numeric
   * order, so if several are absent, the lowest-numbered one is the one reported.
   */
  @NonNull
  public final KeyboardView keyboardView1;

  @NonNull
  public final KeyboardView keyboardView2;

  @NonNull
  public final KeyboardView keyboardView3;

  @NonNull
  public final KeyboardView keyboardView4;

  @NonNull
  public final KeyboardView keyboardView5;

  @NonNull
  public final KeyboardView keyboardView6;

  @NonNull
  public final KeyboardView keyboardView7;

  @NonNull
  public final KeyboardView keyboardView8;

  @NonNull
  public final FrameLayout keyboardsLayout;

  @NonNull
  public final FrameLayout layoutAdViewKb;

  @NonNull
  public final LinearLayout mainTopLayout;

  @NonNull
  public final ImageView micBtn;

  @NonNull
  public final ImageView micBtnOn;

  @NonNull
  public final ImageView selmeRenBtn;

  @NonNull
  public final ImageView themesBtn;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Stores each argument unchanged and checks nothing itself; the non-null guarantee of every
   * field rests on bind having verified each lookup before calling it.
   */
  private KeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull ImageView emojiBtn,
      @NonNull KeyboardView keyboardView1, @NonNull KeyboardView keyboardView2,
      @NonNull KeyboardView keyboardView3, @NonNull KeyboardView keyboardView4,
      @NonNull KeyboardView keyboardView5, @NonNull KeyboardView keyboardView6,
      @NonNull KeyboardView keyboardView7, @NonNull KeyboardView keyboardView8,
      @NonNull FrameLayout keyboardsLayout, @NonNull FrameLayout layoutAdViewKb,
      @NonNull LinearLayout mainTopLayout, @NonNull ImageView micBtn, @NonNull ImageView micBtnOn,
      @NonNull ImageView selmeRenBtn, @NonNull ImageView themesBtn,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.emojiBtn = emojiBtn;
    this.keyboardView1 = keyboardView1;
    this.keyboardView2 = keyboardView2;
    this.keyboardView3 = keyboardView3;
    this.keyboardView4 = keyboardView4;
    this.keyboardView5 = keyboardView5;
    this.keyboardView6 = keyboardView6;
    this.keyboardView7 = keyboardView7;
    this.keyboardView8 = keyboardView8;
    this.keyboardsLayout = keyboardsLayout;
    this.layoutAdViewKb = layoutAdViewKb;
    this.mainTopLayout = mainTopLayout;
    this.micBtn = micBtn;
    this.micBtnOn = micBtnOn;
    this.selmeRenBtn = selmeRenBtn;
    this.themesBtn = themesBtn;
    this.topLayout = topLayout;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no parent until the caller
   * adds it somewhere.
   */
  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make inflate return the parent
    // instead of this layout's own root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.keyboard, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the inflated layout while still placing
      // it under the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes id before its lookup, so when a lookup returns null and breaks out of the
   * labeled block, id still holds the resource that was not found.
   */
  @NonNull
  public static KeyboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can read which lookup failed.
    int id;
    missingId: {
      id = R.id.adContainerView;
      // findChildViewById searches the views beneath rootView, not rootView itself.
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.emojiBtn;
      ImageView emojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (emojiBtn == null) {
        break missingId;
      }

      id = R.id.keyboardView1;
      KeyboardView keyboardView1 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView1 == null) {
        break missingId;
      }

      id = R.id.keyboardView2;
      KeyboardView keyboardView2 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView2 == null) {
        break missingId;
      }

      id = R.id.keyboardView3;
      KeyboardView keyboardView3 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView3 == null) {
        break missingId;
      }

      id = R.id.keyboardView4;
      KeyboardView keyboardView4 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView4 == null) {
        break missingId;
      }

      id = R.id.keyboardView5;
      KeyboardView keyboardView5 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView5 == null) {
        break missingId;
      }

      id = R.id.keyboardView6;
      KeyboardView keyboardView6 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView6 == null) {
        break missingId;
      }

      id = R.id.keyboardView7;
      KeyboardView keyboardView7 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView7 == null) {
        break missingId;
      }

      id = R.id.keyboardView8;
      KeyboardView keyboardView8 = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView8 == null) {
        break missingId;
      }

      id = R.id.keyboardsLayout;
      FrameLayout keyboardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardsLayout == null) {
        break missingId;
      }

      id = R.id.layout_adView_kb;
      FrameLayout layoutAdViewKb = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdViewKb == null) {
        break missingId;
      }

      id = R.id.mainTopLayout;
      LinearLayout mainTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTopLayout == null) {
        break missingId;
      }

      id = R.id.micBtn;
      ImageView micBtn = ViewBindings.findChildViewById(rootView, id);
      if (micBtn == null) {
        break missingId;
      }

      id = R.id.micBtnOn;
      ImageView micBtnOn = ViewBindings.findChildViewById(rootView, id);
      if (micBtnOn == null) {
        break missingId;
      }

      id = R.id.selmeRenBtn;
      ImageView selmeRenBtn = ViewBindings.findChildViewById(rootView, id);
      if (selmeRenBtn == null) {
        break missingId;
      }

      id = R.id.themesBtn;
      ImageView themesBtn = ViewBindings.findChildViewById(rootView, id);
      if (themesBtn == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new KeyboardBinding((RelativeLayout) rootView, adContainerView, emojiBtn, keyboardView1,
          keyboardView2, keyboardView3, keyboardView4, keyboardView5, keyboardView6, keyboardView7,
          keyboardView8, keyboardsLayout, layoutAdViewKb, mainTopLayout, micBtn, micBtnOn,
          selmeRenBtn, themesBtn, topLayout);
    }
    // Example: if micBtn and themesBtn are both absent, the block breaks at micBtn first, so only
    // micBtn's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
