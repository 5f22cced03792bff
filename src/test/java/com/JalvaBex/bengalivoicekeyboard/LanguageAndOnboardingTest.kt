/*
 * Drives the language picker and the onboarding pager under Robolectric and checks where each one
 * leads. pickTamil builds LocalizationActivity, lays out its list so that row 11 gets a view
 * holder, selects that row and presses next. The tests then read the stored language, the app's
 * locale and the next started activity. The first-run flag is the boolean "first" in the
 * "firstTime" preferences: the onboarding test expects finishing the pages to set it, and the
 * language test sets it itself so that the second pick leads to InDexMain. Koin and
 * RemoteConfigData.remoteAdSettings are global, so each test resets them afterwards.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.JalvaBex.bengalivoicekeyboard.activity.InDexMain
import com.JalvaBex.bengalivoicekeyboard.activity.OnboardingActivity
import com.JalvaBex.bengalivoicekeyboard.activity.SettingsActivity
import com.JalvaBex.bengalivoicekeyboard.fragments.NativeAdFragment
import com.JalvaBex.bengalivoicekeyboard.localization.LocaleHelper
import com.JalvaBex.bengalivoicekeyboard.localization.LocalizationActivity
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteAdDetails
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteAdSettings
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteConfigData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageAndOnboardingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Device.installProviders()

    @After
    fun tearDown() {
        // Stops the global Koin context so that nothing from it carries into the next test.
        stopKoin()
        // Puts back the default ad settings, which onboardingAdPageIsThereWhenEnabled changes.
        RemoteConfigData.remoteAdSettings = RemoteAdSettings()
    }

    private fun pickTamil(): LocalizationActivity {
        val activity = Robolectric.buildActivity(LocalizationActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.localizationRecycler)
        // A RecyclerView binds no view holders until it is measured and laid out. The 4000-pixel
        // height lets row 11 be bound, so findViewHolderForAdapterPosition does not give null.
        list.measure(0, 0); list.layout(0, 0, 480, 4000)
        val row = list.findViewHolderForAdapterPosition(11)!!.itemView
        // Checks the row's name first, so that if the list order changes the test fails here
        // instead of silently picking another language.
        assertEquals("Tamil", row.findViewById<TextView>(R.id.languageName).text.toString())
        row.findViewById<View>(R.id.radioButton).performClick()
        activity.findViewById<View>(R.id.nextButton).performClick()
        return activity
    }

    @Test
    fun pickedLanguageIsStoredAppliedAndLeadsToOnboardingOnTheFirstRun() {
        pickTamil()
        assertEquals("ta", LocaleHelper.getSelectedLanguage(app))
        assertEquals("ta", app.resources.configuration.locales[0].language)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Marks the first run as done, so the second pick is expected to open InDexMain rather
        // than onboarding.
        app.getSharedPreferences("firstTime", Context.MODE_PRIVATE).edit().putBoolean("first", true).commit()
        pickTamil()
        assertEquals(InDexMain::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun searchWithoutMatchShowsNoResults() {
        val activity = Robolectric.buildActivity(LocalizationActivity::class.java).setup().get()
        val noResults = activity.findViewById<View>(R.id.textViewNoResults)
        activity.findViewById<EditText>(R.id.editTextSearch).setText("Tam")
        // "Tam" matches at least one language, so the no-results text stays hidden, while
        // "Klingon" matches none.
        assertEquals(View.GONE, noResults.visibility)
        activity.findViewById<EditText>(R.id.editTextSearch).setText("Klingon")
        assertEquals(View.VISIBLE, noResults.visibility)
    }

    @Test
    fun nextThroughThePagesEndsInKeyboardSetupAndBackDoesNothing() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val next = activity.findViewById<TextView>(R.id.nextBtn)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.itemCount)
        // Back is expected to be swallowed while the onboarding pages are shown.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        // Two clicks move the pager from page 0 to page 2, the last of the three. Idling lets the
        // pager settle before currentItem and the button label are read.
        next.performClick(); next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertEquals(app.getString(R.string.next_btn_get_started), next.text.toString())
        // On the last page the button is expected to finish onboarding, open SettingsActivity and
        // set the first-run flag.
        next.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(SettingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(app.getSharedPreferences("firstTime", Context.MODE_PRIVATE).getBoolean("first", false))
    }

    @Test
    fun onboardingAdPageIsThereWhenEnabled() {
        // With onboardingNative set, the pager is expected to hold four pages instead of three.
        RemoteConfigData.remoteAdSettings = RemoteAdSettings(onboardingNative = RemoteAdDetails(1))
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(4, pager.adapter!!.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        // Idling before and after the jump to page 2 lets its fragment be created and its view
        // inflated. Fragments of pages that are not shown may have no view, which is why the
        // search below skips them.
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<NativeAdFragment>().first { it.view != null }
        assertEquals("Placeholder ad", page.view!!.findViewById<TextView>(R.id.ad_headline).text.toString())
    }
}
