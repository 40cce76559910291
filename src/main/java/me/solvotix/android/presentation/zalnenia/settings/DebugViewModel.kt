/*
 * Drives developer-only debug actions: opening chats with fixed bot profiles, toggling full
 * logging, starting and stopping the wallet core, rebuilding the wallet database from the stored
 * mnemonic, and seeding fake profiles, conversations and discoveries. Navigation goes through
 * navigationLD, one-shot results go out on events, and screen flags live in uiState. Most work
 * runs in viewModelScope coroutines, so it is cancelled when the view model is cleared, while
 * repairWallet and the core calls switch to Dispatchers.IO. The init block loads the saved logging
 * flag into uiState, and enableFullLoggingForOneSession later flips that flag. The fields
 * lannerexTimestamp and address are shared state read by createLannerex.
 */
package me.solvotix.android.presentation.zalnenia.settings

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gallelin.walletcore.WalletProxyService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.InMemoryLogLevelStorage
import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.usecase.CreateDeviceDiscoveryUseCase
import me.solvotix.android.domain.usecase.DownloadAndSaveProfileFromServerUseCase
import me.solvotix.android.domain.usecase.DownloadVCardProfileUseCase
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.ProfileInteractor
import me.solvotix.android.domain.usecase.WhosAroundInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.CreateProfileUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteAllMessagesByConversationIDUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.DeleteConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetOrCreateConversationUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.domain.usecase.wallet.CreateWalletUseCase
import me.solvotix.android.domain.usecase.wallet.DestroyDbUseCase
import me.solvotix.android.domain.usecase.wallet.GetMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.InitDbUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeBtcAccountUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeMenaAccountUseCase
import me.solvotix.android.domain.usecase.wallet.SynchronizeSelletixAccountUseCase
import me.solvotix.android.presentation.lannerex.LannerexRouter

import timber.log.Timber

/**
 * Dependencies come in through the constructor; context is used only to read string resources in
 * createLannerex.
 */
