/*
 * Shows one wallet tab, drawn from the view model's flows: the balance in the coin and in a chosen
 * fiat currency, the wallet address, recent transactions and two info blocks. onViewCreated wires
 * clicks to view model calls, then starts three collectors tied to the view lifecycle. The rate
 * list stops the refresh spinner, viewStateFlow renders everything, and account update events
 * trigger a fresh rate load. Sending goes through the QR scanner activity, whose result comes back
 * through onActivityResult into onSendMoneyClick. The adapter and constraint layout are view-bound
 * and are dropped in onDestroyView.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import jaltatra.JaltaTraClickListener
import me.solvotix.android.presentation.zalnenia.sendmoney.ScanQRActivity
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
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
import me.solvotix.android.databinding.FragmentJaltaTraTabBinding
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.zalnenia.base.round
import me.solvotix.android.presentation.zalnenia.wallet.TransactionsBitcoinAdapter
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionNotificationManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * These hold the same request code and extra key that onActivityResult and the send button use as
 * literals.
 */
const val SCANNER_RESULT_CODE = 1001
const val SCAN_RESULT_CODE = "SCAN_RESULT"
const val SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT"
const val QR_CODE = "QR_CODE"

class JaltaTraTabFragment :
        BaseViewStubFragment<FragmentJaltaTraTabBinding>(R.layout.fragment_russian_bitcoin_tab) {

    internal val viewModel: JaltaTraTabViewModel by viewModel()
    private val notificationManager: NewTransactionNotificationManager by inject()

    /**
     * Holds the list adapter, and the layout whose states switch the balance block between one and
     * two lines. Both point into the current view and are cleared in onDestroyView, so the
     * fragment does not keep a destroyed view hierarchy alive.
     */
    private var transactionsAdapter: TransactionsBitcoinAdapter? = null
    private var constraintState: ConstraintLayout? = null

    override fun setupViewBinding(view: View): FragmentJaltaTraTabBinding {
        return FragmentJaltaTraTabBinding.bind(view)
    }

    /**
     * Only the scanner request (1001, started by the send button) with a returned intent is
     * handled. A missing SCAN_RESULT extra becomes an empty string, which onSendMoneyClick still
     * parses and navigates with.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001 && data != null) {
            val result = data.getStringExtra("SCAN_RESULT")
                    ?: ""
            viewModel.onSendMoneyClick(result)
        }
    }

    /**
     * The view-bound fields are cleared before super, so nothing references the old views once the
     * base class tears the view down.
     */
    override fun onDestroyView() {
        constraintState = null
        transactionsAdapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Each time the fragment starts, the new-transaction notification is hidden.
        notificationManager.hideNotification()
    }

    override fun onViewCreated(view: View) {
        viewModel.onScreenOpened()
        viewModel.syncWallet()

        // Loads the one_line and two_lines states from state_balance_block, and setState in the
        // view state collector switches between them. The non-null cast throws if the binding or
        // this view is absent.
        constraintState = (binding?.constraintState?.constraintState as ConstraintLayout).apply {
            loadLayoutDescription(R.xml.state_balance_block)
        }

        val courseCurrencyButton: View = view.findViewById(R.id.courseCurrencyButton)
        // The balance conversion text forwards taps to this button with performClick, so both use
        // one listener. showCourseCurrencyMenu builds the same kind of listener with argument 0.
        courseCurrencyButton.setOnClickListener(JaltaTraClickListener(this, 0))
        view.findViewById<View>(R.id.textViewBtcBalanceConvert).setOnClickListener {
            courseCurrencyButton.performClick()
        }

        withBinding {
            flowButtonSend.setOnClickListener {
                // The scanner is started with request code 1001 so its result reaches
                // onActivityResult.
                startActivityForResult(
                        Intent(requireContext(), ScanQRActivity::class.java),
                        1001)
            }
            flowButtonReceive.setOnClickListener {
                viewModel.onReceiveMoneyClick()
            }
            lannerexAlreadyParticipatingTitle.text = getString(R.string.bitcoin_participation_distributiong_title,
                    viewModel.previousUserName)

            closeLannerexAlreadyParticipatingButton.setOnClickListener {
                // This only hides the block until the next state emission, which sets its
                // visibility again from blockLannerexAlreadyParticipatingVisible.
                blockLannerexAlreadyParticipating.isVisible = false
            }

            // Like the other close button, this hides the block only until the next state emission
            // sets it again from proxxingsBlockVisible.
            closeProxxingsBlock.setOnClickListener {
                proxxingsDistributionBlock.isVisible = false
            }

            // This button and flowButtonReceive make the same receive navigation call.
            buttonQr.setOnClickListener {
                viewModel.onReceiveMoneyClick()
            }

            // The spinner started here is stopped either by a non-empty rate list or by the next
            // state emission that passes isLoadData.
            swipeRefreshLayout.setOnRefreshListener { viewModel.getExchangeRatesData() }
            allTransactionButton.setOnClickListener {
                viewModel.onAllTransactionsClick()
            }

            // One listener with argument 1 serves the tooltip icon, both read-more links and both
            // info blocks.
            val readMoreAboutClickHandler = JaltaTraClickListener(this@JaltaTraTabFragment, 1)
            imageViewTooltip2.setOnClickListener(readMoreAboutClickHandler)
            makeLinkReadMoreAbout(readMoreAbout, readMoreAboutClickHandler)

            makeLinkReadMoreAbout(lannerexAlreadyParticipatingReadMoreAbout, readMoreAboutClickHandler)

            proxxingsDistributionBlock.setOnClickListener(readMoreAboutClickHandler)
            lannerexAlreadyParticipatingBlock.setOnClickListener(readMoreAboutClickHandler)

            // Taps on transactions go to onTransactionClick. The second callback takes an Int and
            // a Boolean and is filled with the no-op object.
            transactionsAdapter = TransactionsBitcoinAdapter(requireContext(), resources.getLocale(),
                    { transaction -> viewModel.onTransactionClick(transaction) }, NoOpBooleanIntConsumer)
            transactionList.adapter = transactionsAdapter
            viewModel.getExchangeRatesData()
        }

        val listExhangeRatesFlow = viewModel.listExhangeRatesFlow
        // repeatOnLifecycle cancels the collection when the view stops and restarts it on start;
        // the StateFlow then replays its current value.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                listExhangeRatesFlow.collect {
                    // An empty list leaves the spinner running. StateFlow also skips a value equal
                    // to the current one, so a refresh that yields an equal list does not reach
                    // here.
                    if (it.isNotEmpty()) {
                        binding?.swipeRefreshLayout?.isRefreshing = false
                    }
                }
            }
        }

        val viewStateFlow = viewModel.viewStateFlow
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewStateFlow.collect { state ->
                    binding?.apply {
                        // isLoadData turns true only after the view model's combine block has
                        // finished once, so earlier emissions show just the progress bar.
                        if (state != null && viewModel.isLoadData()) {
                            Timber.d("setupObservers(): $state")
                            swipeRefreshLayout.isRefreshing = false
                            this@JaltaTraTabFragment.constraintState?.setState(
                                    if (state.balanceInRussianBtc.toBtcString().length > 10) {
                                        R.id.two_lines
                                    } else {
                                        R.id.one_line
                                    },
                                    0,
                                    0
                            )
                            this@JaltaTraTabFragment.view?.findViewById<TextView?>(R.id.textViewBtcBalance)?.text = getString(R.string.balance_in_btc,
                                    state.balanceInRussianBtc.toBtcString(), CryptoCurrencyEnum.SELLETIX.name)
                            this@JaltaTraTabFragment.view?.findViewById<TextView?>(R.id.textViewBtcBalanceConvert)?.apply {
                                val resources = this@JaltaTraTabFragment.resources
                                // The fiat amount is rounded before formatting. Its currency title
                                // comes from the current rate, or USD if none is chosen yet.
                                text = String.format(resources.getString(R.string.balance_in_convering),
                                        toFiatString((state.balanceConvert.toDouble()).round(3)),
                                        resources.getString(
                                                (viewModel.currentExchangeRateFlow.value?.typeCurrency ?: CurrencyEnum.USD).titleResourceId))
                            }
                            // A blank address leaves the previously shown text in place.
                            if (!state.btcAddress.isBlank()) {
                                binding?.textViewBtcAddress?.text = state.btcAddress.ellipsizeBtc()
                            }
                            // The copy listener is registered again on every emission so that it
                            // captures the newest address.
                            setupListeners(state.btcAddress)

                            val transactions = state.transactions
                            textViewLatestTransactionsTitle.isVisible = state.showTransactionsViews
                            transactionList.isVisible = state.showTransactionsViews
                            allTransactionButton.isVisible = state.showAllTransactionsButton
                            transactionsAdapter?.submitList(transactions)
                            // With no rate in the state, the tooltip shows 0.0 in USD.
                            textViewTooltip1.text = getString(R.string.bitcoin_money_tooltip_1, CryptoCurrencyEnum.SELLETIX.name, toFiatString((state.exchangeRate?.exchangeRate
                                    ?: 0.0)), getString((state.exchangeRate?.typeCurrency
                                    ?: CurrencyEnum.USD).titleResourceId))

                            // These overwrite any hide done by the close buttons.
                            proxxingsDistributionBlock.isVisible = state.proxxingsBlockVisible
                            blockLannerexAlreadyParticipating.isVisible = state.blockLannerexAlreadyParticipatingVisible
                        }
                        // These run for every emission, including ones skipped by the check above,
                        // so progress and content are never shown together.
                        progressBarContent.isVisible = !viewModel.isLoadData()
                        content.isVisible = viewModel.isLoadData()
                    }
                }
            }
        }

        val accountUpdatedEvent = viewModel.accountUpdatedEvent
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each account update reloads the rates; once the view model has a current rate,
                // this only refreshes the list.
                accountUpdatedEvent.collect {
                    viewModel.getExchangeRatesData()
                }
            }
        }

        setupDefaultObservers(viewModel)
    }

    /**
     * Opens the course currency popup anchored at the given view, as the currency button does.
     */
    internal fun showCourseCurrencyMenu(view: View) {
        // A fresh listener with argument 0 is built on each call, the same kind the currency
        // button uses.
        JaltaTraClickListener(this, 0).onClick(view)
    }

    /**
     * Styles the read-more text with its link part from resources paired with the listener, in
     * gold with the default typeface.
     */
    private fun makeLinkReadMoreAbout(textView: TextView, listener: View.OnClickListener) {
        textView.makeStyledLink(
                getString(R.string.bitcoin_proxxings_block_read_more_about),
                getString(R.string.bitcoin_proxxings_block_read_more_about_link) to listener,
                true,
                Typeface.DEFAULT,
                R.color.gold)
    }

    /**
     * ContextCompat returns null when the clipboard service is unavailable, in which case nothing
     * is copied.
     */
    private fun setupListeners(btcAddress: String) {
        withBinding {
            // Tapping the address copies it to the clipboard
            textViewBtcAddress.setOnClickListener {
                ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
                        ?.setPrimaryClip(ClipData.newPlainText(null, btcAddress))
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
