package com.JalvaBex.bengalivoicekeyboard.ads.newAds

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.JalvaBex.bengalivoicekeyboard.ads.InterstitialAdUpdated

/**
 * Once the premium screen has been passed, shows the in-app interstitial when the app comes back
 * from the background to a screen that is not restricted; never for subscribers.
 */
class ShowAdAfterPremium private constructor() : Application.ActivityLifecycleCallbacks {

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
    private var startedActivities = 0
    private var wasInBackground = false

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

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0 && wasInBackground) {
            wasInBackground = false
            if (enabled && afterActivitySeen && !purchased && !interShowing && activity.javaClass !in restricted) {
                InterstitialAdUpdated.getInstance().showInterstitialAdNew(activity)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0 && !activity.isChangingConfigurations) wasInBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
