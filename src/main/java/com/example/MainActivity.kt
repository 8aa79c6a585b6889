/*
 * Hosts the whole game in one Compose tree under a dark Material theme. PerfectDayApp collects the
 * activity-scoped ViewModel's currentScreen and draws exactly one screen for it. The title and
 * playing screens get open, which records the screen being left before it switches. The menu
 * screens get back, which returns to that recorded screen.
 */
package com.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The launcher: shows the screen that the ViewModel's currentScreen names.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(colorScheme = darkColorScheme()) {
                PerfectDayApp()
            }
        }
    }
}

@Composable
fun PerfectDayApp(viewModel: PerfectDayViewModel = viewModel()) {
    val screen by viewModel.currentScreen.collectAsState()
    // Save, load, settings and chapter select go back to the screen they were opened from.
    var returnScreen by rememberSaveable { mutableStateOf(Screen.TITLE) }
    // screen is read at tap time, so it holds the screen shown now; for example, opening LOAD from
    // PLAYING stores PLAYING, so back from the slot list resumes play rather than going to the
    // title.
    val open: (Screen) -> Unit = { target ->
        returnScreen = screen
        viewModel.setScreen(target)
    }
    val back = { viewModel.setScreen(returnScreen) }
    when (screen) {
        Screen.TITLE -> TitleScreen(viewModel, open)
        Screen.PLAYING -> PlayingScreen(viewModel, open)
        Screen.CHAPTER_SELECT -> ChapterSelectScreen(viewModel, back)
        Screen.SETTINGS -> SettingsScreen(viewModel, back)
        Screen.SAVE -> SlotScreen(viewModel, saving = true, back = back)
        Screen.LOAD -> SlotScreen(viewModel, saving = false, back = back)
    }
}
