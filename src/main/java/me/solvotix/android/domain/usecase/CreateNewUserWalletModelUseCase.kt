/*
 * Builds a new user's wallet model by signing the given message with the mnemonic through
 * SignMessageUseCase and pairing the returned public key with the signature. On failure it returns
 * null rather than an error Output.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.model.wallet.SignMessageData
import me.solvotix.android.domain.usecase.wallet.SignMessageUseCase
import me.solvotix.android.presentation.onboarding.startguide.model.NewUserWalletModel
import timber.log.Timber

class CreateNewUserWalletModelUseCase(
    private val signMessageUseCase: SignMessageUseCase
) : UseCase<CreateNewUserWalletModelUseCase.Input, NewUserWalletModel?>() {

    override suspend fun execute(input: Input): NewUserWalletModel? {
        val signatureOutput = signMessageUseCase.execute(
            SignMessageUseCase.Input(
                input.mnemonic,
                input.message
            )
        )

        // A non-success result from signing ends the use case with null.
        val signatureData: SignMessageData = (signatureOutput as? Output.Success)?.result ?: return null
        val signature = signatureData.signedMessage
        val pubKey = signatureData.publicKey

        Timber.i("signed message: : $signature, pub: $pubKey")

        // Both values are nullable. If either is null or empty, for example an empty signature
        // with a valid key, no model is built.
        return if (signature.isNullOrEmpty() || pubKey.isNullOrEmpty()) {
            null
        } else {
            NewUserWalletModel(pubKey, signature)
        }
    }

    data class Input(val mnemonic: String, val message: String)
}
