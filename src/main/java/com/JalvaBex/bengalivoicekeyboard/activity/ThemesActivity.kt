/*
 * Lets the user pick one of eight keyboard themes and saves the choice as an integer "position" in
 * the "Theme" shared preferences. On creation it looks up the eight tick images, then reads the
 * saved position and shows the tick under the matching button. Each theme button click moves the
 * tick and writes the new position at once. Stored positions are not in button order, so onClick
 * and setSelectedThemes must keep the same mapping in both directions. Lifecycle callbacks set
 * flags on TamilIMEVOICE so that class can tell when this screen is in front.
 */
package com.JalvaBex.bengalivoicekeyboard.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.ads.newAds.NativeAdHandler
import com.JalvaBex.bengalivoicekeyboard.databinding.ActivityThemeBinding
import com.JalvaBex.bengalivoicekeyboard.ime.TamilIMEVOICE
import com.JalvaBex.bengalivoicekeyboard.localization.BaseActivity
import com.JalvaBex.bengalivoicekeyboard.utils.AppConstants
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.JalvaBex.bengalivoicekeyboard.isSubscribed
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteConfigData

class ThemesActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated lazily on first use, which happens in setContentView, so the ad views are ready
     * before onCreate reads them.
     */
    private val binding: ActivityThemeBinding by lazy { ActivityThemeBinding.inflate(layoutInflater) }
    /**
     * Holds the saved theme index, from 0 to 7, loaded by setSelectedThemes and replaced by each
     * theme button click.
     */
    private  var position = 0
    private var tick1: ImageView? = null
    private var tick2: ImageView? = null
    private var tick3: ImageView? = null
    private var tick4: ImageView? = null
    private var tick5: ImageView? = null
    private var tick6: ImageView? = null
    private var tick7: ImageView? = null
    private var tick8: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Set before any other setup so TamilIMEVOICE sees the themes screen as active during
        // creation too.
        TamilIMEVOICE.currentActivityTheme = true

        // Must run before setSelectedThemes, because showTickOnThemes changes nothing while the
        // tick fields are still null.
        inIt()

        // The ad container stays visible only when the device is online, the remote themeNative
        // setting equals 1 and the user is not subscribed. Every other case hides it with GONE, so
        // it takes no layout space.
        if(isInternetOn())
        {
            if(RemoteConfigData.remoteAdSettings.themeNative.value==1)
            {
                if(!isSubscribed(this))
                {
                    binding.themeAdConstraint.visibility = View.VISIBLE
                    loadAds()
                }
                else
                {
                    binding.themeAdConstraint.visibility = View.GONE
                }
            }
            else{
                binding.themeAdConstraint.visibility = View.GONE
            }
        }
        else{
            binding.themeAdConstraint.visibility = View.GONE
        }
        setSelectedThemes()
        findViewById<View>(R.id.themesBtn1).setOnClickListener(this)
        findViewById<View>(R.id.themesBtn2).setOnClickListener(this)
        findViewById<View>(R.id.themesBtn3).setOnClickListener(this)
        findViewById<View>(R.id.themesBtn4).setOnClickListener(this)
        findViewById<View>(R.id.themesBtn5).setOnClickListener(this)
        findViewById<View>(R.id.themesBtn6).setOnClickListener(this)
        findViewById<View>(R.id.themesBtn7).setOnClickListener(this)
        findViewById<View>(R.id.themesBtn8).setOnClickListener(this)
        findViewById<View>(R.id.backBtn).setOnClickListener(this)

    }
    private fun inIt() {
        tick1 = findViewById(R.id.tick1)
        tick2 = findViewById(R.id.tick2)
        tick3 = findViewById(R.id.tick3)
        tick4 = findViewById(R.id.tick4)
        tick5 = findViewById(R.id.tick5)
        tick6 = findViewById(R.id.tick6)
        tick7 = findViewById(R.id.tick7)
        tick8 = findViewById(R.id.tick8)

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // After a theme button flow, going back starts InDexMain and finishes this screen instead
        // of returning to the previous one. The flag is cleared first so a later back press
        // behaves normally.
        if(AppConstants.isThemeButtonClicked)
        {
            AppConstants.isThemeButtonClicked = false
            startActivity(Intent(this@ThemesActivity,InDexMain::class.java))
            finish()
        }
        else
        {
            super.onBackPressed()
        }
    }

    /**
     * Each argument is a View visibility constant for the tick with the same number. Callers pass
     * VISIBLE for exactly one tick, so only that theme is marked.
     */
    private fun showTickOnThemes(themeTick1:Int,themeTick2:Int,themeTick3:Int,
                                 themeTick4:Int,themeTick5:Int,themeTick6:Int,
                                 themeTick7:Int,themeTick8:Int)
    {

        tick1?.visibility = themeTick1
        tick2?.visibility = themeTick2
        tick3?.visibility = themeTick3
        tick4?.visibility = themeTick4
        tick5?.visibility = themeTick5
        tick6?.visibility = themeTick6
        tick7?.visibility = themeTick7
        tick8?.visibility = themeTick8
    }

    override fun onClick(view: View) {

        // The editor is opened for every click, including the back button.
        val preferences = getSharedPreferences("Theme", MODE_PRIVATE)
        val editor = preferences.edit()
        // Stored theme positions do not follow the button order
        when (view.id) {
            R.id.themesBtn1 -> {
                showTickOnThemes(View.VISIBLE,View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE,View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE)
                position = 0

            }
            R.id.themesBtn2 -> {
                showTickOnThemes(View.INVISIBLE,View.VISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE,View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE)
                // Example of the mapping: the second button stores 2, but the fourth button stores
                // 1. setSelectedThemes turns position 1 back into the fourth tick.
                position = 2

            }

            R.id.themesBtn3 -> {
                showTickOnThemes(View.INVISIBLE,View.INVISIBLE, View.VISIBLE,
                    View.INVISIBLE, View.INVISIBLE,View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE)
                position = 4

            }
            R.id.themesBtn4 -> {
                showTickOnThemes(View.INVISIBLE,View.INVISIBLE, View.INVISIBLE,
                    View.VISIBLE, View.INVISIBLE,View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE)
                position = 1

            }

            R.id.themesBtn5 -> {
                showTickOnThemes(View.INVISIBLE,View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.VISIBLE,View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE)
                position = 3

            }

            R.id.themesBtn6 -> {
                showTickOnThemes(View.INVISIBLE,View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE,View.VISIBLE,
                    View.INVISIBLE, View.INVISIBLE)
                position = 5

            }

            R.id.themesBtn7 -> {
                showTickOnThemes(View.INVISIBLE,View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE,View.INVISIBLE,
                    View.VISIBLE, View.INVISIBLE)
                position = 7

            }

            R.id.themesBtn8 -> {
                showTickOnThemes(View.INVISIBLE,View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE,View.INVISIBLE,
                    View.INVISIBLE, View.VISIBLE)
                position = 6

            }

            R.id.backBtn -> {
                // The position is still written below after this call. Since the back button does
                // not change it, the value that was already loaded is saved again.
                onBackPressed()
            }

        }

        // apply() writes in the background, so the choice is kept without blocking the click. Any
        // other view id also writes the unchanged position.
        editor.putInt("position", position)
        editor.apply()

    }

    /**
     * Reverses the button-to-position mapping used in onClick. For example, stored 3 shows tick5
     * and stored 7 shows tick7.
     */
    private fun setSelectedThemes() {
        val preferences = getSharedPreferences("Theme", MODE_PRIVATE)
        // When nothing is saved yet it falls back to 0, which marks the first theme.
        position = preferences.getInt("position", 0)
        // A stored value outside 0 to 7 matches no branch, so the tick images keep whatever
        // visibility the layout gives them.
        when(position){
            0-> {

                showTickOnThemes(View.VISIBLE,View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE,View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE)

            }
            1->{

                showTickOnThemes(View.INVISIBLE,View.INVISIBLE, View.INVISIBLE,
                    View.VISIBLE, View.INVISIBLE,View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE)


            }
            2->{
                showTickOnThemes(View.INVISIBLE,View.VISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE,View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE)
            }
            3->{
                showTickOnThemes(View.INVISIBLE,View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.VISIBLE,View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE)


            }
            4->{
                showTickOnThemes(View.INVISIBLE,View.INVISIBLE, View.VISIBLE,
                    View.INVISIBLE, View.INVISIBLE,View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE)
            }
            5->{
                showTickOnThemes(View.INVISIBLE,View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE,View.VISIBLE,
                    View.INVISIBLE, View.INVISIBLE)


            }
            6->{


                showTickOnThemes(View.INVISIBLE,View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE,View.INVISIBLE,
                    View.INVISIBLE, View.VISIBLE)


            }
            7->{
                showTickOnThemes(View.INVISIBLE,View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE,View.INVISIBLE,
                    View.VISIBLE, View.INVISIBLE)


            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared when the screen leaves the foreground and set again in onResume, so the flag
        // follows visibility and not only creation.
        TamilIMEVOICE.currentActivityTheme = false
    }

    override fun onResume() {
        super.onResume()
        TamilIMEVOICE.currentActivityTheme = true
        // Paired with onStop, which sets isAppInBackground to true. Returning to this screen
        // clears it.
        TamilIMEVOICE.isAppInBackground = false

    }

    override fun onDestroy() {
        super.onDestroy()
        TamilIMEVOICE.currentActivityTheme = false
    }

    private fun loadAds()
    {
        // Hands NativeAdHandler the container, the medium ad layout, a shimmer layout shown while
        // loading, and the theme ad unit string. It is called only from the visible-container
        // branch in onCreate.
        with(NativeAdHandler) { this@ThemesActivity.loadNativeAd(
            binding.ThemeNative,
            R.layout.layout_native_ad_medium,
            R.layout.layout_native_ad_medium_shimmer,
            getString(R.string.native_ad_theme),
            true
        ) }
    }

    override fun onStop() {
        super.onStop()

        // Set in onStop rather than onPause, so it turns true only once the screen is no longer
        // visible.
        TamilIMEVOICE.isAppInBackground = true
    }
}
