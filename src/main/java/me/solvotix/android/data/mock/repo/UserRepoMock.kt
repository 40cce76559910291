/*
 * Implements UserRepo without a server. Every method returns the configured error from checkError
 * straight away, or else waits two seconds and succeeds. isNicknameAvailable and createAccount
 * both return the constructor's available flag, whatever arguments are passed. restoreAccount
 * always returns the same fixed string.
 */
package me.solvotix.android.data.mock.repo

import me.solvotix.android.data.mock.ErrorMock
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.UserRepo
import me.solvotix.android.domain.usecase.Output

class UserRepoMock(private val available: Boolean, errorMock: ErrorMock) : BaseRepoMock(errorMock), UserRepo {

    override suspend fun isNicknameAvailable(nickname: String): Output<Boolean> {
        checkError<Boolean>()?.let {
            return it
        }

        mockDelay()
        return Output.Success(available)
    }

    override suspend fun createAccount(
            nickname: String,
            pubKey: String,
            mnemonic: String,
            password: String,
            code: String,
            email: String
    ): Output<Boolean> {
        // None of the six arguments affect the result; only errorMock and available do.
        checkError<Boolean>()?.let {
            return it
        }

        mockDelay()
        return Output.Success(available)
    }

    override suspend fun restoreAccount(
            nickname: String,
            password: String,
            phone: String,
            email: String,
            code: String
    ): Output<String> {
        // Errors come back before the delay, as in the other methods.
        checkError<String>()?.let {
            return it
        }

        mockDelay()
        return Output.Success("nickname")
    }

    /**
     * For PROX_ERROR this mock yields a GeneralError with no cause, the same as KeyRepoMock.
     */
    override fun getProxError(): ProxError = ProxError.GeneralError()
}
