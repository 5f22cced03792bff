package com.JalvaBex.bengalivoicekeyboard.adapter

/**
 * A translator language: the name a spinner row shows and its language code.
 */
data class Country(val countryName: String, val code: String)
