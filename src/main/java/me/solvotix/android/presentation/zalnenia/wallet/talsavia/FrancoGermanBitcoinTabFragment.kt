/*
 * Shows one wallet tab with an EUBTC balance, its fiat conversion, the wallet address and recent
 * transactions. It forwards every user action to FrancoGermanBitcoinTabViewModel. onViewCreated
 * wires the click handlers and starts three collectors that run while the view lifecycle is at
 * least STARTED: one for the exchange-rate list, one for the view state and one for
 * account-updated events. A QR scan is started with request code 1001, and its result comes back
 * through onActivityResult as a send request. The adapter and the state layout exist only between
 * view creation and onDestroyView.
 */
package me.solvotix.android.presentation.zalnenia.wallet.talsavia

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewStubFragment
import me.solvotix.android.base.ui.ext.ellipsizeBtc
import me.solvotix.android.base.ui.ext.locale
import me.solvotix.android.base.ui.ext.makeStyledLink
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.databinding.FragmentTalsaViaTabBinding
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.domain.usecase.AllowedCountriesDistributionInteractor
import me.solvotix.android.presentation.zalnenia.base.round
import me.solvotix.android.presentation.zalnenia.wallet.BottomSheetDistributionSoonDialog
import me.solvotix.android.presentation.zalnenia.wallet.TransactionsBitcoinAdapter
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionNotificationManager
import me.solvotix.android.presentation.zalnenia.wallet.popup.CourseCurrencyMenuManager
import me.solvotix.android.presentation.zalnenia.sendmoney.ScanQRActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.math.BigDecimal

