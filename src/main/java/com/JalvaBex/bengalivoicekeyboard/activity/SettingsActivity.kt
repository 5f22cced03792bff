/*
 * Walks the user through enabling and then selecting this app's voice keyboard, with one of three
 * screens chosen by setup_step. Each onResume recomputes the step from system state through
 * checkKeybordExit and then redraws through setScreen. A broadcast receiver, registered in
 * onCreate and unregistered in onDestroy, updates the step when the system input method changes
 * and can move on to InDexMain. The settings button first requires RECORD_AUDIO; once it is
 * granted, step 1 opens the system keyboard list and starts MyService, and later steps open the
 * input method picker. The companion flag settingButtonPressedFromHomeScrenActivity decides the
 * back button's visibility, whether the interstitial loads and where the activity goes when it
 * exits.
 */
package com.JalvaBex.bengalivoicekeyboard.activity

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.ads.InterstitialAdUpdated
import com.JalvaBex.bengalivoicekeyboard.ads.newAds.NativeAdHandler
import com.JalvaBex.bengalivoicekeyboard.databinding.ActivitySettingBinding
import com.JalvaBex.bengalivoicekeyboard.helper.UncachedInputMethodManagerUtils
import com.JalvaBex.bengalivoicekeyboard.ime.TamilIMEVOICE
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.JalvaBex.bengalivoicekeyboard.isSubscribed
import com.JalvaBex.bengalivoicekeyboard.localization.BaseActivity
import com.JalvaBex.bengalivoicekeyboard.service.MyService
import com.JalvaBex.bengalivoicekeyboard.utils.HelperConstants
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteConfigData

/**
 * Keyboard setup screen whose content is driven entirely by setup_step.
 */
class SettingsActivity : BaseActivity() {

    private var backButton: ImageView? = null

    lateinit var binding: ActivitySettingBinding
    private var mImm: InputMethodManager? = null
    // 1: keyboard not enabled, 2: enabled but not selected, 3: selected as default
    var setup_step = 1
    var sharedPreferences: SharedPreferences? = null

    var settingsButton: ImageView? = null
    var settingText: TextView? = null

    private var mainLayout: ConstraintLayout? = null
    var settingIllustartion: ImageView? = null

    var settingTextButton: ImageView? = null

    /**
     * Assigned in onCreate before registration, so onDestroy can always unregister it.
     */
    private lateinit var mReceiver: InputMethodChangeReceiver

    companion object {
        var permissionGranted = false
        /**
         * Holds this activity from onCreate until onDestroy clears it, so it is non-null only
         * while an instance is alive.
         */
        private var activity: Activity? = null
        const val PREFS_NAME = "amharickeyboard"
        /**
         * Public mutable flag that this class only reads; when true the screen acts as a sub-page
         * of the home screen rather than as a step before InDexMain.
         */
        var settingButtonPressedFromHomeScrenActivity = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar4
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""

        backButton = binding.toolbarBackBg

        mReceiver = InputMethodChangeReceiver()

        val filter = IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED)

        // The receiver stays registered until onDestroy, not just while resumed, so a keyboard
        // switch made in the system picker or settings still reaches it.
        registerReceiver(mReceiver, filter)

        sharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        activity = this@SettingsActivity

        mImm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        // The native ad slot is shown only when all three hold: online, remote flag equal to 1,
        // and not subscribed; every other combination hides it.
        if (this@SettingsActivity.isInternetOn()) {
            if (RemoteConfigData.remoteAdSettings.settingNative.value == 1) {
                if (!isSubscribed(this@SettingsActivity)) {
                    binding.settingAdConstraint.visibility = View.VISIBLE
                    loadSmallNativeAd()
                } else {
                    binding.settingAdConstraint.visibility = View.GONE
                }
            } else {
                binding.settingAdConstraint.visibility = View.GONE
            }


        } else {
            binding.settingAdConstraint.visibility = View.GONE
        }

        // The interstitial is preloaded only when the remote flag is 1, the device is online and
        // the user did not come from the home screen.
        if (RemoteConfigData.remoteAdSettings.innerInterstitial.value == 1){
            if (this@SettingsActivity.isInternetOn()){
                if (!settingButtonPressedFromHomeScrenActivity){
                    InterstitialAdUpdated.getInstance().loadInAppInterstitialAd(this@SettingsActivity)
                }
            }
        }




