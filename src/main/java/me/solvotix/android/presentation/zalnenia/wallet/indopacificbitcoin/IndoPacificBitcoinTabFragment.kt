/*
 * Shows the IPBTC wallet tab: balance, its fiat conversion, address, latest transactions and send,
 * receive and QR-scan actions. On view creation it asks the view model to sync the wallet and load
 * exchange rates, wires the click handlers, then starts three collectors bound to the STARTED
 * state. The view-state collector redraws the balance block and transaction list once the view
 * model reports loaded data; until then only the progress bar shows. The rates and account-updated
 * collectors end pull-to-refresh and reload rates after account changes. The transaction adapter
 * and state layout are held only between view creation and view destruction.
 */
package me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin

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
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewStubFragment
import me.solvotix.android.base.ui.ext.getLocale
import me.solvotix.android.base.ui.ext.makeStyledLink
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.ellipsizeBtc
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.base.ui.ext.setVisible
import me.solvotix.android.databinding.FragmentIndopacificBitcoinTabBinding
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.zalnenia.base.round
import me.solvotix.android.presentation.zalnenia.wallet.BottomSheetDistributionSoonDialog
import me.solvotix.android.presentation.zalnenia.wallet.TransactionsBitcoinAdapter
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionNotificationManager
import me.solvotix.android.presentation.zalnenia.wallet.popup.CourseCurrencyMenuManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.math.BigDecimal

