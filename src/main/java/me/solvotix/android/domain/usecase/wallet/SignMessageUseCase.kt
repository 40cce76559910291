/*
 * Signs a message with a mnemonic through the wallet repository, choosing testnet or not from the
 * debug info provider. It returns the signature and public key as SignMessageData.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.SignMessageData
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class SignMessageUseCase(
    private val walletRepo: WalletRepo,
    private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<SignMessageUseCase.Input, Output<SignMessageData>>() {

    data class Input(
        val mnemonic: String,
        val message: String
    )


    override suspend fun execute(input: Input): Output<SignMessageData> {
        return try {
            val mnemonic = input.mnemonic
            // The testnet flag is read before the mnemonic check, so the provider is queried even
            // when the input is rejected.
            val isTestnet = appDebugInfoProvider.isTestNet()
            // An empty mnemonic is refused without calling the repository. It gives the same
            // WalletCoreError as a thrown failure, so callers cannot tell the two cases apart.
            if (mnemonic.isEmpty()) {
                Output.Error(listOf(ProxError.WalletCoreError))
            } else {
                val signedResponse = walletRepo.signMessage("", mnemonic, input.message, isTestnet)
                Output.Success(
                    SignMessageData(
                        signedMessage = signedResponse.signature,
                        publicKey = signedResponse.publicKey
                    )
                )
            }
        } catch (e: Throwable) {
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }

}
