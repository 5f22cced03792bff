/*
 * Runs a translator screen where the user types text, dictates it through the system speech
 * recognizer, or arrives with text in the "extracted_text" extra, then picks source and target
 * languages in two spinners and asks for a translation. Spinner positions index
 * Constants.list_of_language_codes; outside that extra-text mode they are saved in the
 * "countriesPref" preferences and restored on the next start. The actual translation is handed to
 * a Translation object, which reports back through translationCompleted to show the result panel.
 * One TextToSpeech instance created in onCreate reads either side aloud and is shut down in
 * onDestroy. Interstitial and native ads depend on connectivity, subscription state and
 * remote-config flags, and static TamilIMEVOICE flags record whether this screen is in the
 * foreground.
 */
package com.JalvaBex.bengalivoicekeyboard.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Toast

import com.JalvaBex.bengalivoicekeyboard.Constants
import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.Translation
import com.JalvaBex.bengalivoicekeyboard.adapter.Country
import com.JalvaBex.bengalivoicekeyboard.adapter.CustomDropDownAdapter
import com.JalvaBex.bengalivoicekeyboard.ads.newAds.NativeAdHandler
import com.JalvaBex.bengalivoicekeyboard.databinding.FragmentTranslatorBinding
import com.JalvaBex.bengalivoicekeyboard.ime.TamilIMEVOICE
import com.JalvaBex.bengalivoicekeyboard.localization.BaseActivity
import com.JalvaBex.bengalivoicekeyboard.utils.AppConstants
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteConfigData
import com.norvedor.audioshare.hindi.translate.adapter.CustomDropDownOutAdapter
import com.JalvaBex.bengalivoicekeyboard.copyText
import com.JalvaBex.bengalivoicekeyboard.hideKeyboard
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.JalvaBex.bengalivoicekeyboard.isSubscribed
import com.JalvaBex.bengalivoicekeyboard.shareData
import com.JalvaBex.bengalivoicekeyboard.showInterstitial

import java.util.ArrayList
import java.util.Locale

/**
 * Implements TranslationComplete so each Translation created on a translate click can deliver its
 * result here, and OnInitListener because the TextToSpeech engine is built with this activity as
 * its init listener.
 */
