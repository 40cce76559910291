/*
 * An immutable snapshot of the restore screen whose defaults describe empty, enabled input with no
 * error.
 */
package me.solvotix.android.presentation.onboarding.restore

data class RestoreViewState(
    val inputEnabled: Boolean = true,
    val nextEnabled: Boolean = false,
    val wordProgress: Int = 0,
    val suggestions: List<String> = listOf(),
    val wordInputError: Boolean = false
)
