/*
 * Logs the user out by resetting stored profile, PIN and session state, stopping Bluetooth and
 * scheduled work, dismissing notifications, deleting local data and stopping the wallet. execute
 * only launches this sequence in GlobalScope on the ui context and returns at once, so a caller
 * cannot wait for it to finish. Blocking steps switch to an IO context.
 */
package me.solvotix.android.domain.usecase

import android.content.Context
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.base.util.bluetooth.BTService
import me.solvotix.android.base.util.wallet.WalletStarter
import me.solvotix.android.data.database.AppDatabase
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.data.memory.SessionStorage
import me.solvotix.android.data.sharedpreferences.ProfilePrefs
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.usecase.wallet.InitDbUseCase
import me.solvotix.android.presentation.messaging.base.MessageNotificationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class LogoutUseCase(
    private val appContext: Context,
    private val profilePrefs: ProfilePrefs,
    private val conversationRepo: ConversationRepo,
    private val database: AppDatabase,
    private val sessionStorage: SessionStorage,
    private val encryptedPrefsInteractor: EncryptedPrefsInteractor,
    private val notificationManager: MessageNotificationManager,
    private val notificationHelper: NotificationHelper,
    private val distributionMemoryStorage: DistributionMemoryStorage,
    private val workManager: WorkManager,
    private val ui: CoroutineContext,
    private val io: CoroutineContext
) : UseCase<Unit, Unit>(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access, which happens at the end of the logout
     * sequence.
     */
    private val walletStarter: WalletStarter by inject()

    override suspend fun execute(input: Unit) {
        // The launched job is not tied to any caller's scope, so it keeps running if the caller is
        // cancelled.
        GlobalScope.launch(ui) {
            profilePrefs.clear()
            encryptedPrefsInteractor.setCurrentPinCode("")
            encryptedPrefsInteractor.setRequirePinCodeOnStart(false)
            sessionStorage.clear()
            distributionMemoryStorage.setRegistered(false)
            // runCatching swallows any exception from the token call, so the remaining cleanup
            // still runs.
            withContext(Dispatchers.IO) { runCatching { FirebaseMessaging.getInstance().deleteToken() } }
            BTService.stop(appContext)
            workManager.cancelAllWork()
            // The ids are read before the database is deleted and cleared below, so their
            // notifications can still be cleared.
            val conversationIds = conversationRepo.getConversationIds()
            notificationManager.cancel()
            notificationHelper.clearAllNotifications(conversationIds)
            withContext(io) {
                appContext.deleteDatabase(InitDbUseCase.getDbFilePath(appContext))
                database.clearAllTables()
            }
            walletStarter.onStop()
            Timber.d("Logged out")
        }
    }
}
