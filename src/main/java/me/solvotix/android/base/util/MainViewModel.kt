/*
 * Acts as the main screen's view model: it pulls its collaborators lazily from Koin, mirrors the
 * in-memory distribution balance into LiveData, and runs startup and teardown work for the host.
 * Construction creates the note-to-self conversation and subscribes to balance events. onCreated
 * starts the Bluetooth and connectivity listeners, the profile updater job and several independent
 * background coroutines. onCleared undoes those registrations, so the two are expected to be
 * called as a pair. Other methods are called by the host on demand: the app-version check parses a
 * JSON string from the server and calls back into the UI, and the reward bottom-sheet check does
 * the same.
 */
package me.solvotix.android.base.util

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.google.gson.JsonParser
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.solvotix.android.BuildConfig
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.data.xmpp.VCardProfileUpdater
import me.solvotix.android.di.BT_GLOBAL_STATE_CHECKER
import me.solvotix.android.di.CONNECTION_LIVE
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.model.wallet.DistributionData
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.repo.ApiAppVersionRepo
import me.solvotix.android.domain.repo.AppSettingsRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.usecase.AllowedCountriesDistributionInteractor
import me.solvotix.android.domain.usecase.CleanupLogsUseCase
import me.solvotix.android.domain.usecase.ClearAvatarStorageUseCase
import me.solvotix.android.domain.usecase.DownloadVCardProfileUseCase
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.NotifyProfileChangedUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.SelletixRewardInteractor
import me.solvotix.android.domain.usecase.UpdateDeviceInfoUseCase
import me.solvotix.android.domain.usecase.UploadProfileToServerUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.wallet.GetBtcAddressUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaAddressUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelletixAddressUseCase
import me.solvotix.android.domain.usecase.wallet.RegisterInDistributionUseCase
import me.solvotix.android.presentation.messaging.base.SendBroadcastMessagesWorker
import me.solvotix.android.presentation.messaging.base.UploadCoinDistributionDataWorker
import timber.log.Timber

class MainViewModel(application: Application) : BasePermissionsViewModel(application) {

