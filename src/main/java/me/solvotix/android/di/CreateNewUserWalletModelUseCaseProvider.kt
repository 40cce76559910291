/*
 * Builds a CreateNewUserWalletModelUseCase whose only dependency, a SignMessageUseCase, is
 * resolved from the scope; no call parameters are used.
 */
package me.solvotix.android.di

import me.solvotix.android.domain.usecase.CreateNewUserWalletModelUseCase
import me.solvotix.android.domain.usecase.wallet.SignMessageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class CreateNewUserWalletModelUseCaseProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return CreateNewUserWalletModelUseCase(
            signMessageUseCase = scope.get<SignMessageUseCase>()
        )
    }

    companion object {
        /**
         * The provider keeps no state, so one shared instance serves every resolution.
         */
        val instance = CreateNewUserWalletModelUseCaseProvider()
    }
}
