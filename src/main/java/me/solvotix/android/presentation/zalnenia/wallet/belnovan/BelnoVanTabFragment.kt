/*
 * Renders a wallet tab for the AMBTC balance: it wires buttons to view-model actions and collects
 * three view-model flows while the view is at least STARTED, drawing the balance, its fiat
 * conversion, the address and recent transactions. Opening the view calls onScreenOpened,
 * syncWallet and getExchangeRatesData. Each viewStateFlow emission updates the content only while
 * isLoadData is true; otherwise a progress bar is shown. A QR scan comes back through
 * onActivityResult and is passed on as the recipient for sending. The adapter and ConstraintLayout
 * references live from onViewCreated until onDestroyView clears them.
 */
package me.solvotix.android.presentation.zalnenia.wallet.belnovan

import android.content.Intent
import me.solvotix.android.presentation.zalnenia.sendmoney.ScanQRActivity
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewStubFragment
import me.solvotix.android.base.ui.ext.ellipsizeBtc
import me.solvotix.android.base.ui.ext.getLocale
import me.solvotix.android.base.ui.ext.makeStyledLink
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.databinding.FragmentBelnoVanTabBinding
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.usecase.AllowedCountriesDistributionInteractor
import me.solvotix.android.presentation.zalnenia.base.round
import me.solvotix.android.presentation.zalnenia.wallet.BottomSheetDistributionSoonDialog
import me.solvotix.android.presentation.zalnenia.wallet.TransactionsBitcoinAdapter
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionNotificationManager
import me.solvotix.android.presentation.zalnenia.wallet.popup.CourseCurrencyMenuManager
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BelnoVanTabFragment :
    BaseViewStubFragment<FragmentBelnoVanTabBinding>(R.layout.fragment_american_bitcoin_tab) {

    internal val viewModel: BelnoVanTabViewModel by viewModel()
    private val notificationManager by inject<NewTransactionNotificationManager>()
    private val allowedCountries by inject<AllowedCountriesDistributionInteractor>()

    /**
     * Nullable so onDestroyView can drop it along with the view; the view-state collector reaches
     * it through a safe call.
     */
    private var transactionsAdapter: TransactionsBitcoinAdapter? = null
    /**
     * Holds the balance block so later state emissions can switch between the one_line and
     * two_lines states loaded from state_balance_block.
     */
    private var constraintLayoutState: ConstraintLayout? = null

    override fun setupViewBinding(view: View): FragmentBelnoVanTabBinding {
        return FragmentBelnoVanTabBinding.bind(view)
    }

    /**
     * Only the request code and non-null data are checked; resultCode is not. A missing extra
     * becomes an empty string, the same argument the Send button passes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_GET_DATA_FROM_ADDRESS_BAR && data != null) {
            viewModel.onSendMoneyClick(data.getStringExtra(CODE_SCAN_RESULT).orEmpty())
        }
    }

    override fun onDestroyView() {
        transactionsAdapter = null
        constraintLayoutState = null

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the new-transaction notification is hidden each time the tab
        // becomes visible again.
        notificationManager.hideNotification()
    }

    override fun onViewCreated(view: View) {
        viewModel.onScreenOpened()
        viewModel.syncWallet()

        // Needs the binding to be present; a null anywhere in this chain makes the cast fail
        // rather than skip.
        val constraintLayout = binding?.constraintState?.constraintState as ConstraintLayout
        constraintLayoutState = constraintLayout
        // Supplies the one_line and two_lines states that setState chooses between when a view
        // state arrives.
        constraintLayout.loadLayoutDescription(R.xml.state_balance_block)

        val courseCurrencyButton: View = view.findViewById(R.id.courseCurrencyButton)
        courseCurrencyButton.setOnClickListener {
            showCourseCurrencyMenu(it)
        }

        // Tapping the converted amount opens the same menu, anchored to the currency button rather
        // than to the text.
        view.findViewById<View>(R.id.textViewBtcBalanceConvert)
            .setOnClickListener {
                showCourseCurrencyMenu(courseCurrencyButton)
            }

        withBinding {
            flowButtonSend.setOnClickListener {
                viewModel.onSendMoneyClick("")
            }

            flowButtonReceive.setOnClickListener {
                viewModel.onReceiveMoneyClick()
            }

            buttonQr.setOnClickListener {
                startActivityForResult(
                    Intent(requireContext(), ScanQRActivity::class.java),
                    REQUEST_CODE_GET_DATA_FROM_ADDRESS_BAR
                )
            }

            // The spinner is stopped either by a non-empty rates list or by a rendered view state.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.getExchangeRatesData()
            }

            allTransactionButton.setOnClickListener {
                viewModel.onAllTransactionsClick()
            }

            val readMoreClickListener = View.OnClickListener {
                showBottomSheetDistributionSoonDialog()
            }

            // The full text and the link text are the same string, so the whole label acts as the
            // link.
            learnMoreAboutLink.makeStyledLink(
                getString(R.string.learn_more_about_xxbtc, CryptoCurrencyEnum.AMBTC),
                getString(R.string.learn_more_about_xxbtc, CryptoCurrencyEnum.AMBTC) to View.OnClickListener {
                    showDistributionScreen(this@BelnoVanTabFragment)
                },
                true,
                Typeface.DEFAULT
            )

            makeLinkReadMoreAbout(distributionSoonReadMoreAbout, readMoreClickListener)

            distributionSoonBlock.setOnClickListener(readMoreClickListener)

            transactionsAdapter = TransactionsBitcoinAdapter(
                requireContext(),
                resources.getLocale(),
                TransactionClickHandler(this@BelnoVanTabFragment),
                IntBooleanNoOp
            )
            transactionList.adapter = transactionsAdapter
            // First rates load; the two collectors below stop the refresh indicator once data
            // arrives.
            viewModel.getExchangeRatesData()
        }
        setupDefaultObservers(viewModel)

        val exchangeRatesOwner = viewLifecycleOwner
        // repeatOnLifecycle cancels collection when the view falls below STARTED and starts it
        // again on return, so each restart receives the flow's current value again.
        exchangeRatesOwner.lifecycleScope.launch {
            exchangeRatesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.listExhangeRatesFlow.collect { list ->
                    if (list.isNotEmpty()) {
                        // An empty list leaves the spinner running, so a refresh that returns no
                        // rates keeps showing progress.
                        binding?.swipeRefreshLayout?.isRefreshing = false
                    }
                }
            }
        }
        val viewStateOwner = viewLifecycleOwner
        viewStateOwner.lifecycleScope.launch {
            viewStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewStateFlow.collect { state ->
                    binding?.apply {
                        if (state != null) {
                            // Until isLoadData is true, emissions only toggle the progress bar and
                            // content visibility below.
                            if (viewModel.isLoadData) {
                                Timber.d("setupObservers(): $state")
                                swipeRefreshLayout.isRefreshing = false
                                // A formatted balance of 11 or more characters picks two_lines, 10
                                // or fewer picks one_line; for example "0.00012345" has 10
                                // characters and stays on one line. The two zeros are the width
                                // and height passed to setState.
                                constraintLayoutState?.setState(
                                    if (state.balanceInAmericanBtc.toBtcString().length > 10) R.id.two_lines else R.id.one_line,
                                    0,
                                    0
                                )
                                view?.findViewById<TextView>(R.id.textViewBtcBalance)?.text =
                                    getString(
                                        R.string.balance_in_btc,
                                        state.balanceInAmericanBtc.toBtcString(),
                                        CryptoCurrencyEnum.AMBTC.name
                                    )
                                // The fiat value is rounded to 3 decimals before formatting, and
                                // the currency title falls back to USD while no current exchange
                                // rate is set.
                                view?.findViewById<TextView>(R.id.textViewBtcBalanceConvert)?.run {
                                    text =
                                        resources.getString(R.string.balance_in_convering).format(
                                            toFiatString(state.balanceConvert.toDouble().round(3)),
                                            resources.getString((viewModel.currentExchangeRateFlow.value?.typeCurrency
                                                ?: CurrencyEnum.USD).titleResourceId)
                                        )
                                }

                                // A blank address leaves whatever text the view already shows.
                                if (!state.btcAddress.isBlank()) {
                                    // The address is shown with the AMBTC prefix
                                    textViewBtcAddress.text =
                                        state.btcAddress.replace("rubtcm", "ambtcm").ellipsizeBtc()
                                }

                                setupListeners(state.btcAddress)

                                val transactions = state.transactions

                                // The title and the list share one flag; the all-transactions
                                // button has its own.
                                textViewLatestTransactionsTitle.isVisible = state.showTransactionsViews

                                transactionList.isVisible = state.showTransactionsViews
                                allTransactionButton.isVisible = state.showAllTransactionsButton

                                transactionsAdapter?.submitList(transactions)

                                blockDistributionSoon.isVisible =
                                    state.blockDistributionSoonVisible
                            }

                            // These two always take opposite values, so exactly one of progress
                            // and content is visible.
                            progressBarContent.isVisible = !viewModel.isLoadData
                            content.isVisible = viewModel.isLoadData
                        }
                    }
                }
            }
        }
        val accountUpdatedOwner = viewLifecycleOwner
        accountUpdatedOwner.lifecycleScope.launch {
            accountUpdatedOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each account update asks for exchange rates again, which in turn stops any
                // refresh indicator once the list arrives.
                viewModel.accountUpdatedEvent.collect {
                    Timber.d("reload balance..")
                    viewModel.getExchangeRatesData()
                }
            }
        }
    }

    /**
     * Styles the read-more text as a link in gold and hands the same listener used by the whole
     * distribution-soon block.
     */
    private fun makeLinkReadMoreAbout(view: TextView, listener: View.OnClickListener) {
        view.makeStyledLink(
            getString(R.string.bitcoin_proxxings_block_read_more_about),
            getString(R.string.bitcoin_proxxings_block_read_more_about_link) to listener,
            true,
            Typeface.DEFAULT,
            R.color.gold
        )
    }

    private fun setupListeners(btcAddress: String) {
        withBinding { }
    }

    /**
     * The dialog's callback opens the same distribution screen as the learn-more link.
     */
    internal fun showBottomSheetDistributionSoonDialog() {
        BottomSheetDistributionSoonDialog().showDialog(
            CryptoCurrencyEnum.AMBTC,
            requireContext(),
            { showDistributionScreen(this) }
        )
    }

    /**
     * Returns without showing anything while the rates list is null or empty, so taps before the
     * first load do nothing. A missing view state sends a zero balance, and the chosen rate goes
     * back to setCurrentCourseCurrency.
     */
    internal fun showCourseCurrencyMenu(anchorView: View) {
        val dataFlow = viewModel.listExhangeRatesFlow.value
        if (dataFlow.isNullOrEmpty()) return

        val context = requireContext()

        CourseCurrencyMenuManager(context).showMenuPopup(
            viewModel.viewStateFlow.value?.balanceInAmericanBtc ?: BigDecimal(0),
            dataFlow,
            viewModel.currentExchangeRateFlow.value,
            anchorView,
            { data ->
                viewModel.setCurrentCourseCurrency(data)
            }
        )
    }

    companion object {
        /**
         * Request code matched in onActivityResult and extra key read from the scan result intent.
         */
        private const val REQUEST_CODE_GET_DATA_FROM_ADDRESS_BAR = 1001
        private const val CODE_SCAN_RESULT = "SCAN_RESULT"
    }
}

/**
 * Top-level constants with the same values as the companion's request code and extra key.
 */
const val SCANNER_RESULT_CODE = 1001

const val SCAN_RESULT_CODE = "SCAN_RESULT"
