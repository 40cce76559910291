/*
 * Asks the wallet repo to price a SELLETIX transaction for the given account, addresses, amount
 * and fee rate, then turns the response into EstimateTransactionData. There are two failure paths.
 * An error flag inside the response is converted with toProxError and logged at info level. Any
 * thrown exception is logged and mapped to WalletCoreError.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.model.response.CalculateTransactionFeeResponse
import me.solvotix.android.data.converter.toProxError
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.EstimateTransactionData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class GetSelleTixEstimatedFeeUseCase(
    private val walletRepo: WalletRepo
) : UseCase<GetSelleTixEstimatedFeeUseCase.Input, Output<EstimateTransactionData>>() {
    override suspend fun execute(input: Input): Output<EstimateTransactionData> {
        return try {
            val response = walletRepo.calculateTransactionFee(
                WalletBackend.SELLETIX,
                input.accountId,
                input.receivingAddress,
                input.changeAddress,
                input.amount,
                input.feePerKb
            )
            // The error flag is checked first, and result is only read when no error is reported.
            if (response.error.error) {
                Timber.i("Get SELLETIX estimated fee failed with: ${response.error.toProxError()}")
                Output.Error(listOf(response.error.toProxError()))
            } else {
                // If result has another type, the cast throws ClassCastException, which the catch
                // below turns into WalletCoreError.
                val result = response.result as CalculateTransactionFeeResponse
                // A null fee, amount or additional fee becomes 0, and the raw response is attached
                // as well.
                Output.Success(
                    EstimateTransactionData(
                        result.fee ?: 0L,
                        result.amount ?: 0L,
                        result.additionalFeeValue ?: 0L,
                        result
                    )
                )
            }
        } catch (e: Throwable) {
            Timber.e(e)
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }

    /**
     * These values are passed unchanged, in this order, to calculateTransactionFee.
     */
    data class Input(
        val accountId: Int,
        val receivingAddress: String,
        val changeAddress: String,
        val amount: Long,
        val feePerKb: Long
    )
}
