/*
 * Draws every screen of the game from the ViewModel's state flows and forwards each tap to a
 * ViewModel method, so no composable here holds story state of its own. Backdrop lays content over
 * a cropped full-screen image. MenuColumn adds the shared title, body and back button used by the
 * slot, chapter and settings menus. PlayingScreen combines the typed text, the choices and a
 * toolbar with three overlay animations, each driven by its own ViewModel event flow. Moving
 * between screens goes through the open and back callbacks from PerfectDayApp; the toolbar's title
 * button instead sets the screen directly.
 */
package com.example

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Translucent black laid under text so it stays readable over the photos; the menu column and the
 * playing screen's panels share it.
 */
private val Panel = Color(0xCC000000)

/**
 * The image is decorative, so it has no content description. Crop fills the screen without
 * distortion by trimming whichever edge overflows. content is drawn after the image, so it always
 * sits on top.
 */
@Composable
private fun Backdrop(image: Int, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(image),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        content()
    }
}

@Composable
private fun MenuColumn(title: String, back: () -> Unit, content: @Composable () -> Unit) {
    Backdrop(R.drawable.img_background_suburb) {
        Column(
            Modifier.fillMaxSize().background(Panel).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(title, fontSize = 24.sp, fontWeight = FontWeight.Bold, color = Color.White)
            // weight(1f) lets the body take all height left after the title and the button, so the
            // back button stays at the bottom however long the list is.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) { content() }
            OutlinedButton(onClick = back) { Text("戻る") }
        }
    }
}

/**
 * The continue button depends on a plain call to hasAutosave, not a collected flow, so it is
 * checked again only when the title recomposes. New game and continue act through the ViewModel.
 * Load, chapter select and settings go through open, so their back button returns here.
 */
@Composable
fun TitleScreen(viewModel: PerfectDayViewModel, open: (Screen) -> Unit) {
    Backdrop(R.drawable.img_background_suburb) {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
        ) {
            Image(painterResource(R.drawable.img_perfect_day_icon), contentDescription = null, modifier = Modifier.size(120.dp))
            Text(stringResource(R.string.app_name), fontSize = 32.sp, fontWeight = FontWeight.Bold, color = Color.White)
            Spacer(Modifier.size(16.dp))
            Button(onClick = { viewModel.startNewGame() }) { Text("はじめから") }
            if (viewModel.hasAutosave()) {
                Button(onClick = { viewModel.loadAutosave() }) { Text("つづきから") }
            }
            Button(onClick = { open(Screen.LOAD) }) { Text("ロード") }
            Button(onClick = { open(Screen.CHAPTER_SELECT) }) { Text("チャプター選択") }
            Button(onClick = { open(Screen.SETTINGS) }) { Text("設定") }
        }
    }
}

