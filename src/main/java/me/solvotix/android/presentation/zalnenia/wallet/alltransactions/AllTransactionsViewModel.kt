/*
 * Loads one currency's wallet transactions and exposes them as mapped LiveData. The data comes
 * either from cached account info or, page by page, from one of three use cases chosen by the
 * currency. initParam must run before getListTransaction or onTransactionClick, because the
 * currency picks the data source and is force-unwrapped on click. Online results are merged into
 * the current list, sorted newest first, and then the page counter moves forward.
 */
package me.solvotix.android.presentation.zalnenia.wallet.alltransactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mappers.ListTransactionMapper
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.model.wallet.TransactionsData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.usecase.wallet.GetBtcTransactionsUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaTransactionsUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixTransactionsUseCase
import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter
import me.solvotix.android.presentation.zalnenia.base.handleOutput
import timber.log.Timber

class AllTransactionsViewModel(
    private val selleTixTransactionsUseCase : GetSelleTixTransactionsUseCase,
    private val btcTransactionsUseCase : GetBtcTransactionsUseCase,
    private val menaTransactionsUseCase : GetMenaTransactionsUseCase,
    private val walletSettingsRepo : WalletSettingsRepo,
    private val accountInfoInteractor : AccountInfoInteractor,
) : BaseViewModel() {

    internal var exchangeRate : CourseCurrencyData? = null
    internal var cryptoCurrency : CryptoCurrencyEnum? = null
    private var address : String? = null

    private val listTransactionMLD = MutableLiveData<List<WalletTransactionInfoData>>()
    /**
     * The next page to request online starts at 1. It goes up whenever the merged list is
     * non-empty, so once anything has loaded, every later successful fetch moves it on, even one
     * that returned an empty page.
     */
    private var page = 1

    fun getListTransaction(isOnline : Boolean): Job = viewModelScope.launch {
        // The offline branch replaces the list outright with the cached transactions. It does no
        // merging and no sorting, and it leaves page unchanged.
        if (!isOnline) {
            // Use the transactions already held in the cached account info
            val transactions =
                when (cryptoCurrency) {
                    CryptoCurrencyEnum.SELLETIX -> accountInfoInteractor.selleTixAccountInfoSF
                    CryptoCurrencyEnum.MNBTC -> accountInfoInteractor.menaAccountInfoSF
                    CryptoCurrencyEnum.BTC -> accountInfoInteractor.btcAccountInfoSF
                    else -> {
                        Timber.e("Offline transaction list for $cryptoCurrency not supported!")
                        // error throws IllegalStateException inside the launched coroutine. So a
                        // null currency (initParam not yet called) or an unlisted one ends the
                        // returned Job with that exception.
                        error("Offline transaction list for $cryptoCurrency not supported!")
                    }
                }.value.transactionsData.transactions
            listTransactionMLD.value = transactions

        } else
            when (cryptoCurrency) {
                CryptoCurrencyEnum.SELLETIX ->
                    selleTixTransactionsUseCase.execute(
                        GetSelleTixTransactionsUseCase.Input(walletSettingsRepo.getSELLETIXAccountIndex(), page, false)
                    )
                CryptoCurrencyEnum.MNBTC -> {
                    menaTransactionsUseCase.execute(
                        GetMenaTransactionsUseCase.Input(walletSettingsRepo.getMENAAccountIndex(), page, false)
                    )
                }
                CryptoCurrencyEnum.BTC -> {
                    btcTransactionsUseCase.execute(
                        GetBtcTransactionsUseCase.Input(walletSettingsRepo.getBTCAccountIndex(), page, false)
                    )
                }
                else -> {
                    Timber.e("Transaction list for $cryptoCurrency not supported!")
                    error("Transaction list for $cryptoCurrency not supported!")
                }
            }.handleOutput<TransactionsData>()?.let { data ->
                data.transactions.forEach { transaction -> transaction.courseCurrencyData = exchangeRate }
                // Pages accumulate: earlier results plus this page, where this page replaces entries with the same transactionId.
                val transactionList = arrayListOf<WalletTransactionInfoData>().apply {
                    addAll((listTransactionMLD.value ?: listOf()).filterNot { old -> data.transactions.any { it.transactionId == old.transactionId } })
                    addAll(data.transactions)
                }
                if (transactionList.isNotEmpty()) {
                    listTransactionMLD.value = transactionList
                        .sortedWith(
                            compareByDescending<WalletTransactionInfoData> { i -> i.timestamp }.thenByDescending { i -> i.transactionId }
                        )
                    page++
                }
            }
    }

    /**
     * Transformations.map re-runs ListTransactionMapper on every new list while the LiveData is
     * observed. The mapper is given this view model, so it can read fields such as exchangeRate
     * and cryptoCurrency.
     */
    val listTransactionLD : LiveData<List<WalletTransactionInfoData>> =
        Transformations.map(listTransactionMLD, ListTransactionMapper(this))


    /**
     * Only stores the parameters. It does not reset page or the accumulated list, so calling it
     * again with another currency keeps the earlier entries and the page number.
     */
    fun initParam(currentExchangeRate: CourseCurrencyData, cryptoCurrency: CryptoCurrencyEnum, address: String) {
        this.exchangeRate = currentExchangeRate
        this.cryptoCurrency = cryptoCurrency
        this.address = address
    }

    fun onTransactionClick(currentExchangeRate: CourseCurrencyData, currentTransaction: WalletTransactionInfoData) {
        // postValue allows the call from any thread. A null address is sent as an empty string,
        // and cryptoCurrency!! throws if initParam was never called.
        navigationLD.postValue(
            ZalneNiaRouter.AllTransactionToTransactionDetails(
                currentExchangeRate, currentTransaction, cryptoCurrency!!.name, address ?: ""
            )
        )

    }

}
