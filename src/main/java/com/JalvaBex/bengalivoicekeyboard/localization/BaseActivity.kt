package com.JalvaBex.bengalivoicekeyboard.localization

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of every screen: shows it in the app language stored by LocaleHelper.
 */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
}
