/*
 * Binds one wallet transaction into a list row: crypto amount, direction label, date, avatar and
 * icon colours, and a converted fiat amount. bindHolder fills every view and stores the item in
 * currentItem. The row's click listener reads currentItem at tap time, so a recycled holder always
 * reports its latest item. updateCurrency later rewrites only the fiat line when new rate data
 * arrives. Incoming and outgoing transactions differ in label, icon, tint and colours.
 */
package me.solvotix.android.presentation.zalnenia.wallet

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.setVisible
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.databinding.ItemCryptocurrencyTransactionBinding
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix
import me.solvotix.android.presentation.zalnenia.base.round

class TransactionViewHolder(
    internal val onItemClick: ((walletTransactionInfoData: WalletTransactionInfoData) -> Unit),
    private val dateFormatter: SimpleDateFormat,
    private val itemBinding: ItemCryptocurrencyTransactionBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Reading this before the first bindHolder throws UninitializedPropertyAccessException.
     */
    internal lateinit var currentItem: WalletTransactionInfoData

    fun bindHolder(item: WalletTransactionInfoData) {
        with(itemBinding) {
            currentItem = item
            root.setOnClickListener { onItemClick(currentItem) }
            sumTransactionBitcoin.text = root.context.resources.getString(
                R.string.bitcoin_format_balance,
                toBtcString(fromSatoshiToSelleTix(item.sumTransaction)),
                currentItem.cryptoCurrency?.name
            )
            typeTransaction.text = itemView.context.getString(
                if (item.incoming) R.string.received else R.string.sent
            )
            userNickname.text = " @sampleuser"
            // The timestamp is multiplied by 1000 because Date takes milliseconds, so
            // 1_600_000_000 becomes 1_600_000_000_000.
            date.text = dateFormatter.format(Date(currentItem.timestamp * 1000))
            iconTypeTransaction.setVisible(true)
            // Both branches set the avatar, icon and tint, so a recycled row never keeps the
            // previous item's direction styling.
            if (currentItem.incoming) {
                userAvatar.setCircleColor(
                    itemBinding.root.context.resources.getColor(R.color.bitcoin_balance_gold))
                iconTypeTransaction.setImageResource(R.drawable.ic_received_bitcoin)
                iconTypeTransaction.setColorFilter(
                    ContextCompat.getColor(itemBinding.root.context, R.color.black),
                    PorterDuff.Mode.MULTIPLY
                )
            } else {
                userAvatar.setCircleColor(
                    itemBinding.root.context.resources.getColor(R.color.bitcoin_balance_gray))
                iconTypeTransaction.setImageResource(R.drawable.ic_sent_bitcoin)
                iconTypeTransaction.setColorFilter(
                    ContextCompat.getColor(itemBinding.root.context, R.color.text_edit_view),
                    PorterDuff.Mode.MULTIPLY
                )
            }


            // With no exchange rate the factor is 0.0, so the fiat figure stays zero, rounded to 3
            // decimals.
            val balanceInConverStaticCurrency = (fromSatoshiToSelleTix(item.sumTransaction) * (item.courseCurrencyData?.exchangeRate
                    ?: 0.0)).round(3)
            // Incoming amounts are gold and outgoing amounts white. This is set on every bind for
            // the same recycling reason.
            val colorBtc = if (currentItem.incoming) R.color.bitcoin_balance_gold else R.color.white
            sumTransactionBitcoin.setTextColor(root.context.resources.getColor(colorBtc))
            // The currency label falls back to USD when courseCurrencyData or its typeCurrency is
            // null.
            sumTransactionCurrency.text =
                root.context.resources.getString(
                    R.string.balance_in_convering, toFiatString(balanceInConverStaticCurrency),
                    root.context.resources.getString(
                        (currentItem.courseCurrencyData?.typeCurrency ?: CurrencyEnum.USD).titleResourceId
                    )
                )
        }
    }

    /**
     * Null data leaves the row unchanged. Unlike bindHolder, this value is not rounded to 3
     * decimals and currentItem is not replaced. With no rate the factor is 0.0, and the currency
     * falls back to USD.
     */
    fun updateCurrency(data: WalletTransactionInfoData?) {
        data?.let {
            val balanceInConverSelectCurrency =
                fromSatoshiToSelleTix(it.sumTransaction) * (data.courseCurrencyData?.exchangeRate
                    ?: 0.0)

            itemBinding.sumTransactionCurrency.text = String.format(
                itemBinding.root.context.resources.getString(R.string.balance_in_convering),
                toFiatString(balanceInConverSelectCurrency),
                itemBinding.root.context.resources.getString(data.courseCurrencyData?.typeCurrency?.titleResourceId
                    ?: CurrencyEnum.USD.titleResourceId)
            )
        }
    }

    companion object {
        private const val defaultIndex = 0
    }
}
