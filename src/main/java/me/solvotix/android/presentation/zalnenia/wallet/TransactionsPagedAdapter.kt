/*
 * Displays WalletTransactionInfoData rows in a RecyclerView using the same diffing and
 * currency-payload scheme as TransactionsBitcoinAdapter, but it never requests more rows. Lists
 * arrive through submitList, and rows match by transactionId. When courseCurrencyData changes,
 * PAYLOAD_CURRENCY is sent, so TransactionViewHolder.updateCurrency runs instead of bindHolder.
 */
package me.solvotix.android.presentation.zalnenia.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import me.solvotix.android.databinding.ItemCryptocurrencyTransactionBinding
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData

class TransactionsPagedAdapter(
    locale: Locale,
    private val onItemClick: (WalletTransactionInfoData) -> Unit
) : ListAdapter<WalletTransactionInfoData, TransactionViewHolder>(
    diffCallback
) {

    companion object {
        private const val PAYLOAD_CURRENCY = "payload_currency"

        /**
         * Only pairs with equal transactionId that fail areContentsTheSame reach getChangePayload.
         */
        val diffCallback: DiffUtil.ItemCallback<WalletTransactionInfoData> =
            object : DiffUtil.ItemCallback<WalletTransactionInfoData>() {
                override fun areItemsTheSame(
                    oldItem: WalletTransactionInfoData,
                    newItem: WalletTransactionInfoData
                ): Boolean {
                    return oldItem.transactionId == newItem.transactionId
                }

                override fun areContentsTheSame(
                    oldItem: WalletTransactionInfoData,
                    newItem: WalletTransactionInfoData
                ): Boolean {
                    // Only typeCurrency of the currency data is compared, so rows whose
                    // courseCurrencyData differs in other fields count as unchanged.
                    return oldItem.transactionId == newItem.transactionId &&
                        oldItem.timestamp == newItem.timestamp &&
                        oldItem.sumTransaction == newItem.sumTransaction &&
                        oldItem.incoming == newItem.incoming &&
                        oldItem.transactionId == newItem.transactionId &&
                        oldItem.courseCurrencyData?.typeCurrency == newItem.courseCurrencyData?.typeCurrency &&
                        oldItem.cryptoCurrency == newItem.cryptoCurrency
                }

                // A non-null result reaches the payloads list of the three-argument
                // onBindViewHolder, and null gives a full rebind.
                override fun getChangePayload(
                    oldItem: WalletTransactionInfoData,
                    newItem: WalletTransactionInfoData
                ): Any? =
                    if (oldItem.courseCurrencyData != newItem.courseCurrencyData) {
                        PAYLOAD_CURRENCY
                    } else {
                        null
                    }
            }
    }

    /**
     * This uses one fixed month-first pattern whose month names come from the given locale, and
     * the instance is shared by every holder this adapter creates.
     */
    private val dateFormat = SimpleDateFormat("MMM d, yyyy HH:mm:ss", locale)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder =
        TransactionViewHolder(
            onItemClick,
            dateFormat,
            ItemCryptocurrencyTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(
        holder: TransactionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads can accumulate before a bind, so contains is used, and any PAYLOAD_CURRENCY
        // limits the redraw to the currency.
        if (payloads.contains(PAYLOAD_CURRENCY)) {
            holder.updateCurrency(getItem(position))
        } else {
            // The base call ends in the two-argument overload below, which does the full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // This full bind runs for new rows and for changes that carry no currency payload.
        holder.bindHolder(getItem(position))
    }
}
