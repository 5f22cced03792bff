/*
 * Robolectric tests of the home screen InDexMain: the word of the day, speech, the cards that open
 * other screens, the popup menu's intents and the exit dialog. Each test starts the providers,
 * makes another package's keyboard the system default and prepares the database, so the themes
 * card starts out refused. opens clicks a view, runs the main looper and returns the class name of
 * the next started activity, or null when none started.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.JalvaBex.bengalivoicekeyboard.Database.DBManager
import com.JalvaBex.bengalivoicekeyboard.activity.DictionaryActivity
import com.JalvaBex.bengalivoicekeyboard.activity.InDexMain
import com.JalvaBex.bengalivoicekeyboard.activity.SettingsActivity
import com.JalvaBex.bengalivoicekeyboard.activity.ThemesActivity
import com.JalvaBex.bengalivoicekeyboard.activity.TranslateActivity
import com.JalvaBex.bengalivoicekeyboard.activity.ocr.CameraActivity
import com.JalvaBex.bengalivoicekeyboard.ime.TamilIMEVOICE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Device.installProviders()
        Device.setDefaultKeyboard("com.android.inputmethod.latin/.LatinIME")
        DBManager(app).createDataBase()
    }

    @After
    fun tearDown() = stopKoin()

    private fun home() = Robolectric.buildActivity(InDexMain::class.java).setup().get()

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only what its own click
     * started.
     */
    private fun opens(activity: InDexMain, view: Int): String? {
        activity.findViewById<View>(view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun wordOfTheDayComesFromTheDatabaseAndStaysFor24Hours() {
        val first = home()
        val english = first.findViewById<TextView>(R.id.englishText).text.toString()
        val tamil = first.findViewById<TextView>(R.id.tamilText).text.toString()
        // The row whose word matches the shown word exactly supplies the meaning.
        val meaning = DBManager(app).getEnglishWord(english).first { it.word == english }.hint!!
        // Only the meaning up to its first comma is shown; for example, a hint "x,y" shows "x".
        assertEquals(meaning.substringBefore(","), tamil)
        // A second home screen must show the same word, both right away and after an hour of
        // looper time.
        assertEquals(english, home().findViewById<TextView>(R.id.englishText).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofHours(1))
        assertEquals(english, home().findViewById<TextView>(R.id.englishText).text.toString())
    }

    @Test
    fun speakHandsTheWordToTextToSpeech() {
        val activity = home()
        activity.findViewById<View>(R.id.speakText).performClick()
        // the speech engine reports ready, as a device's does once bound
        shadowOf(DictionaryActivity.textToSpeech).onInitListener.onInit(TextToSpeech.SUCCESS)
        // The text spoken by the shared TextToSpeech held in DictionaryActivity must be the
        // English word on screen.
        assertEquals(
            activity.findViewById<TextView>(R.id.englishText).text.toString(),
            shadowOf(DictionaryActivity.textToSpeech).lastSpokenText
        )
    }

    @Test
    fun cardsOpenTheirScreens() {
        val activity = home()
        assertEquals(SettingsActivity::class.java.name, opens(activity, R.id.cardKeyboadSettings))
        assertEquals(TranslateActivity::class.java.name, opens(activity, R.id.cardTranslator))
        assertEquals(DictionaryActivity::class.java.name, opens(activity, R.id.cardDictionary))
        assertEquals(CameraActivity::class.java.name, opens(activity, R.id.cardOcr))

        // While another keyboard is the default, the themes card starts nothing and shows a toast.
        assertEquals(null, opens(activity, R.id.cardThemes))
        assertEquals("Please Enable Keyboard First", ShadowToast.getTextOfLatestToast())
        // Once this app's keyboard is the default, two seconds of looper time pass before the card
        // is tried again.
        Device.setDefaultKeyboard(ComponentName(app, TamilIMEVOICE::class.java).flattenToShortString())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(ThemesActivity::class.java.name, opens(activity, R.id.cardThemes))
    }

    @Test
    fun menuItemsSendTheirIntents() {
        val activity = home()
        // For each menu item the loop opens the popup and takes its ListView, either the content
        // view itself or that view's first child. It finds the item by id rather than by position,
        // clicks it, and collects the started intent.
        val actions = listOf(R.id.share, R.id.feed_back, R.id.privacy_policy).map { item ->
            activity.findViewById<View>(R.id.menu_icon).performClick()
            val list = shadowOf(app).latestPopupWindow.contentView as? ListView
                ?: (shadowOf(app).latestPopupWindow.contentView as android.view.ViewGroup).getChildAt(0) as ListView
            val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).itemId == item }
            list.performItemClick(null, position, 0)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            shadowOf(app).nextStartedActivity
        }
        // Share and feedback are wrapped in a chooser, so their real intents sit in EXTRA_INTENT;
        // the privacy policy is a direct view intent.
        assertEquals(Intent.ACTION_SEND, actions[0].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertEquals("feedback@apps.example", actions[1].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        assertEquals(Intent.ACTION_VIEW, actions[2].action)
    }

    @Test
    fun backShowsTheExitDialog() {
        val activity = home()
        // Back does not leave the screen at once; it shows the rating dialog.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.do_you_like_our_app), dialog.findViewById<TextView>(R.id.rateMsgText).text.toString())
    }
}
