/*
 * Synthesizes background music and sound effects in real time as 16-bit mono PCM at 22050 Hz and
 * streams them to two AudioTracks, one per channel. Callers only set volatile fields through
 * playBgm, playSe, stopAll and setMute. Two coroutines, started when the object is first accessed,
 * read those fields once per 1024-sample buffer, compute each sample from sine, pulse, triangle
 * and noise formulas, and write the buffer out. Each loop owns its own track, recreates it at most
 * once every 5 seconds while it is missing or uninitialized, and resets its timing state when the
 * selected sound changes.
 */
package com.example

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin

object PerfectDaySoundManager {
    private const val TAG = "PerfectDaySoundManager"
    /**
     * All synthesis formulas divide sample counts by this rate to get seconds, and both tracks are
     * built with it, so changing it here keeps pitch and timing consistent.
     */
    private const val SAMPLE_RATE = 22050
    /**
     * SupervisorJob keeps a failure in one loop from cancelling the other; both loops run on
     * Dispatchers.Default because the write call blocks.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Size in bytes of each track's buffer: the platform minimum, but never under 4096 bytes,
     * which is 2048 mono 16-bit samples, about 93 ms at 22050 Hz.
     */
    private val bufferSize = maxOf(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), 4096)
    /**
     * Written by caller threads and read by the BGM loop once per buffer, so a change is heard
     * after the current buffer and whatever the track already holds.
     */
    @Volatile private var currentBgm: BgmType = BgmType.NONE
    @Volatile private var currentSe: SeType = SeType.NONE
    /** Counts playSe calls, so the SE loop restarts an effect each time it is triggered. */
    @Volatile private var seTriggerCount = 0
    /**
     * While true, both loops skip synthesis and write nothing, sleeping between checks; the tracks
     * stay alive.
     */
    @Volatile var isMuted: Boolean = false
        private set
    /**
     * Handles to the running loops; restart functions cancel the previous job before launching a
     * new one.
     */
    private var bgmJob: Job? = null
    private var seJob: Job? = null

    /**
     * Runs once on first access to the object, so the first playBgm or playSe call also starts
     * both synthesis loops.
     */
    init {
        restartBgmLoop()
        restartSeLoop()
    }

    /**
     * Choosing the type already playing returns early, so the tune keeps its position instead of
     * restarting.
     */
    fun playBgm(bgm: BgmType) {
        if (currentBgm == bgm) return
        currentBgm = bgm
        Log.d(TAG, "Triggering BGM play: $bgm")
    }

    fun playSe(se: SeType) {
        // The counter moves before the equality check, so repeating the current effect still makes
        // the SE loop restart it.
        seTriggerCount++
        if (currentSe == se) return
        currentSe = se
        Log.d(TAG, "Triggering SE play: $se")
    }

    /**
     * Only clears the selections; both loops and their tracks keep running and idle until a new
     * sound is chosen. Since the loops remember the last type, playing the same BGM again
     * afterwards resumes it where it stopped.
     */
    fun stopAll() {
        currentBgm = BgmType.NONE
        currentSe = SeType.NONE
    }

    /**
     * Read by both loops on their next pass; no track is paused or flushed.
     */
    fun setMute(mute: Boolean) {
        isMuted = mute
    }

    private fun restartBgmLoop() {
        bgmJob?.cancel()
        bgmJob = scope.launch(Dispatchers.Default) {
            // All state below is local to this coroutine, so only this loop touches the track and
            // the note counters.
            var track: AudioTrack? = null
            var lastBgm: BgmType? = null
            var globalSampleCount = 0L
            val buffer = ShortArray(1024)
            // Starting above every note interval makes the first sample of a new tune immediately
            // pick its first note.
            var timeSinceLastNote = 9.9
            var noteFreq = 0.0
            var noteIndex = 0
            var lastInitAttempt = 0L

            try {
                while (isActive) {
                    val now = System.currentTimeMillis()
                    var localTrack = track

                    // A null track, a failed build, or a track released after a write error all
                    // take this path.
                    if (localTrack == null || localTrack.state != AudioTrack.STATE_INITIALIZED) {
                        // Try to recreate AudioTrack periodically if failed, but don't loop-poll hyper aggressively
                        if (now - lastInitAttempt > 5000) {
                            // lastInitAttempt starts at 0, so the first attempt happens at once;
                            // after that, builds are spaced at least 5 seconds apart and the loop
                            // idles on delay in between.
                            lastInitAttempt = now
                            try { localTrack?.release() } catch (e: Throwable) {} // clean up if it exists and broken
                            localTrack = try {
                                AudioTrack.Builder()
                                    .setAudioAttributes(
                                        AudioAttributes.Builder()
                                            .setUsage(AudioAttributes.USAGE_MEDIA)
                                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                            .build()
                                    )
                                    .setAudioFormat(
                                        AudioFormat.Builder()
                                            .setSampleRate(SAMPLE_RATE)
                                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                            .build()
                                    )
                                    .setBufferSizeInBytes(bufferSize)
                                    .setTransferMode(AudioTrack.MODE_STREAM)
                                    .build().also {
                                        // A track that builds but does not initialize is kept
                                        // unplayed; the next attempt releases it and tries again.
                                        if (it.state == AudioTrack.STATE_INITIALIZED) {
                                            it.play()
                                        }
                                    }
                            } catch (e: Throwable) {
                                Log.e(TAG, "Failed to initialize BGM AudioTrack", e)
                                null
                            }
                        }
                    }

                    // Read once per buffer so the whole 1024 samples use one type even if a caller
                    // changes it mid-buffer.
                    val bgm = currentBgm
                    if (bgm != BgmType.NONE && !isMuted && localTrack != null && localTrack.state == AudioTrack.STATE_INITIALIZED) {
                        // Switching type restarts the tune from its first note and time zero; NONE
                        // never updates lastBgm, so it does not count as a switch.
                        if (bgm != lastBgm) {
                            lastBgm = bgm
                            globalSampleCount = 0L
                            noteIndex = 0
                            timeSinceLastNote = 9.9
                        }

                        // Each iteration advances one sample, 1/22050 s; note timing comes from
                        // timeSinceLastNote, and waveform phase comes from t.
                        for (i in buffer.indices) {
                            val t = globalSampleCount.toDouble() / SAMPLE_RATE
                            var sample = 0.0

                            when (bgm) {
                                BgmType.UNSETTLING_PIANO -> {
                                    timeSinceLastNote += 1.0 / SAMPLE_RATE
                                    // A note lasts 0.18 s, about 3969 samples, cycling through six
                                    // pitches by noteIndex.
                                    if (timeSinceLastNote >= 0.18) {
                                        timeSinceLastNote = 0.0
                                        val scale = doubleArrayOf(523.25, 587.33, 659.25, 783.99, 880.0, 1046.50)
                                        noteFreq = scale[noteIndex % scale.size]
                                        noteIndex++
                                    }
                                    val freq = noteFreq
                                    val age = timeSinceLastNote
                                    // Pulse wave high for the first quarter of each cycle; the
                                    // envelope exp(-8·age) fades it to about 0.24 of its start by
                                    // the next note.
                                    val wave = if ((freq * t) % 1.0 < 0.25) 0.08 else -0.08
                                    val envelope = exp(-age * 8.0)
                                    sample = wave * envelope
                                }
                                BgmType.MELANCHOLY -> {
                                    timeSinceLastNote += 1.0 / SAMPLE_RATE
                                    if (timeSinceLastNote >= 0.45) {
                                        timeSinceLastNote = 0.0
                                        val melody = doubleArrayOf(659.25, 783.99, 880.0, 987.77, 1046.50, 880.0, 783.99, 659.25)
                                        noteFreq = melody[noteIndex % melody.size]
                                        noteIndex++
                                    }
                                    val freq = noteFreq
                                    val age = timeSinceLastNote
                                    // Guards the silence before the first note, when noteFreq may
                                    // still be 0.
                                    if (freq > 0.0) {
                                        val fundamental = sin(2.0 * PI * freq * age) * 0.12
                                        // Second and third harmonics at lower levels color the
                                        // tone; decay exp(-3·age) leaves about 0.26 at the 0.45 s
                                        // note change.
                                        val harmonic = sin(2.0 * PI * (2.0 * freq) * age) * 0.05 + sin(2.0 * PI * (3.0 * freq) * age) * 0.02
                                        val decay = exp(-age * 3.0)
                                        sample = (fundamental + harmonic) * decay
                                    }
                                }
                                BgmType.SUSPENSE -> {
                                    timeSinceLastNote += 1.0 / SAMPLE_RATE
                                    if (timeSinceLastNote >= 0.4) {
                                        timeSinceLastNote = 0.0
                                        val bass = doubleArrayOf(130.81, 146.83, 164.81, 196.0)
                                        noteFreq = bass[noteIndex % bass.size]
                                        noteIndex++
                                    }
                                    val freq = noteFreq
                                    val age = timeSinceLastNote

                                    val basePhase = (freq * t) % 1.0
                                    // Triangle from the phase: 0 maps to -1, 0.25 to 0, 0.5 to 1
                                    // and 0.75 back to 0, scaled to 0.07 and faded by
                                    // exp(-2.5·age).
                                    val bassWave = (if (basePhase < 0.5) (4.0 * basePhase - 1.0) else (3.0 - 4.0 * basePhase)) * 0.07 * exp(-age * 2.5)

                                    // A kick every 0.4 s whose pitch falls from 120 Hz as
                                    // exp(-30·phase), giving a thump rather than a steady tone.
                                    val kickPhase = t % 0.4
                                    val beat = sin(2.0 * PI * (120.0 * exp(-kickPhase * 30.0)) * kickPhase) * 0.18 * exp(-kickPhase * 12.0)

                                    val alertPhase = t % 0.2
                                    // A 1200 Hz blip in the first 40 ms of each 0.2 s window, only
                                    // while noteIndex is a multiple of 3.
                                    val alert = if (alertPhase < 0.04 && noteIndex % 3 == 0) {
                                        sin(2.0 * PI * 1200.0 * alertPhase) * 0.03 * exp(-alertPhase * 40.0)
                                    } else 0.0
                                    sample = bassWave + beat + alert
                                }
                                BgmType.MYSTERIOUS -> {
                                    timeSinceLastNote += 1.0 / SAMPLE_RATE
                                    if (timeSinceLastNote >= 0.12) {
                                        timeSinceLastNote = 0.0
                                        val notes = doubleArrayOf(1174.66, 1318.51, 1567.98, 1760.00, 2093.00)
                                        // Picks a random pitch every 0.12 s; noteIndex is left
                                        // unchanged here, so the SUSPENSE-style index rules do not
                                        // apply.
                                        noteFreq = notes[(Math.random() * notes.size).toInt()]
                                    }
                                    val freq = noteFreq
                                    val age = timeSinceLastNote
                                    val glint = sin(2.0 * PI * freq * age) * 0.06 * exp(-age * 14.0)

                                    // A constant 392 Hz tone under the glints, driven by t so it
                                    // never restarts with notes.
                                    val drone = sin(2.0 * PI * 392.00 * t) * 0.03
                                    sample = glint + drone
                                }
                                BgmType.TRIUMPHANT -> {
                                    timeSinceLastNote += 1.0 / SAMPLE_RATE
                                    if (timeSinceLastNote >= 0.20) {
                                        timeSinceLastNote = 0.0
                                        val melody = doubleArrayOf(523.25, 659.25, 783.99, 1046.50, 783.99, 1046.50, 1318.51, 1567.98)
                                        noteFreq = melody[noteIndex % melody.size]
                                        noteIndex++
                                    }
                                    val freq = noteFreq
                                    val age = timeSinceLastNote
                                    // Square wave of the note plus a sine whose frequency wobbles
                                    // by up to 1.5 percent at 8 Hz; both share the exp(-3.2·age)
                                    // decay.
                                    val square = if ((freq * t) % 1.0 < 0.5) 0.06 else -0.06
                                    val vibrato = sin(2.0 * PI * 8.0 * t) * 0.015
                                    val wave = sin(2.0 * PI * (freq * (1.0 + vibrato)) * age) * 0.08
                                    val decay = exp(-age * 3.2)
                                    sample = (square + wave) * decay
                                }
                                else -> {
                                    sample = 0.0
                                }
                            }

                            // Clamping before scaling keeps the product inside Short range; 0.08
                            // becomes 2621, and -1.0 becomes -32767.
                            sample = sample.coerceIn(-1.0, 1.0)
                            buffer[i] = (sample * Short.MAX_VALUE).toInt().toShort()
                            globalSampleCount++
                        }
                        // In MODE_STREAM this short-array write blocks until the track has room,
                        // which paces the loop at playback speed. Each 1024-sample buffer is about
                        // 46 ms at 22050 Hz.
                        // A negative result is an error such as ERROR_DEAD_OBJECT: the released
                        // track reads uninitialized, so a later pass creates a new one.
                        if (localTrack.write(buffer, 0, buffer.size) < 0) {
                            try { localTrack.release() } catch (e: Throwable) {}
                        }
                    } else {
                        // Nothing to play: wait before checking again
                        buffer.fill(0)
                        // Without this sleep the loop would spin at full speed while nothing is
                        // written.
                        delay(50)
                    }
                    // Keeps the built or released track for the next pass, where its state decides
                    // whether to rebuild.
                    track = localTrack
                }
            } catch (t: Throwable) {
                // Any Throwable, including the CancellationException that delay throws when the
                // job is cancelled, ends the loop here and is logged, not rethrown.
                Log.e(TAG, "BGM synthesis crash recovery", t)
            } finally {
                // Each call is wrapped separately so a failing stop still lets release run.
                try { track?.stop() } catch (e: Throwable) {}
                try { track?.release() } catch (e: Throwable) {}
            }
        }
    }

    private fun restartSeLoop() {
        seJob?.cancel()
        // Mirrors the BGM loop with its own track, built for sonification, and its own timing
        // state.
        seJob = scope.launch(Dispatchers.Default) {
            var track: AudioTrack? = null
            var lastSe: SeType? = null
            var lastTrigger = -1
            var globalSampleCount = 0L
            val buffer = ShortArray(1024)
            var timeSinceTrigger = 0.0
            // Shared by RAIN, THUNDER and NOISE as filter or hold state and not reset on trigger,
            // so a new effect starts from the previous one's last value.
            var noiseState = 0.0
            var lastInitAttempt = 0L

            try {
                while (isActive) {
                    val now = System.currentTimeMillis()
                    var localTrack = track

                    if (localTrack == null || localTrack.state != AudioTrack.STATE_INITIALIZED) {
                        if (now - lastInitAttempt > 5000) {
                            lastInitAttempt = now
                            try { localTrack?.release() } catch (e: Throwable) {}
                            localTrack = try {
                                AudioTrack.Builder()
                                    .setAudioAttributes(
                                        AudioAttributes.Builder()
                                            .setUsage(AudioAttributes.USAGE_MEDIA)
                                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                            .build()
                                    )
                                    .setAudioFormat(
                                        AudioFormat.Builder()
                                            .setSampleRate(SAMPLE_RATE)
                                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                            .build()
                                    )
                                    .setBufferSizeInBytes(bufferSize)
                                    .setTransferMode(AudioTrack.MODE_STREAM)
                                    .build().also {
                                        if (it.state == AudioTrack.STATE_INITIALIZED) {
                                            it.play()
                                        }
                                    }
                            } catch (e: Throwable) {
                                Log.e(TAG, "Failed to initialize SE AudioTrack", e)
                                null
                            }
                        }
                    }

                    val se = currentSe
                    // THUNDER and DOOR go silent after their length but keep writing zero buffers
                    // while selected, so the loop does not sleep until the type changes.
                    if (se != SeType.NONE && !isMuted && localTrack != null && localTrack.state == AudioTrack.STATE_INITIALIZED) {
                        // A new type or a new playSe call, even of the same type after NONE,
                        // restarts the effect, so THUNDER and DOOR replay their one-shot.
                        if (se != lastSe || seTriggerCount != lastTrigger) {
                            lastSe = se
                            lastTrigger = seTriggerCount
                            globalSampleCount = 0L
                            timeSinceTrigger = 0.0
                        }

                        for (i in buffer.indices) {
                            val t = globalSampleCount.toDouble() / SAMPLE_RATE
                            // timeSinceTrigger drives envelopes and cycles, while t, from the same
                            // reset, drives the NOISE modulation and the THUNDER hold step.
                            timeSinceTrigger += 1.0 / SAMPLE_RATE
                            var sample = 0.0

                            when (se) {
                                SeType.RAIN -> {
                                    val interval = 1.8
                                    // Repeats every 1.8 s: noise for the first 0.9 s, near silence
                                    // for the rest.
                                    val sprayPhase = timeSinceTrigger % interval
                                    val isSpraying = sprayPhase < interval / 2.0
                                    val rawNoise = Math.random() * 2.0 - 1.0
                                    if (isSpraying) {
                                        // One-pole low-pass on white noise softens it into a hiss.
                                        noiseState = 0.82 * noiseState + 0.18 * rawNoise
                                        // Gain swings between -0.01 and 0.09 at 15 Hz, giving the
                                        // spray a flutter.
                                        val mod = 0.04 + 0.05 * sin(2.0 * PI * 15.0 * sprayPhase)
                                        sample = noiseState * mod
                                    } else {
                                        // In the quiet half about 0.5 percent of samples get a
                                        // single click of up to 0.04.
                                        if (Math.random() > 0.995) {
                                            sample = (Math.random() * 2.0 - 1.0) * 0.04
                                        }
                                    }
                                }
                                SeType.THUNDER -> {
                                    val age = timeSinceTrigger
                                    val rawNoise = Math.random() * 2.0 - 1.0
                                    if (age < 3.0) {
                                        if (age < 0.15) {
                                            // Boom pitch falls linearly from 120 Hz to 30 Hz over
                                            // the first 0.15 s, mixed with a fast-decaying noise
                                            // crack.
                                            val kickFreq = 120.0 * (1.0 - age * 5.0)
                                            val boom = sin(2.0 * PI * kickFreq * age) * exp(-age * 30.0) * 0.4
                                            val crack = rawNoise * exp(-age * 25.0) * 0.3
                                            sample = boom + crack
                                        } else {
                                            val rumbleDecay = exp(-age * 1.5)
                                            // Sample-and-hold: noise is refreshed every skip
                                            // samples, 22 at age 0.15, 90 at age 1.0 and capped at
                                            // 100 from age 1.125, so the rumble lowers in pitch as
                                            // it fades; after 3 s the effect is silent.
                                            val skip = (10 + (age * 80.0).toInt()).coerceIn(1, 100)
                                            if (globalSampleCount % skip == 0L) {
                                                noiseState = rawNoise
                                            }
                                            sample = noiseState * 0.15 * rumbleDecay
                                        }
                                    }
                                }
                                SeType.HEARTBEAT -> {
                                    // The erratic tone's frequency in Hz sweeps 600 to 300 and
                                    // back to 600 every 2 seconds.
                                    val erraticFreq = 600.0 - 300.0 * sin((timeSinceTrigger % 2.0) * PI / 2.0)
                                    val period = 0.55
                                    val beatTime = timeSinceTrigger % period

                                    val erratic = sin(2.0 * PI * erraticFreq * timeSinceTrigger) * 0.03

                                    // Each 0.55 s cycle holds two thumps: 85 Hz in the first 100
                                    // ms, then 80 Hz from 150 to 250 ms, each starting at zero
                                    // phase.
                                    val beat1 = if (beatTime < 0.10) sin(2.0 * PI * 85.0 * beatTime) * 0.45 * exp(-beatTime * 25.0) else 0.0
                                    val beat2 = if (beatTime in 0.15..0.25) sin(2.0 * PI * 80.0 * (beatTime - 0.15)) * 0.35 * exp(-(beatTime - 0.15) * 25.0) else 0.0
                                    sample = beat1 + beat2 + erratic
                                }
                                SeType.NOISE -> {
                                    val raw = Math.random() * 2.0 - 1.0
                                    // Weaker filtering than RAIN keeps more high-frequency
                                    // content.
                                    noiseState = 0.4 * noiseState + 0.6 * raw
                                    // Level pulses at 40 Hz between 0.2 and 1.0 times 0.035.
                                    sample = noiseState * 0.035 * (0.6 + 0.4 * sin(2.0 * PI * 40.0 * t))
                                    // About 1.5 percent of samples add a burst of up to 0.18.
                                    if (Math.random() > 0.985) {
                                        sample += (Math.random() * 2.0 - 1.0) * 0.18
                                    }
                                }
                                SeType.DOOR -> {
                                    val age = timeSinceTrigger
                                    // A 0.1 s noise click, a fading hiss and a 45 Hz hinge tone,
                                    // then silence after 1.2 s.
                                    if (age < 1.2) {
                                        val lock = if (age < 0.1) (Math.random() * 2.0 - 1.0) * 0.15 * exp(-age * 40.0) else 0.0
                                        val hiss = (Math.random() * 2.0 - 1.0) * 0.04 * exp(-age * 2.0)
                                        val hinge = sin(2.0 * PI * 45.0 * age) * 0.22 * exp(-age * 4.0)
                                        sample = lock + hiss + hinge
                                    }
                                }
                                SeType.PHONE -> {
                                    val age = timeSinceTrigger
                                    // Two tones whose frequencies wobble: f1 between 1000 and 2600
                                    // Hz at 4 Hz, f2 between 1800 and 2600 Hz at 6 Hz.
                                    val f1 = 1800.0 + 800.0 * sin(2.0 * PI * 4.0 * age)
                                    val f2 = 2200.0 + 400.0 * cos(2.0 * PI * 6.0 * age)
                                    val carrier = (sin(2.0 * PI * f1 * age) + sin(2.0 * PI * f2 * age)) * 0.045
                                    // About 3 percent of samples add a random crackle up to 0.08.
                                    val beep = if (Math.random() > 0.97) (Math.random() * 2.0 - 1.0) * 0.08 else 0.0
                                    sample = carrier + beep
                                }
                                else -> {
                                    sample = 0.0
                                }
                            }

                            // Same clamp and 16-bit scaling as the BGM loop.
                            sample = sample.coerceIn(-1.0, 1.0)
                            buffer[i] = (sample * Short.MAX_VALUE).toInt().toShort()
                            globalSampleCount++
                        }
                        // A negative result is an error such as ERROR_DEAD_OBJECT: the released
                        // track reads uninitialized, so a later pass creates a new one.
                        if (localTrack.write(buffer, 0, buffer.size) < 0) {
                            try { localTrack.release() } catch (e: Throwable) {}
                        }
                    } else {
                        buffer.fill(0)
                        delay(25) // Nothing to play: wait before checking again
                    }
                    // Kept for the next pass, whose state check rebuilds the track if it was
                    // released or never initialized.
                    track = localTrack
                }
            } catch (t: Throwable) {
                Log.e(TAG, "SE synthesis crash recovery", t)
            } finally {
                // Runs on cancellation or error so the native track is stopped and freed.
                try { track?.stop() } catch (e: Throwable) {}
                try { track?.release() } catch (e: Throwable) {}
            }
        }
    }
}
