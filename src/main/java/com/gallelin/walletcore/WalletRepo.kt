/*
 * Declares the suspend operations a wallet layer offers: database setup and removal, account,
 * address and balance queries, fee calculation and sending, synchronization, mnemonic and
 * master-seed handling, and message signing. Every method is suspend, so callers need a coroutine.
 * Most methods take a WalletBackend that chooses which backend serves the call, while the
 * database, mnemonic, seed creation, storage and lookup methods and signMessage take none. The
 * result of calculateTransactionFee is the same type that sendFundsPrepared takes as prepared, so
 * a computed transaction can be handed back to be sent.
 */
package com.gallelin.walletcore

import com.gallelin.walletcore.model.WalletBackend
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

interface WalletRepo {
    /**
     * Takes a key beside the database name, whereas deleteDb takes only the name.
     */
    suspend fun initDb(dbName:String, key:String)

    suspend fun deleteDb(dbName:String)

    /**
     * Results are never null: WalletBackendRepo returns each reply's result as it is.
     */
    suspend fun createAccount(backend: WalletBackend, name: String): WalletCreateAccountInfoResponse

    suspend fun getAccounts(backend: WalletBackend): GetAccountsResponse

    suspend fun getAccountInfo(backend: WalletBackend, accountId: Int): GetAccountInfoResponse

    suspend fun getAddress(backend: WalletBackend, accountId: Int) : GetAddressResponse

    /**
     * Has the same parameters and result type as getAddress.
     */
    suspend fun getChangeAddress(backend: WalletBackend, accountId: Int) : GetAddressResponse

    suspend fun classifyAddress(backend:WalletBackend, address: String): ClassifyAddressResponse

    /**
     * The fee multiplier is a Long here and in calculateTransactionFee and sendFunds, so a
     * fractional multiplier cannot be passed.
     */
    suspend fun getSpendableAmount(backend: WalletBackend, accountId: Int, minerFeeMultiplier: Long) : GetSpendableAmountResponse

    suspend fun getMinerFee(backend: WalletBackend, accountId: Int) : EstimatedFeeResponse

    /**
     * This is the only method that wraps its result in WalletResponse; the payload inside is the
     * type that sendFundsPrepared expects back.
     */
    suspend fun calculateTransactionFee(backend: WalletBackend, accountId: Int, toAddress: String, outputType: String, amountSatoshis: Long, minerFeeMultiplier: Long) : WalletResponse<CalculateTransactionFeeResponse>

    /**
     * Takes the prepared fee result instead of an address and amount, and returns nothing.
     */
    suspend fun sendFundsPrepared(backend: WalletBackend, accountId: Int, prepared: CalculateTransactionFeeResponse, synchronize: Boolean)

    /**
     * Unlike sendFundsPrepared, this takes no accountId and returns an EstimateFeeResponse;
     * outputType comes last here but before the amount in calculateTransactionFee.
     */
    suspend fun sendFunds(backend: WalletBackend, toAddress: String, amountSatoshis: Long, minerFeeMultiplier: Long, synchronize: Boolean, outputType: String) : EstimateFeeResponse

    suspend fun synchronizeAccount(backend: WalletBackend, accountId: Int)

    suspend fun getMasterSeedsInfo(backend: WalletBackend): MasterSeedsInfoResponse

    suspend fun getActiveMasterSeed(backend: WalletBackend): GetActiveMasterSeedResponse

    suspend fun generateMnemonic(): CreateMnemonicResponse

    suspend fun generateMasterSeed(mnemonic: String, passphrase: String): CreateMasterSeedResponse

    /**
     * Stores a seed string with no backend, while setMasterSeed selects a seed by id for a backend
     * and returns the seeds info.
     */
    suspend fun saveMasterSeed(masterSeed: String)

    suspend fun getMasterSeed(masterSeedId: Int): GetMasterSeedResponse

    suspend fun setMasterSeed(backend: WalletBackend, masterSeedId: Int): MasterSeedsInfoResponse

    suspend fun getTransactions(backend: WalletBackend, accountId: Int, limit: Int) : WalletTransactionInfoResponse

    /**
     * Takes a master seed string and an address, unlike WalletProxyService.signMessage, which
     * takes a passphrase and a mnemonic.
     */
    suspend fun signMessage(masterSeed: String, requestAddress: String, messageToSign: String, verifySignature: Boolean): SignMessageResponse

    suspend fun getBackendInfo(backend: WalletBackend): BackendInfoResponse
}
