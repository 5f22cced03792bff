package com.JalvaBex.bengalivoicekeyboard

import android.app.Activity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import java.net.URLEncoder

/**
 * Asks the translation service (translate_a/single) off the main thread and hands the result back
 * on it. The service's base URL is the setting "translation.base.url".
 */
class Translation(private val activity: Activity) {

    interface TranslationComplete {
        fun translationCompleted(translation: String, language: String)
    }

    private var translationComplete: TranslationComplete? = null

    fun setTranslationComplete(listener: TranslationComplete) {
        translationComplete = listener
    }

    fun runTranslation(text: String, targetCode: String, sourceCode: String) {
        Thread {
            val translated = try {
                translate(text, targetCode, sourceCode)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            activity.runOnUiThread {
                translated?.let { translationComplete?.translationCompleted(it, targetCode) }
            }
        }.start()
    }

    private fun translate(text: String, targetCode: String, sourceCode: String): String {
        val url = System.getProperty("translation.base.url", BASE_URL) +
                "translate_a/single?client=gtx&sl=$sourceCode&tl=$targetCode&dt=t&q=" +
                URLEncoder.encode(text, "UTF-8") + "&ie=UTF-8&oe=UTF-8"
        val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            .use { it.body!!.string() }
        val parts = JSONArray(body).getJSONArray(0)
        return (0 until parts.length()).joinToString("") { parts.getJSONArray(it).getString(0) }
    }

    companion object {
        const val BASE_URL = "https://translate.googleapis.com/"
    }
}
