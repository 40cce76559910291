package me.solvotix.android.presentation.zalnenia

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import me.solvotix.android.R
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.home.HomeActivity
import me.solvotix.android.di.ProgramKoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.base.util.wallet.ExchangeSyncService
import me.solvotix.android.domain.usecase.wallet.AccountInfoInteractor
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.wallet.CreateWalletUseCase
import me.solvotix.android.domain.usecase.wallet.GenerateMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.WalletCoreStatus
import me.solvotix.android.domain.usecase.wallet.WalletStatusHolder
import stubs.walletcore.ExchangeGateway
import org.koin.core.context.GlobalContext
import stubs.walletcore.Chain
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The program as a registered user reaches it: launcher, home, then the bottom nav's wallet item. */
object ZalHome {
    lateinit var home: HomeActivity

    private var gateway: ExchangeGateway? = null
    private var sync: org.robolectric.android.controller.ServiceController<ExchangeSyncService>? = null

    val nav: NavController get() = home.findNavController(R.id.my_nav_host_fragment)

    /** The fragment the nav host shows now. */
    val shown: Fragment
        get() = (home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The fragments (and dialogs) the nav host holds now. */
    fun navFragments(): List<Fragment> =
        (home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).childFragmentManager.fragments

    fun home(nickname: String = "alice"): HomeActivity {
        GlobalContext.get().get<ProfileRepository>().nickname = nickname
        // the device is online
        val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val start = ProgramKoin.launch().get()
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // the rates service home starts, over the exchange gateway's stand-in
        gateway = ExchangeGateway.start().apply {
            exchanges["Kraken"] = ExchangeGateway.Exchange("Kraken", 60000.0, mutableMapOf("EUR" to 0.9, "RUB" to 90.0, "CNY" to 7.2, "AED" to 3.67))
            install()
        }
        sync = Robolectric.buildService(ExchangeSyncService::class.java).create()
        until { GlobalContext.get().get<AccountInfoInteractor>().exchangeBtcRates.isNotEmpty() }
        return home
    }

    /** Stops what [home] and [btcWallet] started (rates service, wallet core, tx socket, gateway), then the program (ProgramKoin.stop); each test's @After. */
    fun stop() {
        sync?.destroy()
        sync = null
        // StopCoreUseCase switches to the main thread, so it runs off it while the main looper is run
        val stopping = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            runCatching { GlobalContext.get().get<me.solvotix.android.domain.usecase.wallet.StopCoreUseCase>().execute(Unit) }
        }
        until { stopping.isCompleted }
        com.gallelin.walletcore.txclient.WebSocketClientImpl.getInstance()?.destroy()
        gateway?.stop()
        gateway = null
        me.solvotix.android.di.ProgramKoin.stop()
    }

    /** Taps the wallet item of the bottom nav; returns the wallet home. */
    fun wallet(nickname: String = "alice"): ZalneNiaFragment {
        home(nickname)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.page_5
        idle()
        return shown as ZalneNiaFragment
    }

    /**
     * The wallet as the start guide makes it (BTC, SELLETIX and MNBTC accounts and addresses), its
     * BTC address holding [sats]; returns that address.
     */
    fun btcWallet(sats: Long): String = runBlocking {
        val koin = GlobalContext.get()
        // the program's start has started the core and initialised its database (WalletStarter, then STARTING)
        until { koin.get<WalletStatusHolder>().coreStatus.value != WalletCoreStatus.STOPPED }
        val words = (koin.get<GenerateMnemonicUseCase>().execute(Unit) as Output.Success).result
        koin.get<CreateWalletUseCase>().execute(CreateWalletUseCase.Input(words, koin.get<ProfileRepository>().nickname))
        val settings = koin.get<WalletSettingsRepo>()
        val address = settings.getBTCAddress()
        Chain.fund("btc", address, sats)
        koin.get<me.solvotix.android.base.util.wallet.WalletUpdateObserver>().create() // as StartCoreServicesUseCase does
        address
    }

    /** Takes the US dollar entry out of the BTC rate list the rates service keeps: no rate for the user's fiat. */
    fun dropUsdBtcRate() {
        (GlobalContext.get().get<AccountInfoInteractor>().exchangeBtcRates as MutableList).removeAll { it.typeCurrency == me.solvotix.android.domain.model.CurrencyEnum.USD }
    }

    /** Waits (up to 10 s) until [done] holds, running the main looper. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) idle()
    }

    /** Edit profile, as a registered user opens it from the wallet home's profile tab (the first). */
    fun editProfile(): me.solvotix.android.presentation.zalnenia.edit.EditFragment {
        runBlocking { GlobalContext.get().get<me.solvotix.android.domain.usecase.SetUserRegisteredUseCase>().execute("alice") }
        val wallet = wallet()
        val profileTabs = { wallet.childFragmentManager.fragments.filterIsInstance<me.solvotix.android.presentation.zalnenia.headline.SolvotixTabFragment>() }
        until { profileTabs().any { it.binding != null } }
        profileTabs().single().binding!!.editBtn.performClick()
        idle()
        return shown as me.solvotix.android.presentation.zalnenia.edit.EditFragment
    }

    /** The wallet home's BTC tab (the second), once shown. */
    fun btcTab(): me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabFragment {
        val wallet = wallet()
        wallet.binding!!.viewPager.currentItem = 1
        until { tabs(wallet).any { it.binding != null } }
        return tabs(wallet).first()
    }

    private fun tabs(wallet: ZalneNiaFragment) =
        wallet.childFragmentManager.fragments.filterIsInstance<me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabFragment>()

    fun idle() {
        repeat(3) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        ShadowLooper.idleMainLooper()
    }
}
