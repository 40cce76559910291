/*
 * Sets up the send money toolbar: a title formatted with the given title, an options menu, a back
 * icon and a black status bar. Navigation clicks go to a FragmentClickHandler built for the
 * fragment.
 */
package app.sendmoney.ui

import androidx.core.content.ContextCompat

import app.statusui.FragmentClickHandler

import me.solvotix.android.R
import me.solvotix.android.databinding.FragmentSendMoneyBinding
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragment

internal class SendMoneyToolbarBinder(
    private val fragment: SendMoneyFragment,
    private val title: String,
) : (FragmentSendMoneyBinding) -> Unit {
    override fun invoke(binding: FragmentSendMoneyBinding) {
        binding.toolbar.title = fragment.getString(R.string.send_money_send_btc, title)
        fragment.setHasOptionsMenu(true)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_back)
        // The status bar color is skipped when fragment.dialog or its window is null.
        fragment.dialog?.window?.let { window ->
            window.statusBarColor = ContextCompat.getColor(fragment.requireContext(), R.color.black)
        }
        binding.toolbar.setNavigationOnClickListener(FragmentClickHandler(fragment))
    }
}
