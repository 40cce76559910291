/*
 * Immutable snapshot of the current word and its zero-based position.
 */
package me.solvotix.android.presentation.backup.words

data class BackupWordsViewState(
    val wordProgress: Int = 0,
    val word: String
)
