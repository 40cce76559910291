/*
 * Shows the wallet tab: createUI inflates the layout, and setupList binds its views and wires taps
 * to navigation, to copy and share calls on the view model, and to an external scanner started for
 * a result. The init block observes two LiveData streams from DraviTecTabViewModel. It renders
 * each DraviTecTabViewState into those views: the address, the converted balances, the transaction
 * list, the exchange rate and the banner visibility. A scan result comes back through
 * onActivityResult and, on success, goes to the exchange screen as EXTRA_BTC_ADDRESS. The
 * observers write to lateinit views, so createUI must have bound them before the first value is
 * delivered.
 */
package me.solvotix.android.presentation.zalnenia.wallet.dravitec

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import java.math.BigDecimal

/**
 * Key of the string extra read from the scanner's result Intent in onActivityResult.
 */
const val SCAN_RESULT_CODE: String = "SCAN_RESULT"

/**
 * Request code passed to startActivityForResult for the scanner; onActivityResult ignores any
 * other request code.
 */
const val SCANNER_RESULT_CODE = 1001

class DraviTecTabFragment(
    private val appPreferences: AppPreferences,
    private val viewModelFactory: IViewModelFactory,
    private val dialogHelper: IDialogHelper
) :
    BaseFragment() {
    /**
     * Each view field below is lateinit and is assigned in setupList or createUI; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var rvTransactions: RecyclerView
    private lateinit var progressBar: ProgressBar
    private lateinit var btcAddressTextView: TextView
    private lateinit var btcAddressTextInputLayout: DraviTecTextInputLayout
    private lateinit var lannerexCard: CardView
    private lateinit var btcValueEnRubTextView: TextView
    private lateinit var btcValueEnDollarTextView: TextView
    private lateinit var buttonSend: Button
    private lateinit var buttonScan: Button
    private lateinit var tvAllTransactions: TextView
    private lateinit var distributionBanner: FrameLayout
    private lateinit var btcValueRubTextView: TextView
    private lateinit var tvRate: TextView

    internal val viewModel by lazyViewModel(DraviTecTabViewModel::class, viewModelFactory)

    /**
     * Inflates the tab layout and binds views through setupList, then adds a progress bar and
     * registers it as the loading view; the state observer hides it once a state has been
     * rendered.
     */
    override fun createUI(): View {
        return createFragmentUI {
            vgList {
                add(R.layout.fragment_menabtc)

                setToolbar(R.string.dravitec)
                setupList()
                progressBar = progressBar()

                setLoadingView(progressBar)
            }
        }
    }

    /**
     * Injects into the app component and also into the person subcomponent, but only when that
     * subcomponent is available.
     */
    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
        appComponent.getPersonSubcomponent()?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initial adapter over the view model's list: the first callback is a no-op, and a click
        // forwards the transaction to the view model. Each state emission replaces this adapter.
        rvTransactions.adapter =
            DraviTecTransactionsAdapter(viewModel.transactionsList, { _, _ -> }, { viewModel.onTransactionClick(it) })
    }

    /**
     * Only forwards the rate to the view model; unlike the CourseCurrencyData overload, it does
     * not touch tvRate.
     */
    fun setExchangeRate(rate: BigDecimal?) {
        viewModel.setExchangeRate(rate)
    }

    fun setExchangeRate(value: CourseCurrencyData?) {
        // Both value and minValue are required. If either is null, for example value 0.5 with
        // minValue null, the rate line is hidden and no click listener is set.
        if (value?.value == null || value?.minValue == null) {
            tvRate.hide()
            return
        } else {
            tvRate.show()
            tvRate.setOnClickPriorityListener {
                dialogHelper.showExchangeRateDescriptionDialog(requireContext())
            }
            // Fills four placeholders: value and minValue, each formatted to at most three
            // fraction digits, and each followed by a literal "1" or "2" passed through formatRub.
            tvRate.withPrettyText(
                resources = resources,
                textResId = R.string.menabtc_rate,
                arguments = arrayOf(
                    value.value.formatBTC(maxFractionDigits = 3),
                    "1".formatRub(),
                    value.minValue.formatBTC(maxFractionDigits = 3),
                    "2".formatRub()
                )
            )
        }
    }

    /**
     * Declared as a View extension so that findViewById searches the inflated layout; it must run
     * before any observer fires, because it assigns the lateinit views.
     */
    private fun View.setupList() {
        lannerexCard = findViewById(R.id.lannerexCard)
        btcValueEnRubTextView = findViewById(R.id.btcValueEnRub)
        btcValueEnDollarTextView = findViewById(R.id.btcValueEnDollar)
        tvAllTransactions = findViewById(R.id.allAddressRequests)
        tvRate = findViewById(R.id.tvRate)
        btcValueRubTextView = findViewById(R.id.balanceRub)

        lannerexCard.setOnClickListener {
            findNavController().navigate(R.id.menabtc_to_lannerex)
        }

        tvAllTransactions.onClick {
            findNavController().navigate(R.id.menabtcTabFragment_to_contract)
        }

        rvTransactions = findViewById(R.id.transactionRecyclerView)
        btcAddressTextView = findViewById(R.id.wallet_address_text)
        btcAddressTextInputLayout = findViewById(R.id.walletAddressInputLayout)
        // Opens a tooltip at the tapped view's x and y, holding a vertical layout at least 264 dp
        // wide with the description text.
        btcAddressTextInputLayout.setToolTipClickListener {
            TooltipPopup.show(x = it.x.toInt(), y = it.y.toInt()) {
                linearLayout(
                    paddingHorizontal = 20.dpToPx(),
                    paddingVertical = 10.dpToPx()
                ) {
                    minWidth = 264.dpToPx()
                    orientation = LinearLayout.VERTICAL
                    setBackgroundResource(R.drawable.bg_dialog)
                    textView {
                        layoutParamsWrapWrap {}
                        setTextAppearance(context, R.style.Widget_Text_TooltipText)
                        textId = R.string.menabtc_description

                        backgroundColorResId = R.color.cornflower
                        lineHeight = resources.getDimensionPixelSize(R.dimen.dimen_lineheight_dialog_text)
                    }
                }
            }
        }
        btcValueEnRubTextView.onClick {
            findNavController().navigate(R.id.menabtc_to_exchange)
        }
        btcValueEnDollarTextView.onClick {
            findNavController().navigate(R.id.menabtc_to_exchange)
        }
        // When the fragment has no context the tap is ignored, so neither the view model call nor
        // the toast happens.
        findViewById<View>(R.id.ivCopy).setOnClickListener {
            context?.let {
                viewModel.copyButtonClicked()
                Toast.makeText(it, it.getString(R.string.address_is_copied), Toast.LENGTH_SHORT).show()
            }
        }

        findViewById<View>(R.id.ivShare).setOnClickListener {
            context?.let {
                viewModel.shareButtonClicked()
                // The view model is notified first, but sharing is skipped if the address view has
                // no text.
                btcAddressTextView.text?.let { str ->
                    TextShareIntent("MenaBtc address", str).apply {
                        startActivity(this)
                    }
                }
            }
        }

        buttonSend = findViewById(R.id.buttonSend)
        buttonSend.setOnClickListener {
            findNavController().navigate(R.id.action_menabtcTabFragment_to_draviTecSendFragment)
        }
        buttonScan = findViewById(R.id.buttonScan)
        buttonScan.setOnClickListener {
            // Starts the ACTION_SCAN activity for a result; if no installed app handles it,
            // ActivityNotFoundException is caught and a dialog is shown instead.
            try {
                //start the scanning activity
                val intent: Intent = Intent(ACTION_SCAN)
                startActivityForResult(intent, SCANNER_RESULT_CODE)
            } catch (ex: ActivityNotFoundException) {
                //on catch, show the download dialog
                showDialog(this@DraviTecTabFragment.context, "Нет приложения для сканирование штрих кодов", "Хотите загрузить?", "Да", "Нет").show()
            }
        }
        distributionBanner = findViewById(R.id.distributionBanner)
        distributionBanner.setOnClickListener {
            findNavController().navigate(R.id.menabtc_to_distribution)
        }
    }

    /**
     * Handles only SCANNER_RESULT_CODE. On RESULT_OK the scanned string goes to the exchange
     * screen, and it may be null, because both data and the extra are read null-safely. Any other
     * result code, including a cancelled scan, shows the retry dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode === SCANNER_RESULT_CODE) {
            //if the result is OK
            if (resultCode === RESULT_OK) {
                //get the extras that are returned from the intent
                val intent = data
                val contents: String? = intent?.getStringExtra(SCAN_RESULT_CODE)
                Log.i("kek", "contents = $contents")
                findNavController().navigate(
                    R.id.menabtc_to_exchange,
                    bundleOf("EXTRA_BTC_ADDRESS" to contents)
                )
            } else {
                showDialog(this@DraviTecTabFragment.context, "мы не смогли извлечь адрес из QR кода", "Пожалуйсята, попробуйте еще раз", "Да", "Нет").show()

            }
        }

    }

    /**
     * Builds the alert on requireContext() but does not show it, so callers call show(). Both
     * button listeners are empty, so either button only closes the dialog.
     */
    private fun showDialog(context: Context?, title: CharSequence?, message: CharSequence?, buttonYesText: CharSequence?, buttonNoText: CharSequence?): AlertDialog.Builder? {
        val downloadDialog: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        downloadDialog.setTitle(title)
        downloadDialog.setMessage(message)
        downloadDialog.setPositiveButton(buttonYesText, DialogInterface.OnClickListener { dialogInterface, i ->
        })
        downloadDialog.setNegativeButton(buttonNoText, DialogInterface.OnClickListener { dialog, which -> })
        return downloadDialog
    }

    /**
     * Asks the view model to refresh the list for txcnt, and runs callback when the view model
     * invokes its completion lambda.
     */
    fun setTxcnt(txcnt: Int, callback: () -> Unit) {
        viewModel.updateTransactionList(txcnt) { callback() }
    }

    /**
     * Observers are registered at construction with the fragment as lifecycle owner, so they only
     * receive values while the fragment is at least started.
     */
    init {
        viewModel.lannerexLiveData.observe(this) {
            // The card appears only for a non-DEFAULT result while the stored counter is below 3:
            // values 0, 1 and 2 show it, and 3 hides it. Because && stops early, the counter is
            // read only when the result is not DEFAULT.
            if (it != LannerexDataResult.DEFAULT && appPreferences.getLannerexVisibilityCounterAndIncrement() < 3) {
                lannerexCard.show()
            } else {
                lannerexCard.hide()
            }
        }
        viewModel.viewStateLiveData.observe(this) {
            // A blank address keeps the spinner inside the address field; once an address arrives,
            // it is shown and the spinner stops.
            if (it.btcAddress.isBlank())
                btcAddressTextInputLayout.showProgressBar(true)
            else {
                btcAddressTextView.text = it.btcAddress
                btcAddressTextInputLayout.showProgressBar(false)
            }
            btcValueEnRubTextView.withPrettyText(
                resources = resources,
                textResId = R.string.convert_balance_rub,
                arguments = arrayOf(it.balanceConvert.formatRub(),  it.balanceConvert.formatEur())
            )
            btcValueRubTextView.text = it.balanceConvert.formatRub()
            val _balanceInBtc = it.balanceInMenaBtc.formatBTC(maxFractionDigits = 6)
            btcValueEnDollarTextView.withPrettyText(
                resources = resources,
                textResId = R.string.menabtc_balance_btc,
                arguments = arrayOf(_balanceInBtc, it.balanceConvert.formatRtc())
            )

            // On every emission a new ArrayList is built from the state's transactions and
            // submitted to a freshly created adapter.
            val transactionsList: ArrayList<WalletTransactionInfoData> = arrayListOf()
            transactionsList.addAll(it.transactions)

            rvTransactions.adapter =
                DraviTecTransactionsAdapter(viewModel.transactionsList, { _, _ -> }, { transaction -> viewModel.onTransactionClick(transaction) })
            (rvTransactions.adapter as? DraviTecTransactionsAdapter)?.submitList(transactionsList)
            // The list shows only when showTransactionList() is true, and the all-transactions
            // link also needs showTransactionsMenu(); otherwise both are hidden.
            if (viewModel.showTransactionList()) {
                rvTransactions.show()
                if (viewModel.showTransactionsMenu()) {
                    tvAllTransactions.show()
                } else {
                    tvAllTransactions.hide()
                }
            } else {
                rvTransactions.hide()
                tvAllTransactions.hide()
            }

            // Reuses the CourseCurrencyData overload, so a null rate, value or minValue hides
            // tvRate.
            setExchangeRate(it.exchangeRate)

            // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
            distributionBanner.visibility = if (it.distributionBannerVisible) View.VISIBLE else View.GONE

            progressBar.hide(isAnimate = true)
        }
    }

}
