/*
 * Declares the one Room database that holds save slots and hands out a single shared instance,
 * built on first request under a lock.
 */
package com.example

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SaveSlot::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun saveSlotDao(): SaveSlotDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // A caller that waited here while another built the database takes that one.
                INSTANCE?.let { return it }
                // Building from the application context keeps the shared instance independent of
                // whichever component called first.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "perfect_day_db"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
