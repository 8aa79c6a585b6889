/*
 * Lists the six screens the app can be on.
 */
package com.example

enum class Screen {
    TITLE, PLAYING, CHAPTER_SELECT, SETTINGS, SAVE, LOAD
}
