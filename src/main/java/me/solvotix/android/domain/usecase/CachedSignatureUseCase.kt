/*
 * Signs the server public key and stores the result in the session. It gets the key from
 * CachedServerPubKeyUseCase, loads the mnemonic, signs the key with SignMessageUseCase, then
 * writes the signed message to SessionStorage. Every failing step returns Output.Error with an
 * empty list, so the caller cannot tell which step failed.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.data.memory.SessionStorage
import me.solvotix.android.domain.model.wallet.SignMessageData
import me.solvotix.android.domain.usecase.wallet.GetMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.SignMessageUseCase
import timber.log.Timber

class CachedSignatureUseCase(
    private val sessionStorage: SessionStorage,
    private val cashedServerPubKeyUseCase: CachedServerPubKeyUseCase,
    private val signMessageUseCase: SignMessageUseCase,
    private val getMnemonicUseCase: GetMnemonicUseCase
) : UseCase<Unit, Output<SignMessageData>>() {

    override suspend fun execute(input: Unit): Output<SignMessageData> {
        val serverPbKeyOutput = cashedServerPubKeyUseCase.execute(Unit)
        if (serverPbKeyOutput is Output.Error){
            return Output.Error(emptyList())
        }
        val serverPubKey = (serverPbKeyOutput as Output.Success).result
        Timber.i("serverPubKey: $serverPubKey $SIGNATURE_CHECK")
        val mnemonic = (getMnemonicUseCase.execute(Unit) as? Output.Success)?.result ?: return Output.Error(emptyList())

        val signatureOutput = signMessageUseCase.execute(SignMessageUseCase.Input(mnemonic, serverPubKey))

        val signature = (signatureOutput as? Output.Success)?.result ?: return Output.Error(emptyList())
        Timber.i("signature: $serverPubKey $SIGNATURE_CHECK")
        // This runs only after signing succeeds, so any failure leaves the earlier session
        // signature in place.
        sessionStorage.signature = signature.signedMessage
        return Output.Success(signature)
    }

    companion object {
        private const val SIGNATURE_CHECK = "SIGNATURE_CHECK"
    }
}
