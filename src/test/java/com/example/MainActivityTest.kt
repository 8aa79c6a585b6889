/*
 * Robolectric Compose tests that launch MainActivity on a 360×740 dp screen and play it as a user
 * would, finding nodes by visible text or by the test tags set in the screens. The ViewModel comes
 * from the activity's ViewModelProvider, so it is the same instance PerfectDayApp draws. Tests can
 * also call it on the UI thread to jump to a chapter. tearDown stops sound, unmutes and resets
 * storage, so the next test starts with no autosave and no saves.
 */
package com.example

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h740dp")
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so every access goes through the provider after the rule has created the activity.
     */
    private val viewModel get() = ViewModelProvider(compose.activity)[PerfectDayViewModel::class.java]
    private val prologue = StoryData.chapters[0].lines

    @After
    fun tearDown() {
        PerfectDaySoundManager.stopAll()
        PerfectDaySoundManager.setMute(false)
        resetStorage()
    }

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Every tap hits the text box: a tap on a line that is still typing completes it, and a tap on
     * a complete line advances.
     */
    private fun tapText(times: Int = 1) = repeat(times) { compose.onNodeWithTag("textBox").performClick() }

    /**
     * Polls for up to 10 s, which allows for work that finishes off the main thread, such as a
     * save before the slot list shows it.
     */
    private fun awaitText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun launchShowsTheTitle() {
        compose.onNodeWithText(compose.activity.getString(R.string.app_name)).assertIsDisplayed()
        compose.onNodeWithText("はじめから").assertIsDisplayed()
        compose.onNodeWithText("つづきから").assertDoesNotExist()
        println(compose.onRoot().printToString())
    }

    @Test
    fun newGameTypesTheLineAndATapAdvances() {
        click("はじめから")
        compose.onNodeWithText("プロローグ").assertIsDisplayed()
        compose.onNodeWithText("♪ BGM: ${prologue[0].bgm.label}  SE: ${prologue[0].se.label}").assertIsDisplayed()
        // The first character shows at once and one more follows each delay, so after three delays
        // the first four characters show but not the whole line.
        idleMain(TextSpeed.MEDIUM.delayMs * 3)
        compose.onNodeWithText(prologue[0].text.take(4), substring = true).assertIsDisplayed()
        compose.onNodeWithText(prologue[0].text).assertDoesNotExist()
        tapText()
        compose.onNodeWithText(prologue[0].text).assertIsDisplayed()
        tapText(2)
        compose.onNodeWithText(prologue[1].text).assertIsDisplayed()

        click("バックログ")
        compose.onNodeWithText(prologue[0].text).assertIsDisplayed()
        click("閉じる")
        click("戻る")
        tapText()
        compose.onNodeWithText(prologue[0].text).assertIsDisplayed()
        click("オート: OFF")
        compose.onNodeWithText("オート: ON").assertIsDisplayed()
    }

    @Test
    fun aChoiceButtonJumpsToItsChapter() {
        compose.runOnUiThread { viewModel.setChapter(1) }
        tapText(11)
        val choice = StoryData.chapters[1].lines[5].choices[1]
        click(choice.text)
        compose.onNodeWithText(StoryData.chapters[5].subTitle).assertIsDisplayed()
        compose.onNodeWithText(choice.text).assertDoesNotExist()
    }

    @Test
    fun saveThenLoadFromTheLoadScreen() {
        click("はじめから")
        tapText(3)
        click("セーブ")
        compose.onNodeWithTag("slot1").performClick()
        // Once the save lands, the slot row shows the chapter title and subtitle joined by a dash.
        awaitText("プロローグ - ${StoryData.chapters[0].subTitle}")
        // Back returns to PLAYING, because open recorded it.
        click("戻る")
        tapText(4)
        compose.onNodeWithText(prologue[3].text).assertIsDisplayed()

        click("ロード")
        compose.onNodeWithText("オートセーブ").assertIsDisplayed()
        compose.onNodeWithTag("slot2").performClick()
        // Slot 2 is empty, so the screen must stay on LOAD. The pause gives any work started off
        // the main thread time to finish before that is checked.
        Thread.sleep(300)
        compose.waitForIdle()
        assertEquals(Screen.LOAD, viewModel.currentScreen.value)
        compose.onNodeWithTag("slot2").assertTextContains("空きスロット")
        compose.onNodeWithTag("slot1").performClick()
        compose.waitUntil(10_000) { viewModel.currentScreen.value == Screen.PLAYING }
        tapText()
        compose.onNodeWithText(prologue[1].text).assertIsDisplayed()
    }

    @Test
    fun chapterSelectStartsUnlockedChaptersOnly() {
        click("チャプター選択")
        // On fresh storage only chapter 0 is unlocked.
        compose.onNodeWithTag("chapter1").assertTextContains("🔒 ロック中")
        compose.onNodeWithTag("chapter1").performClick()
        compose.onNodeWithText("チャプター選択").assertIsDisplayed()
        compose.onNodeWithTag("chapter0").performClick()
        compose.onNodeWithText(StoryData.chapters[0].subTitle).assertIsDisplayed()
        assertEquals(Screen.PLAYING, viewModel.currentScreen.value)
    }

    @Test
    fun settingsChangeSpeedSoundVisualsAndMute() {
        click("設定")
        // The SLOW speed's label, as the assertion below confirms.
        click("じっくり")
        compose.onNodeWithText("✓ じっくり").assertIsDisplayed()
        assertEquals(TextSpeed.SLOW, viewModel.textSpeed.value)
        click("サウンド表示: ON")
        compose.onNodeWithText("サウンド表示: OFF").assertIsDisplayed()
        click("ミュート: OFF")
        compose.onNodeWithText("ミュート: ON").assertIsDisplayed()
        assertTrue(PerfectDaySoundManager.isMuted)

        click("戻る")
        click("はじめから")
        // With sound visuals off, the BGM and SE row no longer appears during play.
        compose.onNodeWithText("♪ BGM: ${prologue[0].bgm.label}  SE: ${prologue[0].se.label}").assertDoesNotExist()
    }

    @Test
    fun clearAllProgressGoesBackToAnEmptyTitle() {
        click("はじめから")
        // Leaving play for the title leaves an autosave, so continue is shown.
        click("タイトル")
        compose.onNodeWithText("つづきから").assertIsDisplayed()
        click("設定")
        click("すべての進行状況を消去")
        awaitText("はじめから")
        compose.onNodeWithText("つづきから").assertDoesNotExist()
    }

    @Test
    fun visualEffectsShowDifferently() {
        compose.runOnUiThread { viewModel.setChapter(2) }
        tapText(4)
        // The frame clock is stopped so the test steps the animations by hand.
        compose.mainClock.autoAdvance = false
        tapText()
        // 50 ms into the 600 ms fade, the flash must exist and the glitch must not, so this
        // chapter 2 line fires only the flash.
        compose.mainClock.advanceTimeBy(50)
        compose.onNodeWithTag("flash").assertExists()
        compose.onNodeWithTag("glitch").assertDoesNotExist()
        // 1000 ms is past the fade, so the overlay is gone.
        compose.mainClock.advanceTimeBy(1000)
        compose.onNodeWithTag("flash").assertDoesNotExist()

        compose.runOnUiThread { viewModel.setChapter(1) }
        tapText(4)
        tapText()
        // 30 ms into the first 40 ms shake step, the stage has moved off 0. After another 1000 ms,
        // well past the 280 ms shake, it is back at 0.
        compose.mainClock.advanceTimeBy(30)
        assertNotEquals(0.dp, compose.onNodeWithTag("stage").getUnclippedBoundsInRoot().left)
        compose.onNodeWithTag("flash").assertDoesNotExist()
        compose.mainClock.advanceTimeBy(1000)
        assertEquals(0.dp, compose.onNodeWithTag("stage").getUnclippedBoundsInRoot().left)

        compose.runOnUiThread { viewModel.setChapter(0) }
        // The tap after these 36 is the one checked: it must bring up the glitch overlay and no
        // flash.
        tapText(36)
        tapText()
        compose.mainClock.advanceTimeBy(50)
        compose.onNodeWithTag("glitch").assertExists()
        compose.onNodeWithTag("flash").assertDoesNotExist()
    }
}
