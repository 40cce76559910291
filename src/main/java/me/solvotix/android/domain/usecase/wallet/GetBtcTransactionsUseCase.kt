/*
 * Fetches one page of Bitcoin transactions for an account from the wallet core and maps each raw
 * record to the domain model. The backend is the test or main network, chosen by the debug info
 * provider. The page can be stored through the account interactor, and the result or any failure
 * is wrapped in Output.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.TransactionsData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.domain.model.wallet.toDomain
import me.solvotix.android.domain.repo.AppDebugInfoProvider
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase
import timber.log.Timber

class GetBtcTransactionsUseCase(
    private val walletRepo: WalletRepo,
    private val accountInfoInteractor: AccountInfoInteractor,
    private val appDebugInfoProvider: AppDebugInfoProvider
) : UseCase<GetBtcTransactionsUseCase.Input, Output<TransactionsData>>() {
    override suspend fun execute(input: Input): Output<TransactionsData> {
        return try {
            // The backend depends only on the test-network flag, while accountId and page pass
            // through unchanged.
            val response = walletRepo.getTransactions(
                if (appDebugInfoProvider.isTestNet()) {
                    WalletBackend.TBC
                } else {
                    WalletBackend.BTC
                },
                input.accountId,
                input.page
            )
            val transactions = response.transactions?.map { rawTransaction ->
                val amount = rawTransaction.amountSatoshi.let {
                    // The amount is kept as a magnitude, so -1500 becomes 1500, and the direction
                    // survives only in the incoming flag taken from the signed raw value, where
                    // zero counts as outgoing.
                    if (it < 0) it * -1 else it
                }
                // When the magnitude equals the fee, the fee is reported as 0: raw -1500 with fee
                // 1500 gives sum 1500 and fee 0, while raw -1500 with fee 200 keeps 200.
                val fee = if (amount == rawTransaction.transactionFee) {
                    0L
                } else {
                    rawTransaction.transactionFee
                }
                WalletTransactionInfoData(
                    transactionId = rawTransaction.id,
                    timestamp = rawTransaction.timestamp,
                    sumTransaction = amount,
                    transactionFee = fee,
                    addresses = rawTransaction.addresses.map {
                        it.toDomain()
                    },
                    incoming = rawTransaction.amountSatoshi > 0
                )
            }
            Timber.d("Gotcha transactions: ${transactions?.size}")
            // Missing fields fall back to defaults, so a null list gives an empty list with total
            // 0, and missing paging gives page 1 of 1.
            val transactionsData = TransactionsData(
                transactions = transactions.orEmpty(),
                totalCount = response.transactionsCount ?: 0,
                loadPages = response.page ?: 1,
                totalPages = response.pagesCount ?: 1
            )
            // Caching runs before Success is built, so a failure while caching also lands in the
            // error branch.
            if (input.needCache) {
                accountInfoInteractor.setBtcTransactions(transactionsData)
            }
            Output.Success(transactionsData)
        } catch (e: Throwable) {
            // Any throwable from the repo, the mapping or the cache is logged and reduced to one
            // WalletCoreError, dropping the cause.
            Timber.e(e)
            Output.Error(listOf(ProxError.WalletCoreError))
        }
    }

    /**
     * By default the first page is requested and cached.
     */
    data class Input(
        val accountId: Int,
        val page: Int = 1,
        val needCache: Boolean = true
    )
}
