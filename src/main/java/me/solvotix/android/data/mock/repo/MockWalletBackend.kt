/*
 * Accounts are kept per backend, and an account's id is its position in that backend's list.
 * Master seeds are shared by all backends, with 1-based ids, and each backend may pick an active
 * one. The usual send path is calculateTransactionFee, which sizes the fee and change, followed by
 * sendFundsPrepared or sendFunds, which both end in send. Public keys and addresses are recomputed
 * on each call from the active seed, so the same inputs always give the same strings. deleteDb
 * wipes every map at once.
 */
package me.solvotix.android.data.mock.repo

import com.gallelin.walletcore.WalletRepo
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.model.WalletError
import com.gallelin.walletcore.model.WalletResponse
import com.gallelin.walletcore.model.response.BackendInfoResponse
import com.gallelin.walletcore.model.response.CalculateTransactionFeeResponse
import com.gallelin.walletcore.model.response.ClassifyAddressResponse
import com.gallelin.walletcore.model.response.CreateMasterSeedResponse
import com.gallelin.walletcore.model.response.CreateMnemonicResponse
import com.gallelin.walletcore.model.response.EstimateFeeResponse
import com.gallelin.walletcore.model.response.EstimatedFeeResponse
import com.gallelin.walletcore.model.response.GetAccountInfoResponse
import com.gallelin.walletcore.model.response.GetAccountsResponse
import com.gallelin.walletcore.model.response.GetActiveMasterSeedResponse
import com.gallelin.walletcore.model.response.GetAddressResponse
import com.gallelin.walletcore.model.response.GetMasterSeedResponse
import com.gallelin.walletcore.model.response.GetSpendableAmountResponse
import com.gallelin.walletcore.model.response.MasterSeedsInfoResponse
import com.gallelin.walletcore.model.response.SignMessageResponse
import com.gallelin.walletcore.model.response.WalletCreateAccountInfoResponse
import com.gallelin.walletcore.model.response.WalletTransactionInfoResponse
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * In-memory wallet for the mock repository module: accounts, addresses, balances, master seeds and
 * transactions live in this object only. Addresses and keys are derived by SHA-256 from the active
 * seed, fees are a fixed rate per kB times the miner fee multiplier, and a send moves the amount
 * plus fee out of the account's balance.
 */
class MockWalletBackend : WalletRepo {

    /**
     * addressCount counts the sends made from this account and selects its next receiving address.
     */
    private class Account(val label: String, val index: Int, var balance: Long = 0L, var addressCount: Int = 0) {
        val transactions = mutableListOf<WalletTransactionInfoResponse.Transaction>()
    }

    /**
     * Saved seeds carry a null passphrase; generated ones keep the passphrase they were given.
     */
    private class Seed(val id: Int, val mnemonic: String, val passphrase: String?)

    private val random = SecureRandom()
    private val databases = mutableSetOf<String>()
    private val accounts = mutableMapOf<WalletBackend, MutableList<Account>>()
    private val seeds = mutableListOf<Seed>()
    /**
     * Backend to seed id; when a backend has no entry, seedOf and getActiveMasterSeed fall back to
     * the last seed added.
     */
    private val activeSeed = mutableMapOf<WalletBackend, Int>()

    override suspend fun initDb(dbName: String, key: String) {
        databases.add(dbName)
    }

    override suspend fun deleteDb(dbName: String) {
        databases.remove(dbName)
        // Clears the accounts and seeds of every backend, whatever dbName is.
        accounts.clear()
        seeds.clear()
        activeSeed.clear()
    }

    override suspend fun createAccount(backend: WalletBackend, name: String): WalletCreateAccountInfoResponse {
        val list = accounts.getOrPut(backend) { mutableListOf() }
        // Ids start at 0 for each backend and follow list order, which is the order account()
        // relies on.
        val account = Account(name, list.size)
        list.add(account)
        return WalletCreateAccountInfoResponse(account.index, account.index)
    }

    override suspend fun getAccounts(backend: WalletBackend): GetAccountsResponse =
        GetAccountsResponse(accounts[backend].orEmpty().map {
            GetAccountsResponse.Account(it.balance, 0, publicKey(backend, it.index), it.label, it.index, false)
        })

    override suspend fun getAccountInfo(backend: WalletBackend, accountId: Int): GetAccountInfoResponse {
        val account = account(backend, accountId) ?: return GetAccountInfoResponse(null, "ACCOUNT_NOT_FOUND")
        // Lists at least one address: with addressCount 0 it shows index 0, and with 3 it shows
        // indices 0 to 2.
        val addresses = (0 until maxOf(1, account.addressCount)).map { address(backend, accountId, false, it) }
        return GetAccountInfoResponse(
            GetAccountInfoResponse.Account(account.balance, 0, publicKey(backend, accountId), account.label, addresses)
        )
    }

