/*
 * Immutable snapshot of the screen: progress index, current suggestions and two separate error
 * flags.
 */
package me.solvotix.android.presentation.backup.verification

data class BackupVerificationViewState(
    val wordProgress: Int = 0,
    val suggestions: List<String> = listOf(),
    val wordInputError: Boolean = false,
    val incorrectWordInputError: Boolean = false
)
