/*
 * Runs the app's home screen: it inflates the layout binding, shows or hides ads and premium views
 * based on subscription and remote config, fills in a word of the day, and connects each card to
 * the screen it opens, mostly followed by an interstitial. Random entries from DBManager become
 * the word of the day, cached in WordOfTheDayPref and renewed once is24HoursPassed reports true.
 * Lifecycle callbacks keep the static flags on TamilIMEVOICE in step with whether this screen is
 * in front or the app is in the background. Every onResume reloads the rating flag and asks Play
 * Core for an immediate in-app update, whose result returns through onActivityResult.
 */
package com.JalvaBex.bengalivoicekeyboard.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu

import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.Database.DBManager
import com.JalvaBex.bengalivoicekeyboard.activity.ocr.CameraActivity
import com.JalvaBex.bengalivoicekeyboard.ads.sendEmail
import com.JalvaBex.bengalivoicekeyboard.ads.newAds.NativeAdHandler
import com.JalvaBex.bengalivoicekeyboard.databinding.ActivityHomeLayoutBinding
import com.JalvaBex.bengalivoicekeyboard.ime.TamilIMEVOICE
import com.JalvaBex.bengalivoicekeyboard.localization.BaseActivity
import com.JalvaBex.bengalivoicekeyboard.localization.LocalizationActivity
import com.JalvaBex.bengalivoicekeyboard.prefrencies.SwapingTempPref
import com.JalvaBex.bengalivoicekeyboard.prefrencies.WordOfTheDayPref
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteConfigData
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import com.JalvaBex.bengalivoicekeyboard.disableMulticlick
import com.JalvaBex.bengalivoicekeyboard.showInterstitial
import com.JalvaBex.bengalivoicekeyboard.speaker
import com.JalvaBex.bengalivoicekeyboard.isSubscribed
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.JalvaBex.bengalivoicekeyboard.handleInAppInterstitials
import com.JalvaBex.bengalivoicekeyboard.isDefaultInputMethod
import com.JalvaBex.bengalivoicekeyboard.shareApp
import com.JalvaBex.bengalivoicekeyboard.privacyPolicy
import com.JalvaBex.bengalivoicekeyboard.is24HoursPassed
import com.JalvaBex.bengalivoicekeyboard.currentTimeInHours

import java.util.Collections
import java.util.Locale
import java.util.Random

/**
 * Acts as its own TextToSpeech.OnInitListener; onInit dereferences textToSpeech with !!, so the
 * field must hold an engine before that callback arrives.
 */
class InDexMain : BaseActivity(), TextToSpeech.OnInitListener{
    var options = ArrayList<String>()
    /**
     * Null until setWordOfTheDay looks up the full dictionary record for the chosen word's hint.
     */
    var dictionaryData: DictionaryData? = null
    /**
     * Filled by getAlphabets from DBManager.hindiAlphabets.
     */
    var alphabets = ArrayList<String>()
    /**
     * Reloaded from the "isRateCompleted" preference on every onResume, so it reflects a rating
     * made while this screen was covered.
     */
    private var isRateFirst = false
    lateinit var binding: ActivityHomeLayoutBinding
    private lateinit var preferences: SharedPreferences
    private var textToSpeech: TextToSpeech? = null

