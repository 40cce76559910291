package me.solvotix.android.domain.usecase

import me.solvotix.android.data.memory.SessionStorage
import me.solvotix.android.domain.repo.KeyRepo

/**
 * The backend's public key: the stored one, else fetched from the backend and stored.
 */
class CachedServerPubKeyUseCase(
    private val keyRepo: KeyRepo,
    private val sessionStorage: SessionStorage
) : UseCase<Unit, Output<String>>() {

    override suspend fun execute(input: Unit): Output<String> {
        sessionStorage.serverPubKey?.let { return Output.Success(it) }
        val output = keyRepo.pubKey()
        if (output is Output.Success) sessionStorage.serverPubKey = output.result
        return output
    }
}
