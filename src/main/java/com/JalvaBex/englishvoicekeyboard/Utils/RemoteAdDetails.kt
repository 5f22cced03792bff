/*
 * Holds one integer read from a JSON "value" key, defaulting to zero.
 */
package com.JalvaBex.englishvoicekeyboard.Utils

import com.google.gson.annotations.SerializedName

data class RemoteAdDetails (
    @SerializedName("value")

  val value: Int = 0
)
