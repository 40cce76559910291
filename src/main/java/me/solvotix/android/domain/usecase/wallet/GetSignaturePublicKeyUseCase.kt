package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.data.sharedpreferences.EncryptedPrefs
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

/**
 * The public key of the wallet's signing key, as stored with its address.
 */
class GetSignaturePublicKeyUseCase(
    private val encryptedPrefs: EncryptedPrefs
) : UseCase<Unit, Output<String>>() {

    override suspend fun execute(input: Unit): Output<String> = Output.Success(encryptedPrefs.signaturePublicKey)
}
