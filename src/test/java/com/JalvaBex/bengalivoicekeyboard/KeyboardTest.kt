/*
 * Robolectric tests of TamilIMEVOICE bound to an EditText: keys reaching the editor, the stored
 * layout and theme, speech input, emoji, and the themes button. setUp clears the service's static
 * activity and background flags and AppConstants.isThemeButtonClicked before building the service,
 * since these statics outlive a test. shown finds the single visible KeyboardView among eight
 * consecutive ids, and type sends each code through onKey as a key with one code.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.content.Context
import android.inputmethodservice.KeyboardView
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.JalvaBex.bengalivoicekeyboard.activity.SplashScreenActivity
import com.JalvaBex.bengalivoicekeyboard.activity.ThemesActivity
import com.JalvaBex.bengalivoicekeyboard.ime.TamilIMEVOICE
import com.JalvaBex.bengalivoicekeyboard.utils.AppConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class KeyboardTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var ime: TamilIMEVOICE
    private lateinit var editor: EditText

    @Before
    fun setUp() {
        Device.installProviders()
        TamilIMEVOICE.isAppInBackground = false
        TamilIMEVOICE.currentActivityMain = false
        TamilIMEVOICE.currentActivityTranslator = false
        TamilIMEVOICE.currentActivityDictionary = false
        AppConstants.isThemeButtonClicked = false
        ime = Robolectric.buildService(TamilIMEVOICE::class.java).create().get()
        editor = Device.bindKeyboard(ime)
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Relies on keyboardView1 to keyboardView1 + 7 being consecutive ids; single fails if none, or
     * more than one, is visible.
     */
    private fun shown(service: TamilIMEVOICE = ime) = (0 until 8).map { service.parent.findViewById<KeyboardView>(R.id.keyboardView1 + it) }.single { it.visibility == View.VISIBLE }

    private fun type(vararg codes: Int) = codes.forEach { ime.onKey(it, intArrayOf(it)) }

    @Test
    fun tamilAndEnglishKeysReachTheEditorAndShiftUpperCases() {
        val keyboard = shown().keyboard
        // Finds the key by its label, so the test does not depend on its code.
        val ka = keyboard.keys.first { it.label == "க" }.codes[0]
        type(ka, 32)
        // -47 switches the layout; afterwards key 19 carries -1, the code that upper-cases the
        // next letter.
        type(-47)
        assertTrue(shown().keyboard.keys[19].codes[0] == -1)
        // 'a', then -1, then 'b' gives "aB": only the letter after -1 is upper-cased.
        type('a'.code, -1, 'b'.code)
        assertEquals("க aB", editor.text.toString())
        // Each -5 removes one character: "க aB" loses B, then a.
        type(-5, -5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("க ", editor.text.toString())
        // Binding a new field moves input there, and the next 'a' arrives in lower case.
        val nextField = Device.bindKeyboard(ime)
        type('a'.code)
        assertEquals("a", nextField.text.toString())
    }

    @Test
    fun layoutSwitchIsStoredAndUsedNextTime() {
        type(-47)
        // The layout choice is saved in the default preferences, and a new service starts with it,
        // so key 19 again carries -1.
        assertEquals("alphabets", PreferenceManager.getDefaultSharedPreferences(app).getString("keyboard_type", null))
        val next = Robolectric.buildService(TamilIMEVOICE::class.java).create().get()
        Device.bindKeyboard(next)
        assertEquals(-1, shown(next).keyboard.keys[19].codes[0])
    }

    @Test
    fun themePickedInThemesActivityChangesTheKeyboardView() {
        assertEquals(R.id.keyboardView1, shown().id)
        val themes = Robolectric.buildActivity(ThemesActivity::class.java).setup().get()
        // Picking the fourth theme ticks it, and the next service shows keyboardView2 instead of
        // keyboardView1.
        themes.findViewById<View>(R.id.themesBtn4).performClick()
        assertEquals(View.VISIBLE, themes.findViewById<View>(R.id.tick4).visibility)
        val next = Robolectric.buildService(TamilIMEVOICE::class.java).create().get()
        Device.bindKeyboard(next)
        assertEquals(R.id.keyboardView2, shown(next).id)
    }

    @Test
    fun everyStoredThemeStartsInputWithItsViewAndKeyArtInsideTheKeys() {
        for (position in 0 until 8) {
            // Each position 0 to 7 stored under Theme must show keyboardView1 + position.
            // Icon-only keys must draw no wider than the key, and the letter key must still commit
            // its letter.
            app.getSharedPreferences("Theme", Context.MODE_PRIVATE).edit().putInt("position", position).commit()
            val next = Robolectric.buildService(TamilIMEVOICE::class.java).create().get()
            val field = Device.bindKeyboard(next)
            val view = shown(next)
            assertEquals(R.id.keyboardView1 + position, view.id)
            view.keyboard.keys.filter { it.icon != null && it.label == null }.forEach { assertTrue(it.icon.intrinsicWidth <= it.width) }
            val key = view.keyboard.keys.first { it.label == "க" }
            next.onKey(key.codes[0], key.codes)
            assertEquals("க", field.text.toString())
        }
    }

    @Test
    fun speechResultCommitsTheWords() {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        ime.parent.findViewById<View>(R.id.micBtn).performClick()
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // The recognizer intent must carry the language tag "ta".
        assertEquals("ta", shadowOf(recognizer).lastRecognizerIntent.getStringExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE))
        shadowOf(recognizer).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("வணக்கம் நண்பன்"))
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The result is committed with a space on each side; a second mic click destroys the
        // recognizer.
        assertEquals(" வணக்கம் நண்பன் ", editor.text.toString())
        ime.parent.findViewById<View>(R.id.micBtn).performClick()
        assertTrue(shadowOf(recognizer).isDestroyed)
    }

    @Test
    fun emojiGoesIntoTheEditorAtTheCursor() {
        editor.setText("ab")
        editor.setSelection(1)
        ime.parent.findViewById<View>(R.id.emojiBtn).performClick()
        // The popup's first child is the emoji grid, and its first button is the emoji expected
        // below.
        val grid = (shadowOf(app).latestPopupWindow.contentView as ViewGroup).getChildAt(0) as ViewGroup
        (grid.getChildAt(0) as Button).performClick()
        assertEquals("a😀b", editor.text.toString())
        // The emoji goes in at cursor 1 and is two UTF-16 units long, so the cursor ends at 1 + 2
        // = 3.
        assertEquals(3, editor.selectionStart)
    }

    @Test
    fun themesButtonGoesThroughTheSplashWhenTheAppIsNotInFront() {
        // With isAppInBackground false, the button goes through the splash and sets
        // isThemeButtonClicked; with it set to true, the button opens ThemesActivity directly.
        ime.parent.findViewById<View>(R.id.themesBtn).performClick()
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(AppConstants.isThemeButtonClicked)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        TamilIMEVOICE.isAppInBackground = true
        ime.parent.findViewById<View>(R.id.themesBtn).performClick()
        assertEquals(ThemesActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
