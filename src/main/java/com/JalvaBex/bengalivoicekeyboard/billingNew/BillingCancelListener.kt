/*
 * Callback that passes a billing response code to its implementer.
 */
package com.JalvaBex.bengalivoicekeyboard.billingNew

interface BillingCancelListener {

    fun onResponseCode(responseCode:Int)
}
