package me.solvotix.android.base

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import app.navigation.dialog.DialogLifecycleObserver
import app.observers.ConfigFetchListener
import app.observers.KoinSetup
import app.observers.MarkMessagesUnsentAction
import app.observers.MigrationsAndSessionStart
import app.observers.RemoteConfigSettingsInit
import app.observers.SentryUserSetup
import com.gallelin.walletcore.AndroidWalletService
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.migration.MigrationManager
import me.solvotix.android.base.restart.NotificationsService
import me.solvotix.android.base.util.TimberFileTree
import me.solvotix.android.base.util.wallet.WalletStarter
import me.solvotix.android.base.util.xmpp.ProfilesChecker
import me.solvotix.android.data.bluetooth.BTScanner
import me.solvotix.android.data.bots.FetchBotManager
import me.solvotix.android.domain.repo.MessageRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardNotificationManager
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import timber.log.Timber

/**
 * The application: starts Koin and the app-wide helpers in app.observers, and holds what the
 * services, the process lifecycle observer and those helpers read from it.
 */
class ProxApplication : Application(), Configuration.Provider {

    companion object {
        lateinit var instance: ProxApplication

        /**
         * Run by the restart services when they wake the process; the application is already
         * created by then, so this only records the wake-up.
         */
        fun postInitApplication() {
            Timber.d("postInitApplication() REBOOT")
        }

        /**
         * Starts the sticky service that keeps the process alive for pushes.
         */
        fun startPushService() {
            instance.startService(Intent(instance, NotificationsService::class.java))
        }
    }

    val profileRepository: ProfileRepository by inject()
    val messageRepo: MessageRepo by inject()
    val migrationManager: MigrationManager by inject()
    val walletStarter: Lazy<WalletStarter> = inject()
    val fetchBotManager: Lazy<FetchBotManager> = inject()
    val btScanner: Lazy<BTScanner> = inject()
    val profilesChecker: Lazy<ProfilesChecker> = inject()
    val messageNotificationManager: Lazy<MessageNotificationManager> = inject()
    val notificationsHandler: SelletixRewardNotificationManager by inject()

    /** WorkManager starts on demand with its defaults when the process first asks for it. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        startKoin(KoinSetup)
        // the wallet core's message pump (results of its async commands, sync events) runs for the life of the process
        get<AndroidWalletService>().onCreate()
        Timber.plant(TimberFileTree(get(named("LOGS_DIRECTORY")), get()))
        Lingver.init(this)
        MigrationsAndSessionStart(this)()

        val remoteConfig = get<FirebaseRemoteConfig>()
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().also(RemoteConfigSettingsInit).build())
        @Suppress("UNCHECKED_CAST")
        (remoteConfig.fetchAndActivate() as Task<Any>).addOnCompleteListener(ConfigFetchListener)

        GlobalScope.launch(Dispatchers.IO) {
            SentryUserSetup(this@ProxApplication).run()
            MarkMessagesUnsentAction(this@ProxApplication).run()
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(DialogLifecycleObserver(this))
        get<SessionWatcher>().register(this)
    }
}
