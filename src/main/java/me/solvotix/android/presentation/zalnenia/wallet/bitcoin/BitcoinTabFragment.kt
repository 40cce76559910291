/*
 * Shows the Bitcoin wallet tab with the BTC balance, its fiat conversion, the address, recent
 * transactions, and actions for sending, receiving, QR scanning and pull-to-refresh. onViewCreated
 * first asks the view model to sync the wallet and load exchange rates. It then wires the click
 * handlers and the transaction adapter. Finally it starts three collectors bound to the view
 * lifecycle at STARTED, for the rate list, the view state that redraws the screen, and
 * account-update events that reload rates. A scanned QR text returns through onActivityResult and
 * goes to the view model's send flow.
 */
package me.solvotix.android.presentation.zalnenia.wallet.bitcoin

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.math.BigDecimal
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.presentation.zalnenia.sendmoney.ScanQRActivity
import me.solvotix.android.base.ui.BaseViewStubFragment
import me.solvotix.android.base.ui.ext.ellipsizeBtc
import me.solvotix.android.base.ui.ext.getLocale
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.databinding.FragmentBitcoinTabBinding
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.zalnenia.base.round
import me.solvotix.android.presentation.zalnenia.wallet.TransactionsBitcoinAdapter
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionNotificationManager
import me.solvotix.android.presentation.zalnenia.wallet.popup.CourseCurrencyMenuManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BitcoinTabFragment :
    BaseViewStubFragment<FragmentBitcoinTabBinding>(R.layout.fragment_bitcoin_tab) {

    /**
     * Internal, so onSelectChangeRateClicked and the collectors below read the same instance's
     * flows.
     */
    internal val viewModel: BitcoinTabViewModel by viewModel()
    private val notificationManager: NewTransactionNotificationManager by inject()

    /**
     * Built anew in each onViewCreated and cleared in onDestroyView, so it never outlives the view
     * it feeds.
     */
    private var transactionsAdapter: TransactionsBitcoinAdapter? = null

    /**
     * Holds the balance block after its state description is loaded, so setState can switch it
     * between the one_line and two_lines constraint sets.
     */
    private var balanceLayout: ConstraintLayout? = null

    override fun setupViewBinding(view: View) = FragmentBitcoinTabBinding.bind(view)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needs both the scanner's request code and a result intent. A missing extra becomes an
        // empty string before it reaches onSendMoneyClick.
        if (requestCode == 1001 && data != null) {
            val receivedScanResult = data.getStringExtra("SCAN_RESULT").orEmpty()
            viewModel.onSendMoneyClick(receivedScanResult)
        }
    }

    /**
     * References tied to the old view are dropped before super so a later view never reuses them.
     */
    override fun onDestroyView() {
        balanceLayout = null
        transactionsAdapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the new-transaction notification is cleared whenever the tab
        // comes back to the foreground.
        notificationManager.hideNotification()
    }

    override fun onViewCreated(view: View) {
        viewModel.syncWallet()
        viewModel.onScreenOpened()
        // The cast needs a non-null ConstraintLayout, so a missing binding here throws instead of
        // being skipped. Loading the description first is what makes the state ids used in
        // setState resolvable.
        balanceLayout = (binding?.constraintState?.constraintState as ConstraintLayout)
            .also { it.loadLayoutDescription(R.xml.state_balance_block) }

        withBinding {
            val courseCurrencyButton = view.findViewById<View>(R.id.courseCurrencyButton)
            courseCurrencyButton.setOnClickListener { onSelectChangeRateClicked(it) }
            // Tapping the converted amount opens the same currency menu, anchored at the currency
            // button rather than at the text.
            view.findViewById<View>(R.id.textViewBtcBalanceConvert)
                .setOnClickListener { onSelectChangeRateClicked(courseCurrencyButton) }
            flowButtonSend.setOnClickListener { viewModel.onSendMoneyClick() }
            flowButtonReceive.setOnClickListener { viewModel.onReceiveMoneyClick() }
            buttonQr.setOnClickListener {
                // Answered in onActivityResult under request code 1001.
                startActivityForResult(Intent(requireContext(), ScanQRActivity::class.java), 1001)
            }
            // The spinner this starts is stopped by the rate or state collectors below once fresh
            // data arrives.
            swipeRefreshLayout.setOnRefreshListener { viewModel.syncWallet() }
            allTransactionButton.setOnClickListener { viewModel.onAllTransactionsClick() }

            transactionsAdapter = TransactionsBitcoinAdapter(
                context = requireContext(),
                locale = resources.getLocale(),
                onItemClick = { transaction ->
                    viewModel.onTransactionClick(transaction)
                },
                loadMoreData = { _, _ -> }
            )
            transactionList.adapter = transactionsAdapter
        }

        viewModel.getExchangeRatesData()
        setupDefaultObservers(viewModel)

        val ratesOwner = viewLifecycleOwner
        ratesOwner.lifecycleScope.launch {
            ratesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.listExhangeRatesFlow.collect { rates ->
                    if (rates.isNotEmpty()) {
                        // Only a non-empty rate list ends the refresh; an empty emission leaves
                        // the spinner running until a view state arrives.
                        binding?.swipeRefreshLayout?.isRefreshing = false
                    }
                }
            }
        }

        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewStateFlow.collect { state ->
                    if (state != null) {
                        binding?.swipeRefreshLayout?.isRefreshing = false

                        this@BitcoinTabFragment.view?.findViewById<TextView>(R.id.textViewBtcBalance)?.text =
                            getString(
                                R.string.balance_in_btc,
                                state.balanceInBtc.toBtcString(),
                                CryptoCurrencyEnum.BTC.name
                            )

                        // The fiat amount is rounded to three places before formatting. The
                        // currency title comes from the currently selected rate, falling back to
                        // USD when none is selected.
                        val formatExchangeRate = String.format(
                            resources.getString(R.string.balance_in_convering),
                            toFiatString((state.balanceConvert.toDouble()).round(3)),
                            resources.getString(viewModel.currentExchangeRateFlow.value?.typeCurrency?.titleResourceId
                                ?: (CurrencyEnum.USD.titleResourceId))
                        )
                        // Long BTC balances switch the balance block to its two-line state
                        val layoutId = if (state.balanceInBtc.toBtcString().length > 10) R.id.two_lines
                        else R.id.one_line
                        // For example, a formatted balance of 11 characters selects two_lines,
                        // while one of exactly 10 stays on one_line.
                        balanceLayout?.setState(layoutId, 0, 0)
                        this@BitcoinTabFragment.view?.findViewById<TextView>(R.id.textViewBtcBalanceConvert)?.text =
                            formatExchangeRate
                        binding?.textViewBtcAddress?.text = state.btcAddress.ellipsizeBtc()
                        // Called on every state, so the copy listener is replaced each time and
                        // always holds the latest address.
                        setupListeners(state.btcAddress)

                        binding?.textViewLatestTransactionsTitle?.isVisible = state.showTransactionsViews
                        binding?.transactionList?.isVisible = state.showTransactionsViews
                        binding?.allTransactionButton?.isVisible = state.showAllTransactionsButton
                        transactionsAdapter?.submitList(state.transactions)
                        // With no rate in the state, the tooltip shows 0.0 and the USD title.
                        binding?.textViewTooltip1?.text = getString(
                            R.string.bitcoin_money_tooltip_1,
                            CryptoCurrencyEnum.BTC.name,
                            toFiatString((state.exchangeRate?.exchangeRate ?: 0.0)),
                            getString(
                                state.exchangeRate?.typeCurrency?.titleResourceId
                                    ?: CurrencyEnum.USD.titleResourceId
                            )
                        )
                        // The content stays hidden for as long as the state reports the progress
                        // bar as visible.
                        binding?.rootView?.isVisible = state.progressBarVisible.not()
                    }
                }
            }
        }

        val accountOwner = viewLifecycleOwner
        accountOwner.lifecycleScope.launch {
            accountOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.accountUpdatedEvent.collect {
                    Timber.d("reload balance..")
                    // Each account-update event triggers a fresh rate load, which in turn feeds
                    // the collectors above.
                    viewModel.getExchangeRatesData()
                }
            }
        }
    }

    /**
     * Does nothing until rates are loaded. Without a view state the menu is given a zero balance,
     * and the picked currency is handed back to the view model.
     */
    internal fun onSelectChangeRateClicked(anchor: View) {
        val rates = viewModel.listExhangeRatesFlow.value
        if (rates.isNotEmpty()) {
            CourseCurrencyMenuManager(requireContext()).showMenuPopup(
                viewModel.viewStateFlow.value?.balanceInBtc ?: BigDecimal(0),
                rates,
                viewModel.currentExchangeRateFlow.value,
                anchor
            ) { courseCurrency ->
                viewModel.setCurrentCourseCurrency(courseCurrency)
            }
        }
    }

    /**
     * Copies the full address rather than the ellipsized text shown on screen, and uses a null
     * clip label.
     */
    private fun setupListeners(btcAddress: String) {
        withBinding {
            textViewBtcAddress.setOnClickListener {
                val clipboardManager =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(null, btcAddress)
                )
            }
        }
    }
}

/**
 * Same value as the request code and the extra key written literally in onActivityResult and the
 * QR button handler.
 */
const val SCANNER_RESULT_CODE = 1001
const val SCAN_RESULT_CODE = "SCAN_RESULT"
const val SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT"
const val QR_CODE = "QR_CODE"
