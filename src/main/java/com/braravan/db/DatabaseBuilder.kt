/*
 * Lazily builds one process-wide AppDatabase on the application context and returns the same
 * instance on later calls.
 */
package com.braravan.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

object DatabaseBuilder {

    @Volatile
    private var INSTANCE: AppDatabase? = null

    /**
     * The outer null test skips the lock once the database exists. The inner test stops two racing
     * threads from each building a database.
     */
    fun getInstance(context: Context): AppDatabase? {
        if (INSTANCE == null) {
            synchronized(this) {
                if (INSTANCE == null) {
                    INSTANCE = buildRoomDB(context)
                }
            }
        }
        return INSTANCE
    }

    /**
     * allowMainThreadQueries stops Room throwing when a query, such as the non-suspend count and
     * id lookups, runs on the main thread.
     */
    private fun buildRoomDB(context: Context): AppDatabase =
        Room.databaseBuilder(
            context.applicationContext,
            AppDatabase::class.java,
            "raven-app"
        ).setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
            .allowMainThreadQueries().build()
}
