/*
 * Sets click listeners on the address text and the copy icon of a bound Bitcoin tab layout. Both
 * listeners get the same fragment and address.
 */
package app.bitcoin.tab

import me.solvotix.android.databinding.FragmentBitcoinTabBinding
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabFragment

/** Установка click-обработчиков адреса и кнопки копирования. */
internal class BindAddressClicksLambda(
    private val view: BitcoinTabFragment,
    private val address: String
) : (FragmentBitcoinTabBinding) -> Unit {
    override fun invoke(binding: FragmentBitcoinTabBinding) {
        with(binding) {
            textViewBtcAddress.setOnClickListener(app.ui.link.ClickDispatcher(this@BindAddressClicksLambda.view, address))
            // This uses a ClickDispatcher from a different package than the one on the address
            // text, with the same arguments.
            imageViewCopy.setOnClickListener(app.clicks.ClickDispatcher(this@BindAddressClicksLambda.view, address))
        }
    }
}