    override suspend fun getAddress(backend: WalletBackend, accountId: Int): GetAddressResponse {
        val account = account(backend, accountId) ?: return GetAddressResponse(code = "ACCOUNT_NOT_FOUND")
        // Returns index addressCount, one past the listed addresses, and it changes only after a
        // send increments addressCount.
        val address = address(backend, accountId, false, account.addressCount)
        return GetAddressResponse(address, script(address), publicKey(backend, accountId))
    }

    override suspend fun getChangeAddress(backend: WalletBackend, accountId: Int): GetAddressResponse {
        val account = account(backend, accountId) ?: return GetAddressResponse(code = "ACCOUNT_NOT_FOUND")
        // Change addresses use branch 1 of the same derivation at the same index.
        val address = address(backend, accountId, true, account.addressCount)
        return GetAddressResponse(address, script(address), publicKey(backend, accountId))
    }

    override suspend fun classifyAddress(backend: WalletBackend, address: String): ClassifyAddressResponse =
        if (address.length in 26..90 && address.all { it.isLetterOrDigit() }) {
            ClassifyAddressResponse(script(address), "P2WPKH")
        } else {
            ClassifyAddressResponse(null, ClassifyAddressResponse.INVALID)
        }

    override suspend fun getSpendableAmount(backend: WalletBackend, accountId: Int, minerFeeMultiplier: Long): GetSpendableAmountResponse {
        // An unknown account counts as balance 0. Example: balance 1500 with multiplier 1 gives
        // fee 1000 and amount 500; with a balance below the fee the amount is 0.
        val balance = account(backend, accountId)?.balance ?: 0L
        val fee = fee(minerFeeMultiplier)
        return GetSpendableAmountResponse(amount = maxOf(0L, balance - fee), fee = fee)
    }

    override suspend fun getMinerFee(backend: WalletBackend, accountId: Int): EstimatedFeeResponse =
        EstimatedFeeResponse(mapOf("1" to fee(3), "3" to fee(2), "6" to fee(1)))

    override suspend fun calculateTransactionFee(
        backend: WalletBackend, accountId: Int, toAddress: String, outputType: String,
        amountSatoshis: Long, minerFeeMultiplier: Long
    ): WalletResponse<CalculateTransactionFeeResponse> {
        val available = account(backend, accountId)?.balance ?: 0L
        val fee = fee(minerFeeMultiplier)
        // Example: balance 10000, amount 8000, multiplier 2 gives fee 2000 and change 0 with no
        // error; amount 8500 gives -500, so INSUFFICIENT_FUNDS is returned while the change is
        // reported as 0.
        val change = available - amountSatoshis - fee
        val error = if (change < 0) WalletError("INSUFFICIENT_FUNDS", "Not enough funds", true) else WalletError("", "", false)
        // The change address is always index 0, and the fee-rate field uses the raw multiplier,
        // while fee() raises it to at least 1.
        val result = CalculateTransactionFeeResponse(
            amountSatoshis, available, maxOf(0L, change), address(backend, accountId, true, 0), fee,
            0, FEE_PER_KB * minerFeeMultiplier, false, 0, toAddress, emptyList()
        )
        return WalletResponse(true, error, "calculate_transaction_fee", null, null, result)
    }

    override suspend fun sendFundsPrepared(backend: WalletBackend, accountId: Int, prepared: CalculateTransactionFeeResponse, synchronize: Boolean) {
        // Takes the prepared amount and fee as they are; send subtracts without checking funds, so
        // a balance below amount plus fee becomes negative.
        send(backend, accountId, prepared.receivingAddress.orEmpty(), prepared.amount ?: 0L, prepared.fee ?: 0L)
    }

    override suspend fun sendFunds(
        backend: WalletBackend, toAddress: String, amountSatoshis: Long, minerFeeMultiplier: Long,
        synchronize: Boolean, outputType: String
    ): EstimateFeeResponse = EstimateFeeResponse(send(backend, 0, toAddress, amountSatoshis, fee(minerFeeMultiplier)))

    override suspend fun synchronizeAccount(backend: WalletBackend, accountId: Int) = Unit

    override suspend fun getMasterSeedsInfo(backend: WalletBackend): MasterSeedsInfoResponse =
        MasterSeedsInfoResponse(seeds.map { MasterSeedsInfoResponse.MasterSeed("seed ${it.id}", it.id) })

    override suspend fun getActiveMasterSeed(backend: WalletBackend): GetActiveMasterSeedResponse =
        GetActiveMasterSeedResponse(activeSeed[backend] ?: seeds.lastOrNull()?.id ?: 0)

    override suspend fun generateMnemonic(): CreateMnemonicResponse =
        CreateMnemonicResponse((1..12).joinToString(" ") { WORDS[random.nextInt(WORDS.size)] })

    override suspend fun generateMasterSeed(mnemonic: String, passphrase: String): CreateMasterSeedResponse {
        // size + 1 stays unique because seeds are never removed one by one, only all together by
        // deleteDb.
        val seed = Seed(seeds.size + 1, mnemonic, passphrase)
        seeds.add(seed)
        return CreateMasterSeedResponse(seed.id)
    }

