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
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The full-screen native ad: the ad view that NativeAdLoader fills.
 */
public final class NativeAdsVideoLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NativeAdView unifiedNativeAdView;

  private NativeAdsVideoLargeBinding(@NonNull ConstraintLayout rootView, @NonNull NativeAdView unifiedNativeAdView) {
    this.rootView = rootView;
    this.unifiedNativeAdView = unifiedNativeAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdsVideoLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsVideoLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ads_video_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsVideoLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unifiedNativeAdView;
      NativeAdView unifiedNativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (unifiedNativeAdView == null) {
        break missingId;
      }
      return new NativeAdsVideoLargeBinding((ConstraintLayout) rootView, unifiedNativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
