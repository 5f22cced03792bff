/*
 * Fetches an app-open ad only when the Application is Global and has a manager set.
 */
@file:JvmName("GlobalKt")

package com.JalvaBex.bengalivoicekeyboard

import android.app.Application

//app open ads
fun Application.loadAppOpenAdd() {
    if (this is Global) {
        this.getAppOpenManager()?.fetchAd()
    }
}