class FrancoGermanBitcoinTabFragment :
    BaseViewStubFragment<FragmentTalsaViaTabBinding>(R.layout.fragment_european_bitcoin_tab) {

    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    val viewModel: FrancoGermanBitcoinTabViewModel by viewModel()
    private val notificationManager: NewTransactionNotificationManager by inject()
    private val allowedCountriesInteractor: AllowedCountriesDistributionInteractor by inject()

    /**
     * Both fields are nullable because onDestroyView clears them, so they never hold a destroyed
     * view hierarchy.
     */
    private var transactionsAdapter: TransactionsBitcoinAdapter? = null
    private var stateLayout: ConstraintLayout? = null

    companion object {
        const val defaultIndex = 0
    }

    override fun setupViewBinding(view: View) = FragmentTalsaViaTabBinding.bind(view)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for the request code used in qrClick are handled. resultCode is not
        // checked, so any returned Intent is forwarded. A missing SCAN_RESULT extra is sent as an
        // empty string.
        if (requestCode == 1001 && data != null) {
            val scanResult = data.getStringExtra("SCAN_RESULT") ?: ""
            viewModel.onSendMoneyClick(scanResult)
        }
    }

    override fun onDestroyView() {
        // The references are cleared before super.onDestroyView runs.
        stateLayout = null
        transactionsAdapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Each time the tab becomes visible, any pending new-transaction notification is hidden.
        notificationManager.hideNotification()
    }

    override fun onViewCreated(view: View) {
        viewModel.onScreenOpened()
        viewModel.syncWallet()

        // This casts the root of the included state block so its constraint states can be switched
        // later. setState below picks either one_line or two_lines from the loaded description.
        stateLayout = binding?.constraintState?.constraintState as ConstraintLayout

        stateLayout?.loadLayoutDescription(R.xml.state_balance_block)

        val courseCurrencyButton = view.findViewById<View>(R.id.courseCurrencyButton)
        courseCurrencyButton.setOnClickListener {
            showCourseCurrencyMenu(it)
        }

        // Tapping the converted amount opens the same currency menu, anchored to
        // courseCurrencyButton rather than to the text itself.
        view.findViewById<TextView>(R.id.textViewBtcBalanceConvert).setOnClickListener{
            showCourseCurrencyMenu(courseCurrencyButton)
        }

        withBinding {
            flowButtonSend.setOnClickListener { sendMoneyClick() }
            flowButtonReceive.setOnClickListener { receiveMoneyClick() }
            buttonQr.setOnClickListener { qrClick() }

            swipeRefreshLayout.setOnRefreshListener {
                viewModel.syncWallet()
            }

            allTransactionButton.setOnClickListener {
                openWalletHistoryClick()
            }

            // The read-more link and the whole distribution-soon block share this listener, so
            // both open the same bottom sheet.
            val listener = View.OnClickListener {
                showBottomSheetDistributionSoonDialog()
            }
            learnMoreAboutLink.makeStyledLink(
                getString(R.string.learn_more_about_xxbtc, CryptoCurrencyEnum.EUBTC),
                Pair(getString(R.string.learn_more_about_xxbtc, CryptoCurrencyEnum.EUBTC), View.OnClickListener {
                    learnMoreClick(it)
                }),
                true,
                Typeface.DEFAULT
            )
            makeLinkReadMoreAbout(distributionSoonReadMoreAbout, listener)

            distributionSoonBlock.setOnClickListener(listener)

            // The trailing lambda ignores both of its arguments, so only transaction taps are
            // acted on.
            transactionsAdapter = TransactionsBitcoinAdapter(requireContext(), resources.locale, ::transactionClick) { _, _ -> }
            transactionList.adapter = transactionsAdapter

            // Rates are requested here; the rates collector below stops the refresh spinner once a
            // non-empty list arrives.
            viewModel.getExchangeRatesData()
        }

        setupDefaultObservers(viewModel)

        val listExhangeRatesFlow = viewModel.listExhangeRatesFlow
        val listOwner = viewLifecycleOwner
        listOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so the latest value is rendered again.
            listOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                listExhangeRatesFlow.collect { list ->
                    if(list.isNotEmpty())
                        binding?.swipeRefreshLayout?.isRefreshing = false
                }
            }
        }

        val viewStateFlow = viewModel.viewStateFlow
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewStateFlow.collect { state ->
                    binding?.apply {
                        if (state != null) {
                            if (viewModel.isLoadData()) {
                                Timber.d("setupObservers(): $state")
                                swipeRefreshLayout.isRefreshing = false

                                stateLayout?.setState(
                                    if (state.balanceInEuBtc.toBtcString().length > 10) {
                                        R.id.two_lines
                                    } else {
                                        R.id.one_line
                                    }, 0, 0)

                                this@FrancoGermanBitcoinTabFragment.view?.findViewById<TextView>(R.id.textViewBtcBalance)?.text = getString(
                                    R.string.balance_in_btc,
                                    state.balanceInEuBtc.toBtcString(),
                                    CryptoCurrencyEnum.EUBTC.name
                                )
                                // The converted balance is rounded to three places before
                                // formatting. The currency label comes from the currently selected
                                // rate, falling back to USD when none is selected.
                                this@FrancoGermanBitcoinTabFragment.view?.findViewById<TextView>(R.id.textViewBtcBalanceConvert)?.text = String.format(
                                    resources.getString(R.string.balance_in_convering),
                                    toFiatString((state.balanceConvert.toDouble()).round(3)),
                                    resources.getString(
                                        (viewModel.currentExchangeRateFlow.value?.typeCurrency ?: CurrencyEnum.USD).titleResourceId
                                    )
                                )

                                // A blank address leaves the previously shown text unchanged.
                                // Otherwise, any "rubtcm" substring is rewritten to "eubtcm"
                                // before the address is shortened for display.
                                if (state.btcAddress.isNotBlank()) {
                                    textViewBtcAddress.text = state.btcAddress.replace("rubtcm", "eubtcm").ellipsizeBtc()
                                }

                                setupListeners(state.btcAddress)

                                val transactions = state.transactions

                                // The title and the list share one flag, while the
                                // all-transactions button has its own.
                                textViewLatestTransactionsTitle.isVisible = state.showTransactionsViews
                                transactionList.isVisible = state.showTransactionsViews
                                allTransactionButton.isVisible = state.showAllTransactionsButton

                                transactionsAdapter?.submitList(transactions)

                                // This goes through the nullable binding again, so a null binding
                                // skips it.
                                binding?.blockDistributionSoon?.isVisible = state.blockDistributionSoonVisible
                            }

                            progressBarContent.isVisible = !viewModel.isLoadData()
                            content.isVisible = viewModel.isLoadData()
                        }
                    }
                }
            }
        }

        // Each account-updated event re-requests exchange rates. That refreshes the rate list and,
        // through the view model, presumably the state, though only the rate request is visible
        // here.
        val accountUpdatedEvent = viewModel.accountUpdatedEvent
        val accountOwner = viewLifecycleOwner
        accountOwner.lifecycleScope.launch {
            accountOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accountUpdatedEvent.collect {
                    Timber.d("reload balance..")
                    viewModel.getExchangeRatesData()
                }
            }
        }

    }

    private fun makeLinkReadMoreAbout(view: TextView, listener: View.OnClickListener) {
        // The second pair element is the clickable part of the text and is tied to the given
        // listener, drawn in the gold colour.
        view.makeStyledLink(
            getString(R.string.bitcoin_proxxings_block_read_more_about),
            Pair(getString(R.string.bitcoin_proxxings_block_read_more_about_link), listener),
            true,
            Typeface.DEFAULT,
            R.color.gold
        )
    }

    private fun setupListeners(btcAddress: String) {
        withBinding { }
    }

    internal fun showBottomSheetDistributionSoonDialog() {
        // When the dialog's callback fires, exchange rates are reloaded.
        BottomSheetDistributionSoonDialog().showDialog(CryptoCurrencyEnum.EUBTC, requireContext()) {
            viewModel.getExchangeRatesData()
        }
    }

    private fun openWalletHistoryClick() {
        viewModel.onAllTransactionsClick()
    }

    fun showCourseCurrencyMenu(view: View) {
        // The menu is shown only after rates have loaded; with a null or empty list the tap does
        // nothing.
        val rates = viewModel.listExhangeRatesFlow.value
        if (!rates.isNullOrEmpty()) {
            val context = requireContext()
            val courseCurrencyMenuManager = CourseCurrencyMenuManager(context)
            courseCurrencyMenuManager.showMenuPopup(
                viewModel.viewStateFlow.value?.balanceInEuBtc ?: BigDecimal(0),
                rates,
                viewModel.currentExchangeRateFlow.value,
                view
            ) {
                // The selected rate is stored in the view model. The balance label reads it only
                // when the next view state is rendered.
                viewModel.setCurrentCourseCurrency(it)
            }
        }
    }


    private fun transactionClick(item: WalletTransactionInfoData) {
        viewModel.onTransactionClick(item)
    }

    private fun receiveMoneyClick() {
        viewModel.onReceiveMoneyClick()
    }

    private fun sendMoneyClick() {
        viewModel.onSendMoneyClick()
    }


    private fun learnMoreClick(view: View) {
        viewModel.onGoToInfoBincoinClick()
    }

    private fun qrClick() {
        // The request code must match the one checked in onActivityResult, or the scan result is
        // ignored.
        startActivityForResult(Intent(requireContext(), ScanQRActivity::class.java), 1001)
    }

}
