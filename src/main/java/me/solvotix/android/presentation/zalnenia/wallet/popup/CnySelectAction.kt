/*
 * A popup click action that reports CNY to the given selection callback.
 */
package me.solvotix.android.presentation.zalnenia.wallet.popup

import me.solvotix.android.domain.model.CurrencyEnum

class CnySelectAction(private val onSelect: (CurrencyEnum) -> Unit) : () -> Unit {

    override fun invoke() = onSelect(CurrencyEnum.CNY)

}