@Composable
fun PlayingScreen(viewModel: PerfectDayViewModel, open: (Screen) -> Unit) {
    val chapterId by viewModel.currentChapterId.collectAsState()
    val lineIndex by viewModel.currentLineIndex.collectAsState()
    val typedText by viewModel.typedText.collectAsState()
    val fullyTyped by viewModel.isTextFullyTyped.collectAsState()
    val autoPlay by viewModel.isAutoPlay.collectAsState()
    val soundVisuals by viewModel.showSoundVisuals.collectAsState()
    // currentChapter and currentLine are read inside remember keyed on the collected ids. They are
    // read again whenever the chapter or line index changes, and reused on other recompositions,
    // such as one for each typed character.
    val chapter = remember(chapterId) { viewModel.currentChapter }
    val line = remember(chapterId, lineIndex) { viewModel.currentLine }
    // Backlog visibility is local UI state, so it resets to hidden whenever PlayingScreen leaves
    // composition, for example after a visit to the save screen.
    var showBacklog by remember { mutableStateOf(false) }

    // Each overlay value runs from 0 up to 1 and back; at 0 the overlay is not drawn at all.
    val flash = remember { Animatable(0f) }
    val shake = remember { Animatable(0f) }
    val glitch = remember { Animatable(0f) }
    // Keyed on viewModel, so each collector starts once and survives recompositions. The collector
    // handles one event at a time and runs its animation to the end before it takes the next.
    LaunchedEffect(viewModel) {
        // snapTo jumps straight to full white, then the alpha fades to zero over 600 ms.
        viewModel.flashEvent.collect { flash.snapTo(1f); flash.animateTo(0f, tween(600)) }
    }
    LaunchedEffect(viewModel) {
        viewModel.shakeEvent.collect {
            // Inside repeat, it is the step index, not the event. Steps 0 to 5 alternate between
            // +12 and -12 dp at 40 ms each, then a seventh 40 ms step returns to 0, for 280 ms in
            // all.
            repeat(6) { shake.animateTo(if (it % 2 == 0) 12f else -12f, tween(40)) }
            shake.animateTo(0f, tween(40))
        }
    }
    LaunchedEffect(viewModel) {
        // Same pattern as the flash, with a longer 700 ms fade.
        viewModel.glitchEvent.collect { glitch.snapTo(1f); glitch.animateTo(0f, tween(700)) }
    }

    // The stage's offset uses the lambda form, so shake.value is read during placement and each
    // shake frame moves the stage without recomposing it. The UI test measures the stage's left
    // edge to see the shake.
    Backdrop(R.drawable.img_background_track) {
        // The backlog replaces the stage instead of covering it, so the text box and the toolbar
        // can't be tapped while it is open.
        if (showBacklog) {
            Column(Modifier.fillMaxSize().background(Color(0xEE000000)).padding(16.dp)) {
                Text("バックログ", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color.White)
                LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    items(viewModel.backlog) { entry -> Text(entry, color = Color.White) }
                }
                OutlinedButton(onClick = { showBacklog = false }) { Text("閉じる") }
            }
        } else Column(
            Modifier.fillMaxSize()
                .offset { IntOffset(shake.value.dp.roundToPx(), 0) }
                .testTag("stage")
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Column(Modifier.background(Panel, RoundedCornerShape(8.dp)).padding(8.dp)) {
                Text(chapter.title, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color.White)
                Text(chapter.subTitle, color = Color.White)
                // The BGM and SE labels show only while sound visuals are on and a current line
                // exists.
                if (soundVisuals && line != null) {
                    Text("♪ BGM: ${line.bgm.label}  SE: ${line.se.label}", color = Color(0xFFFFE082))
                }
            }
            Spacer(Modifier.weight(1f))
            // Choices appear only once the line is fully typed, one full-width button each; a line
            // with an empty choice list shows none.
            if (fullyTyped && line != null) {
                line.choices.forEach { choice ->
                    Button(onClick = { viewModel.selectChoice(choice) }, modifier = Modifier.fillMaxWidth()) {
                        Text(choice.text)
                    }
                }
            }
            // The whole text box is the tap target for handleTextClick. The tests show that a tap
            // first completes the typing and then advances.
            Column(
                Modifier.fillMaxWidth()
                    .heightIn(min = 140.dp)
                    .background(Panel, RoundedCornerShape(8.dp))
                    .clickable { viewModel.handleTextClick() }
                    .testTag("textBox")
                    .padding(12.dp)
            ) {
                // The name row appears only for a non-empty speaker, so narration lines show text
                // alone.
                if (!line?.speaker.isNullOrEmpty()) {
                    Text(line.speaker, fontWeight = FontWeight.Bold, color = Color(0xFF80DEEA))
                }
                Text(typedText, color = Color.White, fontSize = 16.sp)
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Here 戻る calls previousParagraph to step back one line, unlike the menus, where
                // the same label means back.
                OutlinedButton(onClick = { viewModel.previousParagraph() }) { Text("戻る") }
                OutlinedButton(onClick = { showBacklog = true }) { Text("バックログ") }
                OutlinedButton(onClick = { viewModel.toggleAutoPlay() }) { Text(if (autoPlay) "オート: ON" else "オート: OFF") }
                OutlinedButton(onClick = { open(Screen.SAVE) }) { Text("セーブ") }
                OutlinedButton(onClick = { open(Screen.LOAD) }) { Text("ロード") }
                // Goes through setScreen rather than open, so returnScreen is not updated.
                OutlinedButton(onClick = { viewModel.setScreen(Screen.TITLE) }) { Text("タイトル") }
            }
        }
        // The overlays are drawn after the stage or the backlog, so they cover both. Each exists
        // only while its value is above zero; the UI test checks for them by tag.
        if (flash.value > 0f) {
            Box(Modifier.fillMaxSize().background(Color.White.copy(alpha = flash.value)).testTag("flash"))
        }
        if (glitch.value > 0f) {
            Canvas(Modifier.fillMaxSize().testTag("glitch")) {
                // The height is cut into 12 bands and every second one is drawn (i = 0, 2 … 10),
                // each half a band tall. i % 4 == 0 gives magenta at 0, 4 and 8 and cyan at the
                // others. (i % 3 - 1) * 24 shifts them -24, 24, 0, -24, 24, 0. Alpha peaks at 0.6.
                val band = size.height / 12
                for (i in 0 until 12 step 2) {
                    drawRect(
                        color = if (i % 4 == 0) Color.Magenta else Color.Cyan,
                        topLeft = Offset((i % 3 - 1) * 24f, i * band),
                        size = Size(size.width, band / 2),
                        alpha = glitch.value * 0.6f
                    )
                }
            }
        }
    }
}

