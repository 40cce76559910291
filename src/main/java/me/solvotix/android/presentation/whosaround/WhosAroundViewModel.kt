/*
 * Backs the who's-around screen by merging three sources of entries into one published list:
 * nearby users from the interactor, remote bots from the fetch manager, and local bots generated
 * at start. It also turns taps into navigation events. onStart must run first, because it fills
 * the local bots and attaches forever-observers; onStop detaches them and records time spent on
 * the screen. The two list observers each store their source's latest value in a field, remerge,
 * and publish, so every emission combines the newest value of each source. Bluetooth state reaches
 * the screen through a mediator fed by the checker.
 */
package me.solvotix.android.presentation.whosaround

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.ui.BaseRouter
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.bots.FetchBotManager
import me.solvotix.android.data.database.entity.ConversationView
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.AvatarParamsHolder
import me.solvotix.android.domain.model.BotTypeEnum
import me.solvotix.android.domain.model.User
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.GenerateLocalBotUserUseCase
import me.solvotix.android.domain.usecase.GetWhoAroundAvatarUseCase
import me.solvotix.android.domain.usecase.SetWhoAroundAvatarUseCase
import me.solvotix.android.domain.usecase.WhosAroundInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.UnreadConversationsCountInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetLastSolvotixUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.presentation.home.HomeRouter

import timber.log.Timber

/**
 * Every navigation method here writes a router into navigationLD, which this class uses but does
 * not declare.
 */
