/*
 * Sound effect kinds, each with a Japanese display label; NONE is silent.
 */
package com.example

enum class SeType(val label: String) {
    NONE("無音"),
    RAIN("シャワー"),
    THUNDER("ピコクラッシュ"),
    HEARTBEAT("きゅん警報"),
    NOISE("チプチプ咀嚼"),
    DOOR("ゲート開閉"),
    PHONE("ぴぴぴ受波")
}
