/*
 * Builds a CachedSignatureUseCase by pulling its four collaborators, each resolved by type through
 * get, from the Koin scope passed in as the first argument.
 */
package me.solvotix.android.di

import me.solvotix.android.data.memory.SessionStorage
import me.solvotix.android.domain.usecase.CachedServerPubKeyUseCase
import me.solvotix.android.domain.usecase.CachedSignatureUseCase
import me.solvotix.android.domain.usecase.wallet.GetMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.SignMessageUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CachedSignatureFactory : Function2<Scope, DefinitionParameters, CachedSignatureUseCase> {
   /**
    * Arguments run left to right, so the dependencies resolve in the order written, and if any
    * type has no Koin definition, get throws before a use case exists.
    */
   override fun invoke(_this: Scope, it: DefinitionParameters): CachedSignatureUseCase = CachedSignatureUseCase(
         cashedServerPubKeyUseCase = _this.get<CachedServerPubKeyUseCase>(),
         sessionStorage = _this.get<SessionStorage>(),
         signMessageUseCase = _this.get<SignMessageUseCase>(), getMnemonicUseCase = _this.get<GetMnemonicUseCase>(),
      )
}
