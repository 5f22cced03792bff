/*
 * Shares mutable app-wide values through one singleton that @Keep protects from shrinking.
 */
package com.JalvaBex.bengalivoicekeyboard.utils

import androidx.annotation.Keep

@Keep
object AppConstants {

    @Keep
    var nativeAdColor = "#2d9ea6"

    @Keep
    var isTranslateButtonClicked = false
    var isThemeButtonClicked = false


}
