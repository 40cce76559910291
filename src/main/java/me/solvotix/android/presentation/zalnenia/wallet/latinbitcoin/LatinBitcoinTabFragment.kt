/*
 * Shows the LABTC wallet tab: balance, its fiat conversion, address, latest transactions and
 * distribution links. The view model is the single source of truth. The fragment collects three of
 * its flows while the view is at least STARTED: the rate list, the combined view state and
 * account-update events. Clicks are forwarded to view-model methods, which post navigation. The
 * balance block switches between one-line and two-line ConstraintLayout states based on the text
 * length. The view-scoped references set in onViewCreated are cleared in onDestroyView.
 */
package me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewStubFragment
import me.solvotix.android.base.ui.ext.ellipsizeBtc
import me.solvotix.android.base.ui.ext.getLocale
import me.solvotix.android.base.ui.ext.makeStyledLink
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.databinding.FragmentLatinBitcoinTabBinding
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

/**
 * Request code expected from the scanner; onActivityResult compares against the same literal 1001.
 */
const val SCANNER_RESULT_CODE = 1001
/**
 * Intent extra key holding the scanned text; onActivityResult reads the same literal.
 */
const val SCAN_RESULT_CODE = "SCAN_RESULT"

class LatinBitcoinTabFragment :
    BaseViewStubFragment<FragmentLatinBitcoinTabBinding>(R.layout.fragment_latin_bitcoin_tab) {
    companion object {
        /**
         * Used both as a zero BigDecimal fallback for the balance and as the width and height
         * passed to ConstraintLayout.setState.
         */
        private const val DEFAULT_VALUE = 0
    }

    internal val viewModel: LatinBitcoinTabViewModel by viewModel()
    private val notificationManager by inject<NewTransactionNotificationManager>()

    private var transactionsAdapter: TransactionsBitcoinAdapter? = null
    private var balanceLayout: ConstraintLayout? = null

    private fun addressClick() {
        viewModel.onReceiveMoneyClick()
    }

    /**
     * Does nothing while the rate list is null or empty. Otherwise it opens a popup anchored at
     * showPointer with the current balance (zero if there is no state) and the selected rate. A
     * pick is stored through setCurrentCourseCurrency, which also persists the fiat currency.
     */
    internal fun showCourseCurrencyMenu(showPointer: View) {
        viewModel.listExhangeRatesFlow.value
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                CourseCurrencyMenuManager(requireContext())
                    .showMenuPopup(
                        viewModel.viewStateFlow.value?.balanceInLatinBtc ?: DEFAULT_VALUE.toBigDecimal(),
                        it,
                        viewModel.currentExchangeRateFlow.value,
                        showPointer,
                    ) { newCourseCurrency ->
                        viewModel.setCurrentCourseCurrency(courseCurrent = newCourseCurrency)
                    }
            }
    }

    internal fun showBottomSheetDistributionSoonDialog() {
        // The dialog's callback runs goToInfoBincoin.
        BottomSheetDistributionSoonDialog().showDialog(CryptoCurrencyEnum.LABTC, requireContext()) { goToInfoBincoin() }
    }

    private fun goToInfoBincoin() {
    }

    private fun setupListeners(address: String) {
        withBinding { }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // A matching code without data is ignored. A missing extra becomes an empty address, the
        // same as pressing Send directly.
        if (requestCode == 1001 && data != null) {
            viewModel.onSendMoneyClick(data.getStringExtra("SCAN_RESULT").orEmpty())
        }
    }

    override fun setupViewBinding(view: View) = FragmentLatinBitcoinTabBinding.bind(view)

    /**
     * Drops the layout and adapter references before the base teardown, so they do not outlive the
     * view they belong to.
     */
    override fun onDestroyView() {
        balanceLayout = null
        transactionsAdapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Hides the new-transaction notification every time the tab becomes visible, including on
        // return from another screen.
        notificationManager.hideNotification()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View) {
        viewModel.onScreenOpened()
        // Starts a fresh sync; the view model cancels any sync still running.
        viewModel.syncWallet()
        balanceLayout = binding?.constraintState?.constraintState as ConstraintLayout
        // Loads the constraint sets that define R.id.one_line and R.id.two_lines; setState in the
        // view-state collector needs them.
        balanceLayout!!.loadLayoutDescription(R.xml.state_balance_block)
        val courseCurrencyButton = view.findViewById<View>(R.id.courseCurrencyButton)
        courseCurrencyButton.setOnClickListener { courseCurrencyButton: View ->
            showCourseCurrencyMenu(
                courseCurrencyButton,
            )
        }
        val ratesLayout = view.findViewById<View>(R.id.textViewBtcBalanceConvert)
        // Tapping the converted balance opens the same menu, anchored to the currency button
        // rather than to the tapped text.
        ratesLayout.setOnClickListener { showCourseCurrencyMenu(courseCurrencyButton) }

        withBinding {
            flowButtonSend.setOnClickListener { viewModel.onSendMoneyClick("") }
            flowButtonReceive.setOnClickListener { viewModel.onReceiveMoneyClick() }

            buttonQr.setOnClickListener { addressClick() }
            // Pull-to-refresh reloads rates only. The spinner is stopped by the rate collector
            // once a non-empty list arrives, or by the view-state collector after data loads.
            swipeRefreshLayout.setOnRefreshListener { viewModel.getExchangeRatesData() }
            allTransactionButton.setOnClickListener { viewModel.onAllTransactionsClick() }

            // Distribution soon view
            val onBincoinXxxClick = View.OnClickListener { goToInfoBincoin() }
            // The whole label is the link, so any tap on it opens the distribution-soon dialog.
            learnMoreAboutLink.makeStyledLink(
                text = getString(R.string.learn_more_about_xxbtc, CryptoCurrencyEnum.LABTC),
                getString(R.string.learn_more_about_xxbtc, CryptoCurrencyEnum.LABTC) to
                    View.OnClickListener { showBottomSheetDistributionSoonDialog() },
                underlined = true,
                typefaceText = Typeface.DEFAULT,
            )
            distributionSoonReadMoreAbout.makeStyledLink(
                text = getString(R.string.bitcoin_proxxings_block_read_more_about),
                getString(R.string.bitcoin_proxxings_block_read_more_about_link) to onBincoinXxxClick,
                underlined = true,
                typefaceText = Typeface.DEFAULT,
                color = R.color.gold,
            )
            distributionSoonBlock.setOnClickListener(onBincoinXxxClick)

            // Transactions list
            transactionsAdapter =
                TransactionsBitcoinAdapter(
                    context = requireContext(),
                    locale = resources.getLocale(),
                    onItemClick = { transaction -> viewModel.onTransactionClick(transaction) },
                    loadMoreData = NoOpIntBooleanLambda,
                )
            transactionList.adapter = transactionsAdapter

            // Initial rate load. It also picks a default course currency if none is selected,
            // which onAllTransactionsClick and onTransactionClick require.
            viewModel.getExchangeRatesData()
        }

        setupDefaultObservers(viewModel)

        val exRateWithJob = viewModel.listExhangeRatesFlow
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. Because the source is a
            // StateFlow, the current value is delivered again on restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                exRateWithJob.collect { data ->
                    if (data.isNotEmpty()) binding?.swipeRefreshLayout?.isRefreshing = false
                }
            }
        }

        val home = viewModel.viewStateFlow
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                home.collect { home ->
                    val binding = binding ?: return@collect
                    home ?: return@collect

                    // isLoadData becomes true only after the view model's onEach has run for a
                    // built state. The initial empty state from stateIn therefore leaves the
                    // progress bar showing.
                    if (viewModel.isLoadData) {
                        Timber.d("setupObservers(): $home")
                        binding.swipeRefreshLayout.isRefreshing = false

                        balanceLayout?.setState(
                            if (home.balanceInLatinBtc.toBtcString().length > 10) {
                                R.id.two_lines
                            } else {
                                R.id.one_line
                            },
                            DEFAULT_VALUE,
                            DEFAULT_VALUE,
                        )

                        this@LatinBitcoinTabFragment.view?.findViewById<TextView>(R.id.textViewBtcBalance)?.text =
                            getString(
                                R.string.balance_in_btc,
                                home.balanceInLatinBtc.toBtcString(),
                                CryptoCurrencyEnum.LABTC.name,
                            )

                        this@LatinBitcoinTabFragment.view?.findViewById<TextView>(R.id.textViewBtcBalanceConvert)?.let { balanceConvert ->
                            val convertString = resources.getString(R.string.balance_in_convering)
                            // Until a course currency is chosen, the converted amount is labelled
                            // as USD.
                            val currencyType = viewModel.currentExchangeRateFlow.value?.typeCurrency ?: CurrencyEnum.USD
                            balanceConvert.text =
                                String.format(
                                    convertString,
                                    toFiatString(home.balanceConvert.toDouble().round(3)),
                                    resources.getString(currencyType.titleResourceId),
                                )
                        }

                        // A blank address keeps whatever text the view already shows.
                        if (home.btcAddress.isNotBlank()) {
                            binding.textViewBtcAddress.text =
                                home.btcAddress.replace("rubtcm", "labtcm").ellipsizeBtc()
                        }

                        setupListeners(home.btcAddress)

                        // Processing list of transactions
                        val responseHistory = home.transactions
                        binding.run {
                            textViewLatestTransactionsTitle.isVisible = home.showTransactionsViews
                            transactionList.isGone = !home.showTransactionsViews
                            allTransactionButton.isGone = !home.showAllTransactionsButton
                            // The adapter receives the trimmed list, at most ten items, not
                            // rawTransactions.
                            transactionsAdapter?.submitList(responseHistory)
                        }
                    }

                    // Show/Hide content flows
                    binding.progressBarContent.isVisible = !viewModel.isLoadData
                    binding.content.isVisible = viewModel.isLoadData

                    // Distribution block view
                    binding.blockDistributionSoon.isGone = !home.blockDistributionSoonVisible
                }
            }
        }

        val accountUpdated = viewModel.accountUpdatedEvent
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each wallet-update event reloads the rate list, which re-runs the default
                // currency selection only if none is set yet.
                accountUpdated.collect {
                    Timber.d("reload balance..")
                    viewModel.getExchangeRatesData()
                }
            }
        }
    }
}
