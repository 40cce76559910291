/*
 * Carries wallet operations to a backend through AndroidWalletService. Each request object is
 * serialized to JSON with Gson, sent under a command title, and the JSON reply is parsed into a
 * typed WalletResponse. Every method except signMessage goes through the private sendMessage.
 * sendMessage switches to the injected io dispatcher and needs an explicit reflective Type,
 * because generic arguments are erased at runtime. Backend-scoped commands are titled
 * "<backend.title>::<command>". Seed creation, seed saving, seed lookup by id, the seed list, the
 * mnemonic and both database commands are sent without that prefix. Most methods return only the
 * result field; calculateTransactionFee returns the whole envelope, and setMasterSeed turns a
 * flagged error into an exception.
 */
package com.gallelin.walletcore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.model.WalletResponse
import com.gallelin.walletcore.model.request.AccountInfoRequest
import com.gallelin.walletcore.model.request.CalculateTransactionFeeRequest
import com.gallelin.walletcore.model.request.ClassifyAddressRequest
import com.gallelin.walletcore.model.request.CreateAccountRequest
import com.gallelin.walletcore.model.request.DeleteDbRequest
import com.gallelin.walletcore.model.request.GenerateMasterSeedRequest
import com.gallelin.walletcore.model.request.GetMasterSeedRequest
import com.gallelin.walletcore.model.request.GetReceiveAddressRequest
import com.gallelin.walletcore.model.request.GetSpendableAmountRequest
import com.gallelin.walletcore.model.request.InitDbRequest
import com.gallelin.walletcore.model.request.SaveMasterSeedRequest
import com.gallelin.walletcore.model.request.SendFundPreparedRequest
import com.gallelin.walletcore.model.request.SendFundRequest
import com.gallelin.walletcore.model.request.SetMasterSeedRequest
import com.gallelin.walletcore.model.request.TransactionsInfoRequest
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
import com.gallelin.walletcore.model.response.InitDbResponse
import com.gallelin.walletcore.model.response.MasterSeedsInfoResponse
import com.gallelin.walletcore.model.response.SendFundsResponse
import com.gallelin.walletcore.model.response.SignMessageResponse
import com.gallelin.walletcore.model.response.WalletCreateAccountInfoResponse
import com.gallelin.walletcore.model.response.WalletTransactionInfoResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.lang.reflect.Type

/**
 * Command titles understood by the backend. The repository methods below write the same strings as
 * literals rather than referencing these constants, so renaming a value here does not change what
 * they send.
 */
const val COMMAND_GET_BACKEND_INFO = "backend_info"
const val EVENT_NEW_BLOCK = "new_block"
const val COMMAND_CREATE_MASTER_SEED = "create_master_seed"
const val COMMAND_CREATE_MNEMONIC = "create_mnemonic"
const val COMMAND_SAVE_MASTER_SEED = "save_master_seed"
const val COMMAND_GET_ACTIVE_MASTER_SEED = "get_active_master_seed"
const val COMMAND_GET_MASTER_SEED = "get_master_seed"
const val COMMAND_SET_ACTIVE_MASTER_SEED = "set_active_master_seed"
const val COMMAND_GET_MASTER_SEEDS_INFO = "get_master_seeds_info"
/**
 * Wire title deleteDb sends, with no backend prefix, to delete the database at a given path.
 */
const val COMMAND_DELETE_DB = "avada_kedavra"
const val COMMAND_INIT_DB = "init_db"
const val COMMAND_CREATE_ACCOUNT = "create_account"
const val COMMAND_UPDATE_ONE_ACCOUNT = "update_one_account"
const val COMMAND_GET_ACCOUNT_INFO = "get_account_info"
const val COMMAND_GET_ACCOUNTS = "get_accounts"
const val COMMAND_GET_TRANSACTIONS = "get_account_transactions"
const val COMMAND_SEND_FUNDS = "send_funds"
const val COMMAND_SEND_FUNDS_PREPARED = "send_prepared"
const val COMMAND_CALCULATE_TRANSACTION_FEE = "calculate_transaction_fee"
const val COMMAND_CLASSIFY_ADDRESS = "classify_address"
const val COMMAND_GET_RECEIVING_ADDRESS = "get_receiving_address"
const val COMMAND_GET_CHANGE_ADDRESS = "get_change_address"
const val COMMAND_GET_SPENDABLE_AMOUNT = "calculate_spendable_amount"
const val COMMAND_GET_MINER_FEE = "get_miners_fee_estimate"


