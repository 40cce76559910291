/*
 * Classifies an address through the wallet core and returns the response wrapped in Output. The
 * backend is chosen from the input currency together with the app's test-net flag.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.model.response.ClassifyAddressResponse
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class ClassifyAddressUseCase(private val walletRepo: WalletRepo,
                             private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<ClassifyAddressUseCase.Input, Output<ClassifyAddressResponse>>() {

    data class Input(
            val currency: String,
            val address: String
    )

    override suspend fun execute(input: Input): Output<ClassifyAddressResponse> {
        return try {
            val response = walletRepo.classifyAddress(
                    WalletBackend.getFromCurrency(input.currency, appDebugInfoProvider.isTestNet()),
                    input.address)
            Output.Success(response)
        } catch (e: Throwable) {
            // Any Throwable from choosing the backend or from classifyAddress becomes a single
            // WalletCoreError, and the cause is not passed on to the caller.
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }

}