class IndoPacificBitcoinTabFragment :
    BaseViewStubFragment<FragmentIndopacificBitcoinTabBinding>(
        R.layout.fragment_indopacific_bitcoin_tab,
    ) {

    internal val viewModel: IndoPacificBitcoinTabViewModel by viewModel()

    private val notificationManager: NewTransactionNotificationManager by inject()

    private var transactionsAdapter: TransactionsBitcoinAdapter? = null

    private var stateLayout: ConstraintLayout? = null

    override fun setupViewBinding(view: View): FragmentIndopacificBitcoinTabBinding {
        return FragmentIndopacificBitcoinTabBinding.bind(view)
    }

    /**
     * Only the scanner request is handled; 1001 is the same value as SCANNER_RESULT_CODE used when
     * launching the scanner. A null result intent does nothing, while a missing extra is passed on
     * as an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result of the QR code scanner
            1001 -> {
                data?.also {
                    val result = it.getStringExtra("SCAN_RESULT") ?: ""
                    viewModel.onSendMoneyClick(result)
                }
            }
        }
    }

    /**
     * Both fields hold objects tied to the destroyed view, so they are cleared before the
     * superclass tears the view down.
     */
    override fun onDestroyView() {
        stateLayout = null
        transactionsAdapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the new-transaction notification is dismissed whenever the tab
        // becomes visible again.
        notificationManager.hideNotification()
    }


    override fun onViewCreated(view: View) {
        viewModel.onScreenOpened()
        viewModel.syncWallet()
        // The nested binding's root is used as the motion-style layout whose one_line and
        // two_lines states are chosen later from the balance length.
        stateLayout = binding?.constraintState?.constraintState as ConstraintLayout
        stateLayout?.loadLayoutDescription(R.xml.state_balance_block)

        val courseCurrencyButton = view.findViewById<View>(R.id.courseCurrencyButton)
        courseCurrencyButton.setOnClickListener { showCourseCurrencyMenu(it) }

        view.findViewById<View>(R.id.textViewBtcBalanceConvert).setOnClickListener {
            // The menu is posted rather than opened directly and is anchored to the currency
            // button, so tapping the converted amount opens the same popup in the same place.
            it.post {
                showCourseCurrencyMenu(
                    courseCurrencyButton
                )
            }
        }

        withBinding {
            flowButtonSend.setOnClickListener { viewModel.onSendMoneyClick() }
            flowButtonReceive.setOnClickListener { viewModel.onReceiveMoneyClick() }
            buttonQr.setOnClickListener { startActivityForResult(Intent(requireContext(), ScanQRActivity::class.java), SCANNER_RESULT_CODE) }

            // The spinner is stopped by the collectors below, either when a non-empty rate list
            // arrives or when loaded view state is drawn.
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.syncWallet()
                viewModel.getExchangeRatesData()
            }

            allTransactionButton.setOnClickListener {
                viewModel.onAllTransactionsClick()
            }
            val distributionSoonClickListener = View.OnClickListener {
                showBottomSheetDistributionSoonDialog()
            }
            val learnMoreAboutClickListener = View.OnClickListener {
                viewModel.onGoToInfoBincoinClick()
            }
            learnMoreAboutLink.makeStyledLink(
                text = getString(R.string.learn_more_about_xxbtc, CryptoCurrencyEnum.IPBTC),
                link = getString(
                    R.string.learn_more_about_xxbtc,
                    CryptoCurrencyEnum.IPBTC,
                ) to learnMoreAboutClickListener,
                underlined = true,
                typefaceText = Typeface.DEFAULT,
            )

            distributionSoonReadMoreAbout.makeStyledLink(
                text = getString(R.string.bitcoin_proxxings_block_read_more_about),
                link = getString(R.string.bitcoin_proxxings_block_read_more_about_link) to distributionSoonClickListener,
                underlined = true,
                typefaceText = Typeface.DEFAULT,
                color = R.color.gold,
            )

            distributionSoonBlock.setOnClickListener(distributionSoonClickListener)

            // The click lambda forwards the tapped transaction to the view model; the adapter is
            // also kept in a field so later view states can submit new lists.
            transactionsAdapter = TransactionsBitcoinAdapter(
                requireContext(),
                resources.getLocale(),
                { transaction -> viewModel.onTransactionClick(transaction) },
                IntBooleanLambda,
            )
            transactionList.adapter = transactionsAdapter
            viewModel.getExchangeRatesData()
        }

        setupDefaultObservers(viewModel)
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // restarts it on the next start, so no UI updates run while stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.listExhangeRatesFlow.collect {
                    if (it.isNotEmpty()) {
                        binding?.swipeRefreshLayout?.isRefreshing = false
                    }
                }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewStateFlow.collect { state ->
                    binding?.apply {
                        if (state != null) {
                            // Views are only filled once the view model reports loaded data; state
                            // emitted before that just keeps the progress bar shown.
                            if (viewModel.isLoadData()) {
                                Timber.d("setupObservers(): $state")
                                swipeRefreshLayout.isRefreshing = false
                                // A balance string longer than 10 characters switches to the
                                // two-line layout: a 10-character string stays one_line, an
                                // 11-character one uses two_lines. The zero arguments set the
                                // layout's width and height to 0.
                                stateLayout?.setState(
                                    if (state.balanceInIPBtc.toBtcString().length > 10) {
                                        R.id.two_lines
                                    } else {
                                        R.id.one_line
                                    },
                                    0,
                                    0,
                                )
                                view?.findViewById<TextView>(R.id.textViewBtcBalance)?.text =
                                    getString(
                                        R.string.balance_in_btc,
                                        state.balanceInIPBtc.toBtcString(),
                                        CryptoCurrencyEnum.IPBTC.name,
                                    )
                                view?.findViewById<TextView>(R.id.textViewBtcBalanceConvert)?.let {
                                    // The converted balance is rounded to three decimals before
                                    // fiat formatting, and the currency title falls back to USD
                                    // while no current exchange rate is selected.
                                    val balanceString =
                                        resources.getString(R.string.balance_in_convering).format(
                                            toFiatString(state.balanceConvert.toDouble().round(3)),
                                            resources.getString((viewModel.currentExchangeRateFlow.value?.typeCurrency ?: CurrencyEnum.USD).titleResourceId)
                                        )
                                    it.text = balanceString
                                }

                                // A blank address leaves the previously shown text in place.
                                // Otherwise every "selletix" substring becomes "ipbtcm" before the
                                // address is shortened for display.
                                if (state.btcAddress.isNotBlank()) {
                                    textViewBtcAddress.text =
                                        state.btcAddress.replace("selletix", "ipbtcm")
                                            .ellipsizeBtc()
                                }
                                setupListeners(state.btcAddress)

                                val transactions = state.transactions
                                // One flag drives both the section title and the list, so they
                                // appear and disappear together, while the all-transactions button
                                // has its own flag.
                                textViewLatestTransactionsTitle.setVisible(
                                    state.showTransactionsViews
                                )
                                transactionList.isVisible = state.showTransactionsViews
                                allTransactionButton.isVisible = state.showAllTransactionsButton
                                transactionsAdapter?.submitList(transactions)

                                blockDistributionSoon.isVisible = state.blockDistributionSoonVisible
                            }
                            // These two lines run for any non-null state, so the progress bar and
                            // content are always shown as opposites.
                            progressBarContent.isVisible = viewModel.isLoadData().not()
                            content.isVisible = viewModel.isLoadData()
                        }
                    }
                }
            }
        }

        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each account update reloads the exchange rates, and their arrival is what
                // refreshes the rate list and stops the spinner.
                viewModel.accountUpdatedEvent.collect {
                    Timber.d("reload balance..")
                    viewModel.getExchangeRatesData()
                }
            }
        }
    }

    /**
     * Opens the popup for choosing the currency the balance is converted to. Nothing happens while
     * the rate list is null or empty. A missing view state counts as a zero balance, and the
     * chosen rate is handed back to the view model.
     */
    internal fun showCourseCurrencyMenu(view: View) {
        val listExchangeRates = viewModel.listExhangeRatesFlow.value
        if (listExchangeRates.isNullOrEmpty()) return
        CourseCurrencyMenuManager(requireContext()).showMenuPopup(
            viewModel.viewStateFlow.value?.balanceInIPBtc ?: BigDecimal(0),
            listExchangeRates,
            viewModel.currentExchangeRateFlow.value,
            view,
        ) {
            viewModel.setCurrentCourseCurrency(it)
        }
    }

    private fun setupListeners(btcAddress: String) {
        withBinding { }
    }

    /**
     * The dialog's action leads to the same info screen as the learn-more link.
     */
    internal fun showBottomSheetDistributionSoonDialog() {
        BottomSheetDistributionSoonDialog().showDialog(
            CryptoCurrencyEnum.IPBTC,
            requireContext(),
        ) {
            viewModel.onGoToInfoBincoinClick()
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}

/**
 * Request code passed to startActivityForResult for the QR scanner and matched by the 1001 branch
 * of onActivityResult.
 */
const val SCANNER_RESULT_CODE = 1001
/**
 * Equal to the intent extra key read in onActivityResult to get the scanned text.
 */
const val SCAN_RESULT_CODE = "SCAN_RESULT"
