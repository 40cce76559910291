/*
 * Re-estimates the miner fee for each fee priority and writes the results into the send-money view
 * state. For each entry it picks a wallet backend, then runs the estimate use case with the amount
 * in satoshi and that entry's rate. It copies the entry with the new fee. The rebuilt list then
 * replaces the state's list, and the active fee takes the fee of the entry with the same priority.
 */
package app.sendmoney.ui

import com.gallelin.walletcore.model.WalletBackend
import kotlinx.coroutines.flow.update
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.model.wallet.FeeWithPriority
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.wallet.GetEstimatedFeeUseCase
import me.solvotix.android.presentation.zalnenia.base.fromBtcToSatoshi
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyViewModel
import timber.log.Timber

suspend fun calculateMinersFee(
    amount: Double,
    currency: String,
    accountId: Int,
    feesWithPriority : List<FeeWithPriority>,
    viewModel: SendMoneyViewModel,
    recipientAddress: String,
) {
    Timber.w("calculateMinersFee() amount: $amount, currency: $currency, accountId: $accountId")

    val newFeesList = mutableListOf<FeeWithPriority>()

    // Entries are estimated one after another, so the new list keeps the input order. MNBTC is
    // looked up under the MENA backend name, and other currencies pass through unchanged, together
    // with the test-net flag.
    feesWithPriority.forEach { feeWP ->
        val walletBackend = WalletBackend.getFromCurrency(
            if(currency == CryptoCurrencyEnum.MNBTC.name) WalletBackend.MENA.name else currency,
            viewModel.appDebugInfoProvider.isTestNet()
        )
        // The amount is converted to satoshi through fromBtcToSatoshi, and the fourth argument is
        // passed empty.
        val estimatedFeeUseCaseInput =
            GetEstimatedFeeUseCase.Input(
                walletBackend,
                accountId,
                recipientAddress,
                "",
                fromBtcToSatoshi(amount),
                feeWP.rate
            )

        val result = viewModel.getEstimatedFeeUseCase.execute(estimatedFeeUseCaseInput)
        // -1 marks a fee that the available funds can't cover
        val estimatedFee: Long =  when {
                result is Output.Success -> {
                    result.result.fee
                }
                // Only an error list whose first error is NoFundError maps to -1. Any other
                // failure keeps the entry's previous fee.
                result is Output.Error && result.errors.first() is ProxError.NoFundError -> -1L
                else -> feeWP.fee
            }

        newFeesList.add(feeWP.copy(fee = estimatedFee))

        Timber.w("calculateMinersFee() fee: $estimatedFee, rate: ${feeWP.rate}")

    }

    // A null state stays null. If no new entry matches the active priority, the active fee becomes
    // 0.
    viewModel.mutableViewStateSF.update {
        val feeWP = newFeesList.firstOrNull { feeWP ->
            feeWP.priority == it?.activeNetworkFee?.priority
        }
        val actNetworkFee = it?.activeNetworkFee
        it?.copy(
            feeWithPriorities = newFeesList,
            activeNetworkFee = actNetworkFee?.copy(
                fee = feeWP?.fee ?: 0
            )
        )
    }
}
