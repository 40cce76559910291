/*
 * Base for the mock repositories. Each mock call first asks checkError, which turns the configured
 * ErrorMock into a ready Output.Error or null. Only on null does it wait in mockDelay and return
 * its success value. PROX_ERROR is delegated to the subclass through getProxError.
 */
package me.solvotix.android.data.mock.repo

import java.io.IOException
import kotlinx.coroutines.delay
import me.solvotix.android.data.mock.ErrorMock
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.Output

abstract class BaseRepoMock(val errorMock: ErrorMock) {

    /**
     * abstract necessary error incarnation
     */
    abstract fun getProxError(): ProxError

    /**
     * Generic so one error fits any Output<T>. Each error is a one-element list, and null means
     * NO_ERROR.
     */
    internal fun <T> checkError(): Output<T>? {
        return when(errorMock) {
            ErrorMock.NO_ERROR -> null
            ErrorMock.CONNECTION_ERROR -> Output.Error(listOf(ProxError.ConnectionError(IOException("mock io error"))))
            ErrorMock.GENERAL_ERROR -> Output.Error(listOf(ProxError.GeneralError(Exception("mock general error"))))
            ErrorMock.PROX_ERROR -> Output.Error(listOf(getProxError()))
        }
    }

    /**
     * Suspends the coroutine for 2000 ms rather than blocking the thread.
     */
    internal suspend fun mockDelay() = delay(2000)
}
