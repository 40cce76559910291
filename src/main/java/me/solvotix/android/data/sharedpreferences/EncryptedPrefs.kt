/*
 * Stores the app's wallet, account and settings values in two encrypted SharedPreferences files,
 * with one typed property for each key. Both files are opened when the object is built and use the
 * same master key. Each getter reads one key and returns a fixed default if that key is absent.
 * Each setter writes that key with apply(), which updates the in-memory copy at once and writes to
 * disk in the background. Most keys are in the main file; distributionData and
 * countLocationPermissionDenied are in the distribution file.
 */
package me.solvotix.android.data.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Building an instance gets or creates the Keystore master key and opens both files, so the
 * constructor does key and file work and can fail if the Keystore or a file cannot be read.
 */
class EncryptedPrefs(context: Context) {

    /**
     * Key names use AES256-SIV, which is deterministic, so the same plain name always encrypts to
     * the same stored name and lookups by name work. Values use AES256-GCM.
     */
    private val encryptedPrefs: SharedPreferences = EncryptedSharedPreferences.create(
        SOLVOTIX_ENCRYPTED_PREFS_FILE_NAME,
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * A second, separate file protected by the same master key, so its contents can be handled
     * apart from the main file.
     */
    private val distributionPrefs = EncryptedSharedPreferences.create(
        SOLVOTIX_DISTRIBUTION_ENCRYPTED_PREFS_FILE_NAME,
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * orEmpty() turns a null from getString into "", so a stored empty string and a missing key
     * look the same to callers. For example, on a fresh install this returns "".
     */
    var btcAddress: String
        get() = encryptedPrefs.getString(BTC_ADDRESS, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(BTC_ADDRESS, value).apply()
        }

    var btcAddressChange: String
        get() = encryptedPrefs.getString(BTC_ADDRESS_CHANGE, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(BTC_ADDRESS_CHANGE, value).apply()
        }

    var selletixAddress: String
        get() = encryptedPrefs.getString(SELLETIX_ADDRESS, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(SELLETIX_ADDRESS, value).apply()
        }

    var selletixAddressChange: String
        get() = encryptedPrefs.getString(SELLETIX_ADDRESS_CHANGE, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(SELLETIX_ADDRESS_CHANGE, value).apply()
        }

    var menaAddress: String
        get() = encryptedPrefs.getString(MENA_ADDRESS, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(MENA_ADDRESS, value).apply()
        }

    var menaAddressChange: String
        get() = encryptedPrefs.getString(MENA_ADDRESS_CHANGE, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(MENA_ADDRESS_CHANGE, value).apply()
        }

    /**
     * Stored under the "selletix_mnemonic" name. Keep that string so an existing mnemonic is still
     * found.
     */
    var mnemonic: String
        get() = encryptedPrefs.getString(RU_MNEMONIC, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(RU_MNEMONIC, value).apply()
        }

    /**
     * The rates are kept as one opaque string, and this class does no parsing. Callers must read
     * back the format they wrote.
     */
    var exchangeRates: String
        get() = encryptedPrefs.getString(EXCHANGE_RATES, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(EXCHANGE_RATES, value).apply()
        }

    var exchangeSelleTixRates: String
        get() = encryptedPrefs.getString(EXCHANGE_RATES_SELLETIX, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(EXCHANGE_RATES_SELLETIX, value).apply()
        }

    var exchangeMnbtcRates: String
        get() = encryptedPrefs.getString(EXCHANGE_RATES_MNBTC, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(EXCHANGE_RATES_MNBTC, value).apply()
        }


    /**
     * An index that was never written reads as 1, not 0. A fresh install therefore starts at index
     * 1 until a caller stores another value.
     */
    var masterSeedIndex: Int
        get() = encryptedPrefs.getInt(MASTER_SEED_INDEX, 1)
        set(value) {
            encryptedPrefs.edit().putInt(MASTER_SEED_INDEX, value).apply()
        }

    var btcAccountIndex: Int
        get() = encryptedPrefs.getInt(BTC_ACCOUNT_INDEX, 1)
        set(value) {
            encryptedPrefs.edit().putInt(BTC_ACCOUNT_INDEX, value).apply()
        }

    var selletixAccountIndex: Int
        get() = encryptedPrefs.getInt(SELLETIX_ACCOUNT_INDEX, 1)
        set(value) {
            encryptedPrefs.edit().putInt(SELLETIX_ACCOUNT_INDEX, value).apply()
        }

    var menaAccountIndex: Int
        get() = encryptedPrefs.getInt(MENA_ACCOUNT_INDEX, 1)
        set(value) {
            encryptedPrefs.edit().putInt(MENA_ACCOUNT_INDEX, value).apply()
        }

    var btcAccountInfo: String
        get() = encryptedPrefs.getString(BTC_ACCOUNT_INFO, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(BTC_ACCOUNT_INFO, value).apply()
        }

    var selletixAccountInfo: String
        get() = encryptedPrefs.getString(SELLETIX_ACCOUNT_INFO, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(SELLETIX_ACCOUNT_INFO, value).apply()
        }

    var menaAccountInfo: String
        get() = encryptedPrefs.getString(MENA_ACCOUNT_INFO, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(MENA_ACCOUNT_INFO, value).apply()
        }

    var walletEncryptionKey: String
        get() = encryptedPrefs.getString(WALLET_ENCRYPTION_KEY, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(WALLET_ENCRYPTION_KEY, value).apply()
        }

    /**
     * The type is inferred as String from orEmpty(), so a read never returns null.
     */
    var currentPinCode
        get() = encryptedPrefs.getString(CURRENT_PIN_CODE, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(CURRENT_PIN_CODE, value).apply()
        }

    /**
     * Inferred as Boolean, and it reads false until it is set.
     */
    var walletCreated
        get() = encryptedPrefs.getBoolean(WALLET_CREATED, false)
        set(value) {
            encryptedPrefs.edit().putBoolean(WALLET_CREATED, value).apply()
        }

    /**
     * Read from and written to distributionPrefs rather than the main file.
     */
    var distributionData: String
        get() = distributionPrefs.getString(DISTRIBUTION_DATA, "").orEmpty()
        set(value) {
            distributionPrefs.edit().putString(DISTRIBUTION_DATA, value).apply()
        }

    /**
     * This flag is kept in the main file, while the distribution data it relates to is kept in
     * distributionPrefs.
     */
    var isRegisteredForDistribution
        get() = encryptedPrefs.getBoolean(IS_REGISTERED_FOR_DISTRIBUTION, false)
        set(value) {
            encryptedPrefs.edit().putBoolean(IS_REGISTERED_FOR_DISTRIBUTION, value).apply()
        }

    var isRequirePinOnStart
        get() = encryptedPrefs.getBoolean(IS_REQUIRE_PIN_ON_START, false)
        set(value) {
            encryptedPrefs.edit().putBoolean(IS_REQUIRE_PIN_ON_START, value).apply()
        }

    var previousUserName: String
        get() = encryptedPrefs.getString(PREVIOUS_USER_NAME, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(PREVIOUS_USER_NAME, value).apply()
        }

    /**
     * Unlike the String properties above, this one defaults to null, so "never set" can be told
     * apart from "". Assigning null passes null to putString, which SharedPreferences treats as
     * removing the key.
     */
    var serverPubKey: String?
        get() = encryptedPrefs.getString(SERVER_PUB_KEY, null)
        set(serverPubKey) {
            encryptedPrefs.edit().putString(SERVER_PUB_KEY, serverPubKey).apply()
        }

    /**
     * This is the only Boolean here that defaults to true, so the flag stays on until false is
     * written.
     */
    var displayMakingProxxingsCard
        get() = encryptedPrefs.getBoolean(IS_DISPLAY_MAKING_PROXXINGS_CARD, true)
        set(value) {
            encryptedPrefs.edit().putBoolean(IS_DISPLAY_MAKING_PROXXINGS_CARD, value).apply()
        }

    var isDisplayLannerexVerification
        get() = encryptedPrefs.getBoolean(IS_DISPLAY_LANNEREX_VERIFICATION, false)
        set(value) {
            encryptedPrefs.edit().putBoolean(IS_DISPLAY_LANNEREX_VERIFICATION, value).apply()
        }

    var isDeviceAlreadyExists
        get() = encryptedPrefs.getBoolean(IS_DEVICE_ALREADY_EXISTS, false)
        set(value) {
            encryptedPrefs.edit().putBoolean(IS_DEVICE_ALREADY_EXISTS, value).apply()
        }

    /**
     * Kept in distributionPrefs with a default of 0. The property only stores the count, so
     * raising it is a read followed by a write done by the caller.
     */
    var countLocationPermissionDenied
        get() = distributionPrefs.getInt(COUNT_LOCATION_PERMISSION_DENIED, 0)
        set(value) {
            distributionPrefs.edit().putInt(COUNT_LOCATION_PERMISSION_DENIED, value).apply()
        }

    /**
     * The type is inferred as String? from the null default. Reading a missing key gives null, and
     * assigning null removes the key.
     */
    var fakeLocation
        get() = encryptedPrefs.getString(FAKE_LOCATION, null)
        set(value) {
            encryptedPrefs.edit().putString(FAKE_LOCATION, value).apply()
        }

    /**
     * The isLogEnable getter returns false both when the key is missing and when false was stored.
     * contains() lets callers tell the two cases apart.
     */
    fun isContainsKeyLogEvent() = encryptedPrefs.contains(IS_LOG_ENABLE)

    var isLogEnable: Boolean
        get() = encryptedPrefs.getBoolean(IS_LOG_ENABLE, false)
        set(value) {
            encryptedPrefs.edit().putBoolean(IS_LOG_ENABLE, value).apply()
        }

    /**
     * -1 means the value was never stored. A real stored value has to differ from -1 to be told
     * apart.
     */
    var dateTimeCreatedNoteToSelf: Long
        get() = encryptedPrefs.getLong(DATE_TIME_CREATED_NOTE_TO_SELF, -1)
        set(value) {
            encryptedPrefs.edit().putLong(DATE_TIME_CREATED_NOTE_TO_SELF, value).apply()
        }

    var displayAppVersion: Boolean
        get() = encryptedPrefs.getBoolean(IS_DISPLAY_APP_VERSION, false)
        set(value) {
            encryptedPrefs.edit().putBoolean(IS_DISPLAY_APP_VERSION, value).apply()
        }

    /**
     * Stored under the "btc_signature_address" name. That string must stay the same for earlier
     * values to be found.
     */
    var signaturePublicKey: String
        get() = encryptedPrefs.getString(BTC_SIGNATURE_PUBLIC_KEY, "").orEmpty()
        set(value) {
            encryptedPrefs.edit().putString(BTC_SIGNATURE_PUBLIC_KEY, value).apply()
        }

    /**
     * Each value here is the plain key name that gets encrypted. Changing any string leaves data
     * stored under the old name unreachable, and the matching property then returns its default.
     */
    companion object {
        /**
         * Changing a file name makes the next open create a new, empty file. The data in the old
         * file stays on disk but is no longer read.
         */
        private const val SOLVOTIX_ENCRYPTED_PREFS_FILE_NAME = "SolvotixEncryptedPreferences"
        private const val SOLVOTIX_DISTRIBUTION_ENCRYPTED_PREFS_FILE_NAME =
            "SolvotixDistributionEncryptedPreferences"

        /**
         * These three rate keys share the exchange_rates prefix and differ only by suffix, so each
         * needs a distinct name to keep them from overwriting each other.
         */
        private const val EXCHANGE_RATES = "exchange_rates"
        private const val EXCHANGE_RATES_SELLETIX = "exchange_rates_selletix"
        private const val EXCHANGE_RATES_MNBTC = "exchange_rates_mnbtc"
        private const val MASTER_SEED_INDEX = "master_seed_index"
        private const val BTC_ACCOUNT_INDEX = "btc_account_index"
        private const val SELLETIX_ACCOUNT_INDEX = "selletix_account_index"
        private const val MENA_ACCOUNT_INDEX = "mena_account_index"

        /**
         * The account-info keys put the type after the "account_info_" prefix, while the address
         * keys above put it first. The strings are used exactly as written.
         */
        private const val BTC_ACCOUNT_INFO = "account_info_btc"
        private const val SELLETIX_ACCOUNT_INFO = "account_info_selletix"
        private const val MENA_ACCOUNT_INFO = "account_info_mena"
        private const val BTC_ADDRESS = "btc_address"
        private const val BTC_ADDRESS_CHANGE = "btc_address_change"
        private const val SELLETIX_ADDRESS = "selletix_address"
        private const val SELLETIX_ADDRESS_CHANGE = "selletix_address_change"
        private const val MENA_ADDRESS = "mena_address"
        private const val MENA_ADDRESS_CHANGE = "mena_address_change"
        private const val RU_MNEMONIC = "selletix_mnemonic"
        private const val WALLET_ENCRYPTION_KEY = "wallet_encryption_key"
        private const val CURRENT_PIN_CODE = "current_pin_code"
        private const val WALLET_CREATED = "wallet_created"
        private const val DISTRIBUTION_DATA = "distribution_data"
        private const val IS_REGISTERED_FOR_DISTRIBUTION = "is_registered_for_distribution"
        private const val IS_REQUIRE_PIN_ON_START = "is_require_pin_on_start"
        private const val PREVIOUS_USER_NAME = "previous_user_name"
        private const val SERVER_PUB_KEY = "server_pub_key"
        private const val IS_DISPLAY_MAKING_PROXXINGS_CARD = "is_display_making_proxxings_card"
        private const val IS_DISPLAY_LANNEREX_VERIFICATION = "is_display_lannerex_verification"
        private const val IS_DEVICE_ALREADY_EXISTS = "is_device_already_exists"
        private const val COUNT_LOCATION_PERMISSION_DENIED = "count_location_permission_denied"
        private const val FAKE_LOCATION = "fake_location_key"
        private const val IS_LOG_ENABLE = "is_log_enable"
        private const val IS_DISPLAY_APP_VERSION = "is_display_app_version"
        private const val DATE_TIME_CREATED_NOTE_TO_SELF = "date_time_created_note_to_self"
        private const val BTC_SIGNATURE_PUBLIC_KEY = "btc_signature_address"
    }
}
