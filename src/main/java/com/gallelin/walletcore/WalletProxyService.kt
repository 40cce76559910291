/*
 * Bridges Kotlin to the native "core" library, which is loaded once when the companion object
 * initializes. Its external functions take a command and a JSON body and return the native reply.
 * sendMessage chooses the sync or async entry and replaces null data and null replies with "{}".
 * The mnemonic helpers match against the English BIP-39 word list. The started flag is a
 * Kotlin-side boolean that only startWalletCore and stopWalletCore change, and getInstance lazily
 * creates one shared instance.
 */
package com.gallelin.walletcore

class WalletProxyService {

    external fun Process(): String?

    external fun ExecuteSync(message: String, data: String): String?

    external fun ExecuteAsync(message: String, data: String): String?

    external fun SignMessage(passphrase: String, mnemonic: String, messageToSign: String, verifySignature: Boolean): Array<String>?

    val messagesFromCore: String?
        get() = Process()

    private var isCoreStartedInternal: Boolean = false

    /**
     * Uses an exact, case-sensitive match against the list.
     */
    fun hasWord(word: String?) : Boolean {
        return Bip39Words.ENGLISH_WORD_LIST.contains(word)
    }

    /** The core's reply for the receiving address of account 0 on the backend that a currency code names ("BTC" is btc). */
    fun getDepositAddress(currency: String): String = sendMessage(
        "${currency.lowercase()}::$COMMAND_GET_RECEIVING_ADDRESS",
        com.google.gson.Gson().toJson(com.gallelin.walletcore.model.request.GetReceiveAddressRequest(0, ADDRESS_TYPE_P2WPKH))
    )

    /**
     * When the native call returns null, the `?: return` exits with "{}", so callers see a null
     * reply and an empty-object reply as the same string.
     */
    fun sendMessage(command: String, data: String?, isAsync: Boolean = false) : String {
        return if (isAsync) {
            ExecuteAsync(command, data ?: "{}") ?: return "{}"
        } else {
            ExecuteSync(command, data ?: "{}") ?: return "{}"
        }
    }

    fun signMessage(passphrase: String, mnemonic: String, messageToSign: String, verifySignature: Boolean) : Array<String>? {
        return SignMessage(passphrase, mnemonic, messageToSign, verifySignature)
    }

    /**
     * Matches by prefix, ignoring case, and keeps the list's order; an empty part returns every
     * word.
     */
    fun wordSuggestions(part: String) : List<String> {
        val wordList = Bip39Words.ENGLISH_WORD_LIST
        val result = mutableListOf<String>()
        for (word in wordList) {
            if (word.startsWith(part, true)) {
                result.add(word)
            }
        }
        return result
    }

    val isStarted: Boolean
        get() = isCoreStartedInternal

    fun startWalletCore() {
        isCoreStartedInternal = true
    }

    fun stopWalletCore() {
        isCoreStartedInternal = false
    }

    companion object {
        // Used to load the 'core' library on application startup.
        init {
            System.loadLibrary("core")
        }

        @Volatile private var instance: WalletProxyService? = null

        const val CORE_EMPTY_BODY = "{}"
        const val CORE_RESULT_SUCCESS = "done"
        const val CORE_RESULT_ALREADY_ACTIVE = "active"
        const val CORE_RESULT_NOT_ACTIVE = "inactive"

        /**
         * Uses double-checked locking: the volatile read skips the lock once the instance is set,
         * and the second check inside the lock stops two threads from each creating an instance.
         */
        fun getInstance(): WalletProxyService? =
            instance ?: synchronized(WalletProxyService::class.java) {
                instance ?: WalletProxyService().also { instance = it }
            }
    }
}
