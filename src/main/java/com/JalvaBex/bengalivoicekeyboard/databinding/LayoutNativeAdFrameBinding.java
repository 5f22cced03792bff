/*
 * Binds a ConstraintLayout root holding a FrameLayout and seven ShimmerFrameLayout containers.
 * bind looks up the frame and then each shimmer container by id, stopping at the first absent one
 * with a NullPointerException that names it. nativeAdFrameId is not looked up but is the root
 * itself, so it and rootView reference the same object. The root must be a ConstraintLayout.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutNativeAdFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first, so a layout missing it fails before any shimmer container is examined.
   */
  @NonNull
  public final FrameLayout nativeAdFrame;

  /**
   * Same object as rootView, exposed as a public field, whereas rootView is reachable only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout nativeAdFrameId;

  /**
   * ShimmerFrameLayout from the Shimmer library. All seven shimmer containers must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerDictionary;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerHome;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerSplash;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerThemes;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerTranslate;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerTranslateSmall;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerWordOfTheday;

  /**
   * Stores references without checks. The caller passes the root twice, as rootView and as
   * nativeAdFrameId.
   */
  private LayoutNativeAdFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout nativeAdFrame, @NonNull ConstraintLayout nativeAdFrameId,
      @NonNull ShimmerFrameLayout shimmerContainerDictionary,
      @NonNull ShimmerFrameLayout shimmerContainerHome,
      @NonNull ShimmerFrameLayout shimmerContainerSplash,
      @NonNull ShimmerFrameLayout shimmerContainerThemes,
      @NonNull ShimmerFrameLayout shimmerContainerTranslate,
      @NonNull ShimmerFrameLayout shimmerContainerTranslateSmall,
      @NonNull ShimmerFrameLayout shimmerContainerWordOfTheday) {
    this.rootView = rootView;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeAdFrameId = nativeAdFrameId;
    this.shimmerContainerDictionary = shimmerContainerDictionary;
    this.shimmerContainerHome = shimmerContainerHome;
    this.shimmerContainerSplash = shimmerContainerSplash;
    this.shimmerContainerThemes = shimmerContainerThemes;
    this.shimmerContainerTranslate = shimmerContainerTranslate;
    this.shimmerContainerTranslateSmall = shimmerContainerTranslateSmall;
    this.shimmerContainerWordOfTheday = shimmerContainerWordOfTheday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is this layout's ConstraintLayout, then attaches explicitly.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_native_ad_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdFrameBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break out of the block leaves it naming the missing
    // view.
    int id;
    missingId: {
      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById skips the view it is called on and would never
      // find the root's own id. The root is cast directly, and a root that is not a
      // ConstraintLayout throws ClassCastException at this point, before any shimmer lookup.
      ConstraintLayout nativeAdFrameId = (ConstraintLayout) rootView;

      id = R.id.shimmerContainerDictionary;
      ShimmerFrameLayout shimmerContainerDictionary = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerDictionary == null) {
        break missingId;
      }

      id = R.id.shimmerContainerHome;
      ShimmerFrameLayout shimmerContainerHome = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerHome == null) {
        break missingId;
      }

      id = R.id.shimmerContainerSplash;
      ShimmerFrameLayout shimmerContainerSplash = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerSplash == null) {
        break missingId;
      }

      id = R.id.shimmerContainerThemes;
      ShimmerFrameLayout shimmerContainerThemes = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerThemes == null) {
        break missingId;
      }

      id = R.id.shimmerContainerTranslate;
      ShimmerFrameLayout shimmerContainerTranslate = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerTranslate == null) {
        break missingId;
      }

      id = R.id.shimmerContainerTranslateSmall;
      ShimmerFrameLayout shimmerContainerTranslateSmall = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerTranslateSmall == null) {
        break missingId;
      }

      id = R.id.shimmerContainerWordOfTheday;
      ShimmerFrameLayout shimmerContainerWordOfTheday = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerWordOfTheday == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the one above already succeeded.
      return new LayoutNativeAdFrameBinding((ConstraintLayout) rootView, nativeAdFrame,
          nativeAdFrameId, shimmerContainerDictionary, shimmerContainerHome,
          shimmerContainerSplash, shimmerContainerThemes, shimmerContainerTranslate,
          shimmerContainerTranslateSmall, shimmerContainerWordOfTheday);
    }
    // Example: if shimmerContainerHome is absent, id was set to its resource just before the null
    // check, so that name is reported. The later shimmer ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
