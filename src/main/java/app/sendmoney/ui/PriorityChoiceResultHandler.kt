/*
 * Receives the fee priority dialog's result bundle; when it carries a FeeWithPriority, makes it
 * the current network fee and reruns fee estimation with the entered BTC amount and address.
 */
package app.sendmoney.ui

import app.listeners.AmountReader
import android.os.Bundle
import me.solvotix.android.domain.model.wallet.FeeWithPriority
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment

class PriorityChoiceResultHandler(
    private val fragment: SendMoneyFragment
): (Bundle)->Unit
{
    override fun invoke(bundle: Bundle)
    {
        val choice = bundle.getParcelable<FeeWithPriority>( "PRIORITY_CHOICE_RESULT_KEY" )
        // A bundle without that key is ignored.
        if ( choice != null )
        {
            // update [current] Fee
            fragment.viewModel.setCurrentNetworkFee(choice)

            // change state automatically - fee changed
            fragment.withBinding {

                fragment.viewModel.estimateFee( AmountReader.read(editTextBtcAmount), editTextRecipientAddress.text.toString() )
            }

        }
    }
}
