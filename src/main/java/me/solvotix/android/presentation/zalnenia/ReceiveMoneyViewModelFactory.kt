/*
 * Builds the ReceiveMoneyViewModel from four scope-resolved dependencies: the current fiat
 * currency interactor, a QR generator, account info and analytics. The definition parameters are
 * ignored.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReceiveMoneyViewModelFactory : (Scope, DefinitionParameters) -> ReceiveMoneyViewModel {

    override operator fun invoke(scope: Scope, params: DefinitionParameters): ReceiveMoneyViewModel {
        // Each argument is resolved independently by its type, so the order of the scope.get()
        // calls carries no meaning.
        return ReceiveMoneyViewModel(
            currentFiatCurrencyInteractor = scope.get(),
            qrGenerator = scope.get(),
            accountInfoInteractor = scope.get(),
            analytic = scope.get()
        )
    }
}
