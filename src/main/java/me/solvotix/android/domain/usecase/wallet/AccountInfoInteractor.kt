/*
 * Holds the current account state and exchange-rate lists for three wallets, btc, selleTix and
 * mena, and publishes each through a StateFlow for observers. Most account setters follow one
 * path: build a modified copy of the wallet's AccountInfoHolder, store it in the private field,
 * push it to the matching flow, then persist it through WalletSettingsRepo. Construction reads the
 * stored rate lists synchronously. It also starts a background load of the stored account holders,
 * which replaces a wallet's holder only if no setter has changed it yet. Rate setters merge
 * incoming rates into the stored list by typeCurrency before publishing and persisting.
 */
package me.solvotix.android.domain.usecase.wallet

import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import me.solvotix.android.domain.model.wallet.AccountInfoHolder
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.EstimatedFeeData
import me.solvotix.android.domain.model.wallet.TransactionsData
import me.solvotix.android.domain.model.wallet.WalletAccountInfoData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.domain.repo.WalletSettingsRepo
import timber.log.Timber

/**
 * Every wallet has the same shape of state, so each btc, selleTix and mena member below mirrors
 * the others apart from where they differ in rate emission.
 */
class AccountInfoInteractor(
    walletSettingsRepo: WalletSettingsRepo,
    io: CoroutineDispatcher
) {

    private val repo: WalletSettingsRepo = walletSettingsRepo

    /**
     * A holder with only minerFee = 1000 serves as the unset marker; init compares against a
     * freshly built one to tell whether a setter already ran.
     */
    private var btcAccountInfo: AccountInfoHolder = AccountInfoHolder(minerFee = 1000)
    private var selleTixAccountInfo: AccountInfoHolder = AccountInfoHolder(minerFee = 1000)
    private var menaAccountInfo: AccountInfoHolder = AccountInfoHolder(minerFee = 1000)

    /**
     * Collectors see the default holder until the init load or a setter replaces it.
     */
    private val btcAccountInfoFlow = MutableStateFlow(AccountInfoHolder(minerFee = 1000))
    private val selleTixAccountInfoFlow = MutableStateFlow(AccountInfoHolder(minerFee = 1000))
    private val menaAccountInfoFlow = MutableStateFlow(AccountInfoHolder(minerFee = 1000))

    /**
     * Rate flows start empty and are not seeded from the repo lists below, so a flow stays empty
     * until its setter runs even though the getter already returns stored rates.
     */
    private val btcRatesFlow = MutableStateFlow(emptyList<CourseCurrencyData>())
    private val selleTixRatesFlow = MutableStateFlow(emptyList<CourseCurrencyData>())
    private val menaRatesFlow = MutableStateFlow(emptyList<CourseCurrencyData>())

    /**
     * These repo reads run on the constructing thread, unlike the account load in init.
     */
    private var btcRates = repo.getExchangeRates()
    private var selleTixRates = repo.getSelleTixExchangeRates()
    private var menaRates = repo.getMnbtcExchangeRates()

    init {
        // Load the stored account info of every wallet that has one
        GlobalScope.launch(io) {
            val btcInfo = repo.getBtcAccountInfo()
            val selleTixInfo = repo.getSelleTixAccountInfo()
            val menaInfo = repo.getMenaAccountInfo()
            btcInfo?.let {
                // The stored holder is applied only while the field still equals the default, so a
                // value written by a setter during loading is not overwritten.
                if (btcAccountInfo == AccountInfoHolder(minerFee = 1000)) {
                    btcAccountInfo = it
                    btcAccountInfoFlow.value = btcAccountInfo
                }
            }
            selleTixInfo?.let {
                if (selleTixAccountInfo == AccountInfoHolder(minerFee = 1000)) {
                    selleTixAccountInfo = it
                    selleTixAccountInfoFlow.value = selleTixAccountInfo
                }
            }
            menaInfo?.let {
                if (menaAccountInfo == AccountInfoHolder(minerFee = 1000)) {
                    menaAccountInfo = it
                    menaAccountInfoFlow.value = menaAccountInfo
                }
            }
        }
    }


    val exchangeBtcRateSF get() = btcRatesFlow
    val exchangeMenaRateSF get() = menaRatesFlow
    val exchangeSelleTixRateSF get() = selleTixRatesFlow
    var exchangeBtcRates: List<CourseCurrencyData>
        get() = btcRates
        set(value) {
            // Merge example: stored [USD:1, EUR:2] with value [EUR:3, GBP:4] gives concatenation,
            // distinctBy keeps the first entry per currency (USD:1, EUR:2, GBP:4), then map swaps
            // in value's entry where one exists, giving [USD:1, EUR:3, GBP:4] with stored
            // currencies first in their old order.
            val newRatesList = btcRates + value
            val updatedRates = newRatesList.distinctBy { it.typeCurrency }
                .map { current ->
                    value.find { it.typeCurrency == current.typeCurrency } ?: current
                }
            btcRates = updatedRates
            // Both assignments run back to back on the caller's thread, so a collector may observe
            // only the final list and not the empty one.
            btcRatesFlow.value = ArrayList<CourseCurrencyData>()
            btcRatesFlow.value = updatedRates
            repo.setExchangeRates(btcRates)
        }

    var exchangeMenaRates: List<CourseCurrencyData>
        get() = menaRates
        set(value) {
            val newRatesList = menaRates + value
            val updatedRates = newRatesList.distinctBy { it.typeCurrency }
                .map { current ->
                    value.find { it.typeCurrency == current.typeCurrency } ?: current
                }
            // The field and the getter hold the new list at once, while the flow catches up only
            // after the pause below.
            menaRates = updatedRates
            // Emit an empty list first, then the new rates after a short pause
            GlobalScope.launch {
                menaRatesFlow.value = ArrayList<CourseCurrencyData>()
                delay(1000)
                menaRatesFlow.value = updatedRates
            }
            repo.setMnbtcExchangeRates(menaRates)
        }
    var exchangeSelletixRates: List<CourseCurrencyData>
        get() = selleTixRates
        set(value) {
            // Same merge as the btc setter: stored currencies keep their position, matching ones
            // take the incoming value, new currencies are appended.
            val newRatesList = selleTixRates + value
            val updatedRates = newRatesList.distinctBy { it.typeCurrency }
                .map { current ->
                    value.find { it.typeCurrency == current.typeCurrency } ?: current
                }
            selleTixRates = updatedRates
            // Emit an empty list first, then the new rates after a short pause
            GlobalScope.launch {
                selleTixRatesFlow.value = ArrayList<CourseCurrencyData>()
                delay(1000)
                selleTixRatesFlow.value = updatedRates
            }
            repo.setSelleTixExchangeRates(selleTixRates)
        }

    val btcAccountInfoSF: StateFlow<AccountInfoHolder> get() = btcAccountInfoFlow
    val menaAccountInfoSF: StateFlow<AccountInfoHolder> get() = menaAccountInfoFlow
    val selleTixAccountInfoSF: StateFlow<AccountInfoHolder> get() = selleTixAccountInfoFlow

    /**
     * Keeps transactions whose id is in the new data, taking their fields from the new data but
     * the timestamp from the old, and drops ids present only in the old data. Example: old
     * A(t=10), B(t=20) and new B(t=25), C(t=30) give toAdd [C] and toRemove [A], merged C(30) and
     * B(20).
     */
    private fun mergeTransactions(
        oldTransactionsData: TransactionsData,
        transactionsData: TransactionsData
    ): TransactionsData {
        val oldTransactions = oldTransactionsData.transactions
        val newTransactions = transactionsData.transactions

        val oldTransactionIds = oldTransactions.map { it.transactionId }
        val newTransactionIds = newTransactions.map { it.transactionId }

        // List minus removes every occurrence of each id in the other list, so these hold ids
        // found on one side only.
        val toAdd = newTransactionIds - oldTransactionIds
        val toRemove = oldTransactionIds - newTransactionIds

        val mergedTransactionsPart1 = newTransactions.filter { toAdd.contains(it.transactionId) }

        val mergedTransactions = ArrayList<WalletTransactionInfoData>()
        mergedTransactions.addAll(mergedTransactionsPart1)

        for (transaction in oldTransactions) {
            if (!toRemove.contains(transaction.transactionId)) {
                newTransactions.find { it.transactionId == transaction.transactionId }?.let {
                    // Keeping the first-seen timestamp stops a refresh from moving a known
                    // transaction in the sorted order.
                    mergedTransactions.add(it.copy(timestamp = transaction.timestamp))
                }
            }
        }
        Timber.d(
            "oldTransactionsCount: ${oldTransactions.size}; newTransactionsCount: ${newTransactions.size};" +
                    " toAdd: ${toAdd.size}; toRemove: ${toRemove.size} mergedCount: ${mergedTransactions.size}"
        )

        // Fields of TransactionsData other than the list come from the new data; ordering is
        // newest timestamp first, with equal timestamps ordered by transactionId descending.
        return transactionsData.copy(
            transactions = mergedTransactions.sortedWith(
                compareByDescending<WalletTransactionInfoData>
                { it.timestamp }.thenByDescending { it.transactionId }
            )
        )
    }

    /**
     * Order is field, then flow, then repo, so observers see the change before persistence is
     * attempted.
     */
    private suspend fun updateBtcInfo(newBtcInfo: AccountInfoHolder) {
        btcAccountInfo = newBtcInfo
        btcAccountInfoFlow.value = btcAccountInfo
        repo.setBtcAccountInfo(btcAccountInfo)
    }

    private suspend fun updateMenaInfo(newMenaInfo: AccountInfoHolder) {
        menaAccountInfo = newMenaInfo
        menaAccountInfoFlow.value = menaAccountInfo
        repo.setMenaAccountInfo(menaAccountInfo)
    }

    private suspend fun updateSelletixInfo(newSelleTixInfo: AccountInfoHolder) {
        selleTixAccountInfo = newSelleTixInfo
        selleTixAccountInfoFlow.value = selleTixAccountInfo
        repo.setSelleTixAccountInfo(selleTixAccountInfo)
    }

    /**
     * With no accountInfo yet, a zeroed placeholder is created so the balance can be recorded
     * before the account details arrive.
     */
    suspend fun setBtcAccountBalance(balance: Long) {
        val oldAccountInfo = btcAccountInfo.accountInfo
            ?: WalletAccountInfoData(0, "", 0, 0L, "", emptyList())
        val newAccountInfo = oldAccountInfo.copy(balance = balance)
        updateBtcInfo(btcAccountInfo.copy(accountInfo = newAccountInfo))
    }

    /**
     * Does nothing when no accountInfo exists, so a balance must be set first for this call to
     * take effect; only the five listed fields are copied, so the stored balance and any other
     * fields survive.
     */
    suspend fun setBtcAccountInfo(accountInfo: WalletAccountInfoData) {
        btcAccountInfo.accountInfo?.let { oldAccountInfo ->
            val newValue = btcAccountInfo.copy(
                accountInfo = oldAccountInfo.copy(
                    accountId = accountInfo.accountId,
                    label = accountInfo.label,
                    derivationIndex = accountInfo.derivationIndex,
                    publicKey = accountInfo.publicKey,
                    receiveAddresses = accountInfo.receiveAddresses
                )
            )
            // Repeats updateBtcInfo's field, flow and repo steps inline.
            btcAccountInfo = newValue
            btcAccountInfoFlow.value = btcAccountInfo
            repo.setBtcAccountInfo(btcAccountInfo)
        }
    }

    suspend fun setBtcAddress(address: String) {
        updateBtcInfo(btcAccountInfo.copy(address = address))
    }

    suspend fun setBtcEstimatedFee(estimatedFee: EstimatedFeeData) {
        updateBtcInfo(btcAccountInfo.copy(estimatedFeeData = estimatedFee))
    }

    suspend fun setBtcMinimalAmount(minAmount: Int) {
        updateBtcInfo(btcAccountInfo.copy(minimalAmount = minAmount))
    }

    suspend fun setBtcSpendableAmount(spendableAmount: BigDecimal) {
        updateBtcInfo(btcAccountInfo.copy(spendableAmount = spendableAmount))
    }

    /**
     * The wallet's transactions are merged rather than replaced, so timestamps already held are
     * kept for transactions still present.
     */
    suspend fun setBtcTransactions(transactionsData: TransactionsData) {
        val oldTransactionsData = btcAccountInfo.transactionsData

        val newTransactionsData =
            mergeTransactions(oldTransactionsData, transactionsData)

        updateBtcInfo(btcAccountInfo.copy(transactionsData = newTransactionsData))
    }

    /**
     * Same placeholder rule as the btc balance setter.
     */
    suspend fun setMenaAccountBalance(balance: Long) {
        val oldAccountInfo = menaAccountInfo.accountInfo
            ?: WalletAccountInfoData(0, "", 0, 0L, "", emptyList())
        val newAccountInfo = oldAccountInfo.copy(balance = balance)
        updateMenaInfo(menaAccountInfo.copy(accountInfo = newAccountInfo))
    }

    /**
     * Ignored until mena has accountInfo, for example after setMenaAccountBalance.
     */
    suspend fun setMenaAccountInfo(accountInfo: WalletAccountInfoData) {
        menaAccountInfo.accountInfo?.let { oldAccountInfo ->
            val newValue = menaAccountInfo.copy(
                accountInfo = oldAccountInfo.copy(
                    accountId = accountInfo.accountId,
                    label = accountInfo.label,
                    derivationIndex = accountInfo.derivationIndex,
                    publicKey = accountInfo.publicKey,
                    receiveAddresses = accountInfo.receiveAddresses
                )
            )
            menaAccountInfo = newValue
            menaAccountInfoFlow.value = menaAccountInfo
            repo.setMenaAccountInfo(menaAccountInfo)
        }
    }

    /**
     * Mena single-field setters replace one holder field and publish through updateMenaInfo.
     */
    suspend fun setMenaAddress(address: String) {
        updateMenaInfo(menaAccountInfo.copy(address = address))
    }

    suspend fun setMenaEstimatedFee(estimatedFee: EstimatedFeeData) {
        updateMenaInfo(menaAccountInfo.copy(estimatedFeeData = estimatedFee))
    }

    suspend fun setMenaMinimalAmount(minAmount: Int) {
        updateMenaInfo(menaAccountInfo.copy(minimalAmount = minAmount))
    }

    suspend fun setMenaSpendableAmount(spendableAmount: BigDecimal) {
        updateMenaInfo(menaAccountInfo.copy(spendableAmount = spendableAmount))
    }

    /**
     * Same merge as the btc transactions.
     */
    suspend fun setMenaTransactions(transactionsData: TransactionsData) {
        val oldTransactionsData = menaAccountInfo.transactionsData

        val newTransactionsData =
            mergeTransactions(oldTransactionsData, transactionsData)

        updateMenaInfo(menaAccountInfo.copy(transactionsData = newTransactionsData))
    }

    /**
     * Same placeholder rule as the btc balance setter.
     */
    suspend fun setSelleTixAccountBalance(balance: Long) {
        val oldAccountInfo = selleTixAccountInfo.accountInfo
            ?: WalletAccountInfoData(0, "", 0, 0L, "", emptyList())
        val newAccountInfo = oldAccountInfo.copy(balance = balance)
        updateSelletixInfo(selleTixAccountInfo.copy(accountInfo = newAccountInfo))
    }

    /**
     * Ignored until selleTix has accountInfo, for example after setSelleTixAccountBalance.
     */
    suspend fun setSelleTixAccountInfo(accountInfo: WalletAccountInfoData) {
        selleTixAccountInfo.accountInfo?.let { oldAccountInfo ->
            val newValue = selleTixAccountInfo.copy(
                accountInfo = oldAccountInfo.copy(
                    accountId = accountInfo.accountId,
                    label = accountInfo.label,
                    derivationIndex = accountInfo.derivationIndex,
                    publicKey = accountInfo.publicKey,
                    receiveAddresses = accountInfo.receiveAddresses
                )
            )
            selleTixAccountInfo = newValue
            selleTixAccountInfoFlow.value = selleTixAccountInfo
            repo.setSelleTixAccountInfo(selleTixAccountInfo)
        }
    }

    /**
     * SelleTix single-field setters replace one holder field and publish through
     * updateSelletixInfo.
     */
    suspend fun setSelleTixAddress(address: String) {
        updateSelletixInfo(selleTixAccountInfo.copy(address = address))
    }

    suspend fun setSelleTixEstimatedFee(estimatedFee: EstimatedFeeData) {
        updateSelletixInfo(selleTixAccountInfo.copy(estimatedFeeData = estimatedFee))
    }

    suspend fun setSelleTixMinimalAmount(minAmount: Int) {
        updateSelletixInfo(selleTixAccountInfo.copy(minimalAmount = minAmount))
    }

    suspend fun setSelleTixSpendableAmount(spendableAmount: BigDecimal) {
        updateSelletixInfo(selleTixAccountInfo.copy(spendableAmount = spendableAmount))
    }

    /**
     * Same merge as the btc transactions; the result is stored, emitted and persisted through
     * updateSelletixInfo.
     */
    suspend fun setSelleTixTransactions(transactionsData: TransactionsData) {
        val oldTransactionsData = selleTixAccountInfo.transactionsData

        val newTransactionsData =
            mergeTransactions(oldTransactionsData, transactionsData)

        updateSelletixInfo(selleTixAccountInfo.copy(transactionsData = newTransactionsData))
    }

}
