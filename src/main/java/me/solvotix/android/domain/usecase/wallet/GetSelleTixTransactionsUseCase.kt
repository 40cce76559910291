/*
 * Loads one page of SELLETIX transactions from the wallet core. Each transaction becomes
 * WalletTransactionInfoData with a positive amount and a direction flag. The list is wrapped with
 * its page counts in TransactionsData and, when the input asks for it, stored in
 * AccountInfoInteractor. Any throw becomes WalletCoreError and nothing is stored.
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

/**
 * The SELLETIX twin of GetMenaTransactionsUseCase.
 */
class GetSelleTixTransactionsUseCase(
    private val walletRepo: WalletRepo,
    private val accountInfoInteractor: AccountInfoInteractor
) : UseCase<GetSelleTixTransactionsUseCase.Input, Output<TransactionsData>>() {

    /**
     * Pages start at 1. Setting needCache to false lets a caller read further pages without
     * storing them in the interactor.
     */
    data class Input(val accountId: Int, val page: Int = 1, val needCache: Boolean = true)

    override suspend fun execute(input: Input): Output<TransactionsData> = try {
        val response = walletRepo.getTransactions(WalletBackend.SELLETIX, input.accountId, input.page)
        val transactions = response.transactions?.map {
            // The sign gives the direction; a fee equal to the whole amount is not shown.
            val amount = if (it.amountSatoshi < 0) it.amountSatoshi * -1 else it.amountSatoshi
            WalletTransactionInfoData(
                transactionId = it.id,
                timestamp = it.timestamp,
                sumTransaction = amount,
                transactionFee = if (amount == it.transactionFee) 0L else it.transactionFee,
                addresses = it.addresses.map { addressInfo -> addressInfo.toDomain() },
                incoming = it.amountSatoshi > 0
            )
        }.orEmpty()
        /**
         * Missing counts default to 0 transactions, 1 page and page 1, so an empty response still
         * describes one loaded page.
         */
        val result = TransactionsData(
            transactions = transactions,
            totalCount = response.transactionsCount ?: 0,
            totalPages = response.pagesCount ?: 1,
            loadPages = response.page ?: 1
        )
        /**
         * What is stored holds only this page's transactions, along with the page counts.
         */
        if (input.needCache) {
            accountInfoInteractor.setSelleTixTransactions(result)
        }
        Output.Success(result)
    } catch (e: Throwable) {
        Output.Error(listOf(ProxError.WalletCoreError))
    }
}