    /**
     * Created in onCreate; onResume runs after onCreate and uses it, so a lateinit access error
     * cannot happen there.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        appUpdateManager = AppUpdateManagerFactory.create(this@InDexMain)
        // Tells the input method that this screen is in front; onResume sets it again and onPause
        // and onDestroy clear it.
        TamilIMEVOICE.currentActivityMain = true
        getAlphabets()
        // Subscribers lose the premium button and both OCR ad overlays, so the OCR card opens
        // without the watch-ad layer.
        if (isSubscribed(this@InDexMain)) {
            binding.premiumBtn.visibility = View.GONE
            binding.ocrWatchAd.visibility = View.GONE
            binding.ocrBlurBg.visibility = View.GONE
        }

        loadNativeAd()
        // The on-open interstitial needs all three: no subscription, a connection, and the remote
        // innerInterstitial value equal to 1.
        if (!isSubscribed(this@InDexMain) && this@InDexMain.isInternetOn()  && RemoteConfigData.remoteAdSettings.innerInterstitial.value == 1) {
            this@InDexMain.handleInAppInterstitials()
        }

        setWordOfTheDay()
        inIt()

    }

    private fun inIt() {

        // Returning true for the Done action marks the event consumed; any other action returns
        // false so the default editor handling still runs.
        binding.editTextTextPersonName2.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    Handler().postDelayed({

                    }, 200)
                    true
                }
                else -> false
            }
        }

        binding.cardKeyboadSettings.setOnClickListener {
            it.disableMulticlick()
            // This static flag is set before startActivity so SettingsActivity can read it when it
            // starts.
            SettingsActivity.settingButtonPressedFromHomeScrenActivity = true
            startActivity(Intent(this@InDexMain, SettingsActivity::class.java))
            // The interstitial is requested after the next activity is started, so it shows over
            // the screen being opened.
            showInterstitial()
        }

        binding.cardTranslator.setOnClickListener {
            it.disableMulticlick()
            startActivity(Intent(this@InDexMain, TranslateActivity::class.java))
            showInterstitial()
        }

        binding.cardDictionary.setOnClickListener {
            it.disableMulticlick()
            startActivity(Intent(this@InDexMain, DictionaryActivity::class.java))
            showInterstitial()
        }

        binding.speakText.setOnClickListener {

            // Speaks through the speaker helper with "en" and not through the textToSpeech field;
            // empty or null text gets a toast.
            if (!binding.englishText.text.isNullOrEmpty()) {
               speaker(this, binding.englishText.text.toString(), "en")
            } else {
                 Toast.makeText(this, "Type some thing", Toast.LENGTH_SHORT).show()
            }
        }

        binding.premiumBtn.setOnClickListener {
            it.disableMulticlick()
            startActivity(Intent(this@InDexMain, PremiumsActivity::class.java))
        }

        binding.languageIcon.setOnClickListener {
            it.disableMulticlick()
            startActivity(Intent(this@InDexMain, LocalizationActivity::class.java))
            showInterstitial()
        }

        binding.cardThemes.setOnClickListener {
            it.disableMulticlick()
            // Themes open only once this keyboard is the default; otherwise a toast is shown and
            // nothing starts.
            if (isDefaultInputMethod()) {
                startActivity(Intent(this@InDexMain, ThemesActivity::class.java))
                showInterstitial()
            } else {
                Toast.makeText(this, "Please Enable Keyboard First", Toast.LENGTH_SHORT).show()
            }
        }
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_progress_dialog)


        // The watch-ad overlay and the OCR card both open CameraActivity; for subscribers only the
        // card is visible.
        binding.ocrWatchAd.setOnClickListener {
            it.disableMulticlick()
            startActivity(Intent(this@InDexMain, CameraActivity::class.java))
            showInterstitial()
        }

        binding.cardOcr.setOnClickListener {
            it.disableMulticlick()
            startActivity(Intent(this@InDexMain, CameraActivity::class.java))
            showInterstitial()
        }

        binding.menuIcon.setOnClickListener {
            it.disableMulticlick()
            showMenu()
        }

    }

    /**
     * Request code 0 is not handled in onActivityResult, which only reacts to
     * IMMEDIATE_APP_UPDATE_REQ_CODE.
     */
    fun enableKeyBoard() {
        val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
        startActivityForResult(intent, 0)
    }

