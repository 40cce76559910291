package me.solvotix.android.presentation.zalnenia.sendmoney

import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.model.response.CalculateTransactionFeeResponse
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.wallet.SendPreparedUseCase

/**
 * Picks the wallet backend and account index from the currency name, then sends the already
 * fee-calculated response.
 */
internal suspend fun SendMoneyViewModel.sendPreparedTransaction(
    currency: String,
    response: CalculateTransactionFeeResponse,
) {
    val result = when (currency) {
        CryptoCurrencyEnum.SELLETIX.name -> {
            sendPreparedUseCase.execute(
                SendPreparedUseCase.Input(
                    WalletBackend.SELLETIX,
                    walletSettingsRepo.getSELLETIXAccountIndex(),
                    response
                )
            )
        }
        CryptoCurrencyEnum.MNBTC.name -> {
            sendPreparedUseCase.execute(
                SendPreparedUseCase.Input(
                    WalletBackend.MENA,
                    walletSettingsRepo.getMENAAccountIndex(),
                    response
                )
            )
        }
        else -> {
            // Any name other than SELLETIX or MNBTC, including an empty one, falls through to the BTC
            // account, on TBC when on testnet.
            val accountIndex = walletSettingsRepo.getBTCAccountIndex()
            sendPreparedUseCase.execute(
                SendPreparedUseCase.Input(
                    if (appDebugInfoProvider.isTestNet()) WalletBackend.TBC else WalletBackend.BTC,
                    accountIndex,
                    response
                )
            )
        }
    }
    // Only a failure updates the LiveData. If its value is null, it stays null.
    if (result is Output.Error) {
        mutableSendFundsLD.value = mutableSendFundsLD.value?.copy(false, true)
    }
}
