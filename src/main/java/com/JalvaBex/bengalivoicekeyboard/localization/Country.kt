/*
 * One language entry; isSelected sits outside the constructor, so equality ignores it.
 */
package com.JalvaBex.bengalivoicekeyboard.localization

data class Country(
    val name: String,
    val translation: String,
    val languageCode: String,
    val images: Int
) {
    var isSelected: Boolean = false
}
