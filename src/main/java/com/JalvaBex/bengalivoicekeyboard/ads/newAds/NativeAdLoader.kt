package com.JalvaBex.bengalivoicekeyboard.ads.newAds

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.JalvaBex.bengalivoicekeyboard.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Loads a native ad for a screen that shows it later (the onboarding ad page) and fills an ad view.
 */
object NativeAdLoader {

    fun loadNativeAd(activity: Activity, adID: String, onAdLoaded: (NativeAd) -> Unit, onAdFailed: () -> Unit) {
        AdLoader.Builder(activity, adID)
            .forNativeAd { nativeAd ->
                if (activity.isDestroyed || activity.isFinishing) nativeAd.destroy() else onAdLoaded(nativeAd)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) = onAdFailed()
            })
            .build().loadAd(AdRequest.Builder().build())
    }

    fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)?.apply { text = nativeAd.headline }
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)?.apply {
            text = nativeAd.body
            visibility = if (nativeAd.body == null) View.INVISIBLE else View.VISIBLE
        }
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)?.apply {
            text = nativeAd.callToAction
            visibility = if (nativeAd.callToAction == null) View.INVISIBLE else View.VISIBLE
        }
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)?.apply {
            setImageDrawable(nativeAd.icon?.drawable)
            visibility = if (nativeAd.icon == null) View.GONE else View.VISIBLE
        }
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.setNativeAd(nativeAd)
    }
}
