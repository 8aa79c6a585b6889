/*
 * Resets persisted state between Robolectric tests, drives the main looper, polls for background
 * work and reads save slots synchronously. Reflection nulls the private singletons so the next
 * access builds fresh ones.
 */
package com.example

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Shared by the tests. AppDatabase.INSTANCE, the database and preference files and the
 * AndroidViewModelFactory singleton (which keeps the first test's Application) outlive
 * Robolectric's per-test Application, so each test drops them; Room and the sound loops work on
 * their own threads, so tests wait.
 */
fun resetStorage() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
    app.deleteDatabase("perfect_day_db")
    app.getSharedPreferences("story_save", Context.MODE_PRIVATE).edit().clear().commit()
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        .apply { isAccessible = true }.set(null, null)
}

/**
 * idleFor advances the looper clock, so idleMain(500) runs tasks posted with delays of up to 500
 * ms.
 */
fun idleMain(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Each 10 ms round drains due main-looper tasks, so callbacks posted from other threads can run;
 * after 10 seconds check throws IllegalStateException naming what.
 */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * runBlocking blocks the calling thread until the suspending DAO lookup returns.
 */
fun storedSlot(db: AppDatabase, slotId: Int): SaveSlot? = runBlocking { db.saveSlotDao().getSlotById(slotId) }
