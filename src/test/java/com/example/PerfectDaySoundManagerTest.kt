/*
 * Checks the generated sound by counting PCM buffers at the AudioTrack level. Tests start sound
 * through the ViewModel or straight through PerfectDaySoundManager, then read the shared counters
 * over fixed half-second windows to see whether writing goes on or stops. tearDown stops all
 * sound, unmutes and resets storage.
 */
package com.example

import android.app.Application
import android.media.AudioTrack
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack
import java.util.concurrent.atomic.AtomicInteger

@RunWith(AndroidJUnit4::class)
@Config(shadows = [PerfectDaySoundManagerTest.RecordingAudioTrack::class])
class PerfectDaySoundManagerTest {
    /** Counts the 16-bit PCM buffers written to any AudioTrack, and those that are not silent. */
    @Implements(AudioTrack::class)
    class RecordingAudioTrack : ShadowAudioTrack() {
        @Implementation
        protected fun native_write_short(data: ShortArray, offset: Int, size: Int, format: Int, blocking: Boolean): Int {
            writes.incrementAndGet()
            // Only the written span, offset until offset + size, is scanned. Returning size
            // reports the whole buffer as written.
            if ((offset until offset + size).any { data[it] != 0.toShort() }) audible.incrementAndGet()
            return size
        }

        companion object {
            /**
             * These counters are static and shared by every AudioTrack and every test, so the
             * helpers reset them before sampling.
             */
            val writes = AtomicInteger()
            val audible = AtomicInteger()
        }
    }

    @After
    fun tearDown() {
        PerfectDaySoundManager.stopAll()
        PerfectDaySoundManager.setMute(false)
        resetStorage()
    }

    private fun audibleOverHalfASecond(): Int {
        // The 200 ms wait lets writes already in flight go by, then the counter is zeroed and 500
        // ms of writes are counted.
        Thread.sleep(200)
        RecordingAudioTrack.audible.set(0)
        Thread.sleep(500)
        return RecordingAudioTrack.audible.get()
    }

    private fun writesOverHalfASecond(): Int {
        Thread.sleep(200)
        RecordingAudioTrack.writes.set(0)
        Thread.sleep(500)
        return RecordingAudioTrack.writes.get()
    }

    @Test
    fun aBgmLineWritesAudiblePcmButNoneWhileMutedOrAtTheTitle() {
        val vm = PerfectDayViewModel(ApplicationProvider.getApplicationContext<Application>())
        vm.startNewGame()
        // Starting a new game plays the first line's BGM.
        waitUntil("audible PCM") { RecordingAudioTrack.audible.get() > 0 }

        PerfectDaySoundManager.setMute(true)
        assertTrue(PerfectDaySoundManager.isMuted)
        // Muting must stop writes altogether, not merely write silent buffers.
        assertEquals(0, writesOverHalfASecond())

        PerfectDaySoundManager.setMute(false)
        assertTrue(writesOverHalfASecond() > 0)
        vm.setScreen(Screen.TITLE)
        // Going back to the title must stop the BGM.
        assertEquals(0, writesOverHalfASecond())
    }

    @Test
    fun aOneShotEffectPlaysAgainEachTimeItIsTriggered() {
        PerfectDaySoundManager.playSe(SeType.DOOR)
        waitUntil("the door") { RecordingAudioTrack.audible.get() > 0 }
        // The door effect must have gone silent before the window opens. That helper zeroed
        // audible, so the next wait only sees the new play.
        assertEquals(0, audibleOverHalfASecond())

        PerfectDaySoundManager.playSe(SeType.DOOR)
        waitUntil("the door again") { RecordingAudioTrack.audible.get() > 0 }
        assertEquals(0, audibleOverHalfASecond())

        PerfectDaySoundManager.stopAll()
        Thread.sleep(100)
        PerfectDaySoundManager.playSe(SeType.DOOR)
        waitUntil("the door after a stop") { RecordingAudioTrack.audible.get() > 0 }
    }
}