    /**
     * Each dependency below is resolved from Koin on first access to value; SYNCHRONIZED makes the
     * lambda run at most once, even when first accessed from both main and IO coroutines.
     */
    val workManagerLazy: Lazy<WorkManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<WorkManager>() }
    val clearAvatarStorageUseCaseLazy: Lazy<ClearAvatarStorageUseCase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ClearAvatarStorageUseCase>() }
    val getBtcAddressUseCaseLazy: Lazy<GetBtcAddressUseCase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<GetBtcAddressUseCase>() }
    val getSelletixAddressUseCaseLazy: Lazy<GetSelletixAddressUseCase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<GetSelletixAddressUseCase>() }
    val getMenaAddressUseCaseLazy: Lazy<GetMenaAddressUseCase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<GetMenaAddressUseCase>() }
    val profileInteractorLazy: Lazy<ProfileInteractor> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ProfileInteractor>() }
    val profileDataRepoLazy: Lazy<ProfileDataRepo> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ProfileDataRepo>() }
    val uploadProfileToServerUseCaseLazy: Lazy<UploadProfileToServerUseCase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<UploadProfileToServerUseCase>() }
    internal val notifyProfileChangedUseCaseLazy: Lazy<NotifyProfileChangedUseCase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<NotifyProfileChangedUseCase>() }
    val cleanupLogsUseCaseLazy: Lazy<CleanupLogsUseCase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<CleanupLogsUseCase>() }
    val registerInDistributionUseCaseLazy: Lazy<RegisterInDistributionUseCase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<RegisterInDistributionUseCase>() }
    val vCardProfileUpdaterLazy: Lazy<VCardProfileUpdater> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<VCardProfileUpdater>() }
    val connectionLiveLazy: Lazy<LiveData<Boolean>> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<LiveData<Boolean>>(CONNECTION_LIVE) }
    val btStateCheckerLazy: Lazy<BTStateChecker> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<BTStateChecker>(BT_GLOBAL_STATE_CHECKER) }
    val distributionMemoryStorageLazy: Lazy<DistributionMemoryStorage> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<DistributionMemoryStorage>() }
    val updateDeviceInfoUseCaseLazy: Lazy<UpdateDeviceInfoUseCase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<UpdateDeviceInfoUseCase>() }
    val apiAppVersionRepoLazy: Lazy<ApiAppVersionRepo> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ApiAppVersionRepo>() }
    val appSettingsRepoLazy: Lazy<AppSettingsRepo> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AppSettingsRepo>() }
    val selletixRewardInteractorLazy: Lazy<SelletixRewardInteractor> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<SelletixRewardInteractor>() }
    private val allowedCountriesDistributionInteractorLazy: Lazy<AllowedCountriesDistributionInteractor> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<AllowedCountriesDistributionInteractor>() }
    val encryptedPrefsInteractorLazy: Lazy<EncryptedPrefsInteractor> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<EncryptedPrefsInteractor>() }
    private val downloadVCardProfileUseCaseLazy: Lazy<DownloadVCardProfileUseCase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<DownloadVCardProfileUseCase>() }
    private val getOrCreateConversationUseCaseLazy: Lazy<GetOrCreateConversationUseCase> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<GetOrCreateConversationUseCase>() }
    /**
     * Written by the balance observer; the UI gets only the read-only view below.
     */
    internal val mutableLannerexBalanceDataLD = MutableLiveData<LannerexBalanceData>()
    val lannerexBalanceDataLD: LiveData<LannerexBalanceData> = mutableLannerexBalanceDataLD

    /**
     * Converts each DistributionData into the current and needed proxxings pair; a null event is
     * posted as null. postValue delivers on the main thread, so the event may arrive on any
     * thread.
     */
    private val distributionBalanceObserver = Observer<DistributionData> {
        mutableLannerexBalanceDataLD.postValue(it?.let { data -> LannerexBalanceData(data.currentProxxingsCount, data.neededProxxingsCount) })
    }

    /**
     * Both fields used here are declared above this block, so they are already initialised when it
     * runs.
     */
    init {
        createNoteConversation()
        viewModelScope.launch {
            // observeForever has no lifecycle owner, so the matching removeObserver in onCleared
            // is what ends this subscription.
            distributionMemoryStorage().distributionBalanceEvent.observeForever(distributionBalanceObserver)
        }
    }

    fun appSettingsRepo(): AppSettingsRepo = appSettingsRepoLazy.value

    fun distributionMemoryStorage(): DistributionMemoryStorage = distributionMemoryStorageLazy.value

    fun profileInteractor(): ProfileInteractor = profileInteractorLazy.value

    fun selletixRewardInteractor(): SelletixRewardInteractor = selletixRewardInteractorLazy.value

    /**
     * Fetches the three wallet addresses and, if any differs from the stored profile, saves a copy
     * with version incremented, uploads it and notifies contacts, in that order. A failed lookup
     * yields an empty string, which counts as a change whenever the stored address is non-empty:
     * stored btcAddress "x" with a failed fetch leads to a new version that has btcAddress "".
     */
    private suspend fun checkBtcAddresses() {
        val profileData = profileInteractor().getMyProfile() ?: return

        val newBtcAddress = ((getBtcAddressUseCaseLazy.value.execute(Unit) as? Output.Success<*>)?.result as String?) ?: ""
        val newSelletixAddress = ((getSelletixAddressUseCaseLazy.value.execute(Unit) as? Output.Success<*>)?.result as String?) ?: ""
        val newMenaAddress = ((getMenaAddressUseCaseLazy.value.execute(Unit) as? Output.Success<*>)?.result as String?) ?: ""

        if (newBtcAddress != profileData.btcAddress || newSelletixAddress != profileData.selletixAddress || newMenaAddress != profileData.menaAddress) {

            val profile = profileData.copy(version = profileData.version + 1, btcAddress = newBtcAddress, selletixAddress = newSelletixAddress, menaAddress = newMenaAddress)
            profileDataRepoLazy.value.updateProfile(profile)
            uploadProfileToServerUseCaseLazy.value.execute(Unit)
            notifyProfileChangedUseCaseLazy.value.execute(profile.nickname)

        }
    }

    /**
     * Uploads the local profile only when the download returns null; any non-null result leaves
     * the server copy as it is.
     */
    private suspend fun checkRemoteProfile() {
        Timber.d("MainViewModel method checkRemoteProfile started")
        val profileData = profileInteractor().getMyProfile() ?: return

        downloadVCardProfileUseCaseLazy.value.execute(DownloadVCardProfileUseCase.Input(profileData.nickname)) ?: run {
            uploadProfileToServerUseCaseLazy.value.execute(Unit)
            Timber.d("MainViewModel method checkRemoteProfile updated profile")
        }
    }

    /**
     * Runs two independent checks against the server's versionName. One fires when the installed
     * version equals it, the other when the server version is newer. Each check records the
     * version it handled in app settings, so neither callback fires twice for the same version.
     * Any exception, including malformed JSON or a version string that isNewerVersion cannot
     * parse, is caught and only printed.
     */
    fun checkAppVersion(
        blockUpdatedApp: (newVersion: String, weAddedNotes: String?, weFixedNotes: String?) -> Unit,
        blockAvailableUpdate: (newVersion: String) -> Unit
    ) {
        try {
            val versionString: String = apiAppVersionRepoLazy.value.getAppVersionString()

            // An empty response skips both checks without touching the stored versions.
            if (versionString.isNotEmpty()) {

                val jsonObject = JsonParser().parse(versionString)
                val obj = jsonObject.asJsonObject
                val newVersion = obj?.get(KEY_VERSION_NAME)?.asString
                Timber.d("checkAppVersion newVersion = ${newVersion} currentVersion = ${BuildConfig.VERSION_NAME} cachedUpdateDialogVersion = ${appSettingsRepo().updateDialogVersion}")

                // Shows the "what's new" notes once after the user has installed the server's
                // current version.
                if (newVersion != null && !newVersion.isBlank() && BuildConfig.VERSION_NAME == newVersion &&
                    appSettingsRepo().updateDialogVersion != newVersion
                ) {

                    // Release notes are looked up under the current language code and fall back to
                    // the "en" object; if that is absent as well, both notes are null.
                    var lang = Lingver.getInstance().getLanguage()
                    if (!obj.has(lang)) {
                        lang = KEY_EN
                    }
                    val weAddedNotes = obj.getAsJsonObject(lang)?.get(KEY_WE_ADDED_NOTES)?.asString
                    val weFixedNotes = obj.getAsJsonObject(lang)?.get(KEY_WE_FIXED_NOTES)?.asString

                    // The version is stored before the callback runs, so an exception thrown by
                    // the callback does not make the dialog show again.
                    appSettingsRepo().updateDialogVersion = newVersion
                    blockUpdatedApp(newVersion, weAddedNotes, weFixedNotes)
                }

                // With installed 1.2.3 and server 1.3.0, isNewerVersion is true; the callback runs
                // and then the version is stored.
                if (newVersion != null && !newVersion.isBlank() && isNewerVersion(BuildConfig.VERSION_NAME, newVersion)
                    && appSettingsRepo().availableUpdateDialogVersion != newVersion
                ) {
                    blockAvailableUpdate(newVersion)
                    appSettingsRepo().availableUpdateDialogVersion = newVersion
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works on IO and switches to Main only to run action. The action runs only when the balance
     * has at least one proxxing, the unique-display flag holds, and SELLETIX distribution is
     * allowed for the user's country.
     */
    fun checkForSelletixBottomSheet(action: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the last posted balance; before any event has arrived this is 0 and nothing
            // happens.
            val countLannerex = lannerexBalanceDataLD.value?.proxxings ?: 0

            if (countLannerex > 0 && isDisplayBottomSheetSelletixRewardUnique()) {
                val isAllow = allowedCountriesDistributionInteractorLazy.value.isAllowCountriesDistribution(CryptoCurrencyEnum.SELLETIX)
                if (isAllow) {
                    withContext(Dispatchers.Main) {
                        action.invoke()
                    }
                }
            }
        }
    }

    /**
     * Creates the note-to-self conversation at most once per install: the timestamp in encrypted
     * prefs marks it as done. The timestamp is written only on Success, so a failure or a missing
     * profile lets a later call try again.
     */
    fun createNoteConversation() {
        viewModelScope.launch {
            val myProfile = profileInteractor().getMyProfile()
            if (encryptedPrefsInteractorLazy.value.getDateTimeCreatedNoteToSelf() == null && myProfile != null) {
                val result = getOrCreateConversationUseCaseLazy.value.execute(
                    GetOrCreateConversationUseCase.Input(
                        nickname = myProfile.nickname
                    )
                )
                if (result is GetOrCreateConversationUseCase.Output.Success){
                    encryptedPrefsInteractorLazy.value.setDateTimeCreatedNoteToSelf(System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * Compares the first three dot-separated parts numerically, major first. "1.10.0" against new
     * "1.9.9" gives false, because 9 < 10 at the minor part. Parts beyond the third are ignored.
     * Fewer than three parts throws IndexOutOfBoundsException, and a non-numeric part throws
     * NumberFormatException.
     */
    fun isNewerVersion(current: String, new: String): Boolean {
        val currentArr = current.split(".")
        val newArr = new.split(".")
        return newArr[0].toInt() > currentArr[0].toInt() ||
                newArr[0].toInt() == currentArr[0].toInt() && newArr[1].toInt() > currentArr[1].toInt() ||
                newArr[0].toInt() == currentArr[0].toInt() && newArr[1].toInt() == currentArr[1].toInt() && newArr[2].toInt() > currentArr[2].toInt()
    }


    /**
     * True only when the interactor's flag is set and the storage reports a new account.
     */
    fun isDisplayBottomSheetSelletixRewardUnique(): Boolean =
        selletixRewardInteractor().isDisplayBottomSheetSelletixRewardUnique() && distributionMemoryStorage().isNewAccount

    fun isRequirePinOnStart(): Boolean = encryptedPrefsInteractorLazy.value.isRequirePinCodeOnStart()

    /**
     * Reverses the registrations made in init and onCreated, and also clears avatar storage.
     */
    override fun onCleared() {
        super.onCleared()
        Timber.i("Wallet cleared...")
        distributionMemoryStorage().distributionBalanceEvent.removeObserver(distributionBalanceObserver)
        clearAvatarStorageUseCaseLazy.value.execute(Unit)
        connectionLiveLazy.value.removeObserver(connectionObserver)
        btStateCheckerLazy.value.stopListeningState()

        vCardProfileUpdaterLazy.value.stopUpdateProfilesJob()
    }

    /**
     * Meant to be called by the host after creation; it is not invoked from init. The five
     * coroutines run independently, so nothing orders profile checks, distribution registration,
     * log cleanup or device-info updates relative to one another.
     */
    fun onCreated() {
        Timber.d("MainViewModel method onCreated started")
        btStateCheckerLazy.value.startListeningState()
        connectionLiveLazy.value.observeForever(connectionObserver)
        viewModelScope.launch {
            checkRemoteProfile()

        }
        viewModelScope.launch {
            checkBtcAddresses()
        }

        viewModelScope.launch {
            registerInDistributionUseCaseLazy.value.execute(Unit)
        }

        viewModelScope.launch {
            cleanupLogsUseCaseLazy.value.execute(Unit)
        }

        viewModelScope.launch {
            updateDeviceInfoUseCaseLazy.value.execute()
        }

        vCardProfileUpdaterLazy.value.startUpdateProfilesJob()

    }

    fun sendBroadcastMessages() {
        SendBroadcastMessagesWorker.sendBroadcastMessages(workManagerLazy.value)
    }

    fun setDisplayBottomSheetSelletixRewardUnique(set: Boolean) {
        selletixRewardInteractor().setDisplayBottomSheetSelletixRewardUnique(set)
    }

    fun setDisplayNotificationSelletixReward(set: Boolean) {
        selletixRewardInteractor().setDisplayNotificationSelletixReward(set)
    }

    /**
     * Declared after init, which is fine because only onCreated and onCleared use it. On each true
     * connectivity value it enqueues the pending distribution upload unless the reward threshold
     * is already met. With current 5 and needed 5 the upload is skipped. With current 0 and needed
     * 0 it still uploads, because the count must be above zero.
     */
    private val connectionObserver = NonNullObserver<Boolean> { connectionStatus ->
        if (connectionStatus) {
            Timber.d("Connected to network: starting upload proxxings DISTRIBUTION")
            val data = distributionMemoryStorage().distributionData
            if (
                data.currentProxxingsCount > 0 && data.currentProxxingsCount >= data.neededProxxingsCount
            ) {
                Timber.d("No need to push batch data more, we already received reward...DISTRIBUTION")
            } else {
                UploadCoinDistributionDataWorker.uploadPendingData(workManagerLazy.value)
            }
        }
    }

    /**
     * Keys read from the version JSON; KEY_EN names the fallback language object that holds the
     * release notes.
     */
    companion object {
        const val KEY_VERSION_NAME = "versionName"
        const val KEY_WE_ADDED_NOTES = "we_added_notes"
        const val KEY_WE_FIXED_NOTES = "we_fixed_notes"
        const val KEY_EN = "en"
    }
}
