/*
 * Shows the CNBTC wallet tab: the balance with its fiat conversion, the receiving address, the
 * latest transactions and a distribution-soon block, with each button wired to
 * BelvoToTabViewModel. onViewCreated first tells the view model the screen opened and asks it to
 * sync. It then binds listeners and the transactions adapter, requests exchange rates, and starts
 * three collectors that run only while the view is STARTED: the rates list, the view state and
 * account-updated events. The view state drives all rendering, while account updates and
 * pull-to-refresh both lead back into getExchangeRatesData. A QR scan comes back through
 * onActivityResult and reaches the same send path as the Send button.
 */
package me.solvotix.android.presentation.zalnenia.wallet.belvoto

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
import java.math.BigDecimal
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewStubFragment
import me.solvotix.android.base.ui.ext.ellipsizeBtc
import me.solvotix.android.base.ui.ext.locale
import me.solvotix.android.base.ui.ext.makeStyledLink
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.databinding.FragmentBelvoToTabBinding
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
import timber.log.Timber

/**
 * Request code for the scanner activity; onActivityResult picks out the scan by the same value,
 * 1001.
 */
const val SCANNER_RESULT_CODE = 1001
/**
 * Intent extra key for the scanned text; onActivityResult reads the extra under this same string.
 */
const val SCAN_RESULT_CODE = "SCAN_RESULT"

/**
 * Inflates fragment_chinese_bitcoin_tab and binds it in setupViewBinding; binding is nullable, so
 * every view access goes through binding?, withBinding or the fragment's view.
 */
