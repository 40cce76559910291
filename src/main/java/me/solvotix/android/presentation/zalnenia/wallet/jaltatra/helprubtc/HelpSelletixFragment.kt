package me.solvotix.android.presentation.zalnenia.wallet.jaltatra.helprubtc

import android.view.ViewGroup
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseFragment
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.databinding.FragmentHelpSelletixBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HelpSelletixFragment : BaseFragment<FragmentHelpSelletixBinding>() {

    companion object {
        const val KEY_IS_BLOCK_SELLETIX = "is_block_selletix"
    }

    private val memoryStorage: DistributionMemoryStorage by inject()

    internal val viewModel: HelpSelletixViewModel by viewModel()

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHelpSelletixBinding get() = FragmentHelpSelletixBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDefaultObservers(viewModel)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start, so the latest state is
            // reapplied when the view returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewStateFlow.collect {
                    // The rate arrives as a string and is truncated to a whole number, which picks
                    // the plural form and is also the shown count: "92.7" becomes 92. An empty
                    // rate leaves the placeholder blank, and a non-numeric rate would throw here.
                    val exRateFiat = if (it.exchangeRate.isEmpty())
                        ""
                    else
                        resources.getQuantityString(
                            R.plurals.plurals_dollars,
                            it.exchangeRate.toDouble().toInt(),
                            it.exchangeRate.toDouble().toInt()
                        )
                    binding?.descriptionValueFive?.text =
                        getString(R.string.help_selletix_description_value_five, exRateFiat)
                }
            }
        }

        withBinding {
            shareButton.setOnClickListener { shareMessage() }
            table.setOnClickListener {
                // The toggle lives in memoryStorage rather than in the fragment. The table and the
                // image are always shown one at a time, and the icon follows the same flag.
                memoryStorage.isViewTable = !memoryStorage.isViewTable
                tableView.isVisible = memoryStorage.isViewTable
                imageView.isVisible = !memoryStorage.isViewTable

                binding?.table?.setImageDrawable(
                    resources.getDrawable(
                        if (memoryStorage.isViewTable)
                            R.drawable.ic_table
                        else
                            R.drawable.ic_help_selletix
                    )
                )
            }
        }
    }

    internal fun shareMessage() {
        // The view model is notified before the share text is sent.
        viewModel.onShareClicked()
        shareMessage(getString(R.string.bitcoin_proxxings_share_text))
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