class TranslateActivity : BaseActivity(), Translation.TranslationComplete,
    TextToSpeech.OnInitListener {

    lateinit var binding: FragmentTranslatorBinding
    private var textToSpeech: TextToSpeech? = null
    /**
     * Request code passed to startActivityForResult in prompSpeachOutput; onActivityResult handles
     * only results that carry this code.
     */
    private val REQ_CODE_SPEECH_INPUT = 100

    /**
     * Starting codes only; onCreate overwrites both, either with fixed codes in extra-text mode or
     * with the codes at the restored spinner positions.
     */
    private var inputLanguageCode = "ta-IN"
    private var outputLanguageCode = "en"
    /**
     * performWork writes the top recognition result into both tranlateFromText and tranlateToText;
     * only tranlateToText is put into the input field.
     */
    private var tranlateFromText = ""

    var tranlateToText = ""
    /**
     * Built by initProgressDialog with no title bar and not cancelable by the user.
     */
    var myProgressDialog: Dialog? = null
    lateinit var adapterInput: CustomDropDownAdapter
    lateinit var adapterOutput: CustomDropDownOutAdapter

    var adCounter: Int = 2

    /**
     * Trimmed input captured on each translate click and then read by runTranslation.
     */
    var inputText = ""
    /**
     * Filled once by getFlags before the adapters are built; both spinners share this list, so a
     * position names the same language in each.
     */
    var countries = ArrayList<Country>()

    var isTranslated = false
    /**
     * Spinner positions into list_of_language_codes; 21 and 14 are also the fallback values used
     * in onCreate when nothing is stored yet.
     */
    var inputLngPosition = 21
    var outputLngPosisition = 14
    private lateinit var params: ViewGroup.LayoutParams

    var sharedPreferences: SharedPreferences? = null
    lateinit var editor: SharedPreferences.Editor
    /**
     * Set when the activity starts with extracted text; it blocks every preference write, since
     * sharedPreferences and editor are only set in the other branch of onCreate.
     */
    private var textFromOCR = false
    var isNativeLoaded = false
    /**
     * Elapsed-realtime timestamp of the last accepted translate click, compared by
     * handleClickDelay.
     */
    var lastClickTime: Long = 0
    private var voiceInputAdCounter = 1
    /**
     * Lets the input spinner's first onItemSelected, which follows the initial selection made in
     * onCreate, skip clearAllTxt so text already placed in the input field is kept; later
     * selections clear it.
     */
    private var firstOpen = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentTranslatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initProgressDialog()

        // Passing this as listener makes onInit run once the engine is ready; the instance is
        // released in onDestroy.
        textToSpeech = TextToSpeech(this, this)
        // Must run before the adapters are built; if Constants.arrayList is null, countries stays
        // empty and both spinners show nothing.
        Constants.arrayList?.let {
            getFlags(it)
        }

        val extractedText: String? = intent.getStringExtra("extracted_text")

        // Extra-text branch: languages are fixed and the translate button is shown at once,
        // because the input field already holds the text.
        extractedText?.let {
            textFromOCR = true
            binding.txtViewInputResponce.setText(it)
            this.inputLngPosition = 14
            this.outputLngPosisition = 21
            inputLanguageCode = "en"
            outputLanguageCode = "ta"
            binding.translateBtn.visibility = View.VISIBLE
        } ?: run {
            // Normal branch: restore the last saved positions and map each to its language code
            // through the same list.
            sharedPreferences = getSharedPreferences("countriesPref", MODE_PRIVATE)
            editor = sharedPreferences!!.edit()
            val inputPosition = sharedPreferences!!.getInt("input_position", 21)
            val outputPosition = sharedPreferences!!.getInt("output_position", 14)
            inputLngPosition = inputPosition
            outputLngPosisition = outputPosition
            inputLanguageCode = Constants.list_of_language_codes[inputLngPosition]
            outputLanguageCode = Constants.list_of_language_codes[outputLngPosisition]

        }

        binding.txtViewOutputResponce.movementMethod = ScrollingMovementMethod()
        // Static flag marking this screen as active; onPause and onDestroy clear it and onResume
        // sets it again.
        TamilIMEVOICE.currentActivityTranslator = true

        adapterInput = CustomDropDownAdapter(this@TranslateActivity, countries)
        adapterOutput = CustomDropDownOutAdapter(this@TranslateActivity, countries)
        binding.spinnerLangTranslateFrom.setAdapter(adapterInput)
        binding.spinnerLangTranslateTo.setAdapter(adapterOutput)

        // Selections are applied before the listeners below are attached, so the listeners only
        // ever see the restored positions as their first calls.
        binding.spinnerLangTranslateFrom.setSelection(inputLngPosition)
        binding.spinnerLangTranslateTo.setSelection(outputLngPosisition)

        binding.spinnerLangTranslateFrom.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (!firstOpen) {
                    clearAllTxt()
                }
                firstOpen = false
                // The selection sets the language code. In OCR mode it is not stored, because
                // editor was never initialised.
                inputLngPosition = position
                inputLanguageCode = Constants.list_of_language_codes[inputLngPosition]
                if (!textFromOCR) {

                    // commit writes synchronously, so the chosen position is stored before the
                    // listener returns.
                    editor.putInt("input_position", inputLngPosition)
                    editor.commit()

                }


            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
        binding.spinnerLangTranslateTo.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // Unlike the input spinner, changing the target keeps the input text and only resets
            // isTranslated, so the same text can be translated again into the new language.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {

                isTranslated = false
                outputLngPosisition = position
                outputLanguageCode = Constants.list_of_language_codes[outputLngPosisition]
                if (!textFromOCR) {

                    editor.putInt("output_position", outputLngPosisition)
                    editor.commit()

                }

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        // Dictation needs a connection; any speech is stopped and the result and ad panels are
        // hidden before the recognizer is launched.
        binding.imgMicBtn.setOnClickListener {

            if (this.isInternetOn()) {
                if (textToSpeech != null) {
                    if (textToSpeech != null && textToSpeech!!.isSpeaking) {
                        textToSpeech?.stop()
                    }
                }
                binding.layoutResponce.visibility = GONE
                binding.adLayoutTransBig.visibility = GONE
                isTranslated = false

                // In OCR mode nothing is stored, so the spinners' codes stay as they are.
                if (!textFromOCR) {
                    inputLanguageCode =
                        Constants.list_of_language_codes[sharedPreferences!!.getInt("input_position", 14)]
                    outputLanguageCode =
                        Constants.list_of_language_codes[sharedPreferences!!.getInt("output_position", 21)]
                }

                prompSpeachOutput()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.Please_connect_to_internet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.toolbarBackBgTranslator.setOnClickListener {
            stopSpeech()
            onBackPressed()
        }

        // Clears the input and hides every result view, but only when there is input; otherwise
        // only a toast is shown.
        binding.deleteInp.setOnClickListener {
            val textLength = binding.txtViewInputResponce.text
            if (textLength.isNotEmpty()) {
                stopSpeech()
                clearAllTxt()
            }else{
                Toast.makeText(this, "Nothing to delete", Toast.LENGTH_SHORT).show()
            }
        }
        binding.speakInp.setOnClickListener {
            stopSpeech()
            if (binding.txtViewInputResponce.text.toString().length == 0) {
                speaker(
                    "Please Enter Something!", inputLanguageCode
                )
            } else {
                speaker(
                    binding.txtViewInputResponce.text.toString(), inputLanguageCode
                )
            }
        }

        // Hides only the result and ad panels; the input text stays, so the translate button
        // remains visible.
        binding.deleteImgBtn.setOnClickListener {
            val textLength = binding.txtViewInputResponce.text
            if (textLength.isNotEmpty()) {
                binding.adLayoutTransBig.visibility = View.GONE
                stopSpeech()
                binding.layoutResponce.visibility = View.GONE
                isTranslated = false
            }else{
                Toast.makeText(this, "Nothing to delete", Toast.LENGTH_SHORT).show()
            }
        }
        // The emptiness check looks at the input field, while the text copied is the output field.
        binding.copyTextBtn.setOnClickListener {
            val textLength = binding.txtViewInputResponce.text
            if (textLength.isNotEmpty()) {
                copyText(this, binding.txtViewOutputResponce.text.toString())
            }else{
                Toast.makeText(this, "Nothing to Copy", Toast.LENGTH_SHORT).show()
            }
        }
        // The button is disabled for 3000 ms through a main-looper handler, so further taps in
        // that window cannot start another share.
        binding.shareTextBtn.setOnClickListener {
            val textLength = binding.txtViewInputResponce.text
            if (textLength.isNotEmpty()) {
                binding.shareTextBtn.isEnabled = false
                Handler(Looper.myLooper()!!).postDelayed(
                    { binding.shareTextBtn.isEnabled = true}, 3000)
                shareData(this, binding.txtViewOutputResponce.text.toString())
            }else{
                Toast.makeText(this, "Nothing to Share", Toast.LENGTH_SHORT).show()
            }
        }
        // Reads the output aloud in the target language, or a fixed phrase when the output is
        // empty.
        binding.speakerbtn.setOnClickListener {
            stopSpeech()
            if (binding.txtViewOutputResponce.text.toString().length == 0) {
                speaker(
                    "Something went wrong!", outputLanguageCode
                )
            } else {
                speaker(
                    binding.txtViewOutputResponce.text.toString(), outputLanguageCode
                )
            }
        }

        // Keeps the translate button in step with the input: it shows only when the trimmed text
        // is non-empty, so "  " counts as empty and hides it.
        binding.txtViewInputResponce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0.toString().trim().isNotEmpty()) {

                    binding.translateBtn.visibility = VISIBLE
                } else {
                    binding.translateBtn.visibility = GONE
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // When the input turns blank, the result and ad panels are hidden too, so an old
                // translation does not remain next to an empty input.
                if (p0.toString().trim().isNotEmpty()) {
                    binding.translateBtn.visibility = VISIBLE
                } else {
                    try {
                        binding.translateBtn.visibility = GONE
                        binding.translateBtn.visibility = GONE
                        binding.layoutResponce.visibility = GONE
                        binding.adLayoutTransBig.visibility = GONE
                        isTranslated = false

                    } catch (e: Exception) {
                        //ignored
                    }
                }

            }

        })

        // Translate flow: ignore taps within 1500 ms of the last one, create a fresh Translation
        // that reports back to this activity, require a connection and non-empty trimmed input,
        // hide the keyboard, handle the native ad, then start the translation.
        binding.translateBtn.setOnClickListener {
            Log.e("TAG", "onCreate: ")

            if (handleClickDelay()) {
                return@setOnClickListener
            }
            val translationKB = Translation(this@TranslateActivity)
            translationKB.setTranslationComplete(this@TranslateActivity)

            if (this@TranslateActivity.isInternetOn()) {
                try {
                    inputText = binding.txtViewInputResponce.text.toString().trim()
                    if (inputText != "") {
                        it.hideKeyboard()

                        if (isInternetOn() &&
                            RemoteConfigData.remoteAdSettings.translateNative.value == 1 && !isSubscribed(
                                this@TranslateActivity
                            )
                        ) {
                            // isNativeLoaded is never reset in this class, so the native ad loads
                            // at most once per activity instance, on the first qualifying
                            // translate.
                            if (!isNativeLoaded) {
                                isNativeLoaded = true
                                loadNativeAd()
                            }

                        } else {
                            binding.adLayoutTransBig.visibility = View.GONE

                        }
                        runTranslation(translationKB)
                    } else {
                        Toast.makeText(this@TranslateActivity, "Text not found", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {
                    //ignored
                }

            } else {
                Toast.makeText(
                    this@TranslateActivity,
                    "Internet issue",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        // Swapping exchanges the two positions; setSelection then fires both spinner listeners,
        // which set the matching language codes.
        binding.imgViewSwapping.setOnClickListener {
            stopSpeech()
            val tempLng = inputLngPosition
            inputLngPosition = outputLngPosisition
            outputLngPosisition = tempLng
            binding.spinnerLangTranslateFrom.setSelection(inputLngPosition)
            binding.spinnerLangTranslateTo.setSelection(outputLngPosisition)

            // The spinner listeners set the swapped codes; in OCR mode nothing is stored.
            if (!textFromOCR) {
                editor.putInt("input_position", inputLngPosition)
                editor.putInt("output_position", outputLngPosisition)
                editor.commit()
            }

            clearAllTxt()
        }

    }

    /**
     * Builds a free-form recognition request in the current input language; if no activity can
     * handle it, startActivityForResult throws and the not-supported toast is shown instead.
     */
    private fun prompSpeachOutput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, inputLanguageCode)
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))


        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT)

        } catch (e: Exception) {
            Toast.makeText(
                this,
                getText(R.string.speech_not_supported),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * resultCode is not checked; performWork decides only from the data Intent. An interstitial
     * comes first only when online, not subscribed and the remote flag equals 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            if (isInternetOn()) {
                if (isSubscribed(this@TranslateActivity)) {
                    performWork(data)
                } else {
                    if (RemoteConfigData.remoteAdSettings.innerInterstitial.value == 1) {

                        this@TranslateActivity.showInterstitial()
                        performWork(data)

                    } else {
                        performWork(data)
                    }
                }

            } else {
                performWork(data)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        TamilIMEVOICE.currentActivityTranslator = false
        stopSpeech()
    }

    /**
     * Hides the translate button when the screen leaves view; onResume shows it again if the input
     * still holds text.
     */
    override fun onStop() {
        stopSpeech()
        binding.translateBtn.visibility = View.GONE
        isTranslated = false
        TamilIMEVOICE.isAppInBackground = true
        super.onStop()
    }

    /**
     * Speech is stopped before shutdown, and after shutdown the engine is not used again by this
     * instance.
     */
    override fun onDestroy() {
        stopSpeech()
        isTranslated = false

        try {
            if (binding.translateBtn != null) {
                binding.translateBtn.visibility = View.GONE
            }
        } catch (e: Exception) {
        }

        TamilIMEVOICE.currentActivityTranslator = false
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    /**
     * Stops speech only while the engine is speaking; with no engine it does nothing.
     */
    private fun stopSpeech() {
        if (textToSpeech != null) {
            if (textToSpeech != null && textToSpeech!!.isSpeaking) {
                textToSpeech!!.stop()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        if (binding.txtViewInputResponce.text.toString().isNotEmpty()) {
            binding.translateBtn.visibility = View.VISIBLE
        }
        TamilIMEVOICE.currentActivityTranslator = true
        TamilIMEVOICE.isAppInBackground = false
    }

    /**
     * Hides the soft keyboard tied to the window that holds the given view, using that view's
     * window token.
     */
    fun hideKeyboardFrom(context: Context, view: View) {
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
    }

    /**
     * Pairs the name at index i with the code at the same index, e.g. three names fill
     * countries[0..2]; a name list longer than list_of_language_codes would throw on the code
     * lookup.
     */
    private fun getFlags(arrayList: ArrayList<String>) {
        val size = arrayList.size
        for (i in 0..<size) {
            countries.add(
                i, Country(
                    arrayList[i], Constants.list_of_language_codes[i]
                )
            )
        }
    }

    /**
     * Setting empty text also fires the input watcher, which hides the same panels again and
     * resets isTranslated.
     */
    fun clearAllTxt() {
        Log.e("TAG", "clearAllTxt: ")
        binding.translateBtn.visibility = GONE
        binding.txtViewInputResponce.setText("")
        binding.layoutResponce.visibility = GONE
        binding.adLayoutTransBig.visibility = GONE
        isTranslated = false
    }

    /**
     * Returns true only when an active network exists and reports itself connected.
     */
    fun isInternetAvailable(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }


    /**
     * Reveals the result panel, shows the big ad area only for non-subscribers, then fills in the
     * translated text.
     */
    override fun translationCompleted(translation: String, language: String) {
        binding.layoutResponce.visibility = VISIBLE

        if (!isSubscribed(this)) {
            binding.adLayoutTransBig.visibility = VISIBLE
        }

        binding.txtViewOutputResponce.text = translation
        Log.d("translationResult", translation)

    }

    /**
     * When the shared flag is set, it is reset and InDexMain is opened in place of the default
     * back behaviour, and this activity finishes.
     */
    override fun onBackPressed() {
        if(AppConstants.isTranslateButtonClicked){
            AppConstants.isTranslateButtonClicked = false
            startActivity(Intent(this@TranslateActivity, InDexMain::class.java))
            finish()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * with(NativeAdHandler) brings its loadNativeAd extension into scope; the ad goes into the
     * TranslateNative container, with a shimmer layout shown while it loads.
     */
    private fun loadNativeAd() {
        with(NativeAdHandler) { this@TranslateActivity.loadNativeAd(
            binding.TranslateNative,
            R.layout.layout_native_ad_medium,
            R.layout.layout_native_ad_medium_shimmer,
            getString(R.string.native_ad_translate),
            true, null, null
        ) }
    }

    /**
     * Every branch makes the same call, passing target then source code; the only difference is an
     * interstitial shown first when online, not subscribed and the remote flag equals 1.
     */
    private fun runTranslation(
        translationKB: Translation
    ) {
        if (isInternetOn() && !isSubscribed(this@TranslateActivity)) {
            if (RemoteConfigData.remoteAdSettings.innerInterstitial.value == 1) {
                this@TranslateActivity.showInterstitial()
                translationKB.runTranslation(inputText, outputLanguageCode, inputLanguageCode)
            } else {
                translationKB.runTranslation(inputText, outputLanguageCode, inputLanguageCode)
            }
        } else {
            translationKB.runTranslation(inputText, outputLanguageCode, inputLanguageCode)
        }

    }

    /**
     * Takes the first entry of the recognizer's results and places it in the input field, which
     * fires the text watcher; a null Intent or an empty list only shows a toast.
     */
    private fun performWork(data: Intent?) {
        if (data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (result != null && !result.isEmpty()) {
                tranlateFromText = result[0]

                tranlateToText = result[0]
                binding.translateBtn.visibility = View.VISIBLE

                binding.txtViewInputResponce.setText(tranlateToText)
                if (this.inputLanguageCode.isEmpty()) {
                    Toast.makeText(this@TranslateActivity, "No string found", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(this@TranslateActivity, "Something went wrong", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(this@TranslateActivity, "Something went wrong", Toast.LENGTH_SHORT)
                .show()
        }

    }

    /**
     * Converts dp to pixels with the display density and sets that as the ad container height; the
     * value is truncated, e.g. 10.5 dp at density 2.75 gives 28.875, stored as 28.
     */
    private fun dpToPixelsConvertor(h: Float) {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            h, this.resources.displayMetrics
        )
        val pixel = px.toInt()
        params = binding.adLayoutTransBig.layoutParams
        params.height = pixel
        binding.adLayoutTransBig.layoutParams = params
    }

    /**
     * Sets up the dialog with no title, not cancelable, showing the custom progress layout.
     */
    private fun initProgressDialog() {
        myProgressDialog = Dialog(this@TranslateActivity)
        myProgressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myProgressDialog!!.setCancelable(false)
        myProgressDialog!!.setContentView(R.layout.custom_progress_dialog)
    }

    /**
     * Sets the engine language from the code as a BCP 47 tag on every call; QUEUE_FLUSH drops
     * anything still queued. A null code throws at code!!.
     */
    private fun speaker(text: String?, code: String?) {
        if (textToSpeech != null) {
            textToSpeech?.setLanguage(Locale.forLanguageTag(code!!))
        }
        textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null)
    }

    /**
     * Sets the engine's first language to the target code; an unsupported or missing language is
     * only logged, and speaker sets the language again before each utterance.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result =
                textToSpeech!!.setLanguage(Locale(outputLanguageCode))

            if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
                Log.e("**error", "This Language is not supported")
            }
        } else Log.e("**error", "Initilization Failed!")
    }
    /**
     * Returns true to reject a click less than 1500 ms after the last accepted one, without
     * updating the time; e.g. last accepted at 10000 ms, a tap at 11200 is rejected, while one at
     * 11600 is accepted and stored.
     */
    fun handleClickDelay(): Boolean {
        val clickTime = SystemClock.elapsedRealtime()
        if (clickTime - lastClickTime < 1500) {
            return true
        }
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

}
