// Stand-in for the Google Mobile Ads SDK's interstitial (only the members this app calls).
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.onMain
import com.google.android.gms.ads.playFullScreen

/**
 * load ignores its unit ID and request and always succeeds, unlike the SDK, which can report a
 * LoadAdError.
 */
class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) = playFullScreen { fullScreenContentCallback }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            onMain { callback.onAdLoaded(InterstitialAd()) }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
