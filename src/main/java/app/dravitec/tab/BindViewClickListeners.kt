/*
 * Wires the tab's click handling: given the binding, attaches one listener to the address text and
 * one to the copy image, each built from the fragment and address, so it can be passed wherever a
 * binding callback is expected.
 */
package app.dravitec.tab

import app.ui.link.ClickDispatcher as BtcAddressClickListener
import app.clicks.ClickDispatcher as CopyAddressClickListener
import me.solvotix.android.databinding.FragmentDraviTecTabBinding
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabFragment

internal class BindViewClickListeners(
    private val fragment: DraviTecTabFragment,
    private val address: String
) : (FragmentDraviTecTabBinding) -> Unit {

    override fun invoke(binding: FragmentDraviTecTabBinding) {
        binding.textViewBtcAddress.setOnClickListener(
            BtcAddressClickListener(fragment, address)
        )

        binding.imageViewCopy.setOnClickListener(
            CopyAddressClickListener(fragment, address)
        )
    }
}
