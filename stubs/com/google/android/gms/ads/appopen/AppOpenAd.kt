// Stand-in for the Google Mobile Ads SDK's app-open ad (only the members this app calls).
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.onMain
import com.google.android.gms.ads.playFullScreen

/**
 * load always hands back a new ad and never a LoadAdError, unlike the SDK, which fetches one and
 * can fail.
 */
class AppOpenAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) = playFullScreen { fullScreenContentCallback }

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) =
            onMain { callback.onAdLoaded(AppOpenAd()) }
    }
}
