/*
 * Runs a two-way dictionary screen whose switch picks the lookup direction, labelled Tamil to
 * English or English to Tamil, and shows the matching one of two input fields. Each direction
 * loads its suggestion words from DBManager into the shared autoCompleteList and attaches them to
 * its own field. Picking a suggestion or pressing search looks the word up, and a hit stores the
 * record in dictionaryData through modalDataInitialization before searchResult(Boolean) reads it
 * to fill the two result text views. The direction lives in the companion's isCheckedMain, so it
 * carries over into the next instance of the screen. Ads, copy, share and speech act on the shown
 * result, and lifecycle callbacks keep TamilIMEVOICE's flags in step with the screen.
 */
package com.JalvaBex.bengalivoicekeyboard.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import com.JalvaBex.bengalivoicekeyboard.Database.DBManager
import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.ads.newAds.NativeAdHandler
import com.JalvaBex.bengalivoicekeyboard.copyText
import com.JalvaBex.bengalivoicekeyboard.databinding.ActivityDictionaryLayoutBinding
import com.JalvaBex.bengalivoicekeyboard.ime.TamilIMEVOICE
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.JalvaBex.bengalivoicekeyboard.isSubscribed
import com.JalvaBex.bengalivoicekeyboard.listner.SearchListener
import com.JalvaBex.bengalivoicekeyboard.localization.BaseActivity
import com.JalvaBex.bengalivoicekeyboard.shareData
import com.JalvaBex.bengalivoicekeyboard.showInterstitial
import com.JalvaBex.bengalivoicekeyboard.speaker
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteConfigData

class DictionaryActivity : BaseActivity(), SearchListener {

    /**
     * Set once the first native ad load has started, so that later lookups in this instance only
     * make the ad container visible again instead of loading another ad.
     */
    var isNativeLoaded: Boolean = false
    /**
     * True after a hit in the English field and false after a hit in the other field; it is only
     * written in this class.
     */
    var isEnglishWordSearched: Boolean = false
    /**
     * Shared by both directions. Each call to getSuggestionList or getSuggestionListhindi replaces
     * it, and the adapter built right after captures whichever list is current.
     */
    lateinit var autoCompleteList: List<String>

    lateinit var binding: ActivityDictionaryLayoutBinding
    /**
     * Filled only by modalDataInitialization. Reading it in searchResult before any successful
     * lookup would throw UninitializedPropertyAccessException.
     */
    lateinit var dictionaryData: DictionaryData
    var myProgressDialog: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDictionaryLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initProgressDialog()


        // Tells the input method service that the dictionary screen is open. onPause and onDestroy
        // clear the flag, and onResume sets it again.
        TamilIMEVOICE.currentActivityDictionary = true

        search()


        binding.textviewTop.movementMethod = ScrollingMovementMethod()
        binding.textviewBottom.movementMethod = ScrollingMovementMethod()

        // These programmatic checks run before the change listener is registered further down, so
        // they only set the switch position and never trigger the listener's clearing and
        // reloading.
        binding.switchCompat2.isChecked = true

        // Restores the last-chosen direction: true shows the Tamil-labelled field with its
        // suggestions, false shows the English field with its suggestions.
        if (isCheckedMain) {
            binding.firstTextView.text = "Tamil"
            binding.secondTextView.text = "English"
            binding.switchCompat2.isChecked = isCheckedMain
            binding.editSearchHin.text.clear()
            binding.editSearchEng.visibility = View.INVISIBLE
            binding.editSearchHin.visibility = View.VISIBLE
            binding.editSearchHin.isCursorVisible = true
            searchhindi()
        } else {
            binding.firstTextView.text = "English"
            binding.secondTextView.text = "Tamil"
            binding.switchCompat2.isChecked = isCheckedMain
            binding.editSearchEng.text.clear()
            binding.editSearchEng.visibility = View.VISIBLE
            binding.editSearchHin.visibility = View.INVISIBLE
            binding.editSearchEng.isCursorVisible = true
            search()
        }


