/*
 * Robolectric unit tests that drive PerfectDayViewModel directly. They tap through the story with
 * handleTextClick, then check its flows and backlog, the Room save slots and the story_save
 * preferences. Saves finish in the background, so slot checks wait for the row to appear. tearDown
 * stops sound and resets storage so each test starts fresh.
 */
package com.example

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PerfectDayViewModelTest {
    private lateinit var app: Application
    private lateinit var vm: PerfectDayViewModel
    private lateinit var prefs: SharedPreferences
    /**
     * A getter, so the database is fetched only after setUp has set app.
     */
    private val db get() = AppDatabase.getDatabase(app)

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        vm = PerfectDayViewModel(app)
        prefs = app.getSharedPreferences("story_save", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        PerfectDaySoundManager.stopAll()
        resetStorage()
    }

    private fun lines(chapterId: Int) = StoryData.chapters[chapterId].lines

    /** Taps until the condition holds, as a reader would. */
    private fun tapUntil(condition: () -> Boolean) {
        // The loop is capped at 500 taps, so a condition the story never reaches fails with an
        // error instead of hanging.
        repeat(500) {
            if (condition()) return
            vm.handleTextClick()
        }
        throw AssertionError("never reached")
    }

    /**
     * Stops on the tap that begins the line, while its typing has just started.
     */
    private fun tapToLine(index: Int) = tapUntil { vm.currentLineIndex.value == index }

    private fun awaitSlot(slotId: Int): SaveSlot {
        // Waits for the row to be written before reading it.
        waitUntil("slot $slotId") { storedSlot(db, slotId) != null }
        return storedSlot(db, slotId)!!
    }

    @Test
    fun newGameTypesTheFirstLineAtTheChosenSpeed() {
        vm.startNewGame()
        val text = lines(0)[0].text
        assertEquals(Screen.PLAYING, vm.currentScreen.value)
        assertEquals(0, vm.currentChapterId.value)
        assertEquals(0, vm.currentLineIndex.value)
        // The first character is shown at once, before any delay passes.
        assertEquals(text.take(1), vm.typedText.value)
        idleMain(TextSpeed.MEDIUM.delayMs * 3)
        assertEquals(text.take(4), vm.typedText.value)
        assertFalse(vm.isTextFullyTyped.value)
        idleMain(TextSpeed.MEDIUM.delayMs * text.length)
        assertEquals(text, vm.typedText.value)
        assertTrue(vm.isTextFullyTyped.value)
    }

    @Test
    fun aTapCompletesTypingThenAdvancesIntoTheNextChapter() {
        vm.startNewGame()
        vm.handleTextClick()
        assertTrue(vm.isTextFullyTyped.value)
        assertEquals(lines(0)[0].text, vm.typedText.value)
        vm.handleTextClick()
        assertEquals(1, vm.currentLineIndex.value)
        assertEquals(listOf(lines(0)[0].text), vm.backlog.toList())

        vm.setChapter(5)
        // Running off the end of chapter 5 continues at the start of chapter 6.
        tapUntil { vm.currentChapterId.value != 5 }
        assertEquals(6, vm.currentChapterId.value)
        assertEquals(0, vm.currentLineIndex.value)
        assertEquals(Screen.PLAYING, vm.currentScreen.value)
    }

    @Test
    fun anEndingChapterGoesBackToTheTitleAndClearsTheAutosave() {
        vm.setChapter(4)
        assertTrue(vm.hasAutosave())
        // Chapter 4 ends back at the title. That clears the autosave, and setChapter has already
        // unlocked 4 along with 0.
        tapUntil { vm.currentScreen.value == Screen.TITLE }
        assertFalse(vm.hasAutosave())
        assertEquals(setOf(0, 4), vm.getUnlockedChapterIds())
    }

    @Test
    fun aChoiceWaitsForItsButtonThenJumpsClearsTheBacklogAndAutosaves() {
        vm.setChapter(1)
        tapUntil { vm.currentLineIndex.value == 5 && vm.isTextFullyTyped.value }
        // A tap on a fully typed line with choices does nothing; only selectChoice moves on.
        vm.handleTextClick()
        assertEquals(5, vm.currentLineIndex.value)

        vm.selectChoice(vm.currentLine!!.choices[1])
        assertEquals(5, vm.currentChapterId.value)
        assertEquals(0, vm.currentLineIndex.value)
        // A jump clears the backlog and autosaves to slot 0 in the database and to the
        // preferences.
        assertTrue(vm.backlog.isEmpty())
        val slot = awaitSlot(0)
        assertEquals(5, slot.chapterId)
        assertEquals(0, slot.lineIndex)
        assertEquals("${StoryData.chapters[5].title} - ${StoryData.chapters[5].subTitle}", slot.chapterTitle)
        assertEquals(5, prefs.getInt("autosave_chapter_id", -1))

        vm.setChapter(2)
        vm.selectChoice(lines(2).last().choices[2])
        // The choice must land on the line whose text starts with this prefix.
        assertTrue(vm.currentLine!!.text.startsWith("鏡を覗き込む"))
    }

    @Test
    fun backlogNamesTheSpeakerAndBackOneLineDropsTheLastEntry() {
        vm.startNewGame()
        vm.previousParagraph()
        assertEquals(0, vm.currentLineIndex.value)

        vm.setChapter(1)
        tapToLine(4)
        // An entry for a line with a speaker is prefixed with the name and a colon.
        assertEquals("私: ${lines(1)[3].text}", vm.backlog.last())
        assertEquals(4, vm.backlog.size)
        vm.previousParagraph()
        assertEquals(3, vm.currentLineIndex.value)
        assertEquals(3, vm.backlog.size)
        // Stepping back drops the last backlog entry and types the line again from its first
        // character.
        assertEquals(lines(1)[3].text.take(1), vm.typedText.value)
    }

    @Test
    fun autoPlayAdvancesAfterAFullyTypedLineUntilSwitchedOff() {
        vm.startNewGame()
        vm.toggleAutoPlay()
        assertTrue(vm.isAutoPlay.value)
        vm.handleTextClick()
        // Auto-play advances exactly 2800 ms after typing completes: 2799 ms is not enough, and
        // one more millisecond is.
        idleMain(2799)
        assertEquals(0, vm.currentLineIndex.value)
        idleMain(1)
        assertEquals(1, vm.currentLineIndex.value)

        vm.toggleAutoPlay()
        vm.handleTextClick()
        idleMain(5000)
        assertEquals(1, vm.currentLineIndex.value)

        vm.toggleAutoPlay()
        // Opening the save screen switches auto-play off.
        vm.setScreen(Screen.SAVE)
        assertFalse(vm.isAutoPlay.value)
    }

    @Test
    fun aNewTextSpeedAppliesFromTheNextLine() {
        vm.startNewGame()
        vm.setTextSpeed(TextSpeed.FAST)
        assertEquals(TextSpeed.FAST, vm.textSpeed.value)
        idleMain(TextSpeed.FAST.delayMs * lines(0)[0].text.length)
        assertFalse(vm.isTextFullyTyped.value)

        vm.handleTextClick()
        vm.handleTextClick()
        idleMain(TextSpeed.FAST.delayMs * lines(0)[1].text.length)
        assertTrue(vm.isTextFullyTyped.value)
    }

    @Test
    fun saveThenLoadRebuildsTheBacklogAndAutosavesTheLoadedLine() {
        vm.startNewGame()
        tapToLine(3)
        vm.saveGame(2)
        val saved = awaitSlot(2)
        assertEquals(3, saved.lineIndex)
        // The preview is the first 35 characters followed by an ellipsis.
        assertEquals(lines(0)[3].text.take(35) + "...", saved.previewText)

        tapToLine(6)
        vm.setScreen(Screen.LOAD)
        vm.loadGame(2)
        waitUntil("the load") { vm.currentScreen.value == Screen.PLAYING }
        assertEquals(3, vm.currentLineIndex.value)
        // Loading rebuilds the backlog from the lines before the saved index, and rewrites the
        // autosave to the loaded line.
        assertEquals(lines(0).take(3).map { it.text }, vm.backlog.toList())
        assertEquals(3, prefs.getInt("autosave_line_index", -1))

        vm.setScreen(Screen.LOAD)
        vm.loadGame(4)
        // Loading the empty slot 4 leaves the screen and the line unchanged.
        idleMain(100)
        assertEquals(Screen.LOAD, vm.currentScreen.value)
        assertEquals(3, vm.currentLineIndex.value)
    }

    @Test
    fun continueResumesTheAutosavedLine() {
        assertFalse(vm.hasAutosave())
        vm.setChapter(2)
        tapToLine(2)
        vm.setScreen(Screen.TITLE)

        // A new ViewModel finds the autosave that the previous one left in storage and rebuilds
        // its backlog.
        val resumed = PerfectDayViewModel(app)
        assertTrue(resumed.hasAutosave())
        resumed.loadAutosave()
        assertEquals(Screen.PLAYING, resumed.currentScreen.value)
        assertEquals(2, resumed.currentChapterId.value)
        assertEquals(2, resumed.currentLineIndex.value)
        assertEquals(2, resumed.backlog.size)
    }

    @Test
    fun unlockedChaptersComeFromTheStoredSetOrElseTheHighestChapter() {
        assertEquals(setOf(0), vm.getUnlockedChapterIds())
        vm.setChapter(3)
        vm.setChapter(1)
        assertEquals(setOf(0, 1, 3), vm.getUnlockedChapterIds())
        assertEquals(3, vm.getHighestUnlockedChapterId())

        // Chapter ids past the end clamp to the last chapter.
        vm.setChapter(99)
        assertEquals(StoryData.chapters.last().id, vm.currentChapterId.value)

        // With only highest_chapter_id stored, every chapter from 0 up to it counts as unlocked.
        prefs.edit().clear().putInt("highest_chapter_id", 2).commit()
        assertEquals(setOf(0, 1, 2), vm.getUnlockedChapterIds())
        prefs.edit().putStringSet("unlocked_chapters_set", setOf("4", "x")).commit()
        // A stored set wins over the highest id. Non-numeric entries are dropped and 0 is always
        // included.
        assertEquals(setOf(0, 4), vm.getUnlockedChapterIds())
    }

    @Test
    fun clearAllProgressEmptiesSlotsAndPreferencesAndGoesToTheTitle() {
        vm.setChapter(3)
        vm.saveGame(1)
        awaitSlot(1)
        vm.clearAllProgress()
        waitUntil("the title") { vm.currentScreen.value == Screen.TITLE }
        assertNull(storedSlot(db, 1))
        assertFalse(vm.hasAutosave())
        assertEquals(setOf(0), vm.getUnlockedChapterIds())
        assertEquals(0, vm.currentChapterId.value)
    }

    @Test
    fun twoFirstCallsAtOnceShareOneDatabase() {
        resetStorage()
        val found = arrayOfNulls<AppDatabase>(2)
        val threads = (0..1).map { i -> Thread { found[i] = AppDatabase.getDatabase(app) } }
        // Holding the AppDatabase monitor makes both first callers wait, as the BLOCKED check
        // confirms. They race once the block exits, and both must get the same instance.
        synchronized(AppDatabase) {
            threads.forEach { it.start() }
            waitUntil("both callers at the lock") { threads.all { it.state == Thread.State.BLOCKED } }
        }
        threads.forEach { it.join() }
        assertSame(found[0], found[1])
    }

    @Test
    fun deletingASlotRemovesOnlyThatSave() {
        vm.startNewGame()
        vm.saveGame(1)
        vm.saveGame(2)
        awaitSlot(1)
        awaitSlot(2)
        val repository = SaveGameRepository(db.saveSlotDao())
        runBlocking {
            repository.delete(1)
            // Deleting slot 4, which was never saved, must not throw or touch the other rows.
            repository.delete(4)
        }
        assertNull(storedSlot(db, 1))
        assertEquals(2, storedSlot(db, 2)!!.slotId)
    }
}
