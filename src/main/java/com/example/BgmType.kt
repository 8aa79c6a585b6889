/*
 * Lists the background-music choices, each carrying a display label string.
 */
package com.example

enum class BgmType(val label: String) {
    NONE("消音"),
    UNSETTLING_PIANO("はばたきピコ"),
    MELANCHOLY("メルヘンオルゴール"),
    SUSPENSE("ポップビート"),
    MYSTERIOUS("きらきら星屑"),
    TRIUMPHANT("ハッピーベル")
}
