package com.JalvaBex.bengalivoicekeyboard.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import com.JalvaBex.bengalivoicekeyboard.R
import com.JalvaBex.bengalivoicekeyboard.rateApp

/**
 * The rate-us dialog; its exit form (from Back on home) also lets the user leave the app.
 */
class RateDialog(private val activity: Activity) {

    fun createRateUsDialog(isExit: Boolean) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_rate_us)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val ratingBar = dialog.findViewById<RatingBar>(R.id.RatingBar)
        val submit = dialog.findViewById<Button>(R.id.submitRating)
        val notNow = dialog.findViewById<Button>(R.id.notNowButton)
        dialog.findViewById<TextView>(R.id.rateMsgText).setText(
            if (isExit) R.string.do_you_like_our_app else R.string.give_us_quick_rating
        )
        notNow.text = if (isExit) "Exit" else activity.getString(R.string.cancel)

        submit.setOnClickListener {
            if (ratingBar.rating > 0) {
                activity.getSharedPreferences("hindikeyboard", Context.MODE_PRIVATE).edit()
                    .putBoolean("isRateCompleted", true).apply()
                dialog.dismiss()
                activity.rateApp()
            }
        }
        notNow.setOnClickListener {
            dialog.dismiss()
            if (isExit) activity.finishAffinity()
        }
        dialog.show()
    }
}
