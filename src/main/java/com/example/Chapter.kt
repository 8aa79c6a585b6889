/*
 * Holds one story chapter: its id, two titles and its ordered lines.
 */
package com.example

data class Chapter(
    val id: Int,
    val title: String,
    val subTitle: String,
    val lines: List<StoryLine>,
)
