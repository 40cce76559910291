/*
 * Turns the mnemonic from GetMnemonicUseCase into a list of words for backup by splitting on
 * single spaces.
 */
package me.solvotix.android.domain.usecase.wallet

import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class WalletCoreBackUpUseCase(private val getMnemonicUseCase: GetMnemonicUseCase) : UseCase<Unit, List<String>>() {

    override suspend fun execute(parameters: Unit): List<String> {
        return when (val output = getMnemonicUseCase.execute(Unit)) {
            is Output.Success -> {
                output.result.split(" ")
            }
            else -> {
                // Any output other than Output.Success, failure included, yields an empty list.
                listOf()
            }
        }
    }
}
