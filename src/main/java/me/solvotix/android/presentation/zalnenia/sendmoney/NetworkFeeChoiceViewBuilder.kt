package me.solvotix.android.presentation.zalnenia.sendmoney

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import me.solvotix.android.R
import me.solvotix.android.base.ui.ext.roundFiat
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.databinding.ItemSendMoneyNetworkChoiceBinding
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.FeeWithPriority
import me.solvotix.android.presentation.zalnenia.base.fromSatoshiToSelleTix

class NetworkFeeChoiceViewBuilder(
    val context: Context
) {
    /**
     * Create the view based on [ItemSendMoneyNetworkChoiceBinding] from the provided [FeeWithPriority].
     * @param selectedPriority Which priority to show as selected, or it is empty
     * @param feeWithPriority fee to create the selectable card for
     * @param onSelectNetworkFee the function which sends the selected fee to some another fragment, controller or whatever the
     * fee should affect on
     *
     */
    fun build(
        selectedPriority: FeeWithPriority?,
        fiatCurrency: CurrencyEnum?, // for display send funds amount
        cryptoCurrency: String, // for display send funds amount
        courseCurrencyData: CourseCurrencyData?, // exchange rate for display send funds amount
        feeWithPriority: FeeWithPriority, // priority with approximate fee, and expected confirmation time
        onSelectNetworkFee: (id: Int, FeeWithPriority) -> Unit
    ): View {
        val viewBinding: ItemSendMoneyNetworkChoiceBinding = ItemSendMoneyNetworkChoiceBinding.inflate(
            LayoutInflater.from(context)
        )
        //TODO: later check if we can generate the id other way with a more persistent logic
        viewBinding.root.id = View.generateViewId()
        var isSelected = true
        // if we have not selected any priority, set the default one
        if ((selectedPriority?.priority == feeWithPriority.priority) ||
            (selectedPriority == null && feeWithPriority.priority == FeeWithPriority.NetworkFeePriority.NORMAL)
        ) {
            isSelected = true
            // The matching card reports itself during build, before any click, so the callback
            // fires for the preselected fee each time the cards are rebuilt.
            onSelectNetworkFee.invoke(viewBinding.root.id, feeWithPriority)
        } else {
            isSelected = false
        }

        viewBinding.priorityIcon.setImageResource(feeWithPriority.priority.iconId)
        viewBinding.priorityTitle.setText(context.getString(feeWithPriority.priority.titleId))

        viewBinding.priorityTitle.isSelected = isSelected
        viewBinding.priorityFeeFiat.isSelected = isSelected

        // A fee of -1 is shown as zero in both currencies, with the fiat text in red.
        if (feeWithPriority.fee != -1L) {
            // Without exchange-rate data the multiplier falls back to 1.0.
            viewBinding.priorityFeeFiat.text = (toFiatString((fromSatoshiToSelleTix(feeWithPriority.fee) * (courseCurrencyData?.exchangeRate ?: 1.0)).roundFiat()) + " " + fiatCurrency)
            viewBinding.priorityFeeCrypt.text = (toBtcString(fromSatoshiToSelleTix(feeWithPriority.fee)) + " " + cryptoCurrency)
        } else {
            viewBinding.priorityFeeFiat.setTextColor(context.getColor(R.color.main_red))
            viewBinding.priorityFeeFiat.text = (toFiatString(0.0) + " " + fiatCurrency)
            viewBinding.priorityFeeCrypt.text = (toBtcString(0.0) + " " + cryptoCurrency)
        }

        viewBinding.priorityDescription.text = context.getString(
            feeWithPriority.priority.rateId,
            feeWithPriority.rate / 1000
        )

        // A click reports the same id and fee pair as the preselection call above.
        viewBinding.root.setOnClickListener { view -> onSelectNetworkFee.invoke(view.id, feeWithPriority) }

        return viewBinding.root
    }
}
