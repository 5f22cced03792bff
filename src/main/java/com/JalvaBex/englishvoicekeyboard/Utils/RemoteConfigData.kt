/*
 * Loads ad settings that Firebase Remote Config stores as one JSON string under a key from a
 * string resource, and holds the parsed result in remoteAdSettings, which getRemoteConfig exposes.
 * Each load configures the shared Firebase instance and its defaults, then fetches and activates,
 * and the optional listener gets the held settings once the fetch completes.
 */
package com.JalvaBex.englishvoicekeyboard.Utils

import android.app.Activity
import android.content.Context
import android.util.Log

import com.JalvaBex.bengalivoicekeyboard.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import java.util.concurrent.TimeUnit

object RemoteConfigData {

    private fun getInstance(context: Context): FirebaseRemoteConfig {
        // One hour, or 3600 seconds: fetches within that window are served from the cached values.
        val cacheExpiration: Long = TimeUnit.HOURS.toSeconds(1)
        val mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheExpiration)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Registers the JSON of a default RemoteAdSettings under the same key, so getString
        // returns that JSON when no remote value is active.
        mFirebaseRemoteConfig.setDefaultsAsync(
            mapOf(context.getString(R.string.remote_para) to Gson().toJson(RemoteAdSettings()))
        )
        return mFirebaseRemoteConfig
    }

    private var configLoaded = false
    var remoteAdSettings: RemoteAdSettings = RemoteAdSettings()

    fun loadRemoteConfig(
        context: Activity,
        listener: ((RemoteAdSettings) -> Unit)? = null
    ) {
        val mFirebaseRemoteConfig = getInstance(context)
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(context) { task ->
                if (task.isSuccessful) {
                    val json = mFirebaseRemoteConfig.getString(context.getString(R.string.remote_para))
                    remoteAdSettings = Gson().fromJson(json, RemoteAdSettings::class.java)
                    configLoaded = true
                }
                showLog("Remote Config", "loadRemoteConfig: " + Gson().toJson(getRemoteConfig()))
                listener?.invoke(getRemoteConfig())
            }.addOnFailureListener {
                showLog("RemoteValues", "getSplashRemoteConfig: Failed")
                // A failed fetch resets remoteAdSettings to the defaults, discarding values loaded
                // earlier. The complete listener has already answered the caller, so it is not
                // invoked again here.
                remoteAdSettings = RemoteAdSettings()
                showLog("RemoteValues", "remoteAdSettings: $remoteAdSettings")
            }
    }

    private fun showLog(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}

fun getRemoteConfig(): RemoteAdSettings {
    return RemoteConfigData.remoteAdSettings
}
