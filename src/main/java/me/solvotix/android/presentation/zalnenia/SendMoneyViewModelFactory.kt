/*
 * Creates the SendMoneyViewModel from one caller-supplied value, 22 dependencies resolved from the
 * Koin scope and the app's Android resources. Alongside shared fee, wallet status, send and
 * address-classification pieces, it receives separate spendable-amount, change-address and
 * backend-info use cases for each of three asset families.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SendMoneyViewModelFactory : (Scope, DefinitionParameters) -> SendMoneyViewModel {

    /**
     * The resources come from androidContext(), so Koin must have been started with an Android
     * context; otherwise that lookup throws and no view model is built.
     */
    override operator fun invoke(scope: Scope, params: DefinitionParameters): SendMoneyViewModel {
        // The crypto currency is not in the scope and has to be passed by the caller as the first
        // definition parameter, read as a String. Every other argument is looked up by type.
        return SendMoneyViewModel(
            cryptoCurrency = params.get<String>(0),
            profileInteractor = scope.get(),
            fiatCurrencyDataFactory = scope.get(),
            currentFiatCurrencyInteractor = scope.get(),
            encryptedPrefsInteractor = scope.get(),
            accountInfoInteractor = scope.get(),
            walletUpdateObserver = scope.get(),
            getBtcSpendableAmountUseCase = scope.get(),
            getSelleTixSpendableAmountUseCase = scope.get(),
            getEstimatedFeeUseCase = scope.get(),
            getBtcChangeAddressUseCase = scope.get(),
            getSelletixChangeAddressUseCase = scope.get(),
            getBtcBackendInfoUseCase = scope.get(),
            getSelleTixBackendInfoUseCase = scope.get(),
            walletStatusHolder = scope.get(),
            resources = scope.androidContext().resources,
            analytic = scope.get(),
            walletSettingsRepo = scope.get(),
            appDebugInfoProvider = scope.get(),
            getMenaChangeAddressUseCase = scope.get(),
            getMenaSpendableAmountUseCase = scope.get(),
            sendPreparedUseCase = scope.get(),
            getMenaBackendInfoUseCase = scope.get(),
            classifyAddressUseCase = scope.get()
        )
    }
}
