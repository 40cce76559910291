/*
 * Returns the wallet encryption key held in encrypted preferences, and creates and saves a new hex
 * string the first time no key exists.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.base.util.wallet.HexStringGenerator
import me.solvotix.android.data.repo.WalletSettingsEncryptedPrefsRepo
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class GenerateSecureStorageKeyUseCase(
    private val encryptedPrefsRepo: WalletSettingsEncryptedPrefsRepo,
    private val hexStringGenerator: HexStringGenerator
) : UseCase<Unit, String>() {

    companion object {
    }

    override suspend fun execute(params: Unit): String {
        var currentKey = encryptedPrefsRepo.walletEncryptionKey
        // An empty stored value means there is no key yet. Once a key is saved, later calls return
        // that same key. Errors here are not caught and reach the caller.
        if (currentKey.isEmpty()) {
            currentKey = hexStringGenerator.generateString(16)
            encryptedPrefsRepo.walletEncryptionKey = currentKey
        }
        Timber.d("Gotcha currentKey loaded")
        return currentKey
    }
}
