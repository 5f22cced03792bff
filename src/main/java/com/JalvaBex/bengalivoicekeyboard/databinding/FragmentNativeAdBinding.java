package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;

/**
 * The onboarding ad page: the full-screen ad and the shimmer shown until it loads.
 */
public final class FragmentNativeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeAdsVideoLargeBinding adNativeFullscreen;

  @NonNull
  public final FullScreenNativeShimmerBinding fullScreenNativeAdShimmer;

  private FragmentNativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdsVideoLargeBinding adNativeFullscreen, @NonNull FullScreenNativeShimmerBinding fullScreenNativeAdShimmer) {
    this.rootView = rootView;
    this.adNativeFullscreen = adNativeFullscreen;
    this.fullScreenNativeAdShimmer = fullScreenNativeAdShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_native_fullscreen;
      View adNativeFullscreenView = ViewBindings.findChildViewById(rootView, id);
      if (adNativeFullscreenView == null) {
        break missingId;
      }
      NativeAdsVideoLargeBinding adNativeFullscreen = NativeAdsVideoLargeBinding.bind(adNativeFullscreenView);
      id = R.id.fullScreenNativeAdShimmer;
      View fullScreenNativeAdShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenNativeAdShimmerView == null) {
        break missingId;
      }
      FullScreenNativeShimmerBinding fullScreenNativeAdShimmer = FullScreenNativeShimmerBinding.bind(fullScreenNativeAdShimmerView);
      return new FragmentNativeAdBinding((ConstraintLayout) rootView, adNativeFullscreen, fullScreenNativeAdShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
