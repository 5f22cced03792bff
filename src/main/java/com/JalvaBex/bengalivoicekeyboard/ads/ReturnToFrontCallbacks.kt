package com.JalvaBex.bengalivoicekeyboard.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts started activities to tell when the app comes back from the background: the first
 * activity started after all of the app's activities had stopped goes to [onReturnToFront].
 */
abstract class ReturnToFrontCallbacks : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0
    private var wasInBackground = false

    abstract fun onReturnToFront(activity: Activity)

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0 && wasInBackground) {
            wasInBackground = false
            onReturnToFront(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0 && !activity.isChangingConfigurations) wasInBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
