/*
 * Keeps the wallet's settings in EncryptedPrefs: account and seed indexes, addresses, PIN options,
 * display flags, a counter, a timestamp, the wallet encryption key, and several objects that Gson
 * turns into JSON strings. Every getter reads its prefs field and every setter writes that field
 * straight back, so no value is cached in this class. The JSON-backed reads, apart from the fake
 * location, share one rule: an empty stored string means nothing was saved, and they return null,
 * an empty list or a default object instead of parsing.
 */
package me.solvotix.android.data.repo

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.data.sharedpreferences.EncryptedPrefs
import me.solvotix.android.domain.model.wallet.AccountInfoHolder
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.DistributionData
import me.solvotix.android.domain.repo.WalletSettingsRepo

/**
 * [WalletSettingsRepo] over [EncryptedPrefs]; distribution data and the fake location are kept
 * there as JSON.
 */
class WalletSettingsEncryptedPrefsRepo(
    private val prefs: EncryptedPrefs,
    private val gson: Gson,
    @Suppress("unused") private val ioDispatcher: CoroutineDispatcher
) : WalletSettingsRepo {

    /**
     * Indexes are stored as given, with no range check, and each of the four pairs uses its own
     * prefs field, so changing one account's index leaves the others alone.
     */
    override fun getBTCAccountIndex(): Int = prefs.btcAccountIndex
    override fun setBTCAccountIndex(index: Int) { prefs.btcAccountIndex = index }
    override fun getSELLETIXAccountIndex(): Int = prefs.selletixAccountIndex
    override fun setSELLETIXAccountIndex(index: Int) { prefs.selletixAccountIndex = index }
    override fun getMENAAccountIndex(): Int = prefs.menaAccountIndex
    override fun setMENAAccountIndex(index: Int) { prefs.menaAccountIndex = index }
    override fun getMasterSeedIndex(): Int = prefs.masterSeedIndex
    override fun setMasterSeedIndex(index: Int) { prefs.masterSeedIndex = index }

    /**
     * Addresses and the public key pass through unchanged, with no trimming or format check. Of
     * the three change addresses, only the SelleTix one has a getter here; the BTC and MENA change
     * addresses and the public key have setters only.
     */
    override fun getBTCAddress(): String = prefs.btcAddress
    override fun setBTCAddress(address: String) { prefs.btcAddress = address }
    override fun setBTCChangeAddress(address: String) { prefs.btcAddressChange = address }
    override fun getSelleTixAddress(): String = prefs.selletixAddress
    override fun setSelleTixAddress(address: String) { prefs.selletixAddress = address }
    override fun getSelleTixChangeAddress(): String = prefs.selletixAddressChange
    override fun setSelleTixChangeAddress(address: String) { prefs.selletixAddressChange = address }
    override fun getMenaAddress(): String = prefs.menaAddress
    override fun setMenaAddress(address: String) { prefs.menaAddress = address }
    override fun setMenaChangeAddress(address: String) { prefs.menaAddressChange = address }
    override fun setPublicKey(publicKey: String) { prefs.signaturePublicKey = publicKey }

    /**
     * The PIN code and the require-on-start flag are separate fields, so setting one leaves the
     * other unchanged.
     */
    override fun getCurrentPinCode(): String = prefs.currentPinCode
    override fun setCurrentPinCode(code: String) { prefs.currentPinCode = code }
    override fun isRequirePinOnStart(): Boolean = prefs.isRequirePinOnStart
    override fun setRequirePinOnStart(isRequire: Boolean) { prefs.isRequirePinOnStart = isRequire }

    /**
     * Nothing stored yet reads as an empty, unregistered distribution.
     */
    override fun getDistributionData(): DistributionData =
        prefs.distributionData.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, DistributionData::class.java) }
            ?: DistributionData(currentProxxingsCount = 0, neededProxxingsCount = 0, registered = false)

    /**
     * Writes the whole object as one JSON string, replacing what was there; getDistributionData
     * parses it back, so fields survive the round trip only as far as Gson can serialize them.
     */
    override fun setDistributionData(data: DistributionData) { prefs.distributionData = gson.toJson(data) }

    override fun getPreviousUserName(): String = prefs.previousUserName
    override fun setPreviousUserName(previousUserName: String) { prefs.previousUserName = previousUserName }

    override fun isContainsKeyLogEnable(): Boolean = prefs.isContainsKeyLogEvent()
    override fun isLogEnable(): Boolean = prefs.isLogEnable
    override fun setIsLogEnable(isEnable: Boolean) { prefs.isLogEnable = isEnable }
    override fun isDisplayMakingProxxingsCard(): Boolean = prefs.displayMakingProxxingsCard
    override fun setDisplayMakingProxxingsCard(isDisplay: Boolean) { prefs.displayMakingProxxingsCard = isDisplay }
    override fun isDisplayLannerexVerification(): Boolean = prefs.isDisplayLannerexVerification
    override fun setDisplayLannerexVerification(isDisplay: Boolean) { prefs.isDisplayLannerexVerification = isDisplay }
    override fun isDisplayAppVersion(): Boolean = prefs.displayAppVersion
    override fun setDisplayAppVersion(isDisplay: Boolean) { prefs.displayAppVersion = isDisplay }

    override fun getDateTimeCreatedNoteToSelf(): Long = prefs.dateTimeCreatedNoteToSelf
    override fun setDateTimeCreatedNoteToSelf(dateInMillis: Long) { prefs.dateTimeCreatedNoteToSelf = dateInMillis }

    override fun getCountLocationPermissionDenied(): Int = prefs.countLocationPermissionDenied
    /**
     * This setter takes no value: it reads the stored count and writes back that count plus one,
     * so starting from 0, two calls leave 2.
     */
    override fun setCountLocationPermissionDenied() { prefs.countLocationPermissionDenied = prefs.countLocationPermissionDenied + 1 }

    /**
     * A null stored value reads as null, and saving null stores null, which clears a previously
     * saved location; otherwise the LatLng is round-tripped through Gson JSON.
     */
    override fun getFakeLocation(): LatLng? = prefs.fakeLocation?.let { gson.fromJson(it, LatLng::class.java) }
    override fun saveFakeLocation(latLng: LatLng?) { prefs.fakeLocation = latLng?.let { gson.toJson(it) } }

    override fun isDeviceAlreadyAExists(): Boolean = prefs.isDeviceAlreadyExists

    /** The key the wallet core's database is encrypted with (GenerateSecureStorageKeyUseCase). */
    var walletEncryptionKey: String
        get() = prefs.walletEncryptionKey
        set(value) { prefs.walletEncryptionKey = value }

    /**
     * Each account's info lives in its own field as JSON, and reads go through holder, so an
     * account that was never saved reads as null.
     */
    override fun getBtcAccountInfo(): AccountInfoHolder? = holder(prefs.btcAccountInfo)
    override fun setBtcAccountInfo(info: AccountInfoHolder) { prefs.btcAccountInfo = gson.toJson(info) }
    override fun getSelleTixAccountInfo(): AccountInfoHolder? = holder(prefs.selletixAccountInfo)
    override fun setSelleTixAccountInfo(info: AccountInfoHolder) { prefs.selletixAccountInfo = gson.toJson(info) }
    override fun getMenaAccountInfo(): AccountInfoHolder? = holder(prefs.menaAccountInfo)
    override fun setMenaAccountInfo(info: AccountInfoHolder) { prefs.menaAccountInfo = gson.toJson(info) }

    /**
     * There are three separate rate lists, and each is replaced whole on write; reads go through
     * rates, so a list that was never saved reads as empty rather than null.
     */
    override fun getExchangeRates(): List<CourseCurrencyData> = rates(prefs.exchangeRates)
    override fun setExchangeRates(rates: List<CourseCurrencyData>) { prefs.exchangeRates = gson.toJson(rates) }
    override fun getSelleTixExchangeRates(): List<CourseCurrencyData> = rates(prefs.exchangeSelleTixRates)
    override fun setSelleTixExchangeRates(rates: List<CourseCurrencyData>) { prefs.exchangeSelleTixRates = gson.toJson(rates) }
    override fun getMnbtcExchangeRates(): List<CourseCurrencyData> = rates(prefs.exchangeMnbtcRates)
    override fun setMnbtcExchangeRates(rates: List<CourseCurrencyData>) { prefs.exchangeMnbtcRates = gson.toJson(rates) }

    /**
     * Returns null for an empty string; any other text goes to Gson, which throws if it is not
     * valid JSON for AccountInfoHolder.
     */
    private fun holder(json: String): AccountInfoHolder? =
        json.takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, AccountInfoHolder::class.java) }

    /**
     * The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
     * builds CourseCurrencyData items rather than generic maps. For example, a stored "[]" parses
     * to an empty list, and a stored "" skips parsing and also yields emptyList().
     */
    private fun rates(json: String): List<CourseCurrencyData> =
        json.takeIf { it.isNotEmpty() }?.let { gson.fromJson<List<CourseCurrencyData>>(it, object : TypeToken<List<CourseCurrencyData>>() {}.type) }
            ?: emptyList()
}