class WhosAroundViewModel(
    private val whosAroundInteractor: WhosAroundInteractor,
    private val btStateChecker: BTStateChecker,
    private val getLastSolvotixUseCase: GetLastSolvotixUseCase,
    private val setWhoAroundAvatarUseCase: SetWhoAroundAvatarUseCase,
    private val getWhoAroundAvatarUseCase: GetWhoAroundAvatarUseCase,
    private val generateLocalBotUserUseCase: GenerateLocalBotUserUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val draftInteractor: DraftInteractor,
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
    private val unreadConversationsCountInteractor: UnreadConversationsCountInteractor,
    private val fetchBotManager: FetchBotManager,
    private val analytic: Analytic
) : BaseViewModel() {
    /**
     * Reset to zero on reaching 20, so every twentieth tap fires the event again; it is not reset
     * in onStop, so taps carry over between visits.
     */
    private var tapCount = 0
    internal var job: Job? = null
    var countOfUsers = 0
    /**
     * Set in onStart in milliseconds; onStop subtracts it to get whole seconds spent on the
     * screen.
     */
    var screenOpenedTimestamp = 0L
    internal var observing = false

    /**
     * Emits true once per twenty toolbar taps.
     */
    var debugPassEvent = LiveEvent<Boolean>()
    /**
     * updateList replaces this with a new list instead of mutating it, and the observers then
     * publish it.
     */
    internal var whosAround = mutableListOf<WhosAround>()

    /**
     * updateList must run before the assignment, or the LiveData would receive the previous merge.
     */
    private val remoteBotListObserver: Observer<List<WhosAround>> = Observer {
        remoteBotList = it
        updateList()
        whosAroundMutable.value = whosAround
    }
    private val conversationsObserver: Observer<List<ConversationView>> = Observer {
        conversationsMLD.value = it
    }
    /**
     * Whichever source changes, the merge reuses the other source's last stored value.
     */
    private val whoIsAroundDataObserver: Observer<List<WhosAround>> = Observer {
        nearbyUsers = it
        updateList()
        whosAroundMutable.value = whosAround
    }

    /**
     * Starts empty, so observers get an empty list before onStart attaches the
     * unread-conversations source.
     */
    val conversationsMLD: MutableLiveData<List<ConversationView>> =
        MutableLiveData<List<ConversationView>>(emptyList())

    val conversationsLD: LiveData<List<ConversationView>> = conversationsMLD

    /**
     * Written by both list observers and by testUsers.
     */
    val whosAroundMutable: MutableLiveData<List<WhosAround>> =
        MutableLiveData<List<WhosAround>>(emptyList())

    val whosAroundLive: LiveData<List<WhosAround>> = whosAroundMutable

    /**
     * Each value of stateData is copied here, and onStart also writes directly. A MediatorLiveData
     * only listens to its sources while it has active observers.
     */
    val btStateLive: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(btStateChecker.stateData) {
            value = it
        }
    }

    /**
     * Added last to the merge, so a nearby user or remote bot with the same username takes
     * precedence over a local bot.
     */
    private val localBots: MutableList<WhosAround> = mutableListOf()
    internal var remoteBotList: List<WhosAround> = listOf()
    internal var nearbyUsers: List<WhosAround> = listOf()

    // Merges nearby users, remote bots and local bots, keeping the first entry per username.
    internal fun updateList() {
        val list = mutableListOf<WhosAround>()
        list.addAll(nearbyUsers)
        list.addAll(remoteBotList)
        list.addAll(localBots)
        // For example, nearby [a, b], remote [b, c] and local [d] give [a, b, c, d], with b taken
        // from the nearby entry.
        whosAround = list.distinctBy { it.username }.toMutableList()
    }

    /**
     * Read again through the use case on every access, not cached.
     */
    val avatarParamsHolderList: List<AvatarParamsHolder>
        get() = getWhoAroundAvatarUseCase
            .execute(Unit)
            .list

    /**
     * Checks only whether Bluetooth is enabled, unlike onStart, which also requires the
     * permission.
     */
    val btState: Boolean
        get() = btStateChecker.isBluetoothEnabled()

    val countLocationPermissionDenied: Int
        get() = encryptedPrefsInteractor.getCountLocationPermissionDenied()

    /**
     * Zero until the remote bot source first emits.
     */
    val countRemoteBot: Int
        get() = remoteBotList.size


    fun goClickedLocationPermissionDenied() {
        encryptedPrefsInteractor.setCountLocationPermissionDenied()
    }

    /**
     * Only the nearby-user observer is detached here; the conversations and remote-bot observers
     * are detached in onStop.
     */
    override fun onCleared() {
        job?.cancel()
        job = null
        whosAround.clear()
        countOfUsers = 0
        btStateChecker.stopListeningState()
        whosAroundInteractor.whosAroundData.removeObserver(whoIsAroundDataObserver)
        observing = false
        super.onCleared()
    }

    fun onStart() {
        // Cleared first so that repeated onStart calls do not stack duplicates; each call adds
        // three bots in a fixed order.
        localBots.clear()
        localBots.add(generateLocalBotUserUseCase.execute(BotTypeEnum.BOT_DARXX).cytaDex)
        localBots.add(generateLocalBotUserUseCase.execute(BotTypeEnum.BOT_CRYPTO).cytaDex)
        localBots.add(generateLocalBotUserUseCase.execute(BotTypeEnum.BOT_XX).cytaDex)
        // observeForever has no lifecycle owner, so each registration here needs a matching
        // removeObserver in onStop.
        unreadConversationsCountInteractor.conversationsLD.observeForever(conversationsObserver)
        whosAroundInteractor.whosAroundData.observeForever(whoIsAroundDataObserver)
        screenOpenedTimestamp =  System.currentTimeMillis()
        // Gives a value at once, before the checker emits, and requires both enabled Bluetooth and
        // the permission.
        btStateLive.value = btStateChecker.isBluetoothEnabled() && btStateChecker.isBluetoothPermission()
        btStateChecker.startListeningState()
        fetchBotManager.remoteBotListLive.observeForever(remoteBotListObserver)
    }

    fun onStop() {
        // Integer division truncates, so 2999 ms on screen reports 2 seconds.
        val onWorkTime = (System.currentTimeMillis() - screenOpenedTimestamp)/ 1000
        analytic.track(AnalyticEvent.WhoAroundOpened(onWorkTime))
        countOfUsers = 0
        btStateChecker.stopListeningState()
        job?.cancel()
        whosAroundInteractor.whosAroundData.removeObserver(whoIsAroundDataObserver)
        unreadConversationsCountInteractor.conversationsLD.removeObserver(conversationsObserver)
        observing = false
        fetchBotManager.remoteBotListLive.removeObserver(remoteBotListObserver)
    }

    // Twenty taps on the toolbar unlock the debug menu.
    fun onToolbarClick() {
        Timber.d("onToolbarClick()")

        tapCount++
        if (tapCount == 20) {
            debugPassEvent.value = true
            tapCount = 0
        }
    }

    fun openDenyLocationPermission() {
        navigationLD.value = HomeRouter.WhoISAroundToDenyLocationPermission
    }

    /**
     * The bundle carries the nickname and toolbar colour and is attached to the router before the
     * router is posted.
     */
    fun openProfileRemoteBot(nickname: String, toolbarColor: Int) {
        viewModelScope.launch {
            val bundle = Bundle()
            bundle.putString("userProfileNickName", nickname)
            bundle.putInt("toolbarColor", toolbarColor)

            val router: BaseRouter = HomeRouter.WhoIsAroundToRemoteCytaDex
            router.bundle = bundle
            navigationLD.value = router
        }
    }

    fun setAvatarParamsHolderList(avatarParamsHolderList: List<AvatarParamsHolder>) {
        setWhoAroundAvatarUseCase.execute(SetWhoAroundAvatarUseCase.Input(avatarParamsHolderList.toMutableList()))
    }

    /**
     * The draft is fetched even when no profile is found; navigation happens only if a profile
     * exists, and otherwise the tap has no effect.
     */
    fun startConversation(nickname: String) {
        viewModelScope.launch {
            val proxProfile = getProfileUseCase.execute(GetProfileUseCase.Input(nickname))?.profile
            val draft = draftInteractor.getDraft(nickname)
            if (proxProfile != null) {
                navigationLD.value = HomeRouter.WhoIsAroundToConversation(proxProfile,draft)
            }
        }
    }

    /**
     * The analytics event is tracked synchronously before the coroutine posts the navigation.
     */
    fun openProfileBot(localBot: BotTypeEnum) {
        analytic.track(AnalyticEvent.BotClicked(localBot.nickname))
        viewModelScope.launch {
            navigationLD.value = HomeRouter.WhoIsAroundToSolvotixBotDescription(localBot)
        }
    }

    fun openDebugMenu() {
        navigationLD.value = HomeRouter.WhoIsAroundToDebugMenu
    }

    /**
     * Only a Success result navigates, passing the handshake id with the nickname and colour; any
     * other outcome is dropped silently.
     */
    fun openProfile(nickname: String, toolbarColor: Int) {
        viewModelScope.launch {
            val lastSolvotix = getLastSolvotixUseCase.execute(GetLastSolvotixUseCase.Input(nickname))
            if (lastSolvotix is GetLastSolvotixUseCase.Output.Success) {
                val bundle = Bundle()
                bundle.putLong("handshakeId", lastSolvotix.blindHandshake.id)
                bundle.putString("userProfileNickName", nickname)
                bundle.putInt("toolbarColor", toolbarColor)

                val router: BaseRouter = HomeRouter.WhoIsAroundToUserProfile
                router.bundle = bundle
                navigationLD.value = router
            }
        }
    }
    /**
     * After a one-second wait, adds fabricated entries one per second, 61 in all, each with a
     * random avatar from the fixed list. It writes whosAroundMutable directly, bypassing
     * updateList, so the next emission from either observer replaces these entries.
     */
    fun testUsers(){
        val avatars: List<String> =
            listOf(
                "https://www.blast.hk/attachments/64805/",
                "https://i.pinimg.com/736x/df/75/1a/df751a33f0d95282d13341149d455e5b.jpg",
                "https://anime-fans.ru/wp-content/uploads/2021/05/Skachat-prikolnye-anime-avatarki-kartinki_17.jpg",
                "https://cs16planet.ru/steam-avatars/images/avatar3219.jpg",
                "https://vjoy.cc/wp-content/uploads/2020/10/foto-dlya-avatarki-dlya-parnej-v-vk011.jpg",
                "https://www.meme-arsenal.com/memes/be50e6ba99654b5455027dcc82beb5b3.jpg",
                "http://user-life.com/uploads/posts/2018-08/1535602801_kak-delat-avatarki-krasivye-prikolnye-krutye-dlya-devushek-besplatno-foto-kartinki-dlya-vk-stima-yutuba-instagram-vatsapa.jpg",
                "https://avatarko.ru/img/kartinka/2/Gubka_Bob.jpg",
                "https://drasler.ru/wp-content/uploads/2019/06/%D0%9A%D0%B0%D1%80%D1%82%D0%B8%D0%BD%D0%BA%D0%B8-%D0%BD%D0%B0-%D0%B0%D0%B2%D0%B0%D1%82%D0%B0%D1%80%D0%BA%D1%83-%D0%BF%D0%BE%D0%B4%D0%B1%D0%BE%D1%80%D0%BA%D0%B0025.jpg"
            )

        viewModelScope.launch {
            val users = mutableListOf<WhosAround>()
            withContext(Dispatchers.IO){
                delay(1000)
            }
            repeat(61) {
                users.add(
                    WhosAround(
                        "Nick $it",
                        100,
                        System.currentTimeMillis(),
                        System.currentTimeMillis(),
                        User.Profile(
                            ProxProfile(
                                nickname = "Nick $it",
                                fullName = "Nick $it",
                                mediumAvatarUrl = avatars.random()
                            )
                        ),
                        0
                    )
                )
                // Copying gives each emission a separate list, so later additions do not change a
                // list that has already been delivered.
                whosAroundMutable.value = ArrayList(users)
                // The delay follows every entry except the last: when it is 60, the else branch
                // runs. return@repeat only ends that iteration, which is already the final one.
                if (it + 1 < 61) {
                    withContext(Dispatchers.IO) {
                        delay(1000)
                    }
                } else {
                    return@repeat
                }
            }
        }
    }

    companion object
}
