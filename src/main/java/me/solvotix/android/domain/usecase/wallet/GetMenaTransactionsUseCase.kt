/*
 * Loads one page of MENA wallet transactions and maps each to domain data with an unsigned amount
 * and a direction flag. The page totals default when absent. By default the mapped page replaces
 * the interactor's cached transactions.
 */
package me.solvotix.android.domain.usecase.wallet

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.model.wallet.TransactionsData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.domain.model.wallet.toDomain
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class GetMenaTransactionsUseCase(
    private val walletRepo: WalletRepo,
    private val accountInfoInteractor: AccountInfoInteractor
) : UseCase<GetMenaTransactionsUseCase.Input, Output<TransactionsData>>() {

    data class Input(val accountId: Int, val page: Int = 1, val needCache: Boolean = true)

    override suspend fun execute(input: Input): Output<TransactionsData> = try {
        val backend = WalletBackend.MENA
        val response = walletRepo.getTransactions(backend, input.accountId, input.page)
        /**
         * A null transaction list from the response gives an empty list rather than an error.
         */
        val transactions = response.transactions?.map {
            // The sign only carries direction: -5000 becomes 5000 with incoming false, and an
            // amount of 0 is also treated as outgoing.
            val amount = if (it.amountSatoshi < 0) it.amountSatoshi * -1 else it.amountSatoshi
            WalletTransactionInfoData(
                transactionId = it.id,
                timestamp = it.timestamp,
                sumTransaction = amount,
                // A fee equal to the whole amount is not shown as a separate fee
                transactionFee = if (amount == it.transactionFee) 0L else it.transactionFee,
                addresses = it.addresses.map { addressInfo -> addressInfo.toDomain() },
                incoming = it.amountSatoshi > 0
            )
        }.orEmpty()
        /**
         * Missing counts default to 0 transactions, 1 page and page 1 loaded, so an empty response
         * still reads as one loaded page.
         */
        val result = TransactionsData(
            transactions = transactions,
            totalCount = response.transactionsCount ?: 0,
            totalPages = response.pagesCount ?: 1,
            loadPages = response.page ?: 1
        )
        /**
         * Set needCache to false to fetch without overwriting the cached transactions, for example
         * when only inspecting a page.
         */
        if (input.needCache) {
            accountInfoInteractor.setMenaTransactions(result)
        }
        Output.Success(result)
    } catch (e: Throwable) {
        // Every failure, including one while caching, is reported as a single WalletCoreError.
        Output.Error(listOf(ProxError.WalletCoreError))
    }
}
