/*
 * Robolectric tests of the launch path: the launcher intent opens SplashScreenActivity under the
 * Global application. On first run the splash needs the privacy agreement and then opens the
 * language screen; on later runs it opens the premium screen and then home. Other cases check the
 * splash native and interstitial ads set by RemoteConfigData and the subscriber flag. Each test
 * first starts the manifest's content providers, and tearDown clears the static state the tests
 * share.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.JalvaBex.bengalivoicekeyboard.activity.InDexMain
import com.JalvaBex.bengalivoicekeyboard.activity.PremiumsActivity
import com.JalvaBex.bengalivoicekeyboard.activity.SplashScreenActivity
import com.JalvaBex.bengalivoicekeyboard.ads.InterstitialAdUpdated
import com.JalvaBex.bengalivoicekeyboard.billingNew.SharedPreferenceData
import com.JalvaBex.bengalivoicekeyboard.localization.LocalizationActivity
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteAdDetails
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteAdSettings
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteConfigData
import com.google.android.gms.ads.AdError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Device.installProviders()

    @After
    fun tearDown() {
        // Koin keeps one global context per process; stopping it lets the next test's application
        // start it afresh.
        stopKoin()
        // remoteAdSettings and the interstitial singleton are static, so a value one test sets
        // would otherwise reach the next test.
        RemoteConfigData.remoteAdSettings = RemoteAdSettings()
        InterstitialAdUpdated.getInstance().mInterstitialAd = null
    }

    /**
     * Starts the splash from the real launcher intent, after checking that the manifest points it
     * at SplashScreenActivity. It then advances the main looper by the given seconds of virtual
     * time, 16 by default, so the splash's delayed work runs.
     */
    private fun splash(seconds: Long = 16): SplashScreenActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        return activity
    }

    /**
     * Collects the text of every TextView under view, depth first, whether visible or not; other
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun launcherStartsTheSplashUnderGlobalWhichShowsGetStartedWithoutWaitingForNoAd() {
        assertTrue(app is Global)
        // Two seconds with no ads configured must be enough for the button to appear.
        val activity = splash(seconds = 2)
        assertEquals(app.getString(R.string.app_name), activity.findViewById<TextView>(R.id.splash_disp_text).text.toString())
        assertEquals(View.VISIBLE, activity.binding.getStarted.visibility)
        var answers = 0
        // The callback must run exactly once. The loop runs 20 rounds of idling plus 50 ms of real
        // sleep, about a second in all, so work that finishes off the main thread has time to post
        // back.
        RemoteConfigData.loadRemoteConfig(activity) { answers++ }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(1, answers)
    }

    @Test
    fun splashInterstitialLeavesTheAgreementToTheUser() {
        RemoteConfigData.remoteAdSettings = RemoteAdSettings(admobInteristitialSplash = RemoteAdDetails(1))
        val activity = splash()
        // After the interstitial flow the splash must neither record the agreement nor start
        // another screen; the button and checkbox wait for the user.
        assertFalse(app.getSharedPreferences("AGREE", Context.MODE_PRIVATE).getBoolean("firstTimeAgreed", false))
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(View.VISIBLE, activity.binding.getStarted.visibility)
        assertEquals(View.VISIBLE, activity.binding.checkBox.visibility)
    }

    @Test
    fun interstitialThatFailsToShowIsDroppedSoANewOneLoads() {
        val activity = splash(seconds = 2)
        val ads = InterstitialAdUpdated.getInstance()
        // Loads with empty callbacks; the idle delivers the loaded ad, so mInterstitialAd is set
        // before the show call.
        ads.loadSplashInterstitialAd(activity, {}, {})
        shadowOf(Looper.getMainLooper()).idle()
        ads.showInterstitialAdSplash(activity) {}
        // A failure reported through the ad's own callback must clear the held ad, so that a later
        // request can load a new one.
        ads.mInterstitialAd!!.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(1, "not shown", "test"))
        assertNull(ads.mInterstitialAd)
        shadowOf(Looper.getMainLooper()).idle()
        // handleInAppInterstitials must load a fresh ad, and the second failure must drop that ad
        // the same way.
        activity.handleInAppInterstitials()
        shadowOf(Looper.getMainLooper()).idle()
        ads.mInterstitialAd!!.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(1, "not shown", "test"))
        assertNull(ads.mInterstitialAd)
    }

    @Test
    fun firstRunNeedsTheAgreementThenOpensTheLanguageScreen() {
        val activity = splash()
        // Without the checkbox ticked, the click only shows a toast; nothing is stored or started.
        activity.binding.getStarted.performClick()
        assertEquals("Please agree our Privacy Policy", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.binding.checkBox.isChecked = true
        activity.binding.getStarted.performClick()
        // With the checkbox ticked, the agreement is stored under AGREE/firstTimeAgreed before the
        // language screen opens.
        assertTrue(app.getSharedPreferences("AGREE", Context.MODE_PRIVATE).getBoolean("firstTimeAgreed", false))
        assertEquals(LocalizationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterRunOffersPremiumAndClosingItOpensHomeWhileFromHomeItReturns() {
        // commit writes synchronously, so both flags are in place before the splash reads them:
        // the first run is done and the agreement is given.
        app.getSharedPreferences("firstTime", Context.MODE_PRIVATE).edit().putBoolean("first", true).commit()
        app.getSharedPreferences("AGREE", Context.MODE_PRIVATE).edit().putBoolean("firstTimeAgreed", true).commit()
        val activity = splash()
        assertEquals(View.GONE, activity.binding.checkBox.visibility)
        activity.binding.getStarted.performClick()
        val premiumIntent = shadowOf(app).nextStartedActivity
        assertEquals(PremiumsActivity::class.java.name, premiumIntent.component!!.className)

        val premium = Robolectric.buildActivity(PremiumsActivity::class.java, premiumIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling a premium screen opened from the splash starts home and finishes the premium
        // screen.
        premium.findViewById<View>(R.id.cancelSubs).performClick()
        val homeIntent = shadowOf(app).nextStartedActivity
        assertEquals(InDexMain::class.java.name, homeIntent.component!!.className)
        assertTrue(premium.isFinishing)

        val home = Robolectric.buildActivity(InDexMain::class.java, homeIntent).setup().get()
        home.findViewById<View>(R.id.premiumBtn).performClick()
        val fromHome = Robolectric.buildActivity(PremiumsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // When the premium screen is opened from home, cancelling starts nothing and only finishes
        // it.
        fromHome.findViewById<View>(R.id.cancelSubs).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(fromHome.isFinishing)
    }

    @Test
    fun splashShowsTheNativeAdWhenTheRemoteSettingsEnableIt() {
        // With a splash native entry in the remote settings, the ad container shows and the native
        // view holds the placeholder ad's text.
        RemoteConfigData.remoteAdSettings = RemoteAdSettings(splashNative = RemoteAdDetails(1))
        val activity = splash()
        assertEquals(View.VISIBLE, activity.binding.splashAdConstraint.visibility)
        assertTrue(texts(activity.binding.splashNative).contains("Placeholder ad"))
    }

    @Test
    fun subscriberGetsNoAd() {
        // The subscription flag must override the same remote setting.
        SharedPreferenceData.putBoolean(app, true)
        RemoteConfigData.remoteAdSettings = RemoteAdSettings(splashNative = RemoteAdDetails(1))
        val activity = splash()
        assertEquals(View.GONE, activity.binding.splashAdConstraint.visibility)
        assertFalse(texts(activity.binding.splashNative).contains("Placeholder ad"))
    }
}
