package com.JalvaBex.bengalivoicekeyboard.billingNew

import android.content.Context

/**
 * The stored purchase flag (PremiumSkus.KEY_IS_PURCHASED) that isSubscribed reads.
 */
object SharedPreferenceData {
    private const val PREFS = "billing_preferences"

    fun putBoolean(context: Context, value: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(PremiumSkus.KEY_IS_PURCHASED, value).apply()
    }

    fun getBoolean(context: Context, defValue: Boolean): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getBoolean(PremiumSkus.KEY_IS_PURCHASED, defValue)
}