        // Each toggle stops speech, saves the new direction for later instances, clears and
        // reveals the matching field, hides any shown result and ad, and rebuilds that field's
        // suggestions. Any exception thrown inside is caught and ignored.
        binding.switchCompat2.setOnCheckedChangeListener { buttonView, isChecked ->
            hideSoftKeyboard()
            if (binding.mainConstraintLayoutResponce.visibility.equals(View.VISIBLE)) {
            }

            try {
                if (isChecked) {
                    binding.firstTextView.text = "Tamil"
                    binding.secondTextView.text = "English"
                    stopSpeaking()

                    isCheckedMain = isChecked
                    binding.editSearchHin.text.clear()
                    binding.editSearchEng.visibility = View.INVISIBLE
                    binding.editSearchHin.visibility = View.VISIBLE
                    binding.editSearchHin.isCursorVisible = true
                    binding.mainConstraintLayoutResponce.visibility =
                            View.GONE

                    binding.adLayoutDictionary.visibility =
                        View.INVISIBLE
                    searchhindi()
                } else {
                    binding.firstTextView.text = "English"
                    binding.secondTextView.text = "Tamil"
                    stopSpeaking()
                    isCheckedMain = isChecked
                    binding.editSearchEng.text.clear()
                    binding.editSearchEng.visibility = View.VISIBLE
                    binding.editSearchHin.visibility = View.INVISIBLE
                    binding.editSearchEng.isCursorVisible = true
                    binding.mainConstraintLayoutResponce.visibility =
                            View.GONE

                    binding.adLayoutDictionary.visibility =
                            View.INVISIBLE
                    search()
                }

            } catch (e: Exception) {
            }

        }


        // Closes the result panel and its ad and returns to the search bar and switch, stopping
        // any speech still playing.
        binding.deleteWordBtn.setOnClickListener {

            binding.searchBarLayout.visibility =View.VISIBLE
            binding.swithingLayout.visibility =View.VISIBLE
            binding.mainConstraintLayoutResponce.visibility = View.GONE
            binding.adLayoutDictionary.visibility = View.INVISIBLE
            stopSpeaking()

        }

        // Copies the bottom text view. After an English lookup that view holds the record's hint,
        // and after a lookup in the other field it holds the record's word.
        binding.copyWordBtn.setOnClickListener {
            copyText(this, binding.textviewBottom.text.toString())
        }
        binding.shareWordBTn.setOnClickListener {
            // The button stays disabled for 2000 ms so repeated taps cannot open several share
            // sheets.
            it.isEnabled = false
            shareData(this, binding.textviewBottom.text.toString())
            Handler(Looper.myLooper()!!).postDelayed(
                {
                    binding.shareWordBTn.isEnabled = true
                }, 2000
            )

        }

        binding.editSearchEng.setOnClickListener {
            if (it.id == binding.editSearchEng.id) {
                binding.editSearchEng.isCursorVisible = true
            }
        }

