/*
 * One script line with its speaker and audiovisual cues; every cue defaults to NONE, and choices
 * default to empty.
 */
package com.example

data class StoryLine(
    val id: String, // 文のID
    val chapterId: Int,
    val speaker: String, // 話者名
    val text: String,
    val bgm: BgmType = BgmType.NONE, // BGM
    val se: SeType = SeType.NONE,    // 効果音
    val visualEffect: VisualEffect = VisualEffect.NONE, // エフェクト
    val choices: List<StoryChoice> = emptyList() // 選択肢
)
