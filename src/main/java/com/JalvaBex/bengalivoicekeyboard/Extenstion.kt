/*
 * Shared top-level helpers and extensions for menu animations, clipboard, sharing, speech, store
 * and browser links, connectivity and keyboard checks, and window styling. The three show helpers
 * read the subscription flag before asking the InterstitialAdUpdated singleton for an ad, so
 * subscribed users see none of those. One file-level Dialog field holds the ad loading screen;
 * showing a new one dismisses the old one first. The 24-hour check both reads and writes
 * WordOfTheDayPref, so calling it changes its next result.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.JalvaBex.bengalivoicekeyboard.activity.DictionaryActivity
import com.JalvaBex.bengalivoicekeyboard.ads.InterstitialAdUpdated
import com.JalvaBex.bengalivoicekeyboard.billingNew.SharedPreferenceData
import com.JalvaBex.bengalivoicekeyboard.ime.TamilIMEVOICE
import com.JalvaBex.bengalivoicekeyboard.prefrencies.WordOfTheDayPref
import java.util.Locale
import android.view.animation.AnimationUtils

/**
 * Only one loading dialog is tracked, and it keeps the Activity it was built with until it is
 * replaced.
 */
private var adLoadingDialog: Dialog? = null
/**
 * A null layout makes this and leftToRight do nothing.
 */
fun rightToLeft(context: Context, constraintMainMenu: ConstraintLayout?) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.right_to_left)
    constraintMainMenu?.startAnimation(animation)
}

fun leftToRight(context: Context, constraintMainMenu: ConstraintLayout?) {
    val animation = AnimationUtils.loadAnimation(context, R.anim.left_to_right)
    constraintMainMenu?.startAnimation(animation)
}

/**
 * Any exception, such as a clipboard error, is swallowed, so a failed copy shows no toast and
 * reports nothing.
 */
fun copyText(context: Context, text: String) {
    try {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
    }
}

/**
 * The chooser has an empty title, and any failure, such as no app handling the intent, is silently
 * ignored.
 */
fun shareData(context: Context, text: String) {
    try {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(sharingIntent, ""))
    } catch (e: Exception) {
    }
}

fun speaker(context: Context, text: String, code: String) {
    try {
        // The shared instance is shut down and replaced on every call. Speech starts in the init
        // callback, and QUEUE_FLUSH drops anything still queued. code is a BCP 47 language tag.
        DictionaryActivity.textToSpeech?.shutdown()
        DictionaryActivity.textToSpeech = TextToSpeech(context) { status: Int ->
            DictionaryActivity.textToSpeech?.language = Locale.forLanguageTag(code)
            DictionaryActivity.textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null)
        }
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
}

var fullNativeAdVisible = false

/**
 * The market scheme is tried first. If no app handles it, startActivity throws and the same
 * package id is opened through the web URL, and a second failure is ignored.
 */
fun Activity.rateApp() {
    try {
        val rateIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=$packageName")
        )
        startActivity(rateIntent)
    } catch (e: Exception) {
        try {
            val rateIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://market.android.com/details?id=$packageName")
            )
            startActivity(rateIntent)
        } catch (e: Exception) {
        }
    }
}

