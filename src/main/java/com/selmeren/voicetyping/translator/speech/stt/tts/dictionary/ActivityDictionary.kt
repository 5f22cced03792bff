/*
 * Shows a dictionary entry for a word passed in the launching intent or typed into the search
 * view, and can read that word aloud. GetWords shows a blocking progress dialog and sends the
 * first space-separated token to the dictionary API. On success it hands the first returned entry
 * to PopulateData. Error, empty or origin-less responses go to wordnotfound, which hides the
 * result views. inputString is the shared state: it is set from the intent and from each submitted
 * query, and the speak button and the text-to-speech callback both read it. The speech engine is
 * created lazily on the first speak request.
 */
package com.selmeren.voicetyping.translator.speech.stt.tts.dictionary

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.Menu
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.ads.AdaptiveAds
import com.JalvaBex.bengalivoicekeyboard.ads.InterstitialAdsSingleton
import com.JalvaBex.bengalivoicekeyboard.dictionary.SearchWord
import com.JalvaBex.bengalivoicekeyboard.selmeren.utils.Utility
import com.ferfalk.simplesearchview.SimpleSearchView
import com.ferfalk.simplesearchview.utils.DimensUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.selmeren.voicetyping.translator.speech.stt.tts.apiRequests.ApiRequest

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityDictionary : AppCompatActivity(), TextToSpeech.OnInitListener {
    /**
     * Backing list for DictionaryAdapter. PopulateData clears and refills it, so it holds only the
     * entries of the latest shown lookup.
     */
    lateinit var dictionaryModelList: ArrayList<DictionaryModel>
    private var bannerView: AdView? = null
    private lateinit var dictionaryrecyclerview: RecyclerView
    private var progressDialog: ProgressDialog? = null
    /**
     * Stays null until the first speakText call, so onPause and onDestroy check for null before
     * using it.
     */
    var tts: TextToSpeech? = null
    /**
     * Distance in dp by which setupSearchView moves the search reveal animation's center to the
     * left.
     */
    val EXTRA_REVEAL_CENTER_PADDING = 40
    var inputString: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dictionary)
        iniviews()

        // The !! makes the activity crash at start if it is launched without an "inputWord" extra.
        inputString = intent.getStringExtra("inputWord")!!
        // Only the exact value 3 triggers an interstitial, and the counter is reset to 0 so it
        // must reach 3 again before the next one.
        if (SearchWord.count == 3) {
            SearchWord.count = 0
            showInterstitial()
        }


        GetWords(inputString)


        // Reads inputString at click time, so it speaks the latest submitted query rather than the
        // original extra.
        findViewById<ImageView>(R.id.speak_btn).setOnClickListener { speakText(inputString) }


        val frmView: FrameLayout = findViewById(R.id.adView)
        showBanner(frmView)



    }

    /**
     * Must run before GetWords, because the response handling uses the lateinit
     * dictionaryrecyclerview and dictionaryModelList set up here.
     */
    private fun iniviews() {

        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar!!.setDisplayShowHomeEnabled(true)

        dictionaryModelList = ArrayList()
        dictionaryrecyclerview = findViewById<RecyclerView>(R.id.dictrecyclerview)
        dictionaryrecyclerview.layoutManager = LinearLayoutManager(this)


        val searchView = findViewById<SimpleSearchView>(R.id.searchView)
        searchView.setOnQueryTextListener(object : SimpleSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                HideKeyBoard()
                // An empty query starts no lookup. A query of only spaces still does. The speak
                // button then speaks the searched word.
                if (query != "") {
                    inputString = query
                    GetWords(query)
                }
                return true
            }

            // Returning false leaves typing and clearing to the search view's default handling, so
            // only submitting starts a lookup.
            override fun onQueryTextChange(newText: String) = false

            override fun onQueryTextCleared() = false


        })

    }

    // Adds an adaptive banner ad to the given container
    fun Activity.showBanner(frameview: FrameLayout) {
        val ads = AdaptiveAds(this)
        val adView = AdView(this)
        // Kept in a field so onDestroy can destroy the ad view.
        bannerView = adView
        adView.adUnitId = getString(R.string.admob_id)
        frameview.addView(adView)
        val adRequest = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()
        // The adaptive size is set before loadAd, since a banner needs a size before it loads.
        adView.adSize = ads.adSize
        adView.loadAd(adRequest)
    }


    private fun GetWords(inputval: String) {

        // A new dialog is made on every call and cannot be cancelled, so the screen stays blocked
        // until onResponse or onFailure dismisses it.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setMessage("Searching...")
        progressDialog!!.show()
        // Only the first token is looked up: "good morning" sends "good". A leading space makes
        // the first token empty, so " good" falls back to sending the whole string " good".
        val splitInputWord = inputval.split(" ")
        var inputvalidation = splitInputWord[0]
        if (inputvalidation == "")
            inputvalidation = inputval
        val api = ApiRequest.getClient("https://googledictionaryapi.eu-gb.mybluemix.net/")


        // Retrofit on Android delivers these callbacks on the main thread, which lets them update
        // views directly.
        api.getDictation(inputvalidation)!!.enqueue(object : Callback<List<DictionaryModel>?> {
            override fun onResponse(
                call: Call<List<DictionaryModel>?>,
                response: Response<List<DictionaryModel>?>
            ) {
                progressDialog!!.dismiss()
                if (response.isSuccessful) {
                    // A null or empty body is shown as not found, the same as an HTTP error.
                    if (response.body().isNullOrEmpty()) {
                        wordnotfound()
                    } else {
                        // An entry whose origin is null is also shown as not found.
                        if (response.body()!![0].origin==null) {
                            wordnotfound()
                        } else {

                            // Only the first entry is shown, and any further entries in the
                            // response are dropped.
                            val arrylist = ArrayList<DictionaryModel>()
                            arrylist.add(response.body()!![0])
                            // The !! throws if the entry has an origin but a null word.
                            findViewById<TextView>(R.id.word).text = arrylist[0].word!!.uppercase(Locale.getDefault())
                            findViewById<TextView>(R.id.origin).text = arrylist[0].origin
                            PopulateData(arrylist)
                        }
                    }


                } else {
                    // Reached for non-2xx statuses. Network and conversion errors go to onFailure
                    // instead.
                    wordnotfound()
                }
            }

            override fun onFailure(call: Call<List<DictionaryModel>?>, t: Throwable) {
                progressDialog!!.dismiss()
                // A failure shows the raw exception message and leaves the previous result views
                // unchanged.
                Toast.makeText(this@ActivityDictionary, "" + t.message, Toast.LENGTH_LONG)
                    .show()
            }

        })
    }


    /**
     * Hides the placeholder and shows the word header and list, reversing wordnotfound, then
     * replaces the list contents with a new adapter.
     */
    private fun PopulateData(dictionaryModels: ArrayList<DictionaryModel>) {

        findViewById<ImageView>(R.id.placeholderimage).visibility = ImageView.INVISIBLE
        findViewById<RelativeLayout>(R.id.wordandoriglayout).visibility =
            RelativeLayout.VISIBLE
        dictionaryrecyclerview.visibility = RecyclerView.VISIBLE


        // With an empty list the views are still made visible, but the old entries and adapter
        // stay in place.
        if (dictionaryModels.size > 0) {
            dictionaryModelList.clear()
            dictionaryModelList.addAll(dictionaryModels)
            dictionaryrecyclerview.adapter = DictionaryAdapter(dictionaryModelList, this)
            dictionaryrecyclerview.adapter!!.notifyDataSetChanged()
        }
    }


    private fun wordnotfound() {
        // Switches the placeholder to the not-found image and hides the word header and list until
        // a later successful lookup.
        findViewById<ImageView>(R.id.placeholderimage).setImageResource(R.drawable.ic_no_word_found)
        findViewById<ImageView>(R.id.placeholderimage).visibility = ImageView.VISIBLE
        findViewById<RelativeLayout>(R.id.wordandoriglayout).visibility =
            RelativeLayout.GONE
        dictionaryrecyclerview.visibility = RecyclerView.GONE
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        setupSearchView(menu)
        return true
    }

    /**
     * Binds the toolbar search item to the SimpleSearchView. It also shifts the reveal animation's
     * center left by EXTRA_REVEAL_CENTER_PADDING dp, converted to pixels.
     */
    private fun setupSearchView(menu: Menu) {
        val item = menu.findItem(R.id.action_search)
        findViewById<SimpleSearchView>(R.id.searchView).setMenuItem(item)
        val revealCenter = findViewById<SimpleSearchView>(R.id.searchView).revealAnimationCenter
        revealCenter.x -= DimensUtils.convertDpToPx(EXTRA_REVEAL_CENTER_PADDING, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When the search view's onActivityResult_2 returns true, the result is handled here and
        // is not passed to super.
        if (findViewById<SimpleSearchView>(R.id.searchView).onActivityResult_2(requestCode, resultCode, data)) {
            // The returned query is cut to its first word, so "hello there" becomes "hello".
            // setQuery with false fills the box without submitting, so no lookup starts until the
            // user submits.
            if (data!!.extras!!.getString("query") != "") {
                HideKeyBoard()
                val value = data.extras!!.getString("query")!!
                val str = value.split(" ")[0]
                findViewById<SimpleSearchView>(R.id.searchView).setQuery(str, false)
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onDestroy() {
        bannerView?.destroy()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun HideKeyBoard() {
        val imgr =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imgr.hideSoftInputFromWindow(findViewById<SimpleSearchView>(R.id.searchView).windowToken, 0)
    }

    /**
     * Back first closes an open search. Otherwise it opens SearchWord and finishes this activity
     * rather than simply returning.
     */
    override fun onBackPressed() {
        if (findViewById<SimpleSearchView>(R.id.searchView).onBackPressed()) {
            // Search was active, otherwise the Activity would have been closed.
            return
        }
        startActivity(Intent(this, SearchWord::class.java))
        this.finish()
    }


    /**
     * Runs once the engine created in speakText is ready and speaks inputString. On API 21 and
     * above the language is set from a tag, otherwise through the Locale constructor.
     */
    override fun onInit(status: Int) {

        if (status != TextToSpeech.ERROR) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tts!!.language = Locale.forLanguageTag("en")
            } else {
                tts!!.language = Locale("en")
            }
            // Pitch and rate come from Utility, so both speaking paths use the same settings.
            tts!!.setPitch(Utility.pitch)
            tts!!.setSpeechRate(Utility.speed)
            tts!!.speak(inputString, TextToSpeech.QUEUE_ADD, null)
        }


    }

    /**
     * Works as a toggle: it speaks when the engine is idle and stops it when it is already
     * speaking. QUEUE_ADD appends the new text rather than interrupting.
     */
    fun speakText(inputword: String) {

        if (tts == null) {
            tts = TextToSpeech(applicationContext, this)
        }
        tts!!.language = Locale("en")
        tts!!.setPitch(Utility.pitch)
        tts!!.setSpeechRate(Utility.speed)

        if (tts!!.isSpeaking == false) {
            tts!!.speak(inputword, TextToSpeech.QUEUE_ADD, null)
        } else {
            tts!!.stop()
        }
    }

    override fun onDestroy() {
        if (tts != null) {
            tts!!.shutdown()
        }
        super.onDestroy()
    }

    /**
     * Stops any speech when the activity leaves the foreground but keeps the engine for later
     * taps, and onDestroy shuts it down.
     */
    override fun onPause() {
        super.onPause()
        if (tts != null) {
            if (tts!!.isSpeaking) {
                tts!!.stop()
            }
        }
    }

    /**
     * Shows the shared interstitial only if it has already loaded. Otherwise nothing happens, and
     * no load is requested here.
     */
    fun showInterstitial() {
        if (InterstitialAdsSingleton.getInstance().ad.isLoaded) {
            InterstitialAdsSingleton.getInstance().ad.show()
        }

    }

}
