/*
 * One save_slots row: a story position stored in a slot, plus text for listing it.
 */
package com.example

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "save_slots")
data class SaveSlot(
    @PrimaryKey val slotId: Int,
    val chapterId: Int,
    val lineIndex: Int,
    val timestamp: Long,
    val previewText: String,
    val chapterTitle: String
)