/**
 * Address type getAddress requests, passed there as the same literal rather than through this
 * constant.
 */
const val ADDRESS_TYPE_P2WPKH = "P2WPKH"
/**
 * Body for commands that take no parameters, such as get_accounts and create_mnemonic; those
 * methods write "{}" directly.
 */
const val EMPTY_REQUEST = "{}"

/**
 * Implements WalletRepo over the service's message channel. gson both serializes requests and
 * parses replies, and io is the dispatcher every sendMessage call runs on, whatever dispatcher the
 * caller uses.
 */
class WalletBackendRepo(
    private val androidWalletService: AndroidWalletService,
    private val gson: Gson,
    private val io: CoroutineDispatcher
) : WalletRepo {

    /**
     * Sends one command and decodes its reply. T is erased, so the caller must pass a Type from a
     * TypeToken that matches T exactly; the return is unchecked, so a mismatch only fails later,
     * when the caller uses a field of the wrong class. The two connection flags are forwarded
     * unchanged to the service, and most callers pass false for both.
     */
    private suspend fun <T> sendMessage(
        messageTitle: String,
        textMessage: String,
        initConnection: Boolean,
        closeConnection: Boolean,
        type: Type
    ): T {
        return withContext(io) {
            val response = androidWalletService.sendMessageToBackEnd(
                messageTitle,
                textMessage,
                initConnection,
                closeConnection
            )
            // Gson chooses classes from type, not T, which is what lets nested generics such as
            // WalletResponse<List<InitDbResponse>> decode into real objects instead of generic
            // maps.
            gson.fromJson<T>(response, type)
        }
    }

    /**
     * Returns the whole WalletResponse, so the caller can inspect its error itself, unlike most
     * methods here, which return only result.
     */
    override suspend fun calculateTransactionFee(
        backend: WalletBackend,
        accountId: Int,
        receivingAddress: String,
        token: String,
        amountSatoshi: Long,
        priorityLevel: Long,
    ): WalletResponse<CalculateTransactionFeeResponse> {
        // The request constructor is positional and takes amountSatoshi before token, the reverse
        // of this method's parameter order, so keep that order when editing.
        val fundRequest =
            CalculateTransactionFeeRequest(accountId, receivingAddress, amountSatoshi, token, priorityLevel)
        val data = gson.toJson(fundRequest)
        return sendMessage(
            "${backend.title}::calculate_transaction_fee", data,
            false,
            false,
            object : TypeToken<WalletResponse<CalculateTransactionFeeResponse>>() {}.type
        )
    }

    /**
     * Returns only the result; the reply's error flag is not examined here.
     */
    override suspend fun classifyAddress(
        backend: WalletBackend,
        address: String
    ): ClassifyAddressResponse {
        val d = gson.toJson(ClassifyAddressRequest(address))
        val res = sendMessage<WalletResponse<ClassifyAddressResponse>>(
            "${backend.title}::classify_address", d,
            false,
            false,
            object : TypeToken<WalletResponse<ClassifyAddressResponse>>() {}.type
        )
        return res.result
    }


    /**
     * Creates an account with the given label; this path always passes true as the request's
     * second argument.
     */
    override suspend fun createAccount(
        backend: WalletBackend,
        accountLabel: String
    ): WalletCreateAccountInfoResponse {
        val d = gson.toJson(CreateAccountRequest(accountLabel, true))
        val res = sendMessage<WalletResponse<WalletCreateAccountInfoResponse>>(
            "${backend.title}::create_account", d,
            false,
            false,
            object : TypeToken<WalletResponse<WalletCreateAccountInfoResponse>>() {}.type
        )
        return res.result
    }

    /**
     * Sends the path under the bare avada_kedavra title and decodes a nullable Unit result.
     * Nothing is returned, and a backend-reported error is not raised here.
     */
    override suspend fun deleteDb(path: String) {
        val res = sendMessage<WalletResponse<Unit?>>(
            "avada_kedavra", gson.toJson(DeleteDbRequest(path)),
            false,
            false,
            object : TypeToken<WalletResponse<Unit?>>() {}.type
        )
        res.result
    }

    /**
     * Sent without a backend prefix; the request carries only the password and identifier.
     */
    override suspend fun generateMasterSeed(
        password: String,
        identifier: String
    ): CreateMasterSeedResponse {
        val request = gson.toJson(GenerateMasterSeedRequest(password, identifier))
        val res = sendMessage<WalletResponse<CreateMasterSeedResponse>>(
            "create_master_seed", request,
            false,
            false,
            object : TypeToken<WalletResponse<CreateMasterSeedResponse>>() {}.type
        )
        return res.result
    }

    /**
     * Takes no input, so the body is the literal empty JSON object.
     */
    override suspend fun generateMnemonic(): CreateMnemonicResponse {
        val res = sendMessage<WalletResponse<CreateMnemonicResponse>>(
            "create_mnemonic", "{}",
            false,
            false,
            object : TypeToken<WalletResponse<CreateMnemonicResponse>>() {}.type
        )
        return res.result
    }


    /**
     * Wraps the account id in AccountInfoRequest, the same request shape getChangeAddress and
     * synchronizeAccount reuse.
     */
    override suspend fun getAccountInfo(
        backend: WalletBackend,
        accountID: Int
    ): GetAccountInfoResponse {
        val res = sendMessage<WalletResponse<GetAccountInfoResponse>>(
            "${backend.title}::get_account_info",
            gson.toJson(AccountInfoRequest(accountID)),
            false,
            false,
            object : TypeToken<WalletResponse<GetAccountInfoResponse>>() {}.type
        )
        return res.result
    }

    override suspend fun getAccounts(backend: WalletBackend): GetAccountsResponse {
        val res = sendMessage<WalletResponse<GetAccountsResponse>>(
            "${backend.title}::get_accounts", "{}",
            false,
            false,
            object : TypeToken<WalletResponse<GetAccountsResponse>>() {}.type
        )
        return res.result
    }

    /**
     * Unlike getMasterSeed, this command is scoped to the backend title.
     */
    override suspend fun getActiveMasterSeed(backend: WalletBackend): GetActiveMasterSeedResponse {
        val res = sendMessage<WalletResponse<GetActiveMasterSeedResponse>>(
            "${backend.title}::get_active_master_seed", "{}",
            false,
            false,
            object : TypeToken<WalletResponse<GetActiveMasterSeedResponse>>() {}.type
        )
        return res.result
    }

    /**
     * Always requests a P2WPKH receiving address; any other address type would need a new
     * parameter.
     */
    override suspend fun getAddress(backend: WalletBackend, accountId: Int): GetAddressResponse {
        val res = sendMessage<WalletResponse<GetAddressResponse>>(
            "${backend.title}::get_receiving_address",
            gson.toJson(GetReceiveAddressRequest(accountId, "P2WPKH")),
            false,
            false,
            object : TypeToken<WalletResponse<GetAddressResponse>>() {}.type
        )
        return res.result
    }

    override suspend fun getBackendInfo(backend: WalletBackend): BackendInfoResponse {
        val res = sendMessage<WalletResponse<BackendInfoResponse>>(
            "${backend.title}::backend_info", "{}",
            false,
            false,
            object : TypeToken<WalletResponse<BackendInfoResponse>>() {}.type
        )
        return res.result
    }

    /**
     * Sends only the account id, with no address type, unlike getAddress, although both decode
     * into GetAddressResponse.
     */
    override suspend fun getChangeAddress(
        backend: WalletBackend,
        accountId: Int
    ): GetAddressResponse {
        val res = sendMessage<WalletResponse<GetAddressResponse>>(
            "${backend.title}::get_change_address",
            gson.toJson(AccountInfoRequest(accountId)),
            false,
            false,
            object : TypeToken<WalletResponse<GetAddressResponse>>() {}.type
        )
        return res.result
    }

    /**
     * Looks a seed up by id alone, under a bare title with no backend prefix.
     */
    override suspend fun getMasterSeed(masterSeedId: Int): GetMasterSeedResponse {
        val res = sendMessage<WalletResponse<GetMasterSeedResponse>>(
            "get_master_seed",
            gson.toJson(GetMasterSeedRequest(masterSeedId)),
            false,
            false,
            object : TypeToken<WalletResponse<GetMasterSeedResponse>>() {}.type
        )
        return res.result
    }

    override suspend fun getMasterSeedsInfo(backend: WalletBackend): MasterSeedsInfoResponse {
        val res = sendMessage<WalletResponse<MasterSeedsInfoResponse>>(
            "get_master_seeds_info", "{}",
            false,
            false,
            object : TypeToken<WalletResponse<MasterSeedsInfoResponse>>() {}.type
        )
        return res.result
    }

    /**
     * Passes true for both connection flags, as getTransactions does, and sends an empty body.
     */
    override suspend fun getMinerFee(
        backend: WalletBackend,
        accountId: Int
    ): EstimatedFeeResponse {
        return sendMessage<WalletResponse<EstimatedFeeResponse>>(
            "${backend.title}::get_miners_fee_estimate", "{}",
            true,
            true,
            object : TypeToken<WalletResponse<EstimatedFeeResponse>>() {}.type
        ).result
    }

    /**
     * Sends both the account id and the master seed id; the seed id is a Long here while other
     * methods take Int ids.
     */
    override suspend fun getSpendableAmount(
        backend: WalletBackend,
        accountId: Int,
        masterSeedId: Long
    ): GetSpendableAmountResponse {
        return sendMessage<WalletResponse<GetSpendableAmountResponse>>(
            "${backend.title}::calculate_spendable_amount",
            gson.toJson(GetSpendableAmountRequest(accountId, masterSeedId)),
            false,
            false,
            object : TypeToken<WalletResponse<GetSpendableAmountResponse>>() {}.type
        ).result
    }

    /**
     * Sends only startIndex and length, with no account id, and passes true for both connection
     * flags, as getMinerFee does.
     */
    override suspend fun getTransactions(
        backend: WalletBackend,
        startIndex: Int,
        length: Int
    ): WalletTransactionInfoResponse {
        return sendMessage<WalletResponse<WalletTransactionInfoResponse>>(
            "${backend.title}::get_account_transactions",
            gson.toJson(
                TransactionsInfoRequest(
                    startIndex,
                    length
                )
            ),
            true,
            true,
            object : TypeToken<WalletResponse<WalletTransactionInfoResponse>>() {}.type
        ).result
    }

    /**
     * Sends path and password under the bare init_db title. The reply's result is decoded as a
     * list of InitDbResponse but not returned, so the caller only learns that the call completed.
     */
    override suspend fun initDb(path: String, password: String) {
        val res = sendMessage<WalletResponse<List<InitDbResponse>>>(
            "init_db",
            gson.toJson(InitDbRequest(path, password)),
            false,
            false,
            object : TypeToken<WalletResponse<List<InitDbResponse>>>() {}.type
        )
        res.result
    }

    /**
     * Sends the phrase under a bare title; nothing is returned to the caller.
     */
    override suspend fun saveMasterSeed(masterSeedPhrase: String) {
        val res = sendMessage<WalletResponse<Unit>>(
            "save_master_seed",
            gson.toJson(SaveMasterSeedRequest(masterSeedPhrase)),
            false,
            false,
            object : TypeToken<WalletResponse<Unit>>() {}.type
        )
        res.result
    }

    /**
     * Builds the request with 0 in its first position, because this method takes no account id.
     * The reply is decoded as EstimateFeeResponse, and its result is returned.
     */
    override suspend fun sendFunds(
        backend: WalletBackend,
        receivingAddress: String,
        amountSatoshi: Long,
        miningFees: Long,
        storeOnly: Boolean,
        token: String,
    ): EstimateFeeResponse {
        val sendFundRequest =
            SendFundRequest(0, receivingAddress, amountSatoshi, miningFees, storeOnly, token)
        val data = gson.toJson(sendFundRequest)
        return sendMessage<WalletResponse<EstimateFeeResponse>>(
            "${backend.title}::send_funds", data,
            false,
            false,
            object : TypeToken<WalletResponse<EstimateFeeResponse>>() {}.type
        ).result
    }

    /**
     * Takes a CalculateTransactionFeeResponse, the type calculateTransactionFee carries in its
     * result, and sends it under send_prepared with initConnection true and closeConnection false.
     * The decoded SendFundsResponse is not returned.
     */
    override suspend fun sendFundsPrepared(
        backend: WalletBackend,
        accountId: Int,
        preparedTransaction: CalculateTransactionFeeResponse,
        storeOnly: Boolean,
    ) {
        val d =
            SendFundPreparedRequest(accountId, preparedTransaction, storeOnly)
        val res = sendMessage<WalletResponse<SendFundsResponse>>(
            "${backend.title}::send_prepared",
            gson.toJson(d),
            true,
            false,
            object : TypeToken<WalletResponse<SendFundsResponse>>() {}.type
        )
        res.result
    }

    /**
     * The only method here that checks the reply's error flag before returning result.
     */
    override suspend fun setMasterSeed(
        backend: WalletBackend,
        masterSeedID: Int
    ): MasterSeedsInfoResponse {
        val res = sendMessage<WalletResponse<MasterSeedsInfoResponse>>(
            "${backend.title}::set_active_master_seed",
            gson.toJson(SetMasterSeedRequest(masterSeedID)),
            false,
            false,
            object : TypeToken<WalletResponse<MasterSeedsInfoResponse>>() {}.type
        )
        // A reply whose error.error is true becomes an IllegalStateException; for example, code
        // "E1" with description "bad id" gives the message "E1 bad id".
        if (res.error.error) {
            throw IllegalStateException("${res.error.code} ${res.error.description}")
        }
        return res.result
    }

    /**
     * Calls the service directly instead of sendMessage, so it neither switches to io nor uses
     * Gson, and the service must return exactly two elements.
     */
    override suspend fun signMessage(
        path: String,
        password: String,
        address: String,
        message: Boolean
    ): SignMessageResponse {
        var d = androidWalletService.signMessage(path, password, address, message)
        // With the ?. operator a null array yields null, and null != 2 is true, so a null result
        // and any other size both throw.
        if (d?.size != 2) {
            throw IllegalStateException("Unable to sign message!")
        }
        // The response receives d[1] first and d[0] second; swapping these indexes swaps the two
        // fields of SignMessageResponse.
        return SignMessageResponse(d[1], d[0])
    }

    /**
     * Sends update_one_account with initConnection true and closeConnection false, like
     * sendFundsPrepared. The Unit result is read and dropped, so the method only waits for the
     * reply.
     */
    override suspend fun synchronizeAccount(backend: WalletBackend, accountID: Int) {
        sendMessage<WalletResponse<Unit>>(
            "${backend.title}::update_one_account",
            gson.toJson(AccountInfoRequest(accountID)),
            true,
            false,
            object : TypeToken<WalletResponse<Unit>>() {}.type
        ).result
    }

}