    private fun showMenu() {
        // The themed wrapper applies popupMenuStyle to the popup without changing the activity
        // theme.
        val wrapper: Context = ContextThemeWrapper(this, R.style.popupMenuStyle)
        val popupMenu = PopupMenu(wrapper, binding.menuIcon)
        popupMenu.inflate(R.menu.menu_main)
        // Returns true for every item, including ids not listed, so each click counts as handled.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.share -> {
                    shareApp()
                }
                R.id.rate_us -> {
                    likeAlert()
                }
                R.id.feed_back -> {
                    sendEmail()
                }
                R.id.privacy_policy -> {
                    privacyPolicy()
                }
            }
            true
        }
        // Icons must be forced before show(), because the helper reads that setting when the popup
        // is built.
        setForceShowIcon(popupMenu)

        popupMenu.show()
    }

    /**
     * super.onBackPressed is not called, so back always opens the exit variant of the rate dialog,
     * and whether the screen closes depends on that dialog.
     */
    override fun onBackPressed() {
        if (isRateFirst) {
            exitAlert()
        } else {
            exitAlert()
        }
    }

    private fun loadNativeAd() {
        // The ad container is visible only when online, the remote nativeAdId value is 1 and the
        // user is not subscribed; each other case hides it.
        if (isInternetOn() && RemoteConfigData.remoteAdSettings.nativeAdId.value == 1) {
            if (!isSubscribed(this)) {
                binding.AdConstraint.visibility = View.VISIBLE
                // with(NativeAdHandler) brings its loadNativeAd extension into scope, and it is
                // called with this activity as receiver, passing the container, the ad and shimmer
                // layouts, the ad unit id and true.
                with(NativeAdHandler) { this@InDexMain.loadNativeAd(
                    binding.homeNative,
                    R.layout.layout_native_ad_medium,
                    R.layout.layout_native_ad_medium_shimmer,
                    getString(R.string.native_ad_id),
                    true
                ) }
            } else {
                binding.AdConstraint.visibility = View.GONE
            }
        } else {
            binding.AdConstraint.visibility = View.GONE
        }
    }

    fun exitAlert() {
        // exitAlert passes true and likeAlert passes false to createRateUsDialog; both build a new
        // RateDialog on each call.
        val dialog = RateDialog(this)
        dialog.createRateUsDialog(true)
    }

    fun likeAlert() {
        val dialog = RateDialog(this)
        dialog.createRateUsDialog(false)
    }

    override fun onResume() {
        super.onResume()
        // The preference file is reopened on each resume, so the field is set before anything
        // reads isRateFirst.
        preferences = getSharedPreferences("hindikeyboard", MODE_PRIVATE)
        isRateFirst = preferences.getBoolean("isRateCompleted", false)
        TamilIMEVOICE.currentActivityMain = true
        TamilIMEVOICE.isAppInBackground = false
        // Runs on every resume, so a canceled immediate update is offered again the next time the
        // screen returns.
        checkIfUpdateIsAvailable(this)
    }

    override fun onPause() {
        super.onPause()
        TamilIMEVOICE.currentActivityMain = false
    }

    override fun onStop() {
        super.onStop()
        TamilIMEVOICE.isAppInBackground = true

    }

    override fun onDestroy() {
        TamilIMEVOICE.currentActivityMain = false
        super.onDestroy()
    }

    // Uses reflection on the internal popup helper so menu item icons are shown.
    fun setForceShowIcon(popupMenu: PopupMenu) {
        // Finds the PopupMenu field named "mPopup", reads the helper object from it and calls its
        // public setForceShowIcon(boolean). Any Throwable is caught and printed, so on failure the
        // menu simply shows without icons.
        try {
            val fields = popupMenu.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[popupMenu]
                    // Class.forName on the helper's own class name gives the same class as its
                    // javaClass, which getMethod then searches.
                    val classPopupHelper =
                        Class.forName(
                            menuPopupHelper.javaClass.name
                        )
                    val setForceIcons =
                        classPopupHelper.getMethod(
                            "setForceShowIcon",
                            Boolean::class.javaPrimitiveType
                        )
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    private fun checkIfUpdateIsAvailable(activity: Activity) {
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        // The check runs asynchronously; only a success listener is added, so a failed query does
        // nothing.
        appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdate(info, activity)
            } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdate(info, activity)
            }
        }
    }

    private fun startUpdate(appUpdateInfo: AppUpdateInfo, activity: Activity) {
        try {
            // The flow's outcome arrives in onActivityResult with request code 100.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                IMMEDIATE_APP_UPDATE_REQ_CODE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OK and canceled only show a toast; any other result code counts as a failure and
        // triggers a new check, which can restart the flow.
        if (requestCode == IMMEDIATE_APP_UPDATE_REQ_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Toast.makeText(this@InDexMain, "Update success", Toast.LENGTH_SHORT).show()
                }
                Activity.RESULT_CANCELED -> {
                    Toast.makeText(this@InDexMain, "Update canceled", Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(this@InDexMain, "Update Failed!", Toast.LENGTH_SHORT).show()
                    checkIfUpdateIsAvailable(this@InDexMain)
                }
            }
        }
    }


    fun setWordOfTheDay() {
        // Shuffles options in place; the result does not affect the word chosen below.
        Collections.shuffle(options)
        val wordOfTheDay: DictionaryData
        // Three cases: no stored word picks a new one and records the time; a stored word older
        // than 24 hours picks a new one; otherwise the stored word is reused.
        if (WordOfTheDayPref(this).exist()) {
            if (is24HoursPassed()) {
                val rn = Random()
                // nextInt(100) gives 0 to 99, so adding 1 gives an id from 1 to 100; a draw of 57
                // asks getDailyWord for 58.
                val one_to_hundred = rn.nextInt(100) + 1
                wordOfTheDay = DBManager(this).getDailyWord(one_to_hundred)
                WordOfTheDayPref(this).setWordOfTheDay(wordOfTheDay)
                SwapingTempPref(this).setTempPref(wordOfTheDay)
            } else {
                wordOfTheDay = WordOfTheDayPref(this).wordOfTheDay
            }
        } else {
            val rn = Random()
            val one_to_hundred = rn.nextInt(100) + 1
            wordOfTheDay = DBManager(this).getDailyWord(one_to_hundred)
            WordOfTheDayPref(this).setWordOfTheDay(wordOfTheDay)
            SwapingTempPref(this).setTempPref(wordOfTheDay)
            // Only this first-run branch writes timeLastUpdated, which is24HoursPassed then
            // measures against.
            WordOfTheDayPref(this).timeLastUpdated = currentTimeInHours()
        }
        // The word of the day is looked up again by its hint, and this record's hint and word fill
        // the two text views.
        dictionaryData = DBManager(this).getRecordHindi(wordOfTheDay.hint)
        // Show only the first meaning when the hint lists several, comma-separated
        if (dictionaryData?.hint?.contains(",") == true) {
           // Keeps the text before the first comma: for the hint "big, large", indexOf gives 3 and
           // substring(0, 3) gives "big".
           val words=  dictionaryData?.hint?.substring(
                0,
                dictionaryData?.hint?.indexOf(",")!!
            )
            binding.tamilText.text = words

        } else binding.tamilText.text = dictionaryData?.hint
        binding.englishText.text = dictionaryData?.word
    }


    companion object {
        /**
         * Request code that links startUpdate to the matching branch in onActivityResult.
         */
        private const val IMMEDIATE_APP_UPDATE_REQ_CODE = 100
        var adCounter = 0
    }


    override fun onInit(status: Int) {
        // On success the engine is set to Locale.US; missing language data or an unsupported
        // language is only logged, otherwise the current English word is spoken.
        if (status == TextToSpeech.SUCCESS) {
            val result = textToSpeech!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported")
            } else {
                speakOut()
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    private fun speakOut() {
        // The cast to String assumes the view holds plain text, as set by setWordOfTheDay.
        val text = binding.englishText.text as String
        ttsGreater21(text)
    }

    @SuppressLint("NewApi")
    private fun ttsGreater21(text: String) {
        // The utterance id comes from this activity's hash code; QUEUE_FLUSH drops anything still
        // queued before speaking. The four-argument speak call needs API 21, and the annotation
        // silences the lint warning.
        val utteranceId = this.hashCode().toString()
        textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
    }


    private fun ttsUnder20(text: String) {
        // Passes the utterance id through the params map, as the older three-argument speak call
        // requires.
        val map = HashMap<String, String>()
        map[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "MessageId"
        textToSpeech!!.speak(text, TextToSpeech.QUEUE_FLUSH, map)
    }

    private fun getAlphabets() {
        // Clearing first keeps repeated calls from adding the letters twice.
        alphabets.clear()
        for (s in DBManager(this@InDexMain).hindiAlphabets) {
            alphabets.add(s)
        }

    }

}
