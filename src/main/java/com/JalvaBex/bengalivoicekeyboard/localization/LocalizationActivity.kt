/*
 * Lets the user pick an app language from a fixed, searchable list of twelve and applies it
 * through LocaleHelper before moving on. onCreate reads the first-time flag, may load a native ad,
 * restores the saved language and builds the CountryAdapter. The adapter's click callback updates
 * selectedCountryCode and the header flag and name. The search box filters that adapter. The Next
 * button and the back callback both read selectedCountryCode and SplashScreenActivity.firstTime to
 * decide which screen follows.
 */
package com.JalvaBex.bengalivoicekeyboard.localization

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.activity.InDexMain
import com.JalvaBex.bengalivoicekeyboard.activity.OnboardingActivity
import com.JalvaBex.bengalivoicekeyboard.activity.SplashScreenActivity
import com.JalvaBex.bengalivoicekeyboard.ads.newAds.NativeAdHandler
import com.JalvaBex.bengalivoicekeyboard.databinding.ActivityLocalizationBinding
import com.JalvaBex.bengalivoicekeyboard.isInternetOn
import com.JalvaBex.bengalivoicekeyboard.isSubscribed
import com.JalvaBex.englishvoicekeyboard.Utils.RemoteConfigData

class LocalizationActivity : BaseActivity() {

    private val binding: ActivityLocalizationBinding by lazy {
        ActivityLocalizationBinding.inflate(layoutInflater)
    }

    /**
     * Language code of the current choice; the Next and back handlers do nothing while it is null.
     */
    private var selectedCountryCode: String? = null
    private lateinit var countryAdapter: CountryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Copies the stored "first" flag, default false, into the shared
        // SplashScreenActivity.firstTime, which decides later navigation.
        val preferences = getSharedPreferences("firstTime", MODE_PRIVATE)
        SplashScreenActivity.firstTime = preferences.getBoolean("first", false)
        Log.e("remote", "onCreate: remote_json language ${RemoteConfigData.remoteAdSettings.languageNative.value}")
        // The ad loads only when the remote value is 1, the device is online and the user is not
        // subscribed; any other case hides the frame.
        if (RemoteConfigData.remoteAdSettings.languageNative.value==1&&isInternetOn()&& !isSubscribed(this)
        ){
        with(NativeAdHandler) { this@LocalizationActivity.loadNativeAd(
        binding.nativeAdsFrame,
        R.layout.native_ads_localization,
        R.layout.native_ad_medium_shimmer,
        getString(R.string.language_native_without_media), false) }

        }else{
            binding.nativeAdsFrame.visibility = View.GONE
        }
        // Passing true enables the callback at once, so it replaces the default back behaviour and
        // the activity closes only through the branches below.
        onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                selectedCountryCode?.let {
                    // When firstTime is false, back applies the chosen locale and opens
                    // onboarding, like Next. Otherwise it only closes this screen without saving a
                    // new locale.
                    if (!SplashScreenActivity.firstTime) {
                        LocaleHelper.setLocale(this@LocalizationActivity, it)
                        startActivity(Intent(this@LocalizationActivity, OnboardingActivity::class.java))
                        finish()
                    }else {
                        finish()
                    }
                }
            }
        })

        // Replaces the null start value with the saved language, so the header and the adapter
        // begin from the stored choice.
        selectedCountryCode = LocaleHelper.getSelectedLanguage(this)
        // Looks for the first entry whose language code equals the saved code. For example, "fr"
        // yields the French entry.
        val selectedCountry = getCountries().find { it.languageCode == selectedCountryCode }

        binding.textViewCurrentSelectedCountry.text = selectedCountry?.name
        binding.imageView.setImageResource(selectedCountry?.images!!)
        binding.localizationRecycler.layoutManager = LinearLayoutManager(this)
        // A separate list instance goes to the adapter. Its callback keeps the field, the adapter
        // and the header in step on each tap.
        countryAdapter = CountryAdapter(
            getCountries(),
            selectedCountryCode
        ) { selectedCountry ->
            selectedCountryCode = selectedCountry.languageCode
            countryAdapter.updateSelection(selectedCountry.languageCode, selectedCountry.images)
            binding.textViewCurrentSelectedCountry.text = selectedCountry.name
            binding.imageView.setImageResource(selectedCountry.images)
        }
        binding.localizationRecycler.adapter = countryAdapter

        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // After filtering, zero remaining items shows the no-results label. For example, a
                // query that matches no entry shows it.
                countryAdapter.filter(s.toString())
                binding.textViewNoResults.visibility = if (countryAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        })

        binding.nextButton.setOnClickListener {
            selectedCountryCode?.let { languageCode ->
                LocaleHelper.setLocale(this, languageCode)
                // firstTime false leads to onboarding and true leads to the main screen. In both
                // cases the locale is set first and this activity finishes.
                if(!SplashScreenActivity.firstTime!!) {
                    startActivity(Intent(this, OnboardingActivity::class.java))
                    finish()
                }else{
                    val mainActIntent = Intent(this, InDexMain::class.java)
                    startActivity(mainActIntent)
                    finish()
                }

            }
        }

    }

    /**
     * Builds a new list on each call. It is called once for the lookup and once for the adapter.
     */
    private fun getCountries(): List<Country> {
        return listOf(
            Country("English", "English", "en", R.drawable.english),
            Country("Arabic", "العربية", "ar", R.drawable.iv_arabic),
            Country("French", "Français", "fr", R.drawable.french),
            Country("Indonesian", "Indonesia", "in", R.drawable.indonesian),
            Country("Malaysian", "Melayu", "ms", R.drawable.malay),
            Country("Hindi", "हिन्दी", "hi", R.drawable.hindi),
            Country("Turkish", "Türkçe", "tr", R.drawable.turkish),
            Country("Urdu", "اردو", "ur", R.drawable.urdu),
            Country("Spanish", "Español", "es", R.drawable.spanish),
            Country("Japanese", "日本語", "ja", R.drawable.japan),
            Country("German", "Deutsch", "de", R.drawable.german),
            Country("Tamil", "தமிழ்", "ta", R.drawable.hindi)
        )

    }
}
