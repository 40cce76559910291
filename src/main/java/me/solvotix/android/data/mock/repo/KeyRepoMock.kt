/*
 * Answers KeyRepo.pubKey with a fixed Base64 string after checkError and the two-second mockDelay.
 * When PROX_ERROR is configured, it gives a GeneralError instead.
 */
package me.solvotix.android.data.mock.repo

import me.solvotix.android.data.mock.ErrorMock
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.KeyRepo
import me.solvotix.android.domain.usecase.Output

class KeyRepoMock(errorMock: ErrorMock) : BaseRepoMock(errorMock), KeyRepo {

    override fun getProxError(): ProxError = ProxError.GeneralError()

    override suspend fun pubKey(): Output<String> {
        // An error returns at once, skipping the delay.
        checkError<String>()?.let { return it }

        mockDelay()
        return Output.Success("BOHErWtZeV0R5sfx3kWXLYOc3HfDpQz6IpOa3hR0IfS1LwNnC9eUHx9HKtGuGLTJVBwEo6adfdPNwKkajlC4uqE=")
    }
}
