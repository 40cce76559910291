package me.solvotix.android.presentation.zalnenia.wallet.infobitcoin

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import me.solvotix.android.R
import me.solvotix.android.base.ui.FullScreenDialogFragment
import me.solvotix.android.base.ui.ext.makeLinks
import me.solvotix.android.base.ui.ext.makeStyledLink
import me.solvotix.android.databinding.FragmentInfoBitcoinBinding
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment that shows info about bitcoin.
 */
class InfoBitcoinFragment : FullScreenDialogFragment<FragmentInfoBitcoinBinding>() {

    val viewModel: InfoBitcoinViewModel by viewModel()
    /**
     * The navigation arguments must include cryptoCurrency, because onViewCreated reads it with no
     * fallback.
     */
    internal val args: InfoBitcoinFragmentArgs by navArgs()

    /**
     * The base class inflates the layout through this reference, which returns the generated
     * binding for this fragment's layout.
     */
    override val bindingInflaterProvider: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInfoBitcoinBinding
        get() = FragmentInfoBitcoinBinding::inflate

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default observers are attached before any click listener exists, so they are in
        // place before any view model call made from this screen.
        setupDefaultObservers(viewModel)

        withBinding {
            // Shared by the country-count link of every currency
            val countriesListener = View.OnClickListener {
                viewModel.onCountriesClick(args.cryptoCurrency)
            }
            // Shared by both links of every currency description
            val listener = View.OnClickListener {
                viewModel.onLinkClicked()
            }

            // Sharing goes through the private shareMessage below, which records the click before
            // sending the text.
            inviteFriendsButton.setOnClickListener { shareMessage() }

            // This argument arrives through navigation and is read only when the view is created.
            // The title, descriptions and value lines all derive from it.
            val cryptoCurrency = args.cryptoCurrency

            // Each listed currency fills the toolbar title, heading and both descriptions from its
            // own resources. A currency that is not listed falls to the empty branch and keeps
            // whatever text the layout provides for these views, while the section below still
            // fills in its values.
            when (cryptoCurrency) {
                CryptoCurrencyEnum.AMBTC -> {
                    // The toolbar shows the enum constant's name, so renaming a constant changes
                    // visible text.
                    titleToolbar.text = CryptoCurrencyEnum.AMBTC.name
                    titleInfoBitcoin.text = getString(R.string.info_american_bitcoin_title)
                    // Both link texts share one listener, so a click on either link reaches the
                    // same view model call.
                    descriptionInfoBitcoin.makeLinks(
                        getString(R.string.info_american_bitcoin_description),
                        Pair(
                            getString(R.string.info_american_bitcoin_description_link_one),
                            listener
                        ),
                        Pair(
                            getString(R.string.info_american_bitcoin_description_link_two),
                            listener
                        ),
                        true,
                        true,
                        Typeface.DEFAULT
                    )
                    // The count is the number of entries in this currency's countries array, so
                    // adding or removing an entry changes the number shown without touching the
                    // strings. It is passed as text to both the description and its link string,
                    // so both carry the same number, for example "12" for a 12-entry array.
                    val countriesAmount =
                        requireContext().resources.getTextArray(R.array.ambtc_countries).size
                    descriptionTwoInfoBitcoin.makeStyledLink(
                        getString(
                            R.string.info_american_bitcoin_description_two,
                            countriesAmount.toString()
                        ),
                        Pair(
                            getString(
                                R.string.info_american_bitcoin_description_two_link,
                                countriesAmount.toString()
                            ), countriesListener
                        ),
                        true,
                        Typeface.DEFAULT
                    )
                }
                CryptoCurrencyEnum.EUBTC -> {
                    titleToolbar.text = CryptoCurrencyEnum.EUBTC.name
                    titleInfoBitcoin.text = getString(R.string.info_franco_german_bitcoin_title)
                    descriptionInfoBitcoin.makeLinks(
                        getString(R.string.info_franco_german_bitcoin_description),
                        Pair(
                            getString(R.string.info_franco_german_bitcoin_description_link_one),
                            listener
                        ),
                        Pair(
                            getString(R.string.info_franco_german_bitcoin_description_link_two),
                            listener
                        ),
                        true,
                        true,
                        Typeface.DEFAULT
                    )
                    val countriesAmount =
                        requireContext().resources.getTextArray(R.array.eubtc_countries).size
                    descriptionTwoInfoBitcoin.makeStyledLink(
                        getString(
                            R.string.info_franco_german_bitcoin_description_two,
                            countriesAmount.toString()
                        ),
                        Pair(
                            getString(
                                R.string.info_franco_german_bitcoin_description_two_link,
                                countriesAmount.toString()
                            ), countriesListener
                        ),
                        true,
                        Typeface.DEFAULT
                    )
                }
                CryptoCurrencyEnum.LABTC -> {
                    titleToolbar.text = CryptoCurrencyEnum.LABTC.name
                    titleInfoBitcoin.text = getString(R.string.info_latin_bitcoin_title)
                    descriptionInfoBitcoin.makeLinks(
                        getString(R.string.info_latin_bitcoin_description),
                        Pair(
                            getString(R.string.info_latin_bitcoin_description_link_one),
                            listener
                        ),
                        Pair(
                            getString(R.string.info_latin_bitcoin_description_link_two),
                            listener
                        ),
                        true,
                        true,
                        Typeface.DEFAULT
                    )
                    val countriesAmount =
                        requireContext().resources.getTextArray(R.array.labtc_countries).size
                    descriptionTwoInfoBitcoin.makeStyledLink(
                        getString(
                            R.string.info_latin_bitcoin_description_two,
                            countriesAmount.toString()
                        ),
                        Pair(
                            getString(
                                R.string.info_latin_bitcoin_description_two_link,
                                countriesAmount.toString()
                            ), countriesListener
                        ),
                        true,
                        Typeface.DEFAULT
                    )
                }
                CryptoCurrencyEnum.AFBTC -> {
                    titleToolbar.text = CryptoCurrencyEnum.AFBTC.name
                    titleInfoBitcoin.text = getString(R.string.info_african_bitcoin_title)
                    descriptionInfoBitcoin.makeLinks(
                        getString(R.string.info_african_bitcoin_description),
                        Pair(
                            getString(R.string.info_african_bitcoin_description_link_one),
                            listener
                        ),
                        Pair(
                            getString(R.string.info_african_bitcoin_description_link_two),
                            listener
                        ),
                        true,
                        true,
                        Typeface.DEFAULT
                    )
                    val countriesAmount =
                        requireContext().resources.getTextArray(R.array.afbtc_countries).size
                    descriptionTwoInfoBitcoin.makeStyledLink(
                        getString(
                            R.string.info_african_bitcoin_description_two,
                            countriesAmount.toString()
                        ),
                        Pair(
                            getString(
                                R.string.info_african_bitcoin_description_two_link,
                                countriesAmount.toString()
                            ), countriesListener
                        ),
                        true,
                        Typeface.DEFAULT
                    )
                }
                CryptoCurrencyEnum.CNBTC -> {
                    titleToolbar.text = CryptoCurrencyEnum.CNBTC.name
                    titleInfoBitcoin.text = getString(R.string.info_chinese_bitcoin_title)
                    descriptionInfoBitcoin.makeLinks(
                        getString(R.string.info_chinese_bitcoin_description),
                        Pair(
                            getString(R.string.info_chinese_bitcoin_description_link_one),
                            listener
                        ),
                        Pair(
                            getString(R.string.info_chinese_bitcoin_description_link_two),
                            listener
                        ),
                        true,
                        true,
                        Typeface.DEFAULT
                    )
                    val countriesAmount =
                        requireContext().resources.getTextArray(R.array.cnbtc_countries).size
                    descriptionTwoInfoBitcoin.makeStyledLink(
                        getString(
                            R.string.info_chinese_bitcoin_description_two,
                            countriesAmount.toString()
                        ),
                        Pair(
                            getString(
                                R.string.info_chinese_bitcoin_description_two_link,
                                countriesAmount.toString()
                            ), countriesListener
                        ),
                        true,
                        Typeface.DEFAULT
                    )
                }
                CryptoCurrencyEnum.IPBTC -> {
                    titleToolbar.text = CryptoCurrencyEnum.IPBTC.name
                    titleInfoBitcoin.text = getString(R.string.info_indopacific_bitcoin_title)
                    descriptionInfoBitcoin.makeLinks(
                        getString(R.string.info_indopacific_bitcoin_description),
                        Pair(
                            getString(R.string.info_indopacific_bitcoin_description_link_one),
                            listener
                        ),
                        Pair(
                            getString(R.string.info_indopacific_bitcoin_description_link_two),
                            listener
                        ),
                        true,
                        true,
                        Typeface.DEFAULT
                    )
                    val countriesAmount =
                        requireContext().resources.getTextArray(R.array.ipbtc_countries).size
                    descriptionTwoInfoBitcoin.makeStyledLink(
                        getString(
                            R.string.info_indopacific_bitcoin_description_two,
                            countriesAmount.toString()
                        ),
                        Pair(
                            getString(
                                R.string.info_indopacific_bitcoin_description_two_link,
                                countriesAmount.toString()
                            ), countriesListener
                        ),
                        true,
                        Typeface.DEFAULT
                    )
                }
                CryptoCurrencyEnum.MNBTC -> {
                    titleToolbar.text = CryptoCurrencyEnum.MNBTC.name
                    titleInfoBitcoin.text = getString(R.string.info_mena_bitcoin_title)
                    descriptionInfoBitcoin.makeLinks(
                        getString(R.string.info_mena_bitcoin_description),
                        Pair(
                            getString(R.string.info_mena_bitcoin_description_link_one),
                            listener
                        ),
                        Pair(
                            getString(R.string.info_mena_bitcoin_description_link_two),
                            listener
                        ),
                        true,
                        true,
                        Typeface.DEFAULT
                    )
                    val countriesAmount =
                        requireContext().resources.getTextArray(R.array.mnbtc_countries).size
                    descriptionTwoInfoBitcoin.makeStyledLink(
                        getString(
                            R.string.info_mena_bitcoin_description_two,
                            countriesAmount.toString()
                        ),
                        Pair(
                            getString(
                                R.string.info_mena_bitcoin_description_two_link,
                                countriesAmount.toString()
                            ), countriesListener
                        ),
                        true,
                        Typeface.DEFAULT
                    )
                }
                else -> {}
            }

            // ------------------------ Dynamics ---------------------------

            titleValue.text =
                getString(R.string.info_bitcoin_title_value, cryptoCurrency.name)
            descriptionValueOne.text =
                getString(R.string.info_bitcoin_description_one_value)
            // The name is passed twice, once for each of the format string's arguments.
            descriptionValueTwo.text = getString(
                R.string.info_bitcoin_description_two_value,
                cryptoCurrency.name,
                cryptoCurrency.name
            )
            descriptionValueThree.text =
                getString(R.string.info_bitcoin_description_three_value, cryptoCurrency.name)
            // Only MNBTC sets the fifth description and forces the fourth and fifth views visible.
            // Every other currency sets only the fourth text and leaves both views' visibility as
            // inflated.
            when (cryptoCurrency) {
                CryptoCurrencyEnum.MNBTC -> {
                    descriptionValueFour.text =
                        getString(R.string.help_menabtc_description_value_four)
                    // The quantity 1278 both picks the plural form and fills the format argument,
                    // so the two must change together.
                    val formattedAmount =
                        resources.getQuantityString(R.plurals.plurals_dollars, 1278, 1278)
                    binding?.descriptionValueFive?.text =
                        getString(
                            R.string.help_menabtc_description_value_five,
                            formattedAmount
                        )
                    descriptionValueFour.visibility = View.VISIBLE
                    descriptionValueFive.visibility = View.VISIBLE
                }
                else -> descriptionValueFour.text =
                    getString(R.string.info_bitcoin_description_four_value, cryptoCurrency.name)
            }

            // Back leaves this screen by popping the navigation back stack.
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    internal fun shareMessage() {
        viewModel.onShareClicked()
        // This resolves to the inherited shareMessage overload that takes a String, not to this
        // no-argument method, so it does not recurse. The view model is notified before the share
        // text is handed over.
        shareMessage(getString(R.string.bitcoin_proxxings_share_text))
    }
}