class DebugViewModel(
    val context: Context,
    val whosAroundInteractor: WhosAroundInteractor,
    val getProfileUseCase: GetProfileUseCase,
    val locationProvider: LocationProvider,
    val createDiscoveryUseCase: CreateDeviceDiscoveryUseCase,
    private val downloadVCardProfileUseCase: DownloadVCardProfileUseCase,
    private val deleteAllMessagesByConversationIDUseCase: DeleteAllMessagesByConversationIDUseCase,
    private val deleteConversationUseCase: DeleteConversationUseCase,
    private val getConversationByNickname: GetOrCreateConversationUseCase,
    private val inMemoryLogLevelStorage: InMemoryLogLevelStorage,
    private val downloadAndSaveProfileFromServerUseCase: DownloadAndSaveProfileFromServerUseCase,
    private val createProfileUseCase: CreateProfileUseCase,
    // fake data gen
    private val messageRepo: MessageRepo,
    // enable full logs of app
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
    // delete DB
    private val createWalletUseCase: CreateWalletUseCase,
    private val getMnemonicUseCase: GetMnemonicUseCase,
    private val profileInteractor: ProfileInteractor,
    private val initDbUseCase: InitDbUseCase,
    private val destroyDbUseCase: DestroyDbUseCase,

    private val synchronizeBtcAccountUseCase: SynchronizeBtcAccountUseCase,
    private val synchronizeSelletixAccountUseCase: SynchronizeSelletixAccountUseCase,
    private val synchronizeMenaAccountUseCase: SynchronizeMenaAccountUseCase
) : BaseViewModel() {
    val walletEvent : LiveEvent<String> = LiveEvent()

    /**
     * With replay = 0 a collector that subscribes late misses earlier events; extraBufferCapacity
     * = 1 lets tryEmit in repairWallet succeed without suspending while one slot is free, and if
     * the buffer is full tryEmit returns false and the event is lost.
     */
    val events = MutableSharedFlow<DebugEvent>(
        replay = 0,
        extraBufferCapacity = 1
    )

    /**
     * Only this class writes the state; the screen reads the read-only uiState view.
     */
    private val mutableUiState = MutableStateFlow(DebugState())
    val uiState: StateFlow<DebugState> = mutableUiState.asStateFlow()

    /**
     * The stored flag is read asynchronously, so until this coroutine finishes uiState holds the
     * default from DebugState().
     */
    init {
        viewModelScope.launch {
            val enable = encryptedPrefsInteractor.isLogEnable()
            mutableUiState.update { it.copy(isFullLoggingEnabled = enable) }
        }
    }

    var lannerexTimestamp: Long = -1
    /**
     * createLannerex passes this field as the discovery address; generateFakeProxxings declares a
     * local address that shadows it.
     */
    var address = ""

    /**
     * fetchVcard fills this with postValue, which may be called from a background thread.
     */
    var profileMLD = MutableLiveData<ProxProfile>()

    /**
     * Keeps the planted Timber tree so that disabling can uproot exactly that tree.
     */
    private var debugTree: Timber.Tree? = null

    /**
     * Builds an in-memory profile for a fixed bot nickname and routes to the production chat-bot
     * screen; nothing is saved here.
     */
    fun openNavalnyBot() {
        val nickname = "navalny"
        val profile = ProxProfile(
            nickname = nickname,
            fullName = "Лёша Навальный",
            description = "Кандидат от ФНБ"
        )
        navigationLD.value = LannerexRouter.DebugToChatBotProd(profile)
    }

    /**
     * Like openNavalnyBot, but the profile carries only the nickname and the route is the ordinary
     * conversation screen.
     */
    fun openZhirikBot() {
        val nickname = "zhirik"
        val profile = ProxProfile(
            nickname = nickname
        )
        navigationLD.value = LannerexRouter.DebugToConversation(profile)
    }

    /**
     * Toggles rather than only enables: the new value is the negation of the current uiState flag,
     * and uiState is updated before the persisted and in-memory logging settings.
     */
    fun enableFullLoggingForOneSession() {
        val isFullLoggingEnabled = !uiState.value.isFullLoggingEnabled
        mutableUiState.update { it.copy(isFullLoggingEnabled = isFullLoggingEnabled) }
        if (isFullLoggingEnabled) {
            encryptedPrefsInteractor.setLogEnable(true)
            inMemoryLogLevelStorage.setIsLogEnable(true)
            inMemoryLogLevelStorage.logLevel = Log.ERROR
            // The elvis keeps an existing tree, so enabling twice does not plant a duplicate.
            debugTree = debugTree ?: Timber.DebugTree().also { Timber.plant(it) }
        } else {
            val isDev = "prod" != "prod"
            encryptedPrefsInteractor.setLogEnable(isDev)
            inMemoryLogLevelStorage.setIsLogEnable(isDev)
            inMemoryLogLevelStorage.logLevel = Log.DEBUG
            // Clearing the field lets the next enable plant a fresh tree.
            debugTree?.let { Timber.uproot(it) }
            debugTree = null
        }
    }

    /**
     * Downloads the profile for nick and publishes it to profileMLD; there is no try/catch around
     * the use case here.
     */
    fun fetchVcard(nick: String) {
        viewModelScope.launch {
            val profile = downloadVCardProfileUseCase.execute(
                DownloadVCardProfileUseCase.Input(nick)
            )
            // A null profile is skipped here, and nothing is posted.
            profile?.let { profileMLD.postValue(it) }
        }
    }

    /**
     * Messages are deleted before the conversation itself. The cast assumes a Success output; any
     * other output throws ClassCastException inside the coroutine and nothing is deleted.
     */
    fun resetNavalny() {
        viewModelScope.launch {
            val conversation = getConversationByNickname.execute(
                GetOrCreateConversationUseCase.Input("navalny")
            ).let { (it as GetOrCreateConversationUseCase.Output.Success).conversation }
            deleteAllMessagesByConversationIDUseCase.execute(conversation)
            deleteConversationUseCase.execute(conversation)
        }
    }

    /**
     * if user already exists > just start conversation
     * if user doesn't exists but exists on server > download vcard, save profile and start conversation
     */
    fun startChat(nickname: String) {
        viewModelScope.launch {
            try {
                var profile = getProfileUseCase.execute(
                    GetProfileUseCase.Input(nickname)
                ).profile
                if (profile != null) {
                    Timber.d("Deeplink: User $nickname exists!")
                } else {
                    // The download result is only logged; the profile is then re-read locally, so
                    // success is judged by whether the second lookup finds it.
                    val downloaded = downloadAndSaveProfileFromServerUseCase.execute(
                        DownloadAndSaveProfileFromServerUseCase.Input(nickname)
                    )
                    Timber.d("Deeplink: User $nickname does not exists, try to download vcard; result: $downloaded")
                    profile = getProfileUseCase.execute(
                        GetProfileUseCase.Input(nickname)
                    ).profile

                    if (profile == null) {
                        // not found anywhere: create a local profile for the nickname
                        profile = ProxProfile(nickname = nickname, version = 1)
                        createProfileUseCase.execute(
                            CreateProfileUseCase.Input(profile)
                        )
                    }
                }
                if (profile != null) {
                    navigationLD.value = LannerexRouter.DebugToConversation(profile)
                } else {
                    Timber.d("Deeplink: User $nickname does not exists in vcard")
                }
            } catch (e: Throwable) {
                // Any failure, including one from profile creation, is logged at debug level and
                // no navigation happens.
                Timber.d(e)
            }
        }
    }

    fun startCore(){
        viewModelScope.launch(Dispatchers.IO) {
            // If getInstance() returns null, the ?. call skips starting the core.
            WalletProxyService.getInstance()?.startWalletCore()
        }
    }

    fun stopCore(){
        viewModelScope.launch(Dispatchers.IO) {
            // If getInstance() returns null, the ?. call skips stopping the core.
            WalletProxyService.getInstance()?.stopWalletCore()
        }
    }

    fun repairWallet() {
        // isProgress is set to false before the work and back to true in the finally block, which
        // runs on success, on failure and on the early return below.
        mutableUiState.update { it.copy(isProgress = false) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The mnemonic is read before the old database is destroyed so the wallet can be
                // recreated from it; if it is not a Success, the coroutine returns before touching
                // the database.
                val mnemonic = (getMnemonicUseCase.execute(Unit) as? Output.Success<String>)?.result
                    ?: return@launch
                Timber.d("repairWallet() start...")

                // Order is destroy, then init, then create the wallet, then sync the three
                // accounts; syncing needs the wallet that step 3 creates.
                destroyDbUseCase.execute(Unit)
                Timber.d("repairWallet() step 1: destroyed old DB")

                initDbUseCase.execute(Unit)
                Timber.d("repairWallet() step 2: inited new DB")

                // A missing own profile gives an empty nickname instead of stopping the repair.
                val nickname = profileInteractor.getMyProfile()?.nickname ?: ""
                val input = CreateWalletUseCase.Input(mnemonic, nickname)

                val repairedWalletStatus = createWalletUseCase.execute(input)
                Timber.d("repairWallet() step 3: SYNC ")
                synchronizeBtcAccountUseCase.execute(Unit)
                synchronizeSelletixAccountUseCase.execute(Unit)
                synchronizeMenaAccountUseCase.execute(Unit)
                // The emitted flag reflects only the createWalletUseCase output; the results of
                // the three sync calls are not checked.
                events.tryEmit(
                    DebugEvent.WalletRepaired(
                        repairedWalletStatus is Output.Success<*>
                    )
                )
                Timber.d("repairWallet() step 4: created new DB structure! thank you!")
            } catch (e: Throwable) {
                Timber.e(e)
                // Any throw, including one during syncing, reports false to the screen.
                events.tryEmit(DebugEvent.WalletRepaired(false))
            } finally {
                mutableUiState.update { it.copy(isProgress = true) }
            }
        }
    }

    fun generateFakeConversations() {
        viewModelScope.launch {
            // (0..50).count() is 51, so indexes 0 to 50 produce users user_1000 through user_1050.
            val countOfFakeUsers = (0..50).count()
            repeat(countOfFakeUsers) { index ->
                val fakeUserID = index.toLong() + 1000
                val nickname = "user_" + fakeUserID
                val presentableName = "User " + fakeUserID
                val profile = ProxProfile(
                    nickname = nickname,
                    version = 1,
                    fullName = presentableName
                )
                createProfileUseCase.execute(
                    CreateProfileUseCase.Input(profile)
                )
                val conversation = getConversationByNickname.execute(
                    GetOrCreateConversationUseCase.Input(nickname)
                )

                // Each fake user gets one outgoing text message; if the conversation output is not
                // Success, the cast throws and the remaining users are not created.
                val messageWithLinks = MessageWithLinks(
                    Message(
                        conversationId = conversation.let { (it as GetOrCreateConversationUseCase.Output.Success).conversation.id },
                        type = MessageType.TEXT,
                        incoming = false,
                        date = System.currentTimeMillis(),
                        text = "Test",
                        sendType = ConversationType.XMPP
                    ),
                    ArrayList(),
                    null
                )
                messageRepo.createMessage(messageWithLinks)
            }
        }
    }

    fun generateFakeProxxings() {
        viewModelScope.launch {
            val now = System.currentTimeMillis()

            // 101 fake users each get 101 discoveries below, which makes 10,201
            // createDiscoveryUseCase calls.
            val fakeProxxingsCount = (0..100).count()
            repeat(fakeProxxingsCount) { daysOffset ->
                var address: String? = null
                // Only even offsets get an address and a location; odd offsets pass null for both.
                val location = if (daysOffset % 2 == 0) {
                    // every other will have a location data
                    address = "Address #$daysOffset"
                    val newLocation = locationProvider.getCurrentLocation()
                    newLocation?.let { location ->
                        location.longitude -= daysOffset * 0.000001
                        location.latitude -= daysOffset * 0.000001
                    }
                    newLocation
                } else {
                    null
                }

                // lastUpdated is read for each user, so it differs slightly from the fixed now
                // used for the discovery times.
                val profile = ProxProfile(
                    nickname = "User #$daysOffset",
                    lastUpdated = System.currentTimeMillis()
                )

                val countOfCreations = (0..100).count()
                repeat(countOfCreations) {
                    createDiscoveryUseCase.execute(
                        CreateDeviceDiscoveryUseCase.Input(
                            location,
                            profile,
                            now - (daysOffset * 24 * 60 * 60 * 1_000L) - (it * 60 * 60 * 1_000L),
                            address
                        )
                    )
                }
            }
        }
    }

    /**
     * Picks a random nearby person when whosAroundData has any, otherwise a built-in profile whose
     * description joins two string resources with ". ".
     */
    fun createLannerex() {
        // fake lannerex
        viewModelScope.launch {
            val location = locationProvider.getCurrentLocation()
            // randomOrNull() is only reached when the list is present. An empty list also yields
            // null.
            val lannerexPerson = whosAroundInteractor.whosAroundData.value?.randomOrNull()
            val profile = if (lannerexPerson == null) {
                ProxProfile(
                    lastUpdated = -1,
                    nickname = "Solvotix",
                    description = context.getString(R.string.onboarding_welcome_whosaround_bot_darxx_title) + ". " + context.getString(R.string.onboarding_welcome_whosaround_bot_darxx_description)
                )
            } else {
                // For a nearby person the profile is looked up locally by username; if that lookup
                // returns null, the !! below throws inside the coroutine and no discovery is
                // created.
                getProfileUseCase.execute(GetProfileUseCase.Input(lannerexPerson.username))
                    .profile
            }

            // Starts at -1, so the first fake lannerex gets timestamp 0 and each call adds 1.
            // These are counters, not wall-clock times.
            lannerexTimestamp++

            createDiscoveryUseCase.execute(
                CreateDeviceDiscoveryUseCase.Input(
                    location,
                    profile!!,
                    lannerexTimestamp,
                    address
                )
            )
        }
    }
}
