/*
 * Creates a GetMenaAccountInfoUseCase from the scope's WalletRepo and AccountInfoInteractor and
 * ignores the definition parameters.
 */
package me.solvotix.android.di

import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetMenaAccountInfoUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class MenaAccountInfoUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        return GetMenaAccountInfoUseCase(
                walletInterface = scope.get<WalletRepo>(null, null),
                accountInfoInteractor = scope.get<AccountInfoInteractor>(null, null))
    }

    companion object {
        val instance: MenaAccountInfoUseCaseFactory = MenaAccountInfoUseCaseFactory()
    }
}
