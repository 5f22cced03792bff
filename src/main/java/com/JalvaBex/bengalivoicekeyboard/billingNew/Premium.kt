package com.JalvaBex.bengalivoicekeyboard.billingNew

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One subscription product as billing reported it; canPurchase is false once it is owned.
 */
@Entity
data class Premium(
    @PrimaryKey val sku: String,
    val canPurchase: Boolean,
    val price: String?,
    val title: String?,
    val description: String?,
    val freeTrialDays: Int
)
