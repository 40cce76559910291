/*
 * Three stateless outcomes that a `when` can match exhaustively.
 */
package me.solvotix.android.domain.usecase

sealed class UseCaseResult {
    object Success : UseCaseResult()
    object Failure : UseCaseResult()
    object Retry : UseCaseResult()
}