        // The enter key may report either action ID, so both run the lookup, and returning true
        // consumes the event. Input that is blank after trimming shows a toast and resets the
        // field instead of querying the database.
        binding.editSearchEng.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {

                if (binding.editSearchEng.text.toString()
                        .trim() == "" || binding.editSearchEng.text.toString()
                        .trim().replaceFirst("\\s+$".toRegex(), "").isEmpty()
                ) {
                    showShortToast("Please Enter a Word", 300)
                    binding.editSearchEng.text.clear()
                    binding.editSearchEng.setSelection(0)
                } else {
                    showSelectedWord(binding.editSearchEng.text.toString())
                }
                return@setOnEditorActionListener true
            }
            false
        }

        binding.editSearchHin.setOnClickListener {

            if (it.id == binding.editSearchHin.id) {
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.editSearchHin, InputMethodManager.SHOW_IMPLICIT)
                binding.editSearchHin.visibility = View.VISIBLE
                binding.editSearchHin.isCursorVisible = true
            }
        }

        // Blank input only shows a toast and clears the field. Any other text goes to
        // showSelectedWordshindi, which gives its own toast on a miss.
        binding.editSearchHin.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {

                //Hide keyboard
                this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

                binding.editSearchHin.isCursorVisible = true
                if (binding.editSearchHin.text.toString().trim()
                        .isEmpty()
                ) {
                    showShortToast("No word found", 300)
                    binding.editSearchHin.text.clear()
                } else {
                    Log.d("suggestedText", binding.editSearchEng.text.toString())
                    showSelectedWordshindi(binding.editSearchHin.text.toString())

                }

                return@setOnEditorActionListener true
            }
            false
        }
        binding.toolbarBackBg.setOnClickListener{
            onBackPressed()
        }

    }

    /**
     * Opens a new DBManager on each call and copies its English suggestions into autoCompleteList,
     * replacing whatever list the other direction had put there.
     */
    fun getSuggestionList() {
        val suggestedList = DBManager(this).getEnglishSuggestion()
        autoCompleteList = suggestedList.toList()

        Log.d("SuggestedListSize", "getSuggestionList: ${autoCompleteList.size}")
    }

    fun getSuggestionListhindi() {
        val suggestedList1 = DBManager(this).getHindiSuggestion()
        autoCompleteList = suggestedList1.toList()
    }

    /**
     * Rebinds the English field to a new CustomArrayAdapter over the fresh list. With threshold 1,
     * suggestions appear after the first typed character.
     */
    fun search() {
        getSuggestionList()
        binding.editSearchEng.setAdapter(
            CustomArrayAdapter<Any?>(
                this,
                R.layout.english_suggestion_layout,
                R.id.text1,
                autoCompleteList
            )
        )

        binding.editSearchEng.threshold = 1
        binding.editSearchEng.setOnItemClickListener { parent, view, position, id ->
            try {
                // Disabling the field for 3000 ms blocks a second selection while the first lookup
                // and its result screen are still being shown.
                binding.editSearchEng.isEnabled = false
                Handler(Looper.myLooper()!!).postDelayed(
                    {
                        binding.editSearchEng.isEnabled = true


                    }, 3000
                )
                showSelectedWord(binding.editSearchEng.text.toString())
            } catch (e: Exception) {
            }
        }


    }

    /**
     * Same binding as search, but for the other field, using its own suggestion list and the same
     * row layout.
     */
    fun searchhindi() {
        getSuggestionListhindi()
        binding.editSearchHin.setAdapter(
            CustomArrayAdapter<Any?>(
                this,
                R.layout.english_suggestion_layout,
                R.id.text1,
                autoCompleteList
            )
        )

        binding.editSearchHin.threshold = 1
        binding.editSearchHin.setOnItemClickListener { parent, view, position, id ->
            try {
                binding.editSearchHin.isEnabled = false
                Handler(Looper.myLooper()!!).postDelayed(
                    {
                        binding.editSearchHin.isEnabled = true


                    }, 3000
                )
                showSelectedWordshindi(binding.editSearchHin.text.toString())
            } catch (e: Exception) {
            }
        }
    }


    /**
     * The database is queried once to test for a hit and again inside modalDataInitialization. A
     * hit marks the word as recent, shows it and empties the field, while a miss tells a blank
     * entry from an unknown word and brings the soft keyboard back so the user can retype.
     */
    private fun showSelectedWord(selectedWord: String) {

        if (DBManager(this).getRecordEnglish(selectedWord) != null) {
            DBManager(this).SetRecentEnglish(selectedWord)
            modalDataInitialization(true, selectedWord)
            searchResult(true)
            isEnglishWordSearched = true
            binding.editSearchEng.setText("")
        } else {

            if (binding.editSearchEng.text.toString()
                    .replaceFirst("\\s+$".toRegex(), "").isEmpty()) {
                showShortToast("Please Enter a Word", 300)
                binding.editSearchEng.text.clear()

                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT,
                    0
                )
            } else {
                showShortToast("No word found", 300)
                binding.editSearchEng.text.clear()
            }

            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                0
            )
        }

    }

    /**
     * On a hit, the word is recorded through SetRecentEnglish and shown with the word and hint in
     * swapped text views. On a miss, only a toast is shown and the field keeps its text.
     */
    private fun showSelectedWordshindi(selectedWord: String) {

        if (DBManager(this).getRecordHindi(selectedWord) != null) {
            DBManager(this).SetRecentEnglish(selectedWord)

            modalDataInitialization(false, selectedWord)
            searchResult(false)
            isEnglishWordSearched = false
            binding.editSearchHin.setText("")

        } else {

            if (binding.editSearchHin.text.toString()
                    .replaceFirst("\\s+$".toRegex(), "").isEmpty()) {
                showShortToast("Please Enter a Word", 300)
            } else {
                showShortToast("No word found", 300)

            }

        }

    }

    /**
     * Cancels the toast after milliesTime, so with 300 ms it vanishes well before LENGTH_SHORT
     * would end it. It is placed 300 px above the bottom edge.
     */
    private fun showShortToast(message: String, milliesTime: Int) {
        val shortMessage = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        shortMessage.setGravity(Gravity.BOTTOM, 0, 300)
        shortMessage.show()
        Handler().postDelayed(
            {
                shortMessage.cancel()
            }, milliesTime.toLong()
        )
    }

    /**
     * Routes words from the listener to the non-English lookup. A null word throws
     * NullPointerException at the !! operator.
     */
    override fun searchResult(word: String?) {
        showSelectedWordshindi(word!!)
    }


    /**
     * true reads the English record and false reads the other table's record. Either one replaces
     * dictionaryData, which searchResult then displays.
     */
    fun modalDataInitialization(dictionaryLanguage: Boolean, searchingWord: String) {
        if (dictionaryLanguage) dictionaryData =
            DBManager(this).getRecordEnglish(searchingWord)
        else dictionaryData =
            DBManager(this).getRecordHindi(searchingWord)
    }

    /**
     * Both branches show the same panels. An English result puts the word on top and the hint
     * below, and the other direction swaps them, so textviewBottom always holds the translated
     * side.
     */
    fun searchResult(
        isEnglishWordSearch: Boolean
    ) {
        if (isEnglishWordSearch) {
            hideSoftKeyboard()
            nativeAdRequest()
            // The interstitial appears only for users without a subscription and when the remote
            // innerInterstitial setting equals 1. The result views are filled in either case.
            if (!isSubscribed(this) && RemoteConfigData.remoteAdSettings.innerInterstitial.value == 1) {
                showInterstitial()
                binding.searchBarLayout.visibility =View.VISIBLE
                binding.swithingLayout.visibility =View.VISIBLE
                binding.mainConstraintLayoutResponce.visibility = View.VISIBLE
                binding.textviewTop.text = dictionaryData.word
                binding.textviewBottom.text = dictionaryData.hint.toString()
            } else {
                binding.searchBarLayout.visibility =View.VISIBLE
                binding.swithingLayout.visibility =View.VISIBLE
                binding.mainConstraintLayoutResponce.visibility = View.VISIBLE
                binding.textviewTop.text = dictionaryData.word
                binding.textviewBottom.text = dictionaryData.hint.toString()
            }
        } else {

            nativeAdRequest()
            hideSoftKeyboard()
            if (!isSubscribed(this) && RemoteConfigData.remoteAdSettings.innerInterstitial.value == 1) {
                showInterstitial()
                binding.searchBarLayout.visibility =View.VISIBLE
                binding.swithingLayout.visibility =View.VISIBLE
                binding.mainConstraintLayoutResponce.visibility = View.VISIBLE
                binding.textviewBottom.text = dictionaryData.word
                binding.textviewTop.text = dictionaryData.hint
            } else {
                binding.searchBarLayout.visibility =View.VISIBLE
                binding.swithingLayout.visibility =View.VISIBLE
                binding.mainConstraintLayoutResponce.visibility = View.VISIBLE
                binding.textviewBottom.text = dictionaryData.word
                binding.textviewTop.text = dictionaryData.hint
            }
        }

    }

    /**
     * Reads from the view that holds the English text for each direction and passes the matching
     * language tag, "en" or "ta", to speaker.
     */
    private fun speakOut(isEnglishWordSearch: Boolean) {
        if (isEnglishWordSearch) {
            val toBeSpoken = binding.textviewTop.text.toString()
            speaker(this, toBeSpoken, "en")

        } else {
            val toBeSpoken = binding.textviewBottom.text.toString()
            speaker(this, toBeSpoken, "ta")

        }
    }

    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Does nothing when no view has focus, because there is then no window token to hide the
     * keyboard from.
     */
    fun hideSoftKeyboard() {
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        TamilIMEVOICE.isAppInBackground = false
        TamilIMEVOICE.currentActivityDictionary = true

    }

    override fun onPause() {
        super.onPause()
        stopSpeaking()
        TamilIMEVOICE.currentActivityDictionary = false
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSpeaking()
        TamilIMEVOICE.currentActivityDictionary = false

    }

    companion object {
        /**
         * Shared across instances. stopSpeaking only stops speech when an engine has been stored
         * here and is speaking at that moment.
         */
        var textToSpeech: TextToSpeech? = null
        /**
         * true means Tamil is the first label. It persists for the life of the process, not just
         * this activity.
         */
        var isCheckedMain = true

    }

    private fun stopSpeaking() {
        if (textToSpeech != null) {
            if (textToSpeech!!.isSpeaking) {
                textToSpeech!!.stop()
            }
        }
    }

    private fun loadAds() {

        with(NativeAdHandler) { this@DictionaryActivity.loadNativeAd(binding.dictionaryNative, R.layout.layout_native_ad_medium, R.layout.layout_native_ad_medium_shimmer, getString(
            R.string.native_ad_dictionary), true, null, null ) }
    }


    // Converts dp to pixels; the result is not used
    private fun dpToPixelsConvertor(h: Float) {
        val displayMetrics = this.resources.displayMetrics

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, displayMetrics)
    }
    /**
     * The native ad is shown only when the device is online, the remote dictionaryNative setting
     * equals 1 and the user has no subscription. In every other case the container is set to GONE.
     */
    private fun nativeAdRequest() {
        if (isInternetOn() && RemoteConfigData.remoteAdSettings.dictionaryNative.value == 1) {
            if (!isSubscribed(this)) {
                if (!isNativeLoaded) {
                    binding.adLayoutDictionary.visibility = View.VISIBLE
                    isNativeLoaded = true
                    loadAds()
                } else {
                    binding.adLayoutDictionary.visibility = View.VISIBLE
                }
            } else {
                binding.adLayoutDictionary.visibility = View.GONE
            }
        } else {
            binding.adLayoutDictionary.visibility = View.GONE
        }
    }

    /**
     * Builds a dialog without a title that the user cannot dismiss, and keeps it in
     * myProgressDialog.
     */
    private fun initProgressDialog() {
        myProgressDialog = Dialog(this)
        myProgressDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myProgressDialog!!.setCancelable(false)
        myProgressDialog!!.setContentView(R.layout.custom_progress_dialog)
    }

    // Convert dp to pixels and return as integer
    fun convertDpToPixels(dp: Int): Int {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 35 dp
        // at density 2.75 gives 96.25, plus 0.5 is 96.75, which becomes 96 px.
        val scale = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * The adapter also sizes the dropdown: every getCount() call writes a height to the dropdown
     * of the field the adapter is attached to. One to three items get 35 dp per row, and anything
     * else, including zero, gets 150 dp. At density 2.0, two items give 70 dp, or 140 px.
     */
    inner class CustomArrayAdapter<T>(context: Context, resource: Int, textViewResourceId: Int, objects: List<T>) :
        ArrayAdapter<T>(context, resource, textViewResourceId, objects) {
        override fun getCount(): Int {
            val itemCount = super.getCount()
            val dropDownHeightDp = when {
                itemCount == 1 -> 35
                itemCount == 2 -> 35 * 2
                itemCount == 3 -> 35 * 3
                else -> 150
            }
            val dropDownHeightPx = convertDpToPixels(dropDownHeightDp)
            (if (binding.editSearchHin.adapter === this) binding.editSearchHin else binding.editSearchEng).dropDownHeight = dropDownHeightPx
            return itemCount
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks the app as in the background for the input method service. onResume clears this
        // flag when the screen returns.
        TamilIMEVOICE.isAppInBackground = true
    }
}
