/*
 * Turns period strings into a day count and declares Room access to the Premium table: the whole
 * table as observable LiveData, one row by sku, insert-or-replace, and an update of a single flag.
 */
package com.JalvaBex.bengalivoicekeyboard.billingNew

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.util.regex.Pattern

/**
 * Years count as 365 days and weeks as 7: "P1W" gives 7 and "P3D" gives 3; a string not starting
 * with P, or holding only months, gives 0.
 */
internal fun parseDuration(duration: String): Int {
    val pattern = Pattern.compile("^P((\\d)*Y)?((\\d)*W)?((\\d)*D)?")
    val matcher = pattern.matcher(duration)
    var days = 0
    while (matcher.find()) {
        if (matcher.group(1) != null) {
            days += 365 * matcher.group(2).toInt()
        }
        if (matcher.group(3) != null) {
            days += 7 * matcher.group(4).toInt()
        }
        if (matcher.group(5) != null) {
            days += matcher.group(6).toInt()
        }
    }
    return days
}

@Dao
interface PremiumDao {

    @Query("SELECT * FROM Premium")
    fun getSubscriptionSkuDetails(): LiveData<List<Premium>>

    @Query("SELECT * FROM Premium WHERE sku = :sku")
    fun getById(sku: String): Premium?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(premium: Premium)

    /**
     * Changes only canPurchase on the row with this sku and adds no row when none matches.
     */
    @Query("UPDATE Premium SET canPurchase = :canPurchase WHERE sku = :sku")
    fun update(sku: String, canPurchase: Boolean)
}
