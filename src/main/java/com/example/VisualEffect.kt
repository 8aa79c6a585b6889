/*
 * Screen effects a story line can request; NONE is the StoryLine default.
 */
package com.example

enum class VisualEffect {
    NONE, FLASH, SHAKE, GLITCH
}