class BelvoToTabFragment :
    BaseViewStubFragment<FragmentBelvoToTabBinding>(R.layout.fragment_chinese_bitcoin_tab) {

    /**
     * Must stay reachable from BelvoToTransactionClickLambda, which calls onTransactionClick
     * through it.
     */
    val viewModel by viewModel<BelvoToTabViewModel>()
    private val notificationManager by inject<NewTransactionNotificationManager>()
    private val allowedCountriesInteractor by inject<AllowedCountriesDistributionInteractor>()

    /**
     * Both hold objects tied to the current view and are set to null in onDestroyView, so every
     * use has to allow for null.
     */
    private var transactionsAdapter: TransactionsBitcoinAdapter? = null
    private var balanceStateLayout: ConstraintLayout? = null

    override fun onViewCreated(view: View) {
        viewModel.onScreenOpened()
        viewModel.syncWallet()

        (binding?.constraintState?.constraintState as ConstraintLayout).apply {
            // Kept so the view-state collector can later switch the balance block between its
            // one_line and two_lines states.
            balanceStateLayout = this
            // Loads the layout states from state_balance_block; setState further down can only
            // select ids defined there.
            loadLayoutDescription(R.xml.state_balance_block)
        }
        // Inside apply, this is the courseCurrencyButton view itself.
        view.findViewById<View>(R.id.courseCurrencyButton).apply {
            setOnClickListener { showCourseCurrencyMenu(it) }
            // The converted balance opens the same menu, anchored to the currency button
            view.findViewById<View>(R.id.textViewBtcBalanceConvert).setOnClickListener {
                showCourseCurrencyMenu(this)
            }
        }
        withBinding {
            // An empty address opens the send flow with nothing prefilled; the scanner path passes
            // the scanned text instead.
            flowButtonSend.setOnClickListener { viewModel.onSendMoneyClick("") }
            flowButtonReceive.setOnClickListener { viewModel.onReceiveMoneyClick() }
            // The scan comes back in onActivityResult under SCANNER_RESULT_CODE.
            buttonQr.setOnClickListener { startActivityForResult(Intent(requireContext(), ScanQRActivity::class.java), SCANNER_RESULT_CODE) }
            // Refreshing only refetches rates; the spinner stops when a non-empty rates list or a
            // loaded view state arrives.
            swipeRefreshLayout.setOnRefreshListener { viewModel.getExchangeRatesData() }
            allTransactionButton.setOnClickListener { viewModel.onAllTransactionsClick() }
            // One listener serves both the read-more link and the whole distribution block, so
            // both open the same bottom sheet.
            val distributionClickListener = View.OnClickListener { showBottomSheetDistributionSoonDialog() }
            // The same string is passed as the full text and as the link text, paired with a
            // listener that opens the info screen.
            learnMoreAboutLink.makeStyledLink(
                getString(R.string.learn_more_about_xxbtc, CryptoCurrencyEnum.CNBTC),
                getString(R.string.learn_more_about_xxbtc, CryptoCurrencyEnum.CNBTC) to View.OnClickListener {
                    viewModel.onGoToInfoBincoinClick()
                },
                true,
                Typeface.DEFAULT
            )
            makeLinkReadMoreAbout(distributionSoonReadMoreAbout, distributionClickListener)
            distributionSoonBlock.setOnClickListener(distributionClickListener)

            // Transaction taps reach the view model through BelvoToTransactionClickLambda; the
            // (Int, Boolean) callback is the no-op object.
            transactionsAdapter = TransactionsBitcoinAdapter(
                requireContext(),
                resources.locale,
                BelvoToTransactionClickLambda(this@BelvoToTabFragment),
                BelvoToNoOpLambda
            )
            transactionList.adapter = transactionsAdapter
            // The first rates request; later ones come from pull-to-refresh and from
            // account-updated events.
            viewModel.getExchangeRatesData()
        }
        setupDefaultObservers(viewModel)
        val stateFlow1 = viewModel.listExhangeRatesFlow
        viewLifecycleOwner.lifecycleScope.apply {
            launch {
                // repeatOnLifecycle cancels collection when the view stops and restarts it on the
                // next start, so views are only touched while STARTED.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    stateFlow1.collect {
                        // An empty list leaves the refresh spinner running, and only the
                        // view-state collector can stop it then.
                        if (it.isNotEmpty()) {
                            binding?.swipeRefreshLayout?.isRefreshing = false
                        }
                    }
                }
            }
        }

        val stateFlow = viewModel.viewStateFlow
        viewLifecycleOwner.lifecycleScope.apply {
            launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    stateFlow.collect { state ->
                        binding?.apply {
                            // A null state changes nothing, not even the progress bar.
                            if (state != null) {
                                // Until isLoadData reports true, only the visibility lines after
                                // this block run, which show the spinner and hide the content.
                                if (viewModel.isLoadData()) {
                                    Timber.d("setupObservers(): $state")

                                    swipeRefreshLayout.isRefreshing = false
                                    // Picks the layout by text length: a formatted balance of 11
                                    // characters uses two_lines, one of 10 uses one_line; the two
                                    // zeros are the width and height arguments of setState.
                                    balanceStateLayout?.setState(
                                        if (state.balanceInChineseBtc.toBtcString().length > 10) R.id.two_lines else R.id.one_line,
                                        0,
                                        0
                                    )
                                    // Looked up through the fragment's view, so nothing is set
                                    // once the view is gone.
                                    this@BelvoToTabFragment.view
                                        ?.findViewById<TextView>(R.id.textViewBtcBalance)?.text =
                                        getString(
                                            R.string.balance_in_btc,
                                            state.balanceInChineseBtc.toBtcString(),
                                            CryptoCurrencyEnum.CNBTC.name
                                        )
                                    // The converted balance passes through round(3) before fiat
                                    // formatting; the unit title comes from the selected exchange
                                    // rate and falls back to USD when none is selected.
                                    this@BelvoToTabFragment.view
                                        ?.findViewById<TextView>(R.id.textViewBtcBalanceConvert)?.text =
                                        resources.getString(R.string.balance_in_convering).format(
                                            toFiatString((state.balanceConvert.toDouble()).round(3)),
                                            resources.getString(
                                                (viewModel.currentExchangeRateFlow.value?.typeCurrency
                                                    ?: CurrencyEnum.USD).titleResourceId
                                            )
                                        )
                                    // A blank address keeps whatever the label showed before;
                                    // otherwise one substring is swapped and the result is
                                    // ellipsized, for display only.
                                    if (!state.btcAddress.isBlank()) {
                                        textViewBtcAddress.text =
                                            state.btcAddress.replace("selletix", "cnbtcm").ellipsizeBtc()
                                    }
                                    setupListeners(state.btcAddress)
                                    val transactions = state.transactions
                                    // The title and the list share one flag while the button has
                                    // its own, and the list is submitted even while hidden.
                                    textViewLatestTransactionsTitle.isVisible = state.showTransactionsViews
                                    transactionList.isVisible = state.showTransactionsViews
                                    allTransactionButton.isVisible = state.showAllTransactionsButton
                                    transactionsAdapter?.submitList(transactions)
                                }
                                // The spinner and the content are always opposites, checked again
                                // on every non-null state.
                                progressBarContent.isVisible = !viewModel.isLoadData()
                                content.isVisible = viewModel.isLoadData()
                                // Set on every non-null state, even before the data has loaded.
                                blockDistributionSoon.isVisible = state.blockDistributionSoonVisible
                            }
                        }
                    }
                }
            }
        }

        // Each account-updated emission triggers a fresh exchange-rates request.
        val stateFlow2 = viewModel.accountUpdatedEvent
        viewLifecycleOwner.lifecycleScope.apply {
            launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    stateFlow2.collect {
                        Timber.d("reload balance..")
                        viewModel.getExchangeRatesData()
                    }
                }
            }
        }
    }

    override fun setupViewBinding(view: View): FragmentBelvoToTabBinding {
        return FragmentBelvoToTabBinding.bind(view)
    }

    /**
     * Each time the fragment starts, any new-transaction notification is hidden.
     */
    override fun onStart() {
        super.onStart()
        notificationManager.hideNotification()
    }

    /**
     * Any result carrying data for this request goes ahead whatever resultCode is; a missing extra
     * becomes an empty address, as with the Send button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1001: result of the QR scanner, carrying the scanned address
        if (requestCode == 1001 && data != null) {
            viewModel.onSendMoneyClick(data.getStringExtra("SCAN_RESULT") ?: "")
        }
    }

    /**
     * References to view-bound objects are dropped before the base class tears down the view.
     */
    override fun onDestroyView() {
        balanceStateLayout = null
        transactionsAdapter = null
        super.onDestroyView()
    }

    /**
     * Styles the read-more text with its link phrase in gold and calls listener on a tap.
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
     * Opens the distribution-soon sheet for CNBTC with an empty callback; both the link and the
     * block lead here.
     */
    internal fun showBottomSheetDistributionSoonDialog() {
        BottomSheetDistributionSoonDialog().showDialog(CryptoCurrencyEnum.CNBTC, requireContext()) { }
    }

    /**
     * Does nothing until a non-empty rates list exists. The menu receives the current balance, or
     * zero when there is no state yet, and the chosen rate goes to setCurrentCourseCurrency, which
     * later renders read for the unit title.
     */
    fun showCourseCurrencyMenu(view: View) {
        val listExhangeRate = viewModel.listExhangeRatesFlow.value ?: return
        if (listExhangeRate.isEmpty()) {
            return
        }
        val courseExhangeMenuPopup = CourseCurrencyMenuManager(requireContext())

        courseExhangeMenuPopup.showMenuPopup(
            viewModel.viewStateFlow.value?.balanceInChineseBtc ?: BigDecimal(0),
            listExhangeRate,
            viewModel.currentExchangeRateFlow.value,
            view
        ) {
            viewModel.setCurrentCourseCurrency(it)
        }
    }
}
