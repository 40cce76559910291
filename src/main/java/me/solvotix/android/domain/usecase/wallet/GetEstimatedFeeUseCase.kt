/*
 * Asks the wallet repository to calculate a transaction fee from the input's backend, account,
 * addresses, amount and per-kilobyte fee rate, and wraps the outcome in an Output. An error
 * reported in the response becomes a one-item Error list, while anything thrown, including a
 * failed cast of the result, becomes WalletCoreError.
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

class GetEstimatedFeeUseCase(
    private val walletRepo: WalletRepo
) : UseCase<GetEstimatedFeeUseCase.Input, Output<EstimateTransactionData>>() {

    override suspend fun execute(input: Input): Output<EstimateTransactionData> {
        return try {
            val response = walletRepo.calculateTransactionFee(
                input.backend,
                input.accountId,
                input.receivingAddress,
                input.changeAddress,
                input.amount,
                input.feePerKb
            )
            // The response carries its own error flag; when it is set, the result is never read
            // and the converted error is logged and returned.
            if (response.error.error) {
                Timber.i("Get estimated fee failed with: ${response.error.toProxError()}")
                return Output.Error(listOf(response.error.toProxError()))
            } else {
                // An unchecked cast: a result of any other type throws here and lands in the catch
                // below.
                val result = (response.result as CalculateTransactionFeeResponse)

                // Missing fee, amount or additional fee values become 0, and the raw response is
                // kept beside them.
                Output.Success(
                    EstimateTransactionData(
                        result.fee ?: 0,
                        result.amount ?: 0,
                        result.additionalFeeValue ?: 0,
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
     * Fields are passed to calculateTransactionFee unchanged, in declaration order.
     */
    data class Input(
        val backend: WalletBackend,
        val accountId: Int,
        val receivingAddress: String,
        val changeAddress: String,
        val amount: Long,
        val feePerKb: Long
    )

}
