/*
 * Shows the launch screen: it sets up the bundled database, reads the stored agreement and
 * first-run flags, and waits for ads before revealing a Get Started button. Online, a 15 s
 * countdown limits that wait; offline, a 3 s delay reveals the button. A failed or skipped splash
 * interstitial, or remote config saying no splash ad is needed, reveals it sooner. Remote config
 * decides whether the native ad and splash interstitial load, and also sets app-wide ad switches
 * and ids. Get Started, or the interstitial's closing block when no native ad loaded, routes to
 * LocalizationActivity, PremiumsActivity, ThemesActivity, TranslateActivity or InDexMain and
 * finishes this screen.
 */
package com.JalvaBex.bengalivoicekeyboard.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope

import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.Database.DBManager
import com.JalvaBex.bengalivoicekeyboard.disableMulticlick
import com.JalvaBex.bengalivoicekeyboard.handleInAppInterstitials
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.JalvaBex.bengalivoicekeyboard.isSubscribed
import com.JalvaBex.bengalivoicekeyboard.showInterstitialSplash
import com.JalvaBex.bengalivoicekeyboard.loadAppOpenAdd
import com.JalvaBex.bengalivoicekeyboard.ads.InterstitialAdUpdated
import com.JalvaBex.bengalivoicekeyboard.ads.OpenAppManager
import com.JalvaBex.bengalivoicekeyboard.ads.newAds.NativeAdHandler
import com.JalvaBex.bengalivoicekeyboard.ads.newAds.ShowAdAfterPremium
import com.JalvaBex.bengalivoicekeyboard.billingNew.SharedPreferenceData
import com.JalvaBex.bengalivoicekeyboard.billingNew.ViewModelPremium
import com.JalvaBex.bengalivoicekeyboard.databinding.ActivitySplashScreenBinding
import com.JalvaBex.bengalivoicekeyboard.ime.TamilIMEVOICE
import com.JalvaBex.bengalivoicekeyboard.localization.BaseActivity
import com.JalvaBex.bengalivoicekeyboard.localization.LocalizationActivity
import com.JalvaBex.bengalivoicekeyboard.utils.AppConstants
import com.JalvaBex.bengalivoicekeyboard.utils.HelperConstants
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteConfigData
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SplashScreenActivity : BaseActivity(), LifecycleObserver {


    lateinit var binding: ActivitySplashScreenBinding
    /**
     * Online countdown, kept in a field so the ad callbacks and onDestroy can cancel it before it
     * fires.
     */
    var countDownTimer: CountDownTimer? = null
    var openAppAd: AppOpenAd? = null
    /**
     * Set by the native ad load callback. handleVisibilty shows the ad container only when it is
     * non-null, and the interstitial's closing block uses it to choose between navigating on and
     * revealing the button.
     */
    private var currentNativeAd: NativeAd? = null
    /**
     * Resolved lazily through Koin on first access, which is initPremium during onCreate.
     */
    val billingViewModel : ViewModelPremium by inject()

    companion object{
        // Set to true just before each launch of PremiumsActivity from here; being in the
        // companion, it outlives this finished activity.
        var fromSplashToPremium = false
        // Loaded from the "first" key in onCreate; when false, both routing paths send the user to
        // LocalizationActivity.
        var firstTime = false
    }

    /**
     * Becomes true when the 15 s countdown finishes; a splash interstitial that loads after that
     * is not shown and resets it.
     */
    var iscounterEnd = false

    /**
     * Read from prefs once in onCreate; when true, the agreement text and checkbox stay hidden and
     * Get Started skips the checkbox test.
     */
    var firstTimeAgreed=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeDb()

        // Offline, no ad can load, so a lifecycle-bound 3 s coroutine delay reveals the button and
        // no countdown is started.
        if (!isInternetOn()) {
            lifecycleScope.launch {
                delay(3000)
                handleVisibilty()
            }
        }else{
            // Cancels any timer still held so only one countdown can reach onFinish.
            countDownTimer?.cancel()
            // 15000 ms in 1000 ms ticks; ticks do nothing, and only onFinish matters, as the cap
            // on waiting for ads.
            countDownTimer = object : CountDownTimer(15000L,1000){
                override fun onFinish() {
                    iscounterEnd = true
                    Log.d("SplashInterIssue", ": Timerrrr....")
                    handleVisibilty()
                }

                override fun onTick(p0: Long) {
                }
            }
            countDownTimer?.start()
        }

        // Removes every key in the rewarded preferences on each splash launch; apply writes
        // asynchronously.
        getSharedPreferences("rewarded_preferences", MODE_PRIVATE).edit().clear().apply()

        val firstTimePref = getSharedPreferences("firstTime", MODE_PRIVATE)
        firstTime = firstTimePref.getBoolean("first",false)

        val agreePref = getSharedPreferences("AGREE", MODE_PRIVATE)
        firstTimeAgreed = agreePref.getBoolean("firstTimeAgreed",false)

        // Hidden here because handleVisibilty only ever makes these views visible, never hides
        // them.
        if (firstTimeAgreed){
            binding.agreementText.visibility = View.GONE
            binding.checkBox.visibility = View.GONE
        }

        onClickListeners()

        initPremium()

        // Stored before remote config loads; the checks below call isSubscribed again instead of
        // reading this value.
        HelperConstants.isPurchased = isSubscribed(this@SplashScreenActivity)

        // Called last, so the timer, flags and listeners its callback relies on already exist when
        // it runs.
        getAdsCheckFromFirebase()
    }

    /**
     * May run more than once (timer, ad callbacks, config), and each call reapplies the same rules
     * and starts a new pulse. Example: online, not subscribed, native ad loaded gives a visible ad
     * container; offline gives a hidden one.
     */
    private fun handleVisibilty(){
        binding.progressBar.visibility = View.GONE
        binding.getStarted.visibility = View.VISIBLE
        if (this@SplashScreenActivity.isInternetOn() && !isSubscribed(this) && currentNativeAd!=null){
            Log.d("SplashInterIssue", ": Visible....")
            binding.splashAdConstraint.visibility = View.VISIBLE
        }else{
            Log.d("SplashInterIssue", ": GOne....")
            binding.splashAdConstraint.visibility = View.GONE
        }
        if (!firstTimeAgreed) {
            binding.agreementText.visibility = View.VISIBLE
            binding.checkBox.visibility = View.VISIBLE
        }
        playAnim()
    }

    /**
     * When subscribed, no ad is requested and onAdFailToLoad runs at once. When offline, neither
     * callback fires; the 3 s delay in onCreate then reveals the button.
     */
    private fun loadSplashInterstitial(onAdFailToLoad:()->Unit,onAddloaded:()->Unit){
        if (isInternetOn() && !isSubscribed(this)) {
            InterstitialAdUpdated.getInstance().loadSplashInterstitialAd(this,onAdFailToLoad,onAddloaded)
        } else if (isInternetOn()) onAdFailToLoad()
    }

    /**
     * Per config value, this loads the splash native ad, loads the splash interstitial or reveals
     * the button at once. It also enables in-app and after-premium interstitials and hands ad ids
     * to the app-open and keyboard banner code. A value of 1 turns each switch on.
     */
    private fun getAdsCheckFromFirebase() {
        RemoteConfigData.loadRemoteConfig(this){
            Log.e("TAGmmm", "Valuemmm: " + it.languageNative.value)
            Log.e("TAGmmm", "Value splash native: " + it.splashNative.value)
            if (it.splashNative.value == 1) {
                loadNative()
            } else {
                binding.splashAdConstraint.visibility = View.GONE
            }
            // Both callbacks cancel the countdown first, so onFinish cannot reveal the button
            // again after they have acted.
            if (it.admobInteristitialSplash.value == 1){
                loadSplashInterstitial(
                    onAdFailToLoad = {
                        Log.d("SplashInterIssue", ": Failed....")
                        countDownTimer?.cancel()
                        handleVisibilty()
                    },
                    onAddloaded = {
                        countDownTimer?.cancel()
                        HelperConstants.isSplashInter = true
                        if (iscounterEnd){
                            // Handle case where ad is loaded but counter has ended
                            Log.d("SplashInterIssue", ": Dismissed....")
                            // The timer's onFinish has already revealed the button, so the loaded
                            // ad is not shown and the flag is reset.
                            iscounterEnd = false
                        }else {
                                // The block passed here decides what follows the interstitial:
                                // with no native ad it routes on as a Get Started tap would,
                                // otherwise it reveals the button.
                                showInterstitialSplash {
                                    if (currentNativeAd == null){
                                        // Without stored agreement, the box decides as Get
                                        // Started does; unticked, the button and box are shown.
                                        if (!firstTimeAgreed) {
                                            if (binding.checkBox.isChecked) {
                                                // Saves the agreement before leaving, the same write
                                                // the Get Started handler makes.
                                                val agreePref = getSharedPreferences("AGREE", MODE_PRIVATE)
                                                val editor: SharedPreferences.Editor =
                                                    agreePref.edit()
                                                editor.putBoolean("firstTimeAgreed", true)
                                                editor.apply()
                                                if (!firstTime) {
                                                    val intentSettingScreen =
                                                        Intent(
                                                            this@SplashScreenActivity,
                                                            LocalizationActivity::class.java
                                                        )
                                                    startActivity(intentSettingScreen)
                                                    finish()
                                                } else {
                                                    fromSplashToPremium = true
                                                    val intent = Intent(
                                                        this@SplashScreenActivity,
                                                        PremiumsActivity::class.java
                                                    )
                                                    startActivity(intent)
                                                    finish()
                                                }

                                            } else {
                                                // The countdown was cancelled when the ad loaded, so
                                                // this call is what makes the button and checkbox
                                                // reachable again.
                                                handleVisibilty()
                                                Toast.makeText(
                                                    this@SplashScreenActivity,
                                                    "Please agree our Privacy Policy",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        } else {
                                            if (!firstTime) {
                                                val intentSettingScreen = Intent(
                                                    this@SplashScreenActivity,
                                                    LocalizationActivity::class.java
                                                )
                                                startActivity(intentSettingScreen)
                                                finish()
                                            } else {
                                                // Theme is checked before translate, and each flag
                                                // is cleared before navigating so the route is taken
                                                // once.
                                                if (AppConstants.isThemeButtonClicked) {
                                                    AppConstants.isThemeButtonClicked = false
                                                    val intent = Intent(
                                                        this@SplashScreenActivity,
                                                        ThemesActivity::class.java
                                                    )
                                                    startActivity(intent)
                                                    finish()
                                                } else if (AppConstants.isTranslateButtonClicked) {
                                                    AppConstants.isTranslateButtonClicked = false
                                                    val intent = Intent(
                                                        this@SplashScreenActivity,
                                                        TranslateActivity::class.java
                                                    )
                                                    startActivity(intent)
                                                    finish()
                                                } else {
                                                    // Only non-subscribers are sent to the premium
                                                    // screen; subscribers go to InDexMain.
                                                    if (!isSubscribed(this@SplashScreenActivity)) {
                                                        fromSplashToPremium = true
                                                        val intent = Intent(
                                                            this@SplashScreenActivity,
                                                            PremiumsActivity::class.java
                                                        )
                                                        startActivity(intent)
                                                        finish()
                                                    } else {
                                                        val intent = Intent(
                                                            this@SplashScreenActivity,
                                                            InDexMain::class.java
                                                        )
                                                        startActivity(intent)
                                                        finish()
                                                    }
                                                }
                                            }
                                        }
                                    }else{
                                        Log.d("SplashInterIssue", ": Dismissed....")
                                        // A native ad is loaded, so the screen stays and shows the
                                        // button together with that ad instead of navigating.
                                        handleVisibilty()
                                    }
                                }

                            }

                    })
            } else if (isInternetOn() && (it.splashNative.value != 1 || isSubscribed(this))) {
                // Online with no splash ad to wait for, the button shows now.
                countDownTimer?.cancel()
                // Example: online with splashNative 1 and not subscribed falls through both
                // branches, so the countdown keeps running and its onFinish reveals the button.
                handleVisibilty()
            }


            // Only the next line depends on this condition; the premium block below is tested on
            // its own.
            if (!isSubscribed(this) && isInternetOn() && (it.innerInterstitial.value == 1))
                handleInAppInterstitials()


                // Passes the enabled switch, the premium screen and the list from
                // allRestrictedClass to ShowAdAfterPremium.
                if (!isSubscribed(this) && isInternetOn() && (it.interAdAfterPremiumScreen.value == 1)) {
                    HelperConstants.interAfterPremium = true
                    ShowAdAfterPremium.getInstance().enableActivityAfterBackground(
                        it.interAdAfterPremiumScreen.value == 1,
                        PremiumsActivity::class.java,
                        allRestrictedClass()
                    )
                }

            // Both ids are assigned before loadAppOpenAdd is called, so they are in place by the
            // time that load starts.
            OpenAppManager.configValue = it.admobAppOpenId.value
            TamilIMEVOICE.bannerConfigValue = it.admob_banner_id.value

            application.loadAppOpenAdd()

        }
    }

    override fun onDestroy() {
        // Stops the countdown so onFinish cannot touch the views of a destroyed activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun onClickListeners() {

        binding.agreementText.setOnClickListener{
            privacyPolicy()
        }

        // Without stored agreement, the box must be ticked; the agreement is then saved and the
        // user goes to LocalizationActivity or PremiumsActivity. With agreement, the stored first
        // flag, the theme and translate flags and the subscription choose among five screens.
        // Every navigation calls finish, so Back does not return here.
        binding.getStarted.setOnClickListener {
            it.disableMulticlick()
            if (!firstTimeAgreed) {
                if (binding.checkBox.isChecked) {
                    val agreePref = getSharedPreferences("AGREE", MODE_PRIVATE)
                    val editor: SharedPreferences.Editor =  agreePref.edit()
                    editor.putBoolean("firstTimeAgreed", true)
                    editor.apply()
                    if (!firstTime) {
                        val intentSettingScreen = Intent(this@SplashScreenActivity, LocalizationActivity::class.java)
                        startActivity(intentSettingScreen)
                        finish()
                    }else{
                        fromSplashToPremium = true
                        val intent = Intent(this@SplashScreenActivity, PremiumsActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                } else {
                    // An unticked box leads to no navigation; the button stays for another tap.
                    Toast.makeText(this@SplashScreenActivity, "Please agree our Privacy Policy", Toast.LENGTH_SHORT).show()
                }
            } else {
                if (!firstTime) {
                    val intentSettingScreen = Intent(this@SplashScreenActivity, LocalizationActivity::class.java)
                    startActivity(intentSettingScreen)
                    finish()
                } else {
                    if (AppConstants.isThemeButtonClicked){
                        val intent = Intent(this@SplashScreenActivity,ThemesActivity::class.java)
                        startActivity(intent)
                        finish()
                    }else if (AppConstants.isTranslateButtonClicked){
                        // Cleared before leaving so the translate route is taken once.
                        AppConstants.isTranslateButtonClicked = false
                        val intent = Intent(this@SplashScreenActivity,TranslateActivity::class.java)
                        startActivity(intent)
                        finish()
                    }else{
                        if (!isSubscribed(this@SplashScreenActivity)) {
                            fromSplashToPremium = true
                            val intent = Intent(this@SplashScreenActivity, PremiumsActivity::class.java)
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(this@SplashScreenActivity, InDexMain::class.java)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
            }
        }
    }




    /**
     * Pulses the button between 90% and 100% size over 800 ms. repeatCount 10 with REVERSE gives
     * 11 passes, about 8.8 s, alternating grow and shrink. Skipped when the button is not visible.
     */
    private fun playAnim() {
        if (binding.getStarted.visibility == View.VISIBLE) {
            val scaleAnimator = ValueAnimator.ofFloat(0.9f, 1.0f)
            scaleAnimator.duration = 800
            scaleAnimator.addUpdateListener { animation ->
                binding.getStarted.scaleX = animation.animatedValue as Float
                binding.getStarted.scaleY = animation.animatedValue as Float
            }

            scaleAnimator.repeatCount = 10 // Set to ValueAnimator.INFINITE for infinite repetition
            scaleAnimator.repeatMode =
                ValueAnimator.REVERSE

            scaleAnimator.start()
        }
    }

    /**
     * Loads the splash native ad into binding.splashNative with the medium and shimmer layouts,
     * only when online and not subscribed; otherwise it hides the ad container. The callback only
     * stores the ad; the container is shown on the next handleVisibilty call.
     */
    private fun loadNative() {

        if (this@SplashScreenActivity.isInternetOn()){
            if (!isSubscribed(this)){
                with(NativeAdHandler) { this@SplashScreenActivity.loadNativeAd(
                    binding.splashNative,
                    R.layout.layout_native_ad_medium,
                    R.layout.layout_native_ad_medium_shimmer,
                    getString(R.string.native_ad_id_splash),
                    true,{ nativeAd ->
                        currentNativeAd = nativeAd
                     },null) }

            }
            else{
                Log.d("NativeStatis", "loadNativeAd: Subscribed")
                binding.splashAdConstraint.visibility = View.GONE
            }

        }
        else{
            Log.d("NativeStatis", "loadNativeAd: InternetIssue")
            binding.splashAdConstraint.visibility = View.GONE
        }

    }

    /**
     * Opens the privacy page in whatever app handles ACTION_VIEW. If none exists or the launch is
     * refused, the error is only logged and the user stays on the splash.
     */
    private fun privacyPolicy() {
        val uri: Uri =  Uri.parse("https://privacy.example/privacy-policy.html")
        val intent: Intent =  Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(intent)
        } catch ( e : ActivityNotFoundException ) {
            e.printStackTrace()
        } catch (e : SecurityException){
            e.printStackTrace()
        }
    }

    /**
     * Opens and closes a DBManager once around createDataBase; any exception is logged and startup
     * continues.
     */
    private fun initializeDb(){
        val myDbHelper = DBManager(this)
        try {
            myDbHelper.createDataBase()
            myDbHelper.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Observes the subscription SKU list while this activity's lifecycle allows and walks each
     * emitted list on the IO dispatcher. Every entry with canPurchase false writes true to
     * SharedPreferenceData and ShowAdAfterPremium; no entry writes false. Example: three entries
     * with two unpurchasable produce two writes of true each.
     */
    private fun initPremium(){
        Log.d("billingviews", "setrver: ")
        billingViewModel.subSkuDetailsModelListLiveData.observe(this) { it ->
            Log.d("billingviews", "$it ")
            val packageList = it
            lifecycleScope.launch(Dispatchers.IO){

                packageList.forEach {
                    if (!it.canPurchase){
                        SharedPreferenceData.putBoolean(this@SplashScreenActivity,true)
                        ShowAdAfterPremium.getInstance().setPurchaseStatus(true)
                    }
                    Log.d("packageList", "${it.price} ")
                }

            }

        }
    }

    /**
     * Builds a new list of five activity classes on each call, given to
     * enableActivityAfterBackground as its restricted list.
     */
    private fun allRestrictedClass() : ArrayList<Class<out Activity>> {
        val toReturn = ArrayList<Class<out Activity>>()
        toReturn.add(SplashScreenActivity::class.java)
        toReturn.add(LocalizationActivity::class.java)
        toReturn.add(SettingsActivity::class.java)
        toReturn.add(OnboardingActivity::class.java)
        toReturn.add(PremiumsActivity::class.java)
        return toReturn
    }

}
