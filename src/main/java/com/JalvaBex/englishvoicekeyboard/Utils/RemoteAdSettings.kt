/*
 * Groups ad settings read from JSON, where each key holds a RemoteAdDetails wrapper around one
 * integer. Gson maps each JSON key named in @SerializedName onto its property, so a JSON object
 * with the key "native_ad_id" fills nativeAdId. Every constructor parameter has a default, so
 * Kotlin gives the class a no-argument constructor, which Gson uses, and keys absent from the JSON
 * keep their defaults.
 */
package com.JalvaBex.englishvoicekeyboard.Utils

import com.google.gson.annotations.SerializedName

/**
 * Every entry defaults to value 0 except admob_banner_id, which defaults to 1. Only
 * admobInteristitialOnDemand is a var, so it alone can be reassigned after parsing.
 */
data class RemoteAdSettings (
    @SerializedName("native_ad_id")
    val nativeAdId: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("native_ad_theme")
    val themeNative: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("native_ad_setting")
    val settingNative: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("native_ad_translate")
    val translateNative: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("native_ad_dictionary")
    val dictionaryNative: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("InterAfterPremium")
    val interAdAfterPremiumScreen: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("admob_app_open_id")
    val admobAppOpenId: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("language_native_without_media")
    val languageNative: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("onboarding_native_fullscreen")
    val onboardingNative: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("admobAppOpenIdSplash")
    val admobAppOpenIdSplash: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("admob_id")
    val admob_banner_id: RemoteAdDetails = RemoteAdDetails(1),

    @SerializedName("admob_interistitial")
    val admobInteristitials: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("inner_interstitial")
    val innerInterstitial: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("admob_interistitial_on_demand")
    var admobInteristitialOnDemand: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("admob_interistitial_splash")
    val admobInteristitialSplash: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("rewarded_interstitial")
    val rewardedInterstitial: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("splashNative")
    val splashNative: RemoteAdDetails = RemoteAdDetails(0),

    @SerializedName("ocrBanner")
    val ocrBanner: RemoteAdDetails = RemoteAdDetails(0)

)
