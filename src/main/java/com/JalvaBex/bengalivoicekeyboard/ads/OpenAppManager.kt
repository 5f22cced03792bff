package com.JalvaBex.bengalivoicekeyboard.ads

import android.app.Activity
import android.app.Application
import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.activity.SplashScreenActivity
import com.JalvaBex.bengalivoicekeyboard.billingNew.SharedPreferenceData
import com.JalvaBex.bengalivoicekeyboard.dismissAdLoadingDialog
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.JalvaBex.bengalivoicekeyboard.showAdLoadingDialog
import com.JalvaBex.bengalivoicekeyboard.utils.HelperConstants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps one app-open ad (when the remote settings enable it) and shows it, behind the ad loading
 * dialog, when the app comes back to the front.
 */
class OpenAppManager(private val application: Application) : ReturnToFrontCallbacks() {

    companion object {
        /** The remote setting: 1 enables app-open ads. */
        var configValue = 0
    }

    private var appOpenAd: AppOpenAd? = null
    private var isLoading = false
    private var isShowingAd = false

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun fetchAd() {
        if (configValue != 1 || appOpenAd != null || isLoading || !application.isInternetOn() ||
            SharedPreferenceData.getBoolean(application, false)
        ) return
        isLoading = true
        AppOpenAd.load(application, application.getString(R.string.admob_app_open_id), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoading = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                }
            })
    }

    private fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd
        if (ad == null || isShowingAd || activity is SplashScreenActivity || HelperConstants.isInterstitialShown ||
            SharedPreferenceData.getBoolean(activity, false)
        ) {
            fetchAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = adClosed()
            override fun onAdFailedToShowFullScreenContent(p0: AdError) = adClosed()
        }
        isShowingAd = true
        showAdLoadingDialog(activity)
        ad.show(activity)
    }

    private fun adClosed() {
        appOpenAd = null
        isShowingAd = false
        dismissAdLoadingDialog()
        fetchAd()
    }

    override fun onReturnToFront(activity: Activity) = showAdIfAvailable(activity)
}