    override suspend fun saveMasterSeed(masterSeed: String) {
        seeds.add(Seed(seeds.size + 1, masterSeed, null))
    }

    override suspend fun getMasterSeed(masterSeedId: Int): GetMasterSeedResponse {
        // first throws NoSuchElementException for an unknown id.
        val seed = seeds.first { it.id == masterSeedId }
        return GetMasterSeedResponse(seed.id, seed.mnemonic, seed.passphrase)
    }

    override suspend fun setMasterSeed(backend: WalletBackend, masterSeedId: Int): MasterSeedsInfoResponse {
        activeSeed[backend] = masterSeedId
        return getMasterSeedsInfo(backend)
    }

    override suspend fun getTransactions(backend: WalletBackend, accountId: Int, limit: Int): WalletTransactionInfoResponse {
        val all = account(backend, accountId)?.transactions.orEmpty()
        // takeLast then reversed gives the newest first: with five transactions and limit 2, it
        // returns the fifth and then the fourth, while the count stays 5.
        return WalletTransactionInfoResponse(transactionsCount = all.size, transactions = all.takeLast(limit).reversed())
    }

    override suspend fun signMessage(masterSeed: String, requestAddress: String, messageToSign: String, verifySignature: Boolean): SignMessageResponse {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(masterSeed.toByteArray(), "HmacSHA256"))
        // HMAC-SHA256 keyed by the seed text over "address:message", hex-encoded; the first
        // response field is the seed's SHA-256.
        val signature = mac.doFinal("$requestAddress:$messageToSign".toByteArray()).toHex()
        return SignMessageResponse(sha256(masterSeed), signature)
    }

    override suspend fun getBackendInfo(backend: WalletBackend): BackendInfoResponse =
        BackendInfoResponse(0, MINIMAL_AMOUNT, emptyList())

    private fun account(backend: WalletBackend, accountId: Int) = accounts[backend]?.getOrNull(accountId)

    /**
     * Example: multiplier 4 gives 4000 * 4 / 4 = 4000; 0 or a negative multiplier is raised to 1
     * and gives 1000.
     */
    private fun fee(minerFeeMultiplier: Long) = FEE_PER_KB * maxOf(1L, minerFeeMultiplier) / 4

    /**
     * Prefers the backend's active seed, then the last seed added, then an empty string.
     */
    private fun seedOf(backend: WalletBackend) = seeds.firstOrNull { it.id == activeSeed[backend] }?.mnemonic
        ?: seeds.lastOrNull()?.mnemonic.orEmpty()

    /**
     * Depends on the active seed, so after setMasterSeed every account's key and addresses change.
     */
    private fun publicKey(backend: WalletBackend, accountId: Int) = sha256("${seedOf(backend)}/${backend.title}/$accountId")

    private fun address(backend: WalletBackend, accountId: Int, change: Boolean, index: Int) =
        backend.title + "1q" + sha256("${publicKey(backend, accountId)}/${if (change) 1 else 0}/$index").take(38)

    /**
     * "0014" plus 40 hex characters, 44 characters in all.
     */
    private fun script(address: String) = "0014" + sha256(address).take(40)

    /** Takes amount and fee from the account; the transaction is stored and its hash returned. */
    private fun send(backend: WalletBackend, accountId: Int, toAddress: String, amount: Long, fee: Long): String {
        // For an unknown account nothing is stored and the hash is empty.
        val account = account(backend, accountId) ?: return ""
        account.balance -= amount + fee
        val now = System.currentTimeMillis()
        // The transaction count is part of the hash input, so two identical sends in the same
        // millisecond still get different ids.
        val id = sha256("$toAddress/$amount/$now/${account.transactions.size}")
        account.transactions.add(
            WalletTransactionInfoResponse.Transaction(
                -amount, fee, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(now)), id,
                listOf(WalletTransactionInfoResponse.TransactionAddress(toAddress, false, false, amount)),
                now / 1000, true
            )
        )
        // Each send moves the account on to a fresh receiving address.
        account.addressCount++
        return id
    }

    /**
     * Kotlin's toByteArray encodes as UTF-8; the 32-byte digest becomes 64 hex characters.
     */
    private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).toHex()

    /**
     * Each byte becomes two lowercase hex digits, negative bytes included.
     */
    private fun ByteArray.toHex() = joinToString("") { "%02x".format(it) }

    private companion object {
        /**
         * fee() divides by 4, so multiplier 1 costs 1000.
         */
        const val FEE_PER_KB = 4000L
        /**
         * Passed to BackendInfoResponse by getBackendInfo.
         */
        const val MINIMAL_AMOUNT = 546
        /**
         * Thirty words that generateMnemonic draws from.
         */
        val WORDS = listOf(
            "abandon", "ability", "able", "about", "above", "absent", "absorb", "abstract", "absurd", "abuse",
            "access", "accident", "account", "accuse", "achieve", "acid", "acoustic", "acquire", "across", "act",
            "action", "actor", "actress", "actual", "adapt", "add", "addict", "address", "adjust", "admit"
        )
    }
}
