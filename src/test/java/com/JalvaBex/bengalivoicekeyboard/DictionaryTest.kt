/*
 * Robolectric tests of DictionaryActivity against the database prepared before each test: English
 * and Tamil lookups, prefix suggestions, toasts for blank and unknown words, recent words, and
 * copying the meaning. isCheckedMain is static and is set to true before every test, so a switch
 * state cannot carry over from another test. dictionary then unchecks switch_compat2 when the
 * English field is wanted. search fills a field and fires the search action, as a keyboard's
 * search key would.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.JalvaBex.bengalivoicekeyboard.Database.DBManager
import com.JalvaBex.bengalivoicekeyboard.activity.DictionaryActivity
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DictionaryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Device.installProviders()
        // Prepares the database before any screen queries it.
        DBManager(app).createDataBase()
        DictionaryActivity.isCheckedMain = true
    }

    @After
    fun tearDown() = stopKoin()

    private fun dictionary(englishFirst: Boolean): DictionaryActivity {
        val activity = Robolectric.buildActivity(DictionaryActivity::class.java).setup().get()
        if (englishFirst) activity.findViewById<SwitchCompat>(R.id.switch_compat2).isChecked = false
        return activity
    }

    /**
     * The idle runs whatever the search action posts, so results and toasts are in place when this
     * returns.
     */
    private fun search(activity: DictionaryActivity, field: Int, word: String) {
        val input = activity.findViewById<AutoCompleteTextView>(field)
        input.setText(word)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(activity: DictionaryActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Reads every row that GetAllRecent returns into a list of its English column; use closes the
     * cursor even if reading fails.
     */
    private fun recentWords() = DBManager(app).GetAllRecent().use { recent ->
        generateSequence { if (recent.moveToNext()) recent.getString(recent.getColumnIndexOrThrow("English")) else null }.toList()
    }

    @Test
    fun englishWordShowsItsTamilMeaningAndStaysMarkedRecentOverTheNextStart() {
        val activity = dictionary(englishFirst = true)
        search(activity, R.id.edit_search_eng, "water")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.mainConstraintLayoutResponce).visibility)
        assertEquals("water", text(activity, R.id.textview_top))
        assertEquals("தண்ணீர்", text(activity, R.id.textview_bottom))
        assertTrue(recentWords().contains("water"))
        // Preparing the database again, as a new start would, must keep the recent row, so the
        // word is still listed afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        DBManager(app).createDataBase()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(recentWords().contains("water"))
    }

    @Test
    fun tamilWordShowsItsEnglishWord() {
        val activity = dictionary(englishFirst = false)
        search(activity, R.id.edit_search_hin, "புத்தகம்")
        assertEquals("புத்தகம்", text(activity, R.id.textview_top))
        assertEquals("book", text(activity, R.id.textview_bottom))
    }

    @Test
    fun prefixOffersSuggestionsFromTheDatabase() {
        val input = dictionary(englishFirst = true).findViewById<AutoCompleteTextView>(R.id.edit_search_eng)
        // Runs the adapter's filter directly with the prefix; the idle lets the filter publish its
        // results into the adapter.
        input.adapter.let { it as android.widget.Filterable }.filter.filter("wa")
        shadowOf(Looper.getMainLooper()).idle()
        val suggestions = (0 until input.adapter.count).map { input.adapter.getItem(it).toString() }
        assertTrue(suggestions.contains("water"))
        // Every suggestion must start with the prefix, not merely contain it.
        assertTrue(suggestions.all { it.startsWith("wa") })
    }

    @Test
    fun emptyAndUnknownSearchesToast() {
        val activity = dictionary(englishFirst = true)
        // A field of only spaces counts as empty.
        search(activity, R.id.edit_search_eng, "  ")
        assertEquals("Please Enter a Word", ShadowToast.getTextOfLatestToast())
        search(activity, R.id.edit_search_eng, "zzzq")
        assertEquals("No word found", ShadowToast.getTextOfLatestToast())
        // An unknown word leaves the result panel hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mainConstraintLayoutResponce).visibility)
    }

    @Test
    fun copyPutsTheMeaningOnTheClipboard() {
        val activity = dictionary(englishFirst = true)
        search(activity, R.id.edit_search_eng, "sun")
        activity.findViewById<View>(R.id.copyWordBtn).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds only the Tamil meaning, not the English word.
        assertEquals("சூரியன்", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