        // Must run before onClickListeners, because the listener is attached to settingsButton,
        // which stays null until initialization; with the order swapped the null-safe call would
        // silently attach nothing.
        initialization()

        onClickListeners()

        if (settingButtonPressedFromHomeScrenActivity){
            backButton?.visibility = View.VISIBLE
        }else{
            backButton?.visibility = View.INVISIBLE
        }

        // The click listener is attached only when the button is visible, so the invisible back
        // button has no handler.
        if (backButton != null && backButton?.visibility == View.VISIBLE) {
            backButton?.setOnClickListener {
              onBackPressed()
            }
        }


    }

    private fun onClickListeners() {
        settingsButton?.setOnClickListener {

            // Microphone access is required before any keyboard setup; without it the tap only
            // starts the permission request.
            if (checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // Step 1 means the keyboard is not yet enabled, so the system list is opened;
                // steps 2 and 3 already have it enabled, so only the picker is needed.
                if (setup_step == 1) {
                    HelperConstants.isSettingButtonPressed = true
                    enableKeyBoard()
                    startService(Intent(this, MyService::class.java))
                } else {
                    val inputMethodManager: InputMethodManager = getSystemService(
                        INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    inputMethodManager.showInputMethodPicker()

                }
            } else {
                requestRecordAudioPermission()
            }


        }
    }

    private fun initialization() {
        settingsButton = binding.settingButton
        settingTextButton = binding.settingTextButton
        settingIllustartion = binding.illustrationSetting
        settingText = binding.enableTextSetting
        mainLayout = binding.mainScreenConstraintLayout
    }

    /**
     * True only when this keyboard is the current default input method, not merely enabled in
     * system settings.
     */
    fun isDefaultInputMethod(): Boolean {
        // The setting holds the current keyboard as a flattened component such as package/class;
        // it is unflattened and compared with this app's TamilIMEVOICE component, so any other
        // keyboard gives false.
        val defaultInputMethod = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )
        val componentName = ComponentName.unflattenFromString(defaultInputMethod)
        return ComponentName(this, TamilIMEVOICE::class.java) == componentName
    }

    override fun onDestroy() {
        // Unregisters the receiver registered in onCreate, so it receives no broadcasts after the
        // activity is gone.
        unregisterReceiver(mReceiver)
        activity = null
        super.onDestroy()
    }


    private fun enableKeyBoard() {
        // No onActivityResult is handled here; the new state is picked up when onResume runs after
        // the user returns.
        startActivityForResult(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0)
    }


    private fun checkKeybordExit() {
        // mImm is set in onCreate, which runs before onResume, so the non-null assertion holds on
        // this path.
        if (UncachedInputMethodManagerUtils.isThisImeEnabled(this, mImm!!)) {

            // Enabled is step 2 by default and is upgraded to 3 only when it is also the default
            // keyboard.
            setup_step = 2

            if (isDefaultInputMethod()) {
                // The input method is the default one
                setup_step = 3
                Log.e("TAG", "checkKeybordExit: ")
            }
        } else {
            setup_step = 1
        }
    }


    override fun onResume() {
        super.onResume()
        // The step is recomputed before drawing, so the screen matches any change made while the
        // user was away in system settings.
        checkKeybordExit()
        setScreen()
    }

    private fun setScreen() {
        // No else branch: a value outside 1 to 3 leaves the current images and text unchanged.
        when (setup_step) {
            1 -> {
                setupScreen_1()
            }

            2 -> {
                setupScreen_2()

            }

            3 -> {
                setupScreen_3()

            }
        }
    }


    /**
     * From the home screen it just closes; otherwise InDexMain is opened in its place, so going
     * back from setup still lands on the main screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (settingButtonPressedFromHomeScrenActivity){
            finish()
        }else{
            startActivity(Intent(this@SettingsActivity, InDexMain::class.java))
            finish()
        }



    }

    /**
     * Enable state: all three images and the text ask the user to turn the keyboard on in system
     * settings.
     */
    private fun setupScreen_1() {

        settingsButton?.setImageResource(R.drawable.ic_enable_setting)
        settingIllustartion?.setImageResource(R.drawable.ic_setting_illustration)
        settingTextButton?.setImageResource(R.drawable.ic_setting_text)
        settingText?.setText(getString(R.string.enable_keyboard_text))

    }

    /**
     * Activate state: the keyboard is enabled but still has to be chosen as the current one.
     */
    private fun setupScreen_2() {
        settingsButton?.setImageResource(R.drawable.ic_activate_button)
        settingIllustartion?.setImageResource(R.drawable.ic_enable_illustration)
        settingTextButton?.setImageResource(R.drawable.ic_enable_text)
        settingText?.setText(getString(R.string.activate_keyboard_text))

    }


    /**
     * Done state, shown when this keyboard is already the default.
     */
    private fun setupScreen_3() {
        settingsButton?.setImageResource(R.drawable.ic_disable_button)
        settingIllustartion?.setImageResource(R.drawable.ic_disable_illustration)
        settingTextButton?.setImageResource(R.drawable.ic_disable_text)
        settingText?.setText(getString(R.string.disable_keyboard_text))
    }

    inner class InputMethodChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_INPUT_METHOD_CHANGED) {
                // Handle the input method change event here

                HelperConstants.isSettingButtonPressed = false
                if (isDefaultInputMethod()) {
                    setup_step = 3

                    // Only when not opened from the home screen, InDexMain is started after a 500
                    // ms delay on the main thread, leaving time for setScreen to show the new
                    // state first.
                    if (!settingButtonPressedFromHomeScrenActivity){
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            startActivity(Intent(this@SettingsActivity, InDexMain::class.java))
                            finish()
                        }, 500)
                    }


                } else {

                    setup_step = 2
                }

                setScreen()
                // From the home screen, navigation happens immediately on any input method change,
                // whichever step was set; the delayed branch above is skipped in that case, so
                // only one start happens.
                if (settingButtonPressedFromHomeScrenActivity){
                    startActivity(Intent(this@SettingsActivity, InDexMain::class.java))
                    finish()
                }


            }
        }
    }


   private fun loadSmallNativeAd() {


    // Loads the medium native layout with a shimmer placeholder into the settingNative frame,
    // using the setting ad unit id from resources.
    with(NativeAdHandler) { this@SettingsActivity.loadNativeAd(
        adFrame = binding.settingNative,
        layoutRes = R.layout.layout_native_ad_medium,
        shimmerLayoutRes = R.layout.layout_native_ad_medium_shimmer,
        nativeId = getString(R.string.native_ad_setting),
        isMedia = true
    ) }
}


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only RECORD_AUDIO is ever requested, so the first result is that permission; an empty
        // array, as from a cancelled request, counts as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Same branching as the button click, so granting the permission continues the setup
            // without a second tap.
            if (setup_step == 1) {
                HelperConstants.isSettingButtonPressed = true
                enableKeyBoard()
                startService(Intent(this, MyService::class.java))
            } else {
                val inputMethodManager: InputMethodManager = getSystemService(
                    INPUT_METHOD_SERVICE
                ) as InputMethodManager
                inputMethodManager.showInputMethodPicker()
            }
        } else {

            // Android returns true after an ordinary denial and false once the user has chosen not
            // to be asked again, so the second dialog sends them to app settings instead of asking
            // again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.Permission_Alert))
                    .setMessage(getString(R.string.Please_allow_permission_to_continue))
                    .setPositiveButton(
                        getString(R.string.Allow)
                    ) { dialog, _ ->
                        requestRecordAudioPermission()
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            } else {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.Permission_Alert))
                    .setMessage(getString(R.string.Permission_is_necessary_for_app_to_work))
                    .setPositiveButton(
                        getString(R.string.settings)
                    ) { dialog, _ ->
                        openSettings()
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        getString(R.string.cancel)
                    ) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            }
        }
    }


    private fun openSettings() {
        // Opens this app's own details page, identified by a package: URI built from packageName,
        // where the permission can be granted by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun requestRecordAudioPermission() {
        // When already granted it only sets the companion flag and returns; otherwise it shows a
        // toast and asks with request code 101, and the answer arrives in
        // onRequestPermissionsResult.
        if (checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true
        } else {
            Toast.makeText(
                this,
                getString(R.string.This_app_needs_to_record_audio_through_the_microphone),
                Toast.LENGTH_LONG
            ).show()
            this.requestPermissions(
                arrayOf(Manifest.permission.RECORD_AUDIO), 101
            )
        }
    }

}
