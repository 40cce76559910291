/*
 * Attaches two click handlers to the Bitcoin address text and the copy icon of the tab binding.
 * Both handlers are built from the same fragment and address. The binder is itself a function of
 * the binding, so it can be passed anywhere a binding consumer is expected.
 */
package jaltatra

import app.ui.link.ClickDispatcher as AddressTextClickListener
import app.clicks.ClickDispatcher as CopyIconClickListener
import me.solvotix.android.databinding.FragmentJaltaTraTabBinding
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabFragment

internal class BitcoinAddressBinder(
    private val fragment: JaltaTraTabFragment,
    private val address: String,
) : (FragmentJaltaTraTabBinding) -> Unit {

    override fun invoke(binding: FragmentJaltaTraTabBinding) {
        with(binding) {
            textViewBtcAddress.setOnClickListener(
                AddressTextClickListener(fragment, address)
            )
            imageViewCopy.setOnClickListener(
                CopyIconClickListener(fragment, address)
            )
        }
    }
}
