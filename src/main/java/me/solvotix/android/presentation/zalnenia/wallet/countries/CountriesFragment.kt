/*
 * Full-screen dialog listing the countries for the currency passed in the navigation arguments.
 * When the view is created, it asks the view model to load that list and sets the toolbar title
 * and a description chosen per currency. It then connects the adapter to the view model's
 * LiveData, so every list the view model posts is submitted to the adapter. The back button
 * dismisses the dialog.
 */
package me.solvotix.android.presentation.zalnenia.wallet.countries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import me.solvotix.android.R
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.databinding.FragmentCountriesBinding
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import org.koin.androidx.viewmodel.ext.android.viewModel

class CountriesFragment: FullScreenDialogFragment<FragmentCountriesBinding>() {

    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCountriesBinding
        get() = FragmentCountriesBinding::inflate

    /**
     * Supplied by Koin and scoped to this fragment, so it lives across configuration changes.
     */
    val viewModel by viewModel<CountriesViewModel>()

    internal val countriesAdapter: CountriesAdapter = CountriesAdapter()
    private val args by navArgs<CountriesFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDefaultObservers(viewModel)
        // Loading starts before the observer is attached. This loses nothing, because LiveData
        // hands its latest value to an observer when it starts observing.
        viewModel.initListCountries(args.cryptoCurrency)

        withBinding {
            // The enum constant's name is the format argument, e.g. "SELLETIX".
            titleToolbar.text = getString(
                    R.string.bitcoin_countries_title, args.cryptoCurrency.name
            )

            // Any constant not listed below leaves the description empty.
            title.text = when (args.cryptoCurrency) {
                CryptoCurrencyEnum.SELLETIX -> getString(R.string.russian_bitcoin_distribution_text)
                CryptoCurrencyEnum.AMBTC -> getString(R.string.american_bitcoin_distribution_text)
                CryptoCurrencyEnum.EUBTC -> getString(R.string.franco_german_bitcoin_distribution_text)
                CryptoCurrencyEnum.LABTC -> getString(R.string.latin_bitcoin_distribution_text)
                CryptoCurrencyEnum.AFBTC -> getString(R.string.african_bitcoin_distribution_text)
                CryptoCurrencyEnum.CNBTC -> getString(R.string.chinese_bitcoin_distribution_text)
                CryptoCurrencyEnum.IPBTC -> getString(R.string.indopacific_bitcoin_distribution_text)
                CryptoCurrencyEnum.MNBTC -> getString(R.string.mena_bitcoin_distribution_text)
                else -> ""
            }

            listCountries.adapter = countriesAdapter

            // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
            // recreated view does not stack a second observer.
            viewModel.listCountriesLD.observe(viewLifecycleOwner) { countriesAdapter.submitList(it) }
            backBtn.setOnClickListener { dismiss() }
        }
    }
}
