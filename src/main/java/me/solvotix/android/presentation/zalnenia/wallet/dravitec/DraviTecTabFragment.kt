/*
 * Shows a wallet tab with its balance, a fiat conversion, a deposit address and the latest
 * transactions, filled from view-model flows. onViewCreated asks the view model to open, sync and
 * load exchange rates. It then wires the click listeners and the transaction adapter and starts
 * three collectors that run while the view is at least STARTED: rates end the refresh spinner,
 * view state fills the views, and account-update events reload the rates. The currency menu reads
 * the current values of the rate and state flows instead of collecting them.
 */
package me.solvotix.android.presentation.zalnenia.wallet.dravitec

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.clicks2.CallbackDispatcher
import app.clicks2.ClickDispatcher
import app.dravitec.tab.BindViewClickListeners
import app.dravitec.tab.DraviTecClickListener
import app.statusui.FragmentClickHandler
import app.ui.listeners.DispatchingClickListener
import app.ui.listeners.MultiClickListener
import kotlinx.coroutines.launch
import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewStubFragment
import me.solvotix.android.base.ui.ext.ellipsizeBtc
import me.solvotix.android.base.ui.ext.getLocale
import me.solvotix.android.base.ui.ext.toBtcString
import me.solvotix.android.base.ui.ext.toFiatString
import me.solvotix.android.databinding.FragmentDraviTecTabBinding
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.zalnenia.base.round
import me.solvotix.android.presentation.zalnenia.wallet.TransactionsBitcoinAdapter
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionNotificationManager
import me.solvotix.android.presentation.zalnenia.wallet.popup.CourseCurrencyMenuManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.math.BigDecimal

