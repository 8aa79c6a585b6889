/*
 * Option attached to a story line; the nullable fields default to null when omitted.
 */
package com.example

data class StoryChoice(
    val id: String,
    val text: String,
    val targetLineIndex: Int, // ジャンプ先の行インデックス
    val targetChapterId: Int? = null, // 章をまたぐ場合に指定
    val flagName: String? = null // この選択で設定されるフラグ
)
