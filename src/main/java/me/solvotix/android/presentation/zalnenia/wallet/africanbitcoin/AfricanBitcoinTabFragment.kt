/*
 * Shows an African-bitcoin wallet tab with the AFBTC balance and its fiat conversion, a shortened
 * address, recent transactions and a distribution-soon block, all driven by flows from
 * AfricanBitcoinTabViewModel. onViewCreated starts three view-lifecycle collectors (exchange
 * rates, view state and account updates) that run only while the view is STARTED. It then wires
 * click handlers, creates the transactions adapter and requests the first exchange-rate load. The
 * state collector renders data only after the view model reports it loaded, and shows a progress
 * bar until then. The Send button opens the QR scanner for a result, which onActivityResult passes
 * to the view model.
 */
package me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin

import android.content.Intent
import me.solvotix.android.presentation.zalnenia.sendmoney.ScanQRActivity
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewStubFragment
import me.solvotix.android.base.ui.ext.getLocale
import me.solvotix.android.base.ui.ext.makeStyledLink
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.base.ui.ext.ellipsizeBtc
import me.solvotix.android.databinding.FragmentAfricanBitcoinTabBinding
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.usecase.AllowedCountriesDistributionInteractor
import me.solvotix.android.presentation.zalnenia.base.round
import me.solvotix.android.presentation.zalnenia.wallet.BottomSheetDistributionSoonDialog
import me.solvotix.android.presentation.zalnenia.wallet.TransactionsBitcoinAdapter
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionNotificationManager
import me.solvotix.android.presentation.zalnenia.wallet.popup.CourseCurrencyMenuManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal

class AfricanBitcoinTabFragment : BaseViewStubFragment<FragmentAfricanBitcoinTabBinding>(
    R.layout.fragment_african_bitcoin_tab
) {

    /**
     * Koin-provided view model whose flows feed every collector started in onViewCreated and whose
     * methods back every click handler.
     */
    internal val viewModel: AfricanBitcoinTabViewModel by viewModel()
    private val notificationManager: NewTransactionNotificationManager by inject()
    private val allowedCountries: AllowedCountriesDistributionInteractor by inject()

    /**
     * Exists only between onViewCreated and onDestroyView, so the state collector reaches it with
     * a safe call and skips submitting if it is absent.
     */
    private var transactionsAdapter: TransactionsBitcoinAdapter? = null

    /**
     * Switched between the one_line and two_lines constraint sets loaded from state_balance_block
     * in onViewCreated.
     */
    private var stateLayout: ConstraintLayout? = null

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        result: Intent?
    ) {
        // Only the scanner launched by Send is handled, and a null result is ignored. A result
        // without the SCAN_RESULT extra is forwarded as an empty string.
        if (requestCode == QR_CODE_SCANNER_REQUEST_ID) {
            if (result != null) {
                viewModel.onSendMoneyClick(result.getStringExtra("SCAN_RESULT") ?: "")
            }
        }
    }

    /**
     * Both references are cleared before super so neither the adapter nor the layout keeps
     * destroyed views alive.
     */
    override fun onDestroyView() {
        stateLayout = null
        transactionsAdapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the tab becomes visible, so a pending new-transaction notification is
        // hidden once the user is on this screen.
        notificationManager.hideNotification()
    }

    override fun onViewCreated(view: View) {

        setupDefaultObservers(viewModel)

        val ratesOwner = viewLifecycleOwner
        // Stops the pull-to-refresh spinner once a non-empty rate list arrives; an empty list
        // leaves it spinning. Collection is cancelled below STARTED and restarts on return.
        ratesOwner.lifecycleScope.launch {
            ratesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.listExhangeRatesFlow.collect {
                    if (!it.isEmpty()) binding?.swipeRefreshLayout?.isRefreshing = false
                }
            }
        }
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewStateFlow.collect { state ->
                    binding?.apply {
                        // A null state is skipped entirely, leaving the progress bar and content
                        // visibility as they were.
                        if (state != null) {

                            if (viewModel.isLoadData()) {
                                Timber.d("setupObservers(): $state")
                                binding?.swipeRefreshLayout?.isRefreshing = false

                                // The layout switches on the formatted balance length. A
                                // 10-character string stays on one line, while an 11-character
                                // string moves to the two_lines set.
                                stateLayout?.setState(
                                    if (state.balanceInAfricanBtc.toBtcString().length > 10) R.id.two_lines else R.id.one_line,
                                    0,
                                    0
                                )

                                this@AfricanBitcoinTabFragment.view?.findViewById<TextView>(R.id.textViewBtcBalance)?.text =
                                    getString(
                                        R.string.balance_in_btc,
                                        state.balanceInAfricanBtc.toBtcString(),
                                        CryptoCurrencyEnum.AFBTC.name
                                    )
                                // The fiat value is rounded to 3 decimals before formatting. The
                                // currency title falls back to USD while no current exchange rate
                                // is set.
                                this@AfricanBitcoinTabFragment.view?.findViewById<TextView>(R.id.textViewBtcBalanceConvert)?.text =
                                    String.format(
                                        resources.getString(R.string.balance_in_convering),
                                        toFiatString((state.balanceConvert.toDouble()).round(3)),
                                        resources.getString(
                                            (viewModel.currentExchangeRateFlow.value?.typeCurrency
                                                ?: CurrencyEnum.USD).titleResourceId
                                        )
                                    )

                                // A blank address keeps the previous text. Otherwise "selletix" is
                                // replaced with "afbtcm" before the address is shortened for
                                // display.
                                if (state.btcAddress.isNotBlank()) {
                                    textViewBtcAddress.text = state.btcAddress
                                        .replace("selletix", "afbtcm")
                                        .ellipsizeBtc()
                                }
                                setupListeners(state.btcAddress)

                                // The title and list visibility follow showTransactionsViews,
                                // while the all-transactions button follows its own flag.
                                transactionsAdapter?.submitList(state.transactions)
                                textViewLatestTransactionsTitle.isVisible =
                                    state.showTransactionsViews
                                transactionList.isGone = !state.showTransactionsViews
                                allTransactionButton.isGone = !state.showAllTransactionsButton

                                blockDistributionSoon.isVisible = state.blockDistributionSoonVisible
                            }

                            // Spinner and content are mutually exclusive, so the content stays
                            // hidden until isLoadData returns true.
                            progressBarContent.isVisible = !viewModel.isLoadData()
                            content.isVisible = viewModel.isLoadData()
                        }
                    }
                }
            }
        }

        val accountOwner = viewLifecycleOwner
        accountOwner.lifecycleScope.launch {
            // Each account-updated event re-requests exchange rate data, the same call
            // pull-to-refresh makes.
            accountOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.accountUpdatedEvent.collect {
                    Timber.d("reload balance..")
                    viewModel.getExchangeRatesData()
                }
            }
        }

        // Both calls run on every view creation, including when the view is recreated from the
        // back stack.
        viewModel.onScreenOpened()

        viewModel.syncWallet()

        // Cast to ConstraintLayout so the layout description and the one_line/two_lines states
        // used by the state collector can be applied.
        stateLayout = binding?.constraintState?.constraintState as ConstraintLayout
        stateLayout?.loadLayoutDescription(R.xml.state_balance_block)

        val courseCurrencyButton = view.findViewById<View>(R.id.courseCurrencyButton)
        courseCurrencyButton.setOnClickListener {
            showCourseCurrencyMenu(it)
        }
        // Tapping the converted balance opens the same currency menu, anchored to the currency
        // button rather than the text.
        view.findViewById<View>(R.id.textViewBtcBalanceConvert).setOnClickListener {
            showCourseCurrencyMenu(courseCurrencyButton)
        }

        withBinding {
            flowButtonSend.setOnClickListener {
                // The scanner's result comes back through onActivityResult tagged with
                // QR_CODE_SCANNER_REQUEST_ID.
                startActivityForResult(Intent(requireContext(), ScanQRActivity::class.java), QR_CODE_SCANNER_REQUEST_ID)
            }
            flowButtonReceive.setOnClickListener {
                viewModel.onReceiveMoneyClick()
            }
            // The QR button and Receive lead to the same receive-money action.
            buttonQr.setOnClickListener {
                viewModel.onReceiveMoneyClick()
            }

            swipeRefreshLayout.setOnRefreshListener {
                viewModel.getExchangeRatesData()
            }

            allTransactionButton.setOnClickListener {
                viewModel.onAllTransactionsClick()
            }

            // One listener is shared by the read-more link and the whole distribution-soon block,
            // so either opens the sheet.
            val distributionSoonListener = View.OnClickListener {
                showBottomSheetDistributionSoonDialog()
            }

            // The full label and the linked part are the same string, so the entire label is a
            // link to the bitcoin info screen.
            learnMoreAboutLink.makeStyledLink(
                getString(
                    R.string.learn_more_about_xxbtc,
                    CryptoCurrencyEnum.AFBTC
                ),
                getString(R.string.learn_more_about_xxbtc, CryptoCurrencyEnum.AFBTC) to View.OnClickListener {
                    viewModel.onGoToInfoBincoinClick()
                },
                true,
                Typeface.DEFAULT
            )

            makeLinkReadMoreAbout(distributionSoonReadMoreAbout, distributionSoonListener)
            distributionSoonBlock.setOnClickListener(distributionSoonListener)

            // Created after the collectors are launched, so the list fills only once this adapter
            // is set.
            transactionsAdapter = TransactionsBitcoinAdapter(
                requireContext(),
                resources.getLocale(),
                TransactionClickLambda(this@AfricanBitcoinTabFragment),
                IntBooleanNoOpLambda
            )
            transactionList.adapter = transactionsAdapter

            // Initial rate load; it triggers the rates collector that stops the refresh spinner.
            viewModel.getExchangeRatesData()
        }
    }

    override fun setupViewBinding(view: View): FragmentAfricanBitcoinTabBinding =
        FragmentAfricanBitcoinTabBinding.bind(view)

    /**
     * Only the read_more_about_link portion of the label gets the gold link style and the
     * listener.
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

    private fun setupListeners(btcAddress: String) = withBinding { }

    /**
     * Opens the distribution-soon sheet for AFBTC. Its callback leads to the same info screen as
     * the learn-more link.
     */
    internal fun showBottomSheetDistributionSoonDialog() {
        BottomSheetDistributionSoonDialog().showDialog(CryptoCurrencyEnum.AFBTC, requireContext()) {
            viewModel.onGoToInfoBincoinClick()
        }
    }

    /**
     * Does nothing until rates have loaded. The popup gets the current balance (0 when there is no
     * state yet) and the selected rate, and the picked rate is stored through the view model.
     */
    internal fun showCourseCurrencyMenu(view: View) {
        val courseList = viewModel.listExhangeRatesFlow.value
        if (courseList.isEmpty()) return

        CourseCurrencyMenuManager(requireContext()).showMenuPopup(
            viewModel.viewStateFlow.value?.balanceInAfricanBtc ?: BigDecimal(0),
            courseList,
            viewModel.currentExchangeRateFlow.value,
            view
        ) { newCourse ->
            viewModel.setCurrentCourseCurrency(newCourse)
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the scanner's result among other activity
         * results.
         */
        const val QR_CODE_SCANNER_REQUEST_ID = 1001
    }
}

/**
 * Same value as the extra key read from the scanner result in onActivityResult.
 */
const val SCAN_RESULT_CODE = "SCAN_RESULT"
/**
 * Same value as QR_CODE_SCANNER_REQUEST_ID.
 */
const val SCANNER_RESULT_CODE = 1001
