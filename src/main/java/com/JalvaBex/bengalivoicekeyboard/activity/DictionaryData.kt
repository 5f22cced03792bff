package com.JalvaBex.bengalivoicekeyboard.activity

/**
 * One dictionary row: the English word, its Tamil meaning (hint), the favourite mark and, for
 * favourites, which direction it was saved from (true: English to Tamil).
 */
class DictionaryData {
    var id: Int = 0
    var word: String? = null
    var hint: String? = null
    var favorite: Int = 0
    var language: Boolean = false

    fun searchWord(word: String?) {
        this.word = word
    }
}
