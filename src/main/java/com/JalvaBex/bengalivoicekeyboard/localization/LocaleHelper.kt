/*
 * Keeps one language code in the private "locale" preferences and builds contexts whose
 * configuration uses it. setLocale stores a code, updates the application resources in place, and
 * returns a context wrapped the same way onAttach wraps one. onAttach only reads the stored code,
 * which is "en" until a code is saved.
 */
package com.JalvaBex.bengalivoicekeyboard.localization

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Stores the app language chosen in LocalizationActivity and applies it to a context's resources.
 */
object LocaleHelper {
    private const val PREFS = "locale"
    private const val KEY = "language"

    fun getSelectedLanguage(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null) ?: "en"

    fun setLocale(context: Context, code: String): Context {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, code).apply()
        context.applicationContext.resources.apply { updateConfiguration(configure(configuration, code), displayMetrics) }
        return onAttach(context)
    }

    fun onAttach(context: Context): Context =
        context.createConfigurationContext(configure(context.resources.configuration, getSelectedLanguage(context)))

    /**
     * Works on a copy of base, so the caller's configuration is left unchanged, but it also
     * replaces the JVM default locale for the whole process.
     */
    private fun configure(base: Configuration, code: String): Configuration {
        val locale = Locale(code)
        Locale.setDefault(locale)
        return Configuration(base).apply { setLocale(locale); setLayoutDirection(locale) }
    }
}