fun Activity.shareApp() {
    try {
        var intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_SUBJECT, "Tamil Voice Keyboard")
        val shareMessage = "\n                \n Let me recommend you this application.\n\nhttps://play.google.com/store/apps/details?id=com.tamil.jalvabex.language.voicetyping.chat\n                ".trimIndent()
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(Intent.createChooser(intent, "Share using "))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns true only for Wi-Fi or cellular transport; no active network, no capabilities, or
 * another transport such as Ethernet gives false. This checks the transport, not whether the
 * network really reaches the internet.
 */
fun Context.isInternetOn(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
    return when {
        // Check for Wi-Fi connection
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        // Check for cellular connection
        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        else -> false
    }
}

/**
 * The three show helpers below skip their ad whenever this returns true.
 */
fun isSubscribed(activity: Activity): Boolean {
    return SharedPreferenceData.getBoolean(activity, false)
}

fun Activity.showInterstitial() {
    if (!isSubscribed(this)) {
        InterstitialAdUpdated.getInstance()?.showInterstitialAdNew(this@showInterstitial)
    }
}

/**
 * When subscribed, action is never called here, and the same holds for onAdDimission in the splash
 * variant, so callers must continue on their own in that case.
 */
fun Activity.showInterstitialAfterPremium(action: () -> Unit) {
    if (!isSubscribed(this)) {
        InterstitialAdUpdated.getInstance()?.showInterADNow(this@showInterstitialAfterPremium,
            action)
    }
}


fun Activity.showInterstitialSplash(onAdDimission: () -> Unit) {
    if (!isSubscribed(this)) {
        InterstitialAdUpdated.getInstance()
            ?.showInterstitialAdSplash(this@showInterstitialSplash, onAdDimission)
    }
}

/**
 * The subscription is not checked here. The listener calls this function again, so each dismissal
 * registers a new listener and loads another ad on this same Activity.
 */
fun Activity.handleInAppInterstitials() {
    Log.d("coming", "yes")
    // Reload the next in-app interstitial once the current one is dismissed
    InterstitialAdUpdated.getInstance()?.onDismissListener = {
        handleInAppInterstitials()
    }
    InterstitialAdUpdated.getInstance()?.loadInAppInterstitialAd(this@handleInAppInterstitials)
}

var adCounterForClick = 0
/**
 * Re-enables the view after 1000 ms on the calling thread's looper; myLooper() is null on a thread
 * without one, and the !! then throws.
 */
fun View.disableMulticlick() {
    this.isEnabled = false
    Handler(Looper.myLooper()!!).postDelayed({ this.isEnabled = true }, 1000)
}

var adCounterForBackPress = 0
/**
 * The setting holds a flattened component name, which is parsed and compared with this package's
 * TamilIMEVOICE service.
 */
fun Context.isDefaultInputMethod(): Boolean {
    val defaultInputMethod = ComponentName.unflattenFromString(
        Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
    )
    val thisInputMethod = ComponentName(this, TamilIMEVOICE::class.java)
    // Being merely enabled in the list is not enough.
    return thisInputMethod == defaultInputMethod
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Whole hours since the epoch; integer division truncates, so 7,199,999 ms gives 1.
 */
fun currentTimeInHours() = System.currentTimeMillis() / (1000 * 60 * 60)

/**
 * A stored 0 counts as never updated. If last is 100, the hour 124 returns true and stores 124,
 * while 123 returns false and stores nothing, so the window counts from the last true result.
 */
fun Activity.is24HoursPassed(): Boolean {
    val currentTimeInHours = currentTimeInHours()
    val pref = WordOfTheDayPref(this)
    val lastUpdatedTimeInHours = pref.timeLastUpdated

    if (lastUpdatedTimeInHours == 0L || (currentTimeInHours - lastUpdatedTimeInHours) >= 24) {
        pref.timeLastUpdated = currentTimeInHours
        return true
    }
    return false
}

/**
 * The dialog fills the window on white and cannot be cancelled by the user, so only
 * dismissAdLoadingDialog removes it.
 */
fun showAdLoadingDialog(activity: Activity) {
    dismissAdLoadingDialog()
    adLoadingDialog = Dialog(activity)
    adLoadingDialog?.setContentView(R.layout.app_open_loading_dialoge)
    adLoadingDialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    adLoadingDialog?.window?.setBackgroundDrawable(
        ColorDrawable(Color.WHITE)
    )
    adLoadingDialog?.setCancelable(false)
    adLoadingDialog?.show()
}

fun dismissAdLoadingDialog() {
    // dismiss can throw once the owning window is gone; the exception is only logged.
    try {
        adLoadingDialog?.dismiss()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.privacyPolicy() {
    val privacyPolicyUrl = "https://policy.example/privacy-policy.html"
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl))
    try {
        startActivity(browserIntent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this@privacyPolicy, "No App can do this action", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Only the navigation bars are hidden; a swipe shows them for a short time.
 */
fun Activity.hideSystemUI() {
    val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
    windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
}


/**
 * The flag is needed for statusBarColor to take effect; isLight true asks for dark icons over a
 * light color.
 */
fun Activity.changeStatusBarColor(color: Int, isLight: Boolean) {
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
}

fun String.log(tag: String = "TESTING") {
}
