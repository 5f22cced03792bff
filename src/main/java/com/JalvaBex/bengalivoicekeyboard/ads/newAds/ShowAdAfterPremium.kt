package com.JalvaBex.bengalivoicekeyboard.ads.newAds

import android.app.Activity
import android.app.Application
import com.JalvaBex.bengalivoicekeyboard.ads.InterstitialAdUpdated
import com.JalvaBex.bengalivoicekeyboard.ads.ReturnToFrontCallbacks

/**
 * Once the premium screen has been passed, shows the in-app interstitial when the app comes back
 * from the background to a screen that is not restricted; never for subscribers.
 */
class ShowAdAfterPremium private constructor() : ReturnToFrontCallbacks() {

    companion object {
        private val instance = ShowAdAfterPremium()
        fun getInstance() = instance
    }

    private var enabled = false
    private var afterActivity: Class<out Activity>? = null
    private var restricted: List<Class<out Activity>> = emptyList()
    private var afterActivitySeen = false
    private var purchased = false
    private var interShowing = false

    fun registerLifecycleObserver(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun enableActivityAfterBackground(
        enable: Boolean,
        activity: Class<out Activity>,
        restrictedActivities: ArrayList<Class<out Activity>>
    ) {
        enabled = enable
        afterActivity = activity
        restricted = restrictedActivities
    }

    fun setPurchaseStatus(isPurchased: Boolean) {
        purchased = isPurchased
    }

    fun checkInterAdShown(isShown: Boolean) {
        interShowing = isShown
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity.javaClass == afterActivity) afterActivitySeen = true
    }

    override fun onReturnToFront(activity: Activity) {
        if (enabled && afterActivitySeen && !purchased && !interShowing && activity.javaClass !in restricted) {
            InterstitialAdUpdated.getInstance().showInterstitialAdNew(activity)
        }
    }
}