/**
 * Saving offers slots 1 to 5. Loading also lists slot 0, labelled as the autosave, so it can be
 * loaded but never written from here. Each row finds its slot in the collected list by slotId and
 * shows the empty-slot text when none matches.
 */
@Composable
fun SlotScreen(viewModel: PerfectDayViewModel, saving: Boolean, back: () -> Unit) {
    val slots by viewModel.saveSlots.collectAsState()
    // The formatter is built once per screen. The timestamp is taken as epoch milliseconds,
    // because that is what Date(Long) expects.
    val format = remember { SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN) }
    MenuColumn(if (saving) "セーブ" else "ロード", back) {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items((if (saving) 1..5 else 0..5).toList()) { slotId ->
                val slot = slots.find { it.slotId == slotId }
                Column(
                    Modifier.fillMaxWidth()
                        .background(Color(0xFF37474F), RoundedCornerShape(8.dp))
                        .clickable { if (saving) viewModel.saveGame(slotId) else viewModel.loadGame(slotId) }
                        .testTag("slot$slotId")
                        .padding(12.dp)
                ) {
                    Text(if (slotId == 0) "オートセーブ" else "スロット $slotId", fontWeight = FontWeight.Bold, color = Color.White)
                    if (slot == null) {
                        Text("空きスロット", color = Color.LightGray)
                    } else {
                        Text(slot.chapterTitle, color = Color.White)
                        Text(slot.previewText, color = Color.White)
                        Text(format.format(Date(slot.timestamp)), color = Color.LightGray)
                    }
                }
            }
        }
    }
}

/**
 * unlocked is read once with no key, so it does not refresh while this screen stays shown. Locked
 * chapters are still listed, but drawn grey with a lock label and clickable(enabled = false), so
 * tapping one does nothing.
 */
@Composable
fun ChapterSelectScreen(viewModel: PerfectDayViewModel, back: () -> Unit) {
    val unlocked = remember { viewModel.getUnlockedChapterIds() }
    MenuColumn("チャプター選択", back) {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(StoryData.chapters) { chapter ->
                val open = chapter.id in unlocked
                Column(
                    Modifier.fillMaxWidth()
                        .background(if (open) Color(0xFF37474F) else Color(0xFF212121), RoundedCornerShape(8.dp))
                        .clickable(enabled = open) { viewModel.setChapter(chapter.id) }
                        .testTag("chapter${chapter.id}")
                        .padding(12.dp)
                ) {
                    Text(chapter.title, fontWeight = FontWeight.Bold, color = if (open) Color.White else Color.Gray)
                    Text(if (open) chapter.subTitle else "🔒 ロック中", color = if (open) Color.White else Color.Gray)
                }
            }
        }
    }
}

/**
 * Speed and sound visuals come from ViewModel flows, while mute lives in PerfectDaySoundManager.
 */
@Composable
fun SettingsScreen(viewModel: PerfectDayViewModel, back: () -> Unit) {
    val speed by viewModel.textSpeed.collectAsState()
    val soundVisuals by viewModel.showSoundVisuals.collectAsState()
    // Local state seeded once from the manager. After each toggle the code reads isMuted again
    // rather than flipping the local value, so the label shows what the manager actually holds.
    var muted by remember { mutableStateOf(PerfectDaySoundManager.isMuted) }
    MenuColumn("設定", back) {
        Text("テキスト速度", color = Color.White)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The current speed is drawn as a filled button with a check mark and the others are
            // outlined. Tapping the current one just sets the same speed again.
            TextSpeed.values().forEach { option ->
                if (option == speed) {
                    Button(onClick = { viewModel.setTextSpeed(option) }) { Text("✓ ${option.label}") }
                } else {
                    OutlinedButton(onClick = { viewModel.setTextSpeed(option) }) { Text(option.label) }
                }
            }
        }
        OutlinedButton(onClick = { viewModel.toggleSoundVisuals() }) {
            Text(if (soundVisuals) "サウンド表示: ON" else "サウンド表示: OFF")
        }
        OutlinedButton(onClick = {
            PerfectDaySoundManager.setMute(!muted)
            muted = PerfectDaySoundManager.isMuted
        }) {
            Text(if (muted) "ミュート: ON" else "ミュート: OFF")
        }
        // The UI test shows that this ends on the title with the continue button gone.
        Button(onClick = { viewModel.clearAllProgress() }) { Text("すべての進行状況を消去") }
    }
}
