/*
 * Robolectric tests of SettingsActivity's setup steps: asking for the microphone, opening the
 * system input method settings, the step shown once the keyboard is enabled, and moving on once it
 * becomes the default. Before each test another package's keyboard is the system default and the
 * static flag settingButtonPressedFromHomeScrenActivity is cleared. enableOurKeyboard makes the
 * shadow InputMethodManager report TamilIMEVOICE as the only enabled input method.
 */
package com.JalvaBex.bengalivoicekeyboard

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.JalvaBex.bengalivoicekeyboard.activity.InDexMain
import com.JalvaBex.bengalivoicekeyboard.activity.SettingsActivity
import com.JalvaBex.bengalivoicekeyboard.ime.TamilIMEVOICE
import com.JalvaBex.bengalivoicekeyboard.service.MyService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KeyboardSetupTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This app's TamilIMEVOICE component, used both in the enabled list and as the default
     * keyboard.
     */
    private val ours = ComponentName(app, TamilIMEVOICE::class.java)

    @Before
    fun setUp() {
        Device.installProviders()
        Device.setDefaultKeyboard("com.android.inputmethod.latin/.LatinIME")
        SettingsActivity.settingButtonPressedFromHomeScrenActivity = false
    }

    @After
    fun tearDown() = stopKoin()

    private fun setup() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    private fun enableOurKeyboard() {
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Replaces the list that getEnabledInputMethodList returns; the entry's package name is
        // this app's own.
        shadowOf(imm).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(app.packageName, ours.className, "Tamil", SettingsActivity::class.java.name))
        )
    }

    @Test
    fun withoutTheMicrophonePermissionTheButtonAsksForIt() {
        val activity = setup()
        activity.findViewById<View>(R.id.setting_button).performClick()
        // Without a grant, the button asks for RECORD_AUDIO alone and starts no service.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun grantOnStepOneOpensInputMethodSettingsAndStartsMyService() {
        val activity = setup()
        // Nothing is enabled yet, so the screen shows step one.
        assertEquals(app.getString(R.string.enable_keyboard_text), activity.findViewById<TextView>(R.id.enable_text_setting).text.toString())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Delivers the permission result directly, as the system would after the user allows it.
        activity.onRequestPermissionsResult(101, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // A grant on step one opens the input method settings for a result and starts MyService.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertEquals(MyService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun enabledButNotDefaultShowsStepTwoAndTheButtonOpensThePicker() {
        enableOurKeyboard()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = setup()
        // Enabled but not default shows step two.
        assertEquals(app.getString(R.string.activate_keyboard_text), activity.findViewById<TextView>(R.id.enable_text_setting).text.toString())
        activity.findViewById<View>(R.id.setting_button).performClick()
        // The picker opens without an activity start or a service start, so both queues stay
        // empty.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun switchingToThisKeyboardOpensHome() {
        enableOurKeyboard()
        val activity = setup()
        // The screen learns of the switch through the new default, the ACTION_INPUT_METHOD_CHANGED
        // broadcast and one second of looper time.
        Device.setDefaultKeyboard(ours.flattenToShortString())
        app.sendBroadcast(Intent(Intent.ACTION_INPUT_METHOD_CHANGED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The screen then shows its last text and opens home.
        assertEquals(app.getString(R.string.disable_keyboard_text), activity.findViewById<TextView>(R.id.enable_text_setting).text.toString())
        assertEquals(InDexMain::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun denialShowsTheDialogThatLeadsToTheAppSettings() {
        val activity = setup()
        activity.onRequestPermissionsResult(101, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        // A denial shows an AlertDialog whose positive button opens this app's details page,
        // addressed by a package: URI.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.Permission_is_necessary_for_app_to_work), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.data.toString())
    }
}
