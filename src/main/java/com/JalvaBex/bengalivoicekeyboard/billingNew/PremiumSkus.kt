/*
 * Subscription product ids are gathered into SUBS_SKUS in monthly, yearly, weekly order, and
 * NON_CONSUMABLE_SKUS refers to that same list, so both hold the identical three ids.
 */
package com.JalvaBex.bengalivoicekeyboard.billingNew

object PremiumSkus {


    const val yearlySubscriptionId = "yearly_sub"
    const val monthlySubscriptionId = "monthly_sub"
    const val weeklySubscriptionId = "sku_weekly_sub_tamilkb"
    val SUBS_SKUS: List<String> = listOf(
        monthlySubscriptionId,
        yearlySubscriptionId,
        weeklySubscriptionId,
    )

    /**
     * SKUs for all of our non consumables
     */
    val NON_CONSUMABLE_SKUS: List<String> = SUBS_SKUS

    const val KEY_IS_PURCHASED = "KEY_IS_PURCHASED"

}
