package me.solvotix.android.di

import android.app.Application
import backend.StubBackend
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.wallet.CreateWalletUseCase
import me.solvotix.android.domain.usecase.wallet.DestroyDbUseCase
import me.solvotix.android.domain.usecase.wallet.GenerateMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.InitDbUseCase
import me.solvotix.android.presentation.home.homeModule
import me.solvotix.android.presentation.onboarding.StartActivity
import me.solvotix.android.presentation.zalnenia.zalneNiaModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Koin as KoinSetup starts it (the program's 14 modules), over the keystore and native-core stand-ins. */
object ProgramKoin {

    fun start(): Koin {
        keystore.AndroidKeyStoreStandIn.install()
        stopKoin()
        // The tx socket client is one per process and keeps the listener of the first wallet service it was given.
        com.gallelin.walletcore.txclient.WebSocketClientImpl.getInstance()?.destroy()
        val app = ApplicationProvider.getApplicationContext<Application>()
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        return startKoin {
            androidContext(app)
            modules(appModule, apiModule, btModule, storageModule, repoModule, useCaseModule, viewModelModule, walletModule,
                walletCoreModule, onboardingModule, homeModule, messagingModule, xmppModule, zalneNiaModule)
        }.koin
    }

    /**
     * The program's start as Android does it: the manifest's startup provider (androidx.startup, which runs
     * ProcessLifecycleInitializer) before the first activity, which Robolectric leaves out; then the launcher.
     */
    fun launch(): ActivityController<StartActivity> {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "me.solvotix.android.androidx-startup")
        return Robolectric.buildActivity(StartActivity::class.java).setup()
    }

    /**
     * Every test's end: stops the wallet core's message pump that ProxApplication (or the test) started, then Koin;
     * forgets FileProvider's roots, the local broadcasts' receivers, the process lifecycle and the main thread's animation
     * clock, as a new process would, and the wallet core's database (kept in the build folder, ANDROID_DATA), so the next
     * test starts as a fresh install.
     */
    fun stop() {
        runCatching { org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<com.gallelin.walletcore.AndroidWalletService>()?.onDestroy() }
        // and the wallet watchdog, which the core's start leaves ticking in GlobalScope (the app stops it when it goes to the background)
        runCatching { org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<me.solvotix.android.domain.usecase.wallet.WalletHealthChecker>()?.stop() }
        stopKoin()
        java.io.File(DestroyDbUseCase.getDbFilePath(ApplicationProvider.getApplicationContext())).delete()
        // FileProvider keeps each authority's roots (in this test's data folder) for the whole JVM
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // and LocalBroadcastManager its one instance, with the receivers registered on it (each opened chat's message listener)
        androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // so do androidx.startup (the initializers it ran) and ProcessLifecycleOwner (its observers, counters and state)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true, "mRegistry" to LifecycleRegistry(owner))
            .forEach { (name, value) -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value) }
        // and so does the main thread's animation clock (AnimationUtils, per thread), which never goes back: after a test whose
        // clock ran further than the next one's, the next test's scrolls (a smooth scroll to a wallet tab) stood still until
        // its clock caught up, about 25000 frames or 10 s. @After runs on the main thread
        (android.view.animation.AnimationUtils::class.java.getDeclaredField("sAnimationState").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
    }

    /** The REST backend's stand-in on loopback, with the app pointed at it (remoteconfig.solvotix_host). */
    fun startBackend(): StubBackend =
        StubBackend.start().also { System.setProperty("remoteconfig.solvotix_host", it.url) }

    fun stopBackend(backend: StubBackend) {
        System.clearProperty("remoteconfig.solvotix_host")
        backend.stop()
    }

    /** A new core database and a wallet made by CreateWalletUseCase from [words] (new ones when null); returns the words. */
    suspend fun createWallet(koin: Koin, words: String? = null, label: String = "alice"): String {
        koin.get<DestroyDbUseCase>().execute(Unit)
        koin.get<InitDbUseCase>().execute(Unit)
        val mnemonic = words ?: (koin.get<GenerateMnemonicUseCase>().execute(Unit) as Output.Success).result
        check(koin.get<CreateWalletUseCase>().execute(CreateWalletUseCase.Input(mnemonic, label)) is Output.Success)
        return mnemonic
    }
}