class DraviTecTabFragment :
    BaseViewStubFragment<FragmentDraviTecTabBinding>(R.layout.fragment_mena_bitcoin_tab) {

    internal val viewModel by viewModel<DraviTecTabViewModel>()
    /**
     * Both references are set in onViewCreated and cleared in onDestroyView, so they are only
     * non-null while the view exists.
     */
    private var transactionsAdapter: TransactionsBitcoinAdapter? = null
    private var balanceStateLayout: ConstraintLayout? = null
    private val notificationManager: NewTransactionNotificationManager by inject()

    /**
     * Only request code 1001 is handled. A null Intent is ignored, and a missing SCAN_RESULT extra
     * is passed on as an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001) {
            data?.let { scanResult ->
                viewModel.onSendMoneyClick(
                    scanResult.getStringExtra("SCAN_RESULT") ?: ""
                )
            }
        }
    }

    override fun onDestroyView() {
        transactionsAdapter = null
        balanceStateLayout = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes started, so a pending new-transaction notification
        // is hidden whenever the tab is shown again.
        notificationManager.hideNotification()
    }

    override fun onViewCreated(view: View) {
        viewModel.onScreenOpened()

        viewModel.syncWallet()
        // The cast needs both the binding and the nested state view to be present; a null there
        // throws instead of skipping.
        balanceStateLayout = binding?.constraintState?.constraintState as ConstraintLayout
        // Loads the layout states so that setState with one_line or two_lines in the state
        // collector has states to switch to.
        balanceStateLayout?.loadLayoutDescription(R.xml.state_balance_block)

        val courseCurrencyTextView = view.findViewById<View>(R.id.courseCurrencyButton)
        courseCurrencyTextView.setOnClickListener { clickedView ->
            showCourseCurrencyMenu(clickedView)
        }
        // Tapping the converted balance replays a click on the course currency button, so both
        // views open the same menu.
        view.findViewById<View>(R.id.textViewBtcBalanceConvert)
            .setOnClickListener {
                courseCurrencyTextView.performClick()
            }
        withBinding {
            flowButtonSend.setOnClickListener(FragmentClickHandler(this@DraviTecTabFragment))
            flowButtonReceive.setOnClickListener(MultiClickListener(this@DraviTecTabFragment))
            buttonQr.setOnClickListener(DispatchingClickListener(this@DraviTecTabFragment))
            swipeRefreshLayout.setOnRefreshListener(CallbackDispatcher(this@DraviTecTabFragment))
            allTransactionButton.setOnClickListener(ClickDispatcher(this@DraviTecTabFragment))
            imageViewTooltip2.setOnClickListener(
                DraviTecClickListener(this@DraviTecTabFragment, 1)
            )
            // A new adapter is built for each view creation with the resources' locale and is
            // attached to the list right away, before any state arrives.
            transactionsAdapter = TransactionsBitcoinAdapter(
                requireContext(),
                resources.getLocale(),
                TransactionClickLambda(this@DraviTecTabFragment),
                IgnoredArgsLambda.instance
            )
            transactionList.setAdapter(transactionsAdapter)

            // The result of this request arrives on listExhangeRatesFlow, which the first
            // collector below watches.
            viewModel.getExchangeRatesData()
        }
        setupDefaultObservers(viewModel)

        val ratesOwner = viewLifecycleOwner
        ratesOwner.lifecycleScope.launch {
            ratesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only a non-empty rate list ends the pull-to-refresh spinner; an empty list
                // leaves it running.
                viewModel.listExhangeRatesFlow.collect { data ->
                    if (data.isNotEmpty()) {
                        binding?.swipeRefreshLayout?.isRefreshing = false
                    }
                }
            }
        }

        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewStateFlow.collect { state ->
                    binding?.apply {
                        // A null state leaves the apply block early, so the progress and content
                        // visibility lines at its end are skipped too.
                        if (state == null) return@apply
                        // Until the view model reports loaded data, nothing is filled and only the
                        // progress bar is shown.
                        if (viewModel.isLoadData) {
                            Timber.d("setupObservers(): $state")

                            swipeRefreshLayout.isRefreshing = false

                            // The layout state depends on the length of the formatted balance: an
                            // 11-character string picks two_lines, and 10 or fewer picks one_line.
                            val isTwoLines = state.balanceInMenaBtc.toBtcString().length > 10

                            balanceStateLayout?.setState(
                                if (isTwoLines) R.id.two_lines else R.id.one_line, 0, 0
                            )

                            this@DraviTecTabFragment.view?.findViewById<TextView>(R.id.textViewBtcBalance)?.let {
                                it.text = getString(
                                    R.string.balance_in_btc,
                                    state.balanceInMenaBtc.toBtcString(),
                                    CryptoCurrencyEnum.MNBTC.name
                                )
                            }

                            // The converted balance is rounded to three places. Its currency label
                            // comes from currentExchangeRateFlow, or USD when that flow has no
                            // rate.
                            this@DraviTecTabFragment.view?.findViewById<TextView>(R.id.textViewBtcBalanceConvert)?.let {
                                it.text = String.format(
                                    resources.getString(R.string.balance_in_convering),
                                    toFiatString(state.balanceConvert.toDouble().round(3)),
                                    resources.getString(viewModel.currentExchangeRateFlow.value?.typeCurrency?.titleResourceId
                                        ?: CurrencyEnum.USD.titleResourceId)
                                )
                            }
                            // A blank address leaves whatever text the view already shows.
                            if (!state.btcAddress.isBlank()) {
                                textViewBtcAddress.text = state.btcAddress.ellipsizeBtc()
                            }
                            // The listeners that depend on the address are bound again on every
                            // emitted state, so they always see the latest address.
                            withBinding(BindViewClickListeners(this@DraviTecTabFragment, state.btcAddress))

                            val transactions = state.transactions
                            // The title and the list share one flag, while the all-transactions
                            // button has its own flag.
                            textViewLatestTransactionsTitle.isVisible =
                                state.showTransactionsViews
                            transactionList.isVisible = state.showTransactionsViews
                            allTransactionButton.isVisible = state.showAllTransactionsButton
                            transactionsAdapter?.let { adapter ->
                                adapter.submitList(transactions)
                            }

                            // The tooltip takes its rate from the state rather than from
                            // currentExchangeRateFlow. With no rate it shows 0.0 and the USD
                            // label.
                            binding?.textViewTooltip1?.let { tv ->
                                val currencyEnum = state.exchangeRate?.typeCurrency ?: CurrencyEnum.USD
                                tv.text = getString(
                                    R.string.bitcoin_money_tooltip_1,
                                    CryptoCurrencyEnum.MNBTC.name,
                                    toFiatString((state.exchangeRate?.exchangeRate ?: 0.0)),
                                    getString(currencyEnum.titleResourceId)
                                )
                            }

                        }
                        // Progress and content always have opposite visibility, both driven by
                        // isLoadData.
                        progressBarContent.isVisible = !viewModel.isLoadData
                        content.isVisible = viewModel.isLoadData
                    }
                }
            }
        }

        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch {
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each account update reloads the rates, and the new rate list then reaches the
                // first collector.
                viewModel.accountUpdatedEvent.collect {
                    Timber.d("reload balance..")
                    viewModel.getExchangeRatesData()
                }
            }
        }
    }

    /**
     * Does nothing until rates are loaded. A missing state shows a zero balance in the menu, and
     * the chosen item is passed to setCurrentCourseCurrency.
     */
    internal fun showCourseCurrencyMenu(anchorView: View) {
        val rates = viewModel.listExhangeRatesFlow.value
        if (rates.isNotEmpty()) {
            CourseCurrencyMenuManager(requireContext()).showMenuPopup(
                viewModel.viewStateFlow.value?.balanceInMenaBtc ?: BigDecimal(0),
                rates,
                viewModel.currentExchangeRateFlow.value,
                anchorView
            ) { item ->
                viewModel.setCurrentCourseCurrency(item)
            }
        }
    }

    /**
     * Binds to the view that is already inflated rather than inflating a new one.
     */
    override fun setupViewBinding(view: View): FragmentDraviTecTabBinding {
        return FragmentDraviTecTabBinding.bind(view)
    }
}
