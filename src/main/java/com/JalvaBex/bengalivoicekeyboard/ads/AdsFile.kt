/*
 * Activity extensions that hand off to other apps. sendEmail opens a chooser with a prefilled
 * plain-text feedback message, and rateUs opens this app's store listing through a market URI,
 * showing a toast when no app can handle it.
 */
package com.JalvaBex.bengalivoicekeyboard.ads

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

fun Activity.sendEmail() {
    val intent = Intent(Intent.ACTION_SEND)
    intent.data = Uri.parse("mailto:")
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@apps.example"))
    intent.putExtra(
        Intent.EXTRA_SUBJECT,
        "Feed back Tamil Voice Keyboard"
    )
    intent.putExtra(
        Intent.EXTRA_TEXT,
        "Tell us which issues you are facing using Tamil Voice Keyboard App?"
    )

    // The chooser lets the user pick which app sends the prefilled message.
    startActivity(Intent.createChooser(intent, "Send Email"))
}

fun Activity.rateUs() {
    // packageName is the running app's own package, so the listing opened is this app's.
    val uri = Uri.parse("market://details?id=$packageName")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)

    try {
        startActivity(goToMarket)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this@rateUs, " unable to find market app", Toast.LENGTH_LONG).show()
    }

}
