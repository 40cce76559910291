/*
 * Displays WalletTransactionInfoData rows in a RecyclerView and asks the caller for more rows
 * whenever the last row is bound. Lists arrive through ListAdapter's submitList, and diffCallback
 * matches rows by transactionId. When courseCurrencyData changes, a payload is sent so that
 * TransactionViewHolder.updateCurrency runs instead of a full bindHolder. A single date formatter
 * is built per adapter and shared by every holder it creates.
 */
package me.solvotix.android.presentation.zalnenia.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import me.solvotix.android.base.ui.ext.formatterForLocale
import me.solvotix.android.databinding.ItemCryptocurrencyTransactionBinding
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import timber.log.Timber

class TransactionsBitcoinAdapter(
    context: Context,
    locale: Locale,
    private val onItemClick: (WalletTransactionInfoData) -> Unit,
    val loadMoreData: (Int, Boolean) -> Unit
) : ListAdapter<WalletTransactionInfoData, TransactionViewHolder>(
    diffCallback
) {

    companion object {
        private const val PAYLOAD_CURRENCY = "payload_currency"

        /**
         * DiffUtil calls getChangePayload only for pairs that match by transactionId but fail
         * areContentsTheSame.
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
                    // Of the currency data only typeCurrency is compared, so rows whose other
                    // courseCurrencyData fields differ count as unchanged.
                    return oldItem.transactionId == newItem.transactionId &&
                        oldItem.timestamp == newItem.timestamp &&
                        oldItem.sumTransaction == newItem.sumTransaction &&
                        oldItem.incoming == newItem.incoming &&
                        oldItem.transactionId == newItem.transactionId &&
                        oldItem.courseCurrencyData?.typeCurrency == newItem.courseCurrencyData?.typeCurrency &&
                        oldItem.cryptoCurrency == newItem.cryptoCurrency
                }

                // A non-null result lands in the payloads list of the three-argument
                // onBindViewHolder, and null leads to a full rebind.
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
     * formatterForLocale receives a default pattern and a day-first pattern keyed "ru".
     */
    private val dateFormat: SimpleDateFormat = context.formatterForLocale("default" to "MMM d, yyyy HH:mm:ss", "ru" to "d MMM, yyyy HH:mm:ss")

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TransactionViewHolder {
        val binding = ItemCryptocurrencyTransactionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TransactionViewHolder(onItemClick, dateFormat, binding)
    }

    override fun onBindViewHolder(
        holder: TransactionViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Pending payloads can accumulate before a bind, so contains is used, and any
        // PAYLOAD_CURRENCY redraws only the currency.
        if (payloads.contains(PAYLOAD_CURRENCY)) {
            holder.updateCurrency(getItem(position))
        } else {
            // The base call ends in the two-argument overload, which does the full bind.
            super.onBindViewHolder(holder, position, payloads)
        }

        // Reaching the last item requests the next page
        if (position == itemCount - 1) {
            Timber.d("need to load more data: $itemCount WALLET; position: $position")
            // This runs on every bind of the last row, full or payload. With 20 rows, binding
            // position 19 calls loadMoreData(20, false).
            loadMoreData(itemCount, false)
        }
    }

    override fun onBindViewHolder(
        holder: TransactionViewHolder,
        position: Int
    ) {
        holder.bindHolder(getItem(position))
    }
}
