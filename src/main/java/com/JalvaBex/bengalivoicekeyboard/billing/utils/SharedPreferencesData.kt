/*
 * Stores and reads boolean flags in one private SharedPreferences file shared by both methods, so
 * a value written under a key is what getBoolean later returns.
 */
package com.JalvaBex.bengalivoicekeyboard.billing.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesData {
    companion object {
        fun putBoolean(activity: Context, key: String, value: Boolean) {
            val sharedPreferences: SharedPreferences =
                activity.getSharedPreferences("preferenceName", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            editor.putBoolean(key, value)
            // apply changes the in-memory value at once and writes to disk in the background.
            editor.apply()
        }

        /**
         * A key that was never written reads as true unless the caller passes false.
         */
        fun getBoolean(activity: Context, key: String, defValue: Boolean = true): Boolean {
            val sharedPreferences: SharedPreferences =
                activity.getSharedPreferences("preferenceName", Context.MODE_PRIVATE)

            return sharedPreferences.getBoolean(key, defValue)
        }

    }
}
