/*
 * Holds either a successful value of type T or a list of errors.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.model.ProxError

sealed class Output<T> {
    class Success<T>(val result: T) : Output<T>()
    class Error<T>(val errors: List<ProxError>) : Output<T>()
}
