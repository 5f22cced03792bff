package com.JalvaBex.bengalivoicekeyboard.billingNew

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Premium::class], version = 1, exportSchema = false)
abstract class BillingDbInstance : RoomDatabase() {


    /**
     * @return the [DAO] for this database.
     */
    abstract fun skuDetailsDao(): PremiumDao

    companion object {


        @Volatile
        private var INSTANCE: BillingDbInstance? = null

        private const val DATABASE_NAME = "billing.db"

        fun getInstance(context: Context): BillingDbInstance {
            // Double-checked locking: the volatile read skips the lock once built, and the second
            // check stops two threads each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * Build the database. [Builder.build] only sets up the database configuration and
         * creates a new instance of the database.
         * The SQLite database is only created when it's accessed for the first time.
         */
        private fun buildDatabase(appContext: Context): BillingDbInstance {
            return Room.databaseBuilder(
                appContext,
                BillingDbInstance::class.java,
                DATABASE_NAME
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
