package mappers

import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.presentation.zalnenia.wallet.alltransactions.AllTransactionsViewModel

/**
 * Gives every listed transaction the screen's exchange rate and coin, so that cached transactions (the
 * offline list) show fiat amounts like freshly loaded pages do.
 */
class ListTransactionMapper(
    private val viewModel: AllTransactionsViewModel
) : (List<WalletTransactionInfoData>) -> List<WalletTransactionInfoData> {

    override fun invoke(transactions: List<WalletTransactionInfoData>): List<WalletTransactionInfoData> {
        transactions.forEach { it.courseCurrencyData = viewModel.exchangeRate }
        return transactions.map { it.copy(cryptoCurrency = viewModel.cryptoCurrency) }
    }
}
