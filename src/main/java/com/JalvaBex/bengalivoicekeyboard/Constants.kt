package com.JalvaBex.bengalivoicekeyboard

/**
 * Translator languages: a spinner position is an index into both lists (English 14, Tamil 21).
 */
object Constants {
    var arrayList: ArrayList<String>? = arrayListOf(
        "Afrikaans", "Albanian", "Arabic", "Armenian", "Azerbaijani", "Basque", "Bengali",
        "Bulgarian", "Catalan", "Chinese", "Croatian", "Czech", "Danish", "Dutch", "English",
        "Filipino", "French", "German", "Greek", "Gujarati", "Hindi", "Tamil", "Telugu",
        "Turkish", "Urdu"
    )

    val list_of_language_codes = arrayOf(
        "af", "sq", "ar", "hy", "az", "eu", "bn", "bg", "ca", "zh-CN", "hr", "cs", "da", "nl", "en",
        "tl", "fr", "de", "el", "gu", "hi", "ta", "te", "tr", "ur"
    )
}
