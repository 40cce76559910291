/*
 * Base for suspending operations that map one input to one output and may throw I/O or algorithm
 * errors.
 */
package me.solvotix.android.domain.usecase

import java.io.IOException
import java.security.NoSuchAlgorithmException

abstract class UseCase<in Input, out Output> {
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    abstract suspend fun execute(input: Input): Output
}
