/*
 * Holds a single shared interstitial ad in a process-wide singleton and coordinates loading and
 * showing it. Splash and in-app loads both fill the same mInterstitialAd slot, and each is skipped
 * while an ad is held, so whichever ad loaded first is the one shown next. Callbacks attached to
 * the ad clear the slot when it is dismissed and record the dismissal time that throttles
 * showInterstitialAdNew. They also update HelperConstants flags and ShowAdAfterPremium, so other
 * code can tell whether an ad is on screen.
 */
package com.JalvaBex.bengalivoicekeyboard.ads

import android.app.Activity
import android.content.Context
import android.util.Log

import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.ads.newAds.ShowAdAfterPremium
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.JalvaBex.bengalivoicekeyboard.utils.HelperConstants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

open class InterstitialAdUpdated {
    companion object {
         /**
          * Counts in-app load failures across all calls. Nothing here resets it, so once it
          * reaches 2, a failure no longer triggers a retry.
          */
         var count:Int = 0
        @Volatile
        private var instance: InterstitialAdUpdated? = null
        var isClose: (() -> Unit)? = null


        fun getInstance() = instance ?: synchronized(this) {
            instance
                ?: InterstitialAdUpdated().also {
                    instance = it
                }
        }
    }

    /**
     * Zero means no in-app ad has been dismissed yet, so the first showInterstitialAdNew call is
     * not throttled.
     */
    var lastInterShowTime = 0L
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Invoked when an ad from either load method is dismissed, unless showInterstitialAdSplash has
     * replaced that ad's callback.
     */
    var onDismissListener: (() -> Unit)? = null


    fun loadSplashInterstitialAd(
        context: Context, onAdFailToLoad: () -> Unit,
        onAdLoaded: () -> Unit
    ) {
        Log.e("TAG", "load request...")
        // Returning here calls neither onAdLoaded nor onAdFailToLoad, so a caller waiting on them
        // gets no signal.
        if (mInterstitialAd != null) {
            Log.e("TAG", "loadInterstitialAd: already loaded ad")
            return
        }
        InterstitialAd.load(context,
            context.getString(R.string.admob_interistitial_splash),
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // mInterstitialAd stays null after a failure, so a later load can try again.
                    onAdFailToLoad()

                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.e("TAG", "Splash onAdLoaded: ")
                    mInterstitialAd = interstitialAd
                    // Cleared once shown, also when a later in-app show uses it instead of the
                    // splash, and the next in-app load follows; showInterstitialAdSplash replaces
                    // this callback with its own.
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            mInterstitialAd = null
                            onDismissListener?.invoke()
                        }
                    }
                    Log.d("onAdLoaded","Truueeee")
                    onAdLoaded()

                }
            })
    }

    fun showInterstitialAdSplash(
        activity: Activity,
        onAdDismisson: () -> Unit
    ) {
        // The callback is set before show so the impression and dismissal reach these handlers. If
        // no ad is held, both calls do nothing and onAdDismisson is never run.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                HelperConstants.isInterstitialShownSplash = false

                mInterstitialAd = null
                onAdDismisson()

            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                HelperConstants.isInterstitialShownSplash = false

                // An ad that failed to show is dropped too, so the next load fetches a new one.
                mInterstitialAd = null
                onAdDismisson()
                super.onAdFailedToShowFullScreenContent(p0)
            }

             // The splash flag is true only from the impression until dismissal or a show failure.
             override fun onAdImpression() {
                 HelperConstants.isInterstitialShownSplash = true

                 super.onAdImpression()
            }

        }
        mInterstitialAd?.show(activity)
        Log.e("TAG", "showInterstitialAdSplash: $mInterstitialAd" )
    }


    fun loadInAppInterstitialAd(context: Context) {
        // Runs only when the slot is empty and the device is online, so a held splash ad also
        // blocks this load.
        if (mInterstitialAd == null && context.isInternetOn()) {

            Log.e("TAG", "Interstitial update: new load request  ....")

            InterstitialAd.load(
                context,
                context.getString(R.string.inner_interstitial),
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        // For example, the first failure makes count 1 and retries once; a second
                        // failure makes it 2 and stops.
                        count++
                        if (count < 2) {
                            loadInAppInterstitialAd(context)
                        }
                    }

                    override fun onAdLoaded(p0: InterstitialAd) {
                        mInterstitialAd = p0
                        Log.d("onAdLoaded","Successfull")
                        mInterstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    HelperConstants.isInterstitialShown = false
                                    ShowAdAfterPremium.getInstance().checkInterAdShown(false)

                                    mInterstitialAd = null
                                    // The time is stamped on dismissal only, so the 30-second gap
                                    // is measured from when the last in-app ad was closed.
                                    lastInterShowTime = System.currentTimeMillis()

                                    onDismissListener?.invoke()

                                }

                                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                    HelperConstants.isInterstitialShown = false
                                            ShowAdAfterPremium.getInstance().checkInterAdShown(false)
                                    // A show failure records no time, so the next
                                    // showInterstitialAdNew after a fresh load is not throttled by
                                    // it.
                                    mInterstitialAd = null

                                    super.onAdFailedToShowFullScreenContent(p0)
                                }

                                // Both this and onAdImpression set the same flags, so whichever
                                // arrives first marks the ad as shown.
                                override fun onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent()
                                    HelperConstants.isInterstitialShown = true
                                    ShowAdAfterPremium.getInstance().checkInterAdShown(true)
                                }

                                override fun onAdImpression() {
                                    HelperConstants.isInterstitialShown = true
                                    ShowAdAfterPremium.getInstance().checkInterAdShown(true)

                                    super.onAdImpression()
                                }
                            }
                    }
                })
        } else {
            Log.e("TAG", "loadInterstitialAd: arleady loaded.....")
        }

    }


    fun showInterstitialAdNew(activity: Activity) {
        // For example, after a dismissal at time t, a call at t+20000 returns here, while a call
        // at t+30001 goes on to show. Only dismissals of in-app-loaded ads move lastInterShowTime.
        if (System.currentTimeMillis() - lastInterShowTime <= 30000) return


        mInterstitialAd?.show(activity)

    }

    /**
     * Skips the 30-second check. action runs right after show is requested rather than on
     * dismissal, and it also runs when no ad is held.
     */
    fun showInterADNow(activity: Activity, action:()-> Unit) {
        mInterstitialAd?.show(activity)
        action()
    }

}
