/*
 * Text speed presets; delayMs grows from FAST 15 to SLOW 80 milliseconds.
 */
package com.example

enum class TextSpeed(val delayMs: Long, val label: String) {
    FAST(15L, "快速"),
    MEDIUM(40L, "通常"),
    SLOW(80L, "じっくり")
}
