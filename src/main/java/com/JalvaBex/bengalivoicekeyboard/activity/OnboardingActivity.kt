/*
 * Runs a first-launch onboarding pager whose pages are onBoarding1, onBoarding2, an optional
 * full-screen native ad page and onBoarding3. The ad page is added only when the remote ad setting
 * is 1 and the device is online. onCreate builds the page list once, gives it to the adapter, and
 * on each page change steers a NavHostFragment and updates the dots image and the Next button. The
 * Next button advances the pager and, on the last page, stores a first-time flag and opens
 * SettingsActivity. A native ad loaded in the background is handed to the adapter when it arrives,
 * and back presses do nothing.
 */
package com.JalvaBex.bengalivoicekeyboard.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.adapter.ViewPagerAdapter
import com.JalvaBex.bengalivoicekeyboard.ads.newAds.NativeAdLoader
import com.JalvaBex.bengalivoicekeyboard.changeStatusBarColor
import com.JalvaBex.bengalivoicekeyboard.databinding.ActivityOnboardingBinding
import com.JalvaBex.bengalivoicekeyboard.fragments.NativeAdFragment
import com.JalvaBex.bengalivoicekeyboard.fragments.onBoarding1
import com.JalvaBex.bengalivoicekeyboard.fragments.onBoarding2
import com.JalvaBex.bengalivoicekeyboard.fragments.onBoarding3
import com.JalvaBex.bengalivoicekeyboard.hideSystemUI
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.JalvaBex.bengalivoicekeyboard.localization.BaseActivity
import com.JalvaBex.bengalivoicekeyboard.fullNativeAdVisible
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteConfigData

class OnboardingActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so all later uses
     * share this one view tree.
     */
    private val binding by lazy {
        ActivityOnboardingBinding.inflate(layoutInflater)
    }
    private var adapter: ViewPagerAdapter? = null
    var viewPager: ViewPager2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The ad request starts before the adapter is created, yet its success callback reads
        // adapter with !!, so that callback must not run before the adapter is assigned below.
        if (RemoteConfigData.remoteAdSettings.onboardingNative.value == 1 && isInternetOn()) {
            loadFullNativeAd()
        }

        binding.nextBtn.setOnClickListener {
            onMoveNext()
        }
        hideSystemUI()
        changeStatusBarColor(ContextCompat.getColor(this, R.color.statusBarColor), true)
        viewPager = binding.viewPager
        // The list, and with it the page count, is decided once here; a later change in
        // connectivity or remote config does not add or remove the ad page.
        val fragments = buildFragmentList()

        adapter = ViewPagerAdapter(fragments, supportFragmentManager, lifecycle,this)
        viewPager?.adapter = adapter

        // The cast throws if the container in the layout does not hold a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val navController = navHostFragment.navController

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Without a native ad page, the third page is the last one
                if (position == 2 && fragments.none { it is NativeAdFragment }) {
                    navController.navigate(R.id.onBoarding3)
                    binding.dots.setImageDrawable(getDrawable(R.drawable.three_dot))
                    binding.nextBtn.text = getString(R.string.next_btn_get_started)
                    return
                }
                when (position) {
                    0 -> {
                        navController.navigate(R.id.onBoarding1)
                        if (this@OnboardingActivity.isInternetOn() && RemoteConfigData.remoteAdSettings.onboardingNative.value == 1) {

                        }
                        binding.dots.setImageDrawable(getDrawable(R.drawable.one_dot))
                        binding.nextBtn.text = getString(R.string.next)
                        binding.nextBtn.visibility = View.VISIBLE
                        binding.dots.visibility = View.VISIBLE
                    }

                    1 -> {
                        navController.navigate(R.id.onBoarding2)
                        if (this@OnboardingActivity.isInternetOn() && RemoteConfigData.remoteAdSettings.onboardingNative.value == 1) {

                        }
                        binding.dots.setImageDrawable(getDrawable(R.drawable.two_dot))
                        binding.nextBtn.text = getString(R.string.next)
                        binding.nextBtn.visibility = View.VISIBLE
                        binding.dots.visibility = View.VISIBLE
                    }

                    2 -> {
                        // Next and the dots are hidden on the ad page, so the button cannot be
                        // used to advance from it.
                        navController.navigate(R.id.nativeAdFragment)
                        binding.nextBtn.visibility = View.GONE
                        binding.dots.visibility = View.GONE
                    }

                    3 -> {
                        navController.navigate(R.id.onBoarding3)
                        if (this@OnboardingActivity.isInternetOn() && RemoteConfigData.remoteAdSettings.onboardingNative.value == 1) {

                        }
                        binding.dots.setImageDrawable(getDrawable(R.drawable.three_dot))
                        binding.nextBtn.text = getString(R.string.next_btn_get_started)
                        binding.nextBtn.visibility = View.VISIBLE
                        binding.dots.visibility = View.VISIBLE
                    }
                }
            }
        })

        // This empty callback consumes back presses, as does the empty onBackPressed below, so the
        // user cannot leave onboarding with Back.
        onBackPressedDispatcher.addCallback {
        }
    }

    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the system bars again whenever the window regains focus, because they can reappear
        // while focus is elsewhere.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    /**
     * Sets the shared fullNativeAdVisible flag to match whether the ad page was added.
     */
    private fun buildFragmentList(): MutableList<Fragment> {
        val fragments = mutableListOf<Fragment>(
            onBoarding1(),
            onBoarding2(),
        )
        if (isInternetOn() && RemoteConfigData.remoteAdSettings.onboardingNative.value == 1) {
            fragments.add(NativeAdFragment())
            fullNativeAdVisible = true
        } else {
            fullNativeAdVisible = false
        }
        fragments.add(onBoarding3())
        return fragments
    }

    private fun onMoveNext() {
        val currentItem = viewPager?.currentItem ?: 0
        // With four pages, item 2 is below the limit 3 and moves to 3, while item 3 ends
        // onboarding. If adapter is null the limit is 0, so every item takes the finish path.
        if (currentItem < (adapter?.itemCount?.minus(1) ?: 0)) {
            viewPager?.setCurrentItem(currentItem + 1)
        } else {
            // Writes first = true to the private "firstTime" preferences; apply saves it in the
            // background.
            val preferences = getSharedPreferences("firstTime", MODE_PRIVATE).edit()
            preferences.putBoolean("first", true)
            preferences.apply()
            startActivity(Intent(this, SettingsActivity::class.java))
            // Finishing removes onboarding from the back stack, so Back from Settings does not
            // return here.
            finish()
        }
    }

    private fun loadFullNativeAd() {
        // On success the ad object is passed to the adapter, and a failure is ignored, so the ad
        // page stays as the adapter already shows it.
        val nativeID = resources.getString(R.string.onboarding_native_fullscreen)
        NativeAdLoader.loadNativeAd(this,
            adID = nativeID,
            onAdLoaded = { nativeAd ->
                Log.d("addddd", "loadFullNativeAd: $nativeAd")
                adapter!!.updateNativeAd(nativeAd)
            },
            onAdFailed = {
            })
    }
}
