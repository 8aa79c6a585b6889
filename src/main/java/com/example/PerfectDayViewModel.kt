/*
 * Runs a story player: it holds the current chapter, line index, typed text and backlog as
 * observable state, and saves progress both to slots in Room and to SharedPreferences. setChapter,
 * startNewGame, loadGame, loadAutosave and selectChoice all lead into startLineTyping. That method
 * switches sound, writes the preference autosave and launches a coroutine that reveals the line
 * one character at a time. handleTextClick and the auto-play timer then call nextParagraph, which
 * records the shown line in the backlog and moves to the next line, the next chapter or the title
 * screen. Each restart cancels both typingJob and autoPlayJob, so at most one line is typing or
 * timed at once.
 */
package com.example

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PerfectDayViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val database = AppDatabase.getDatabase(application)
    /**
     * Slot saves and loads go through the repository, but clearAllProgress calls the DAO directly.
     */
    private val repository = SaveGameRepository(database.saveSlotDao())

    private val _currentScreen = MutableStateFlow(Screen.TITLE)
    val currentScreen: StateFlow<Screen> = _currentScreen.asStateFlow()

    private val _currentChapterId = MutableStateFlow(0)
    val currentChapterId: StateFlow<Int> = _currentChapterId.asStateFlow()

    private val _currentLineIndex = MutableStateFlow(0)
    val currentLineIndex: StateFlow<Int> = _currentLineIndex.asStateFlow()

    private val _typedText = MutableStateFlow("")
    val typedText: StateFlow<String> = _typedText.asStateFlow()

    private val _isTextFullyTyped = MutableStateFlow(false)
    val isTextFullyTyped: StateFlow<Boolean> = _isTextFullyTyped.asStateFlow()

    /**
     * Holds earlier lines as "speaker: text" or bare text, and Compose observes the list directly.
     * It is rebuilt on load and cleared on a chapter change or a choice.
     */
    val backlog: SnapshotStateList<String> = mutableStateListOf<String>()

    private val _textSpeed = MutableStateFlow(TextSpeed.MEDIUM)
    val textSpeed: StateFlow<TextSpeed> = _textSpeed.asStateFlow()

    private val _isAutoPlay = MutableStateFlow(false)
    val isAutoPlay: StateFlow<Boolean> = _isAutoPlay.asStateFlow()

    private val _showSoundVisuals = MutableStateFlow(true)
    val showSoundVisuals: StateFlow<Boolean> = _showSoundVisuals.asStateFlow()

    /**
     * Starts as an empty list and keeps the upstream collection running for 5000 ms after the last
     * subscriber leaves, so a brief UI re-subscription does not restart it.
     */
    val saveSlots: StateFlow<List<SaveSlot>> = repository.allSlots
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    /**
     * These event flows have no replay, so an effect emitted while nothing is collecting is
     * dropped and never delivered later.
     */
    private val _flashEvent = MutableSharedFlow<Unit>()
    val flashEvent: SharedFlow<Unit> = _flashEvent.asSharedFlow()

    private val _shakeEvent = MutableSharedFlow<Unit>()
    val shakeEvent: SharedFlow<Unit> = _shakeEvent.asSharedFlow()

    private val _glitchEvent = MutableSharedFlow<Unit>()
    val glitchEvent: SharedFlow<Unit> = _glitchEvent.asSharedFlow()

    /**
     * Kept so that starting a new line, skipping, clearing or teardown can cancel the running
     * typewriter or auto-advance coroutine.
     */
    private var typingJob: Job? = null
    private var autoPlayJob: Job? = null

    fun setScreen(screen: Screen) {
        _currentScreen.value = screen
        // Leaving PLAYING only clears the flag. A pending auto-play timer still fires, but its
        // flag check then does nothing.
        if (screen != Screen.PLAYING) {
            _isAutoPlay.value = false
        }
        if (screen == Screen.TITLE) {
            PerfectDaySoundManager.stopAll()
        }
    }

    fun setChapter(chapterId: Int) {
        // Clamped to valid list positions, so -3 becomes 0 and an id past the end becomes the last
        // index.
        _currentChapterId.value = chapterId.coerceIn(0, StoryData.chapters.lastIndex)
        _currentLineIndex.value = 0
        backlog.clear()
        // The screen must be PLAYING before startLineTyping runs, because saveAutosaveState skips
        // writing on any other screen.
        setScreen(Screen.PLAYING)
        startLineTyping()
    }

    fun setTextSpeed(speed: TextSpeed) {
        _textSpeed.value = speed
    }

    fun toggleAutoPlay() {
        _isAutoPlay.value = !_isAutoPlay.value
        if (_isAutoPlay.value) {
            // Starts the 2.8 s timer at once. If the line is still typing, the timer finds it
            // incomplete and does nothing, and the typing coroutine starts a fresh timer when it
            // finishes.
            triggerAutoPlayTimer()
        } else {
            autoPlayJob?.cancel()
        }
    }

    fun toggleSoundVisuals() {
        _showSoundVisuals.value = !_showSoundVisuals.value
    }

    val currentChapter: Chapter
        get() = StoryData.chapters.find { it.id == _currentChapterId.value } ?: StoryData.chapters[0]

    val currentLine: StoryLine?
        get() {
            val chapterLines = currentChapter.lines
            val idx = _currentLineIndex.value
            // Null when the index is past the end; startLineTyping treats that as an empty line
            // that is already finished.
            return if (idx in chapterLines.indices) chapterLines[idx] else null
        }

    /**
     * テキストをタップした際の処理。
     * 1. 文字の送りが完了していなければ即座に文末まで表示。
     * 2. 既に完了していれば、選択肢がない場合に次の文へ進む。
     */
    fun handleTextClick() {
        // A tap on a line that is still typing only completes it, so a second tap is needed to
        // advance.
        if (!_isTextFullyTyped.value) {
            // タイピング途中なら中断し、現在行の全文を即座に表示
            typingJob?.cancel()
            _typedText.value = currentLine?.text ?: ""
            _isTextFullyTyped.value = true

            // 視覚エフェクトを発動する
            triggerVisualEffects()
            
            // オートプレイ中ならタイマーを開始
            if (_isAutoPlay.value) {
                triggerAutoPlayTimer()
            }
        } else {
            // タイピング完了済みの場合
            val line = currentLine
            // A null line counts as having no choices, so the tap advances.
            if (line?.choices?.isNotEmpty() == true) {
                // 選択肢が表示されている場合は何もしない（UIボタン側のクリックに委ねる）
                return
            }
            // 次の段落へ
            nextParagraph()
        }
    }

    /**
     * 次の段落、次の章、あるいはゲーム終了状態への移行を管理。
     */
    fun nextParagraph() {
        val chapterLines = currentChapter.lines
        val nextIdx = _currentLineIndex.value + 1
        
        // With 5 lines at index 3, nextIdx 4 stays in the chapter. At index 4, nextIdx 5 takes the
        // end-of-chapter branch.
        if (nextIdx < chapterLines.size) {
            // 同じ章の次の行へ
            val speaker = currentLine?.speaker ?: ""
            // Uses the typed text, which matches what was shown; handleTextClick and the auto-play
            // timer only call this once the line is fully typed.
            val fullMsg = if (speaker.isNotEmpty()) "$speaker: ${_typedText.value}" else _typedText.value
            
            // バックログに直前の段落を記録
            if (backlog.isEmpty() || backlog.last() != fullMsg) {
                // Consecutive identical entries are skipped, so two equal lines by the same
                // speaker leave one entry.
                backlog.add(fullMsg)
            }
            
            _currentLineIndex.value = nextIdx
            startLineTyping()
        } else {
            // チャプター末尾に達した場合
            val currentChapId = _currentChapterId.value
            // Reaching the end of any of the listed ids ends the run instead of moving on to id +
            // 1.
            val isEndingChapter = currentChapId == 4 || currentChapId == 6 || currentChapId == 8 || currentChapId == 9 || 
                                  currentChapId == 12 || currentChapId == 14 || currentChapId == 16 || currentChapId == 17
            
            if (isEndingChapter) {
                // ゲーム終了状態
                _isAutoPlay.value = false
                // Removing the position keys makes hasAutosave false, so a finished run cannot be
                // resumed from the preference autosave.
                clearAutosave()
                _currentScreen.value = Screen.TITLE
            } else {
                // 次の章へ自動遷移
                val nextChapterId = currentChapId + 1
                // Past the last list position there is no next chapter, so this also returns to
                // the title screen.
                if (nextChapterId < StoryData.chapters.size) {
                    setChapter(nextChapterId)
                } else {
                    _isAutoPlay.value = false
                    clearAutosave()
                    _currentScreen.value = Screen.TITLE
                }
            }
        }
    }

    fun autosaveToRoom() {
        viewModelScope.launch {
            // Keeps the first 35 characters, turns line breaks into spaces and later appends
            // "...". With no current line, the fixed placeholder is used.
            val previewText = currentLine?.text?.take(35)?.replace("\n", " ") ?: "空欄のセーブデータ"
            val slot = SaveSlot(
                slotId = 0, // 固定の0番をオートセーブ枠として使用
                chapterId = _currentChapterId.value,
                lineIndex = _currentLineIndex.value,
                timestamp = System.currentTimeMillis(),
                previewText = "$previewText...",
                chapterTitle = "${currentChapter.title} - ${currentChapter.subTitle}"
            )
            // Always writes slot 0, the same slot that saveGame(0) targets.
            repository.insert(slot)
        }
    }

    fun selectChoice(choice: StoryChoice) {
        // 選択肢に基づいて状態を遷移。別の章にジャンプする場合、chapterId指定があればそれに従う。
        if (choice.targetChapterId != null) {
            _currentChapterId.value = choice.targetChapterId
            // When targetLineIndex is out of range, currentLine becomes null and the line shows as
            // empty and finished.
            _currentLineIndex.value = choice.targetLineIndex
        } else {
            // 現在の章内で指定行へジャンプ
            _currentLineIndex.value = choice.targetLineIndex
        }
        
        backlog.clear() // 選択肢で大きく状態が変わったときはバックログリセット
        
        // 進行状態を自動的にルーム（オートセーブ）にセーブする
        autosaveToRoom()
        
        // The screen is not changed here, so the preference autosave in startLineTyping runs only
        // if the screen is already PLAYING.
        startLineTyping()
    }

    fun previousParagraph() {
        val currIdx = _currentLineIndex.value
        // Steps back only within the current chapter; at index 0 nothing happens.
        if (currIdx > 0) {
            // バックログにて簡易的に戻る処理
            _currentLineIndex.value = currIdx - 1
            if (backlog.isNotEmpty()) {
                // Drops the newest backlog entry, which nextParagraph added when it left the line
                // being returned to.
                backlog.removeAt(backlog.size - 1)
            }
            startLineTyping()
        }
    }

    /**
     * 文字送りを開始（タイピングJob起動）
     */
    private fun startLineTyping() {
        // Cancelling both jobs first stops the previous line from typing into _typedText or
        // auto-advancing past this one.
        typingJob?.cancel()
        autoPlayJob?.cancel()
        _isTextFullyTyped.value = false
        _typedText.value = ""

        val line = currentLine ?: run {
            // Marking the line finished lets the next tap reach nextParagraph.
            _isTextFullyTyped.value = true
            return
        }

        // BGM・SE切替
        PerfectDaySoundManager.playBgm(line.bgm)
        PerfectDaySoundManager.playSe(line.se)

        // SharedPreferencesへのオートセーブ
        saveAutosaveState()

        val fullText = line.text
        // Speed is read once, so a new setting takes effect from the next line.
        val delayTime = _textSpeed.value.delayMs

        typingJob = viewModelScope.launch {
            var builder = ""
            // With "abc" and a 30 ms delay this emits "a", "ab", "abc", waiting after each, so the
            // line is complete after about 90 ms.
            fullText.forEach { char ->
                builder += char
                _typedText.value = builder
                delay(delayTime)
            }
            _isTextFullyTyped.value = true
            
            // 視覚エフェクトをトリガー
            triggerVisualEffects()

            // 文末に達したらオートプレイの自動送りをトリガー
            if (_isAutoPlay.value) {
                triggerAutoPlayTimer()
            }
        }
    }

    private fun triggerVisualEffects() {
        // Read when called, so the effect belongs to the line that just completed.
        val effect = currentLine?.visualEffect ?: VisualEffect.NONE
        viewModelScope.launch {
            when (effect) {
                VisualEffect.FLASH -> _flashEvent.emit(Unit)
                VisualEffect.SHAKE -> _shakeEvent.emit(Unit)
                VisualEffect.GLITCH -> _glitchEvent.emit(Unit)
                VisualEffect.NONE -> Unit
            }
        }
    }

    private fun triggerAutoPlayTimer() {
        autoPlayJob?.cancel()
        autoPlayJob = viewModelScope.launch {
            // 文末読了後短時間ウェイトし次へ進む
            delay(2800)
            // Checked again after the wait because auto play may have been switched off, or a new
            // line may still be typing.
            if (_isTextFullyTyped.value && _isAutoPlay.value) {
                nextParagraph()
            }
        }
    }

    /**
     * 特定のスロットへセーブ
     */
    fun saveGame(slotId: Int) {
        viewModelScope.launch {
            // Uses the same preview format as autosaveToRoom; slotId is passed through unchecked.
            val previewText = currentLine?.text?.take(35)?.replace("\n", " ") ?: "空欄のセーブデータ"
            val slot = SaveSlot(
                slotId = slotId,
                chapterId = _currentChapterId.value,
                lineIndex = _currentLineIndex.value,
                timestamp = System.currentTimeMillis(),
                previewText = "$previewText...",
                chapterTitle = "${currentChapter.title} - ${currentChapter.subTitle}"
            )
            repository.insert(slot)
        }
    }

    /**
     * 特定のスロットからロード
     */
    fun loadGame(slotId: Int) {
        viewModelScope.launch {
            // A missing slot leaves the current state unchanged.
            val slot = repository.getSlot(slotId) ?: return@launch
            _currentChapterId.value = slot.chapterId
            _currentLineIndex.value = slot.lineIndex
            backlog.clear()
            
            // 現在行までの履歴をバックログに再構築する
            currentChapter.lines.take(slot.lineIndex).forEach {
                backlog.add(if (it.speaker.isNotEmpty()) "${it.speaker}: ${it.text}" else it.text)
            }

            // Setting the screen before typing also writes the restored position as the preference
            // autosave.
            setScreen(Screen.PLAYING)
            startLineTyping()
        }
    }

    /**
     * 新しいゲームを開始
     */
    fun startNewGame() {
        _currentChapterId.value = 0
        _currentLineIndex.value = 0
        backlog.clear()
        setScreen(Screen.PLAYING)
        startLineTyping()
    }

    // =======================================================================
    // SharedPreferencesによる自動セーブ
    // =======================================================================
    fun hasAutosave(): Boolean {
        val prefs = getApplication<Application>().getSharedPreferences("story_save", Context.MODE_PRIVATE)
        // Only the chapter key is checked; the line-index key is not.
        return prefs.contains("autosave_chapter_id")
    }

    fun loadAutosave() {
        val prefs = getApplication<Application>().getSharedPreferences("story_save", Context.MODE_PRIVATE)
        val chId = prefs.getInt("autosave_chapter_id", -1)
        val lIdx = prefs.getInt("autosave_line_index", -1)
        // A missing key reads as -1, so nothing loads unless both keys were written.
        if (chId >= 0 && lIdx >= 0) {
            _currentChapterId.value = chId
            _currentLineIndex.value = lIdx
            backlog.clear()
            currentChapter.lines.take(lIdx).forEach {
                backlog.add(if (it.speaker.isNotEmpty()) "${it.speaker}: ${it.text}" else it.text)
            }
            setScreen(Screen.PLAYING)
            startLineTyping()
        }
    }

    private fun saveAutosaveState() {
        // Skips writing when the screen is not PLAYING.
        if (_currentScreen.value != Screen.PLAYING) return
        val prefs = getApplication<Application>().getSharedPreferences("story_save", Context.MODE_PRIVATE)
        val chId = _currentChapterId.value
        
        // 現在の章IDと行インデックスを保存
        val editor = prefs.edit()
        editor.putInt("autosave_chapter_id", chId)
        editor.putInt("autosave_line_index", _currentLineIndex.value)
        
        // 最高到達章情報の記録更新
        val savedHighest = prefs.getInt("highest_chapter_id", 0)
        // The highest value only grows, so replaying an earlier chapter keeps the larger stored
        // value.
        if (chId > savedHighest) {
            editor.putInt("highest_chapter_id", chId)
        }
        
        // 該当した章を解禁リストのセットに追加
        val unlocked = getUnlockedChapterIds().toMutableSet()
        unlocked.add(chId)
        // SharedPreferences stores sets only as strings, so ids go through toString here and back
        // through toIntOrNull when read.
        editor.putStringSet("unlocked_chapters_set", unlocked.map { it.toString() }.toSet())
        editor.apply()
    }

    fun getUnlockedChapterIds(): Set<Int> {
        val prefs = getApplication<Application>().getSharedPreferences("story_save", Context.MODE_PRIVATE)
        if (!prefs.contains("unlocked_chapters_set")) {
            val savedHighest = prefs.getInt("highest_chapter_id", 0)
            // A highest value of 3 gives {0, 1, 2, 3}, and chapter 0 is always included.
            return (0..savedHighest).toMutableSet().also { it.add(0) }
        }
        val set = prefs.getStringSet("unlocked_chapters_set", emptySet()) ?: emptySet()
        // Entries that do not parse as integers are dropped.
        return set.mapNotNull { it.toIntOrNull() }.toMutableSet().also { it.add(0) }
    }

    fun getHighestUnlockedChapterId(): Int {
        val prefs = getApplication<Application>().getSharedPreferences("story_save", Context.MODE_PRIVATE)
        return prefs.getInt("highest_chapter_id", 0)
    }

    fun clearAutosave() {
        val prefs = getApplication<Application>().getSharedPreferences("story_save", Context.MODE_PRIVATE)
        // Only the position keys are removed; the highest chapter and the unlocked set survive a
        // finished run.
        prefs.edit().remove("autosave_chapter_id").remove("autosave_line_index").apply()
    }

    fun clearAllProgress() {
        viewModelScope.launch {
            // 1. RoomDBの全スロットセーブデータの消去
            database.saveSlotDao().clearAll()
            
            // 2. SharedPreferencesの全消去
            val prefs = getApplication<Application>().getSharedPreferences("story_save", Context.MODE_PRIVATE)
            // Clears every key in story_save, including the unlocked set and the highest chapter.
            prefs.edit().clear().apply()
            
            // 3. プレイ状態を初期化
            _currentChapterId.value = 0
            _currentLineIndex.value = 0
            backlog.clear()
            _isAutoPlay.value = false
            _typedText.value = ""
            _isTextFullyTyped.value = false
            
            // Cancelled so that neither coroutine keeps typing or advancing into the freshly reset
            // state.
            typingJob?.cancel()
            autoPlayJob?.cancel()
            PerfectDaySoundManager.stopAll()

            // 4. 画面タイトルへ
            _currentScreen.value = Screen.TITLE
        }
    }

    override fun onCleared() {
        super.onCleared()
        typingJob?.cancel()
        autoPlayJob?.cancel()
        // The sound manager is not tied to viewModelScope, so playback is stopped here on
        // teardown.
        PerfectDaySoundManager.stopAll()
    }
}
