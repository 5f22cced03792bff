/*
 * Runs TranslateActivity against a local translation server that is started once for the whole
 * class. The tests check typing, voice input, language swapping, the hand-off of OCR text and the
 * shutdown of the speech engine. The translator helper idles the main looper for two seconds after
 * setup. output polls the result view, because translations arrive later than the click. Chosen
 * language positions are kept in the countriesPref preferences, which the swap tests read.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.JalvaBex.bengalivoicekeyboard.activity.TranslateActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TranslatorTest {
    private val app = RuntimeEnvironment.getApplication()

    companion object {
        private lateinit var server: Process

        /** The translation stand-in of stubs/, on this machine. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port. The first line the server prints is read as
            // that port, and readLine blocks until the line arrives.
            server = ProcessBuilder("python3", "stubs/translation-server/server.py", "0").start()
            val port = server.inputStream.bufferedReader().readLine()
            // Set as a system property before any test in the class builds an activity, so every
            // translation request in these tests goes to 127.0.0.1.
            System.setProperty("translation.base.url", "http://127.0.0.1:$port/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.destroy()
    }

    @Before
    fun setUp() = Device.installProviders()

    @After
    fun tearDown() = stopKoin()

    private fun translator(intent: Intent = Intent()): TranslateActivity {
        val activity = Robolectric.buildActivity(TranslateActivity::class.java, intent).setup().get()
        // Two seconds of looper time let delayed start-up work run before the test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), for output that is not empty and
     * differs from previous. A second translation passes the first result as previous, so the old
     * text is not taken for the new one. If time runs out, it gives whatever the view holds.
     */
    private fun output(activity: Activity, previous: String = ""): String {
        val view = activity.findViewById<TextView>(R.id.txtViewOutputResponce)
        repeat(100) {
            if (view.text.isNotEmpty() && view.text.toString() != previous) return view.text.toString()
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return view.text.toString()
    }

    @Test
    fun typedTextIsTranslatedByTheService() {
        val activity = translator()
        activity.findViewById<EditText>(R.id.txtViewInputResponce).setText("வணக்கம் நண்பன்")
        activity.findViewById<View>(R.id.translateBtn).performClick()
        assertEquals("hello friend", output(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutResponce).visibility)
    }

    @Test
    fun emptyInputShowsNoTranslateButton() {
        val activity = translator()
        val input = activity.findViewById<EditText>(R.id.txtViewInputResponce)
        val button = activity.findViewById<View>(R.id.translateBtn)
        // The button is expected to stay hidden while the input is empty or holds only spaces, as
        // the "  " step checks.
        assertEquals(View.GONE, button.visibility)
        input.setText("hello")
        assertEquals(View.VISIBLE, button.visibility)
        input.setText("  ")
        assertEquals(View.GONE, button.visibility)
    }

    @Test
    fun withoutNetworkToastsAndAsksNothing() {
        val activity = translator()
        // Clearing the active network makes the connectivity check fail, so the click is expected
        // to show a toast and send no request.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        activity.findViewById<EditText>(R.id.txtViewInputResponce).setText("வணக்கம்")
        activity.findViewById<View>(R.id.translateBtn).performClick()
        assertEquals("Internet issue", ShadowToast.getTextOfLatestToast())
        // Waits half a second and idles, so a stray response would have had time to reach the
        // output view.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", activity.findViewById<TextView>(R.id.txtViewOutputResponce).text.toString())
    }

    @Test
    fun recognizerResultFillsTheInput() {
        val activity = translator()
        activity.findViewById<View>(R.id.imgMicBtn).performClick()
        // The mic is expected to start speech recognition for a result. Answering it with one
        // result puts that text in the input.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("good morning"))
        )
        assertEquals("good morning", activity.findViewById<EditText>(R.id.txtViewInputResponce).text.toString())
    }

    @Test
    fun swapExchangesAndStoresTheLanguages() {
        val activity = translator()
        activity.findViewById<View>(R.id.imgViewSwapping).performClick()
        val prefs = app.getSharedPreferences("countriesPref", Context.MODE_PRIVATE)
        // The swap is expected to write both spinner positions to countriesPref and make English
        // the source language.
        assertEquals(14, prefs.getInt("input_position", -1))
        assertEquals(21, prefs.getInt("output_position", -1))
        assertEquals("English", (activity.findViewById<Spinner>(R.id.spinner_lang_translate_from).selectedItem as com.JalvaBex.bengalivoicekeyboard.adapter.Country).countryName)
        // Lets delayed work from the swap run before text is entered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<EditText>(R.id.txtViewInputResponce).setText("good morning")
        activity.findViewById<View>(R.id.translateBtn).performClick()
        assertEquals("நல்ல காலை", output(activity))
    }

    @Test
    fun ocrTextArrivesForEnglishToTamilThenFollowsTheSwappedLanguages() {
        // Text handed in under extracted_text, the key the cropper uses in OcrTest, is expected to
        // fill the input. The first translation then runs English to Tamil.
        val activity = translator(Intent().putExtra("extracted_text", "my book"))
        assertEquals("my book", activity.findViewById<EditText>(R.id.txtViewInputResponce).text.toString())
        activity.findViewById<View>(R.id.translateBtn).performClick()
        assertEquals("என் புத்தகம்", output(activity))
        activity.findViewById<View>(R.id.imgViewSwapping).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<EditText>(R.id.txtViewInputResponce).setText("வணக்கம் நண்பன்")
        activity.findViewById<View>(R.id.translateBtn).performClick()
        assertEquals("hello friend", output(activity, previous = "என் புத்தகம்"))
        // When OCR text is given, the swap is expected to leave countriesPref empty, unlike in
        // swapExchangesAndStoresTheLanguages.
        assertTrue(app.getSharedPreferences("countriesPref", Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun closingTheScreenShutsItsSpeechEngine() {
        val controller = Robolectric.buildActivity(TranslateActivity::class.java, Intent()).setup()
        // The engine created during setup is fetched before teardown, so its shutdown can be
        // checked afterwards.
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance()
        controller.pause().stop().destroy()
        assertTrue(shadowOf(engine).isShutdown)
    }
}
