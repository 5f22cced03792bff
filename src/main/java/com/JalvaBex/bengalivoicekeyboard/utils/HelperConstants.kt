package com.JalvaBex.bengalivoicekeyboard.utils

/**
 * Process-wide flags held only in memory; they reset whenever the process restarts.
 */
object HelperConstants {
    /**
     * Exposed to Java as a plain static field.
     */
    @JvmField
    var interAfterPremium : Boolean = false
    var isInterstitialShown: Boolean = false  // Tracks if the interstitial has been shown
    var isInterstitialShownDemand: Boolean = false  // Tracks if the interstitial has been shown
    var isInterstitialShownSplash: Boolean = false  // Tracks if the splash_interstitial has been shown
    var isSettingButtonPressed: Boolean = false
    var isSplashInter:Boolean= false
    var isPurchased = false

}
