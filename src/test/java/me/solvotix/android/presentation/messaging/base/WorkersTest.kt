/*
 * Runs each of the app's workers once, outside any WorkManager queue, and checks which kind of
 * Result each returns. run hands hand-built WorkerParameters to WorkManager's default factory,
 * which creates the worker from its class name; it then pumps the main looper until the worker's
 * future completes. The backend starts once for the class, and Koin stops after every test. The
 * single test seeds a nickname and a conversation first, since several workers are given that
 * conversation's id.
 */
package me.solvotix.android.presentation.messaging.base

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import backend.StubBackend
import kotlinx.coroutines.runBlocking
import me.solvotix.android.base.util.UploadProfileWorker
import me.solvotix.android.data.bluetooth.DeviceDiscoveryAddressWorker
import me.solvotix.android.data.bluetooth.NotifyProfileChangedWorker
import me.solvotix.android.domain.repo.ConversationRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.home.HomeFixture.await
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import me.solvotix.android.di.ProgramKoin
import org.robolectric.annotation.Config
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.reflect.KClass

/** Each worker of the app, built by WorkManager's default factory with real parameters, runs once to its result. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35])
class WorkersTest {
    companion object {
        /**
         * Shared by the whole class: started before the first test and stopped after the last.
         */
        private lateinit var backend: StubBackend

        @JvmStatic
        @BeforeClass
        fun setUp() {
            keystore.AndroidKeyStoreStandIn.install()
            backend = ProgramKoin.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun tearDown() {
            ProgramKoin.stopBackend(backend)
        }
    }

    @After
    fun stop() = ProgramKoin.stop()

    private fun run(worker: KClass<out ListenableWorker>, input: Data = Data.EMPTY): String {
        val executor = Executors.newSingleThreadExecutor()
        // Run attempt 1 and no tags. One single-thread executor serves as both the background
        // executor and the task executor, and progress and foreground updates each get a fresh
        // future that is never set.
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With the default factory, createWorkerWithDefaultFallback builds the worker from its
        // class name; !! fails the test if no worker comes back.
        val future = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app, worker.java.name, params)!!.startWork()
        await { future.isDone }
        // The Result subclass name, e.g. Success, Retry or Failure, as compared below.
        return future.get().javaClass.simpleName
    }

    @Test
    fun eachWorkerRunsToItsResult() = runBlocking {
        GlobalContext.get().get<ProfileRepository>().nickname = "alice"
        // anna's conversation must exist, since the read, notification and reply workers are given
        // its id.
        val id = GlobalContext.get().get<ConversationRepo>().getOrCreateConversationByNicknameType("anna")!!.conversation.id
        // Each run waits for its worker to finish, so the workers go one at a time in the listed
        // order.
        val results = mapOf(
            "token" to run(PostFcmTokenWorker::class, workDataOf("firebaseToken" to "token-1")),
            "broadcast" to run(SendBroadcastMessagesWorker::class),
            "read" to run(MarkAsReadNotificationWorker::class, workDataOf("conversationId" to id, "date" to 100L)),
            "notification" to run(UpdateConversationNotificationWorker::class, workDataOf("conversationId" to id)),
            "distribution" to run(UploadCoinDistributionDataWorker::class),
            "reply" to run(SendMessageFromNotificationWorker::class, workDataOf("nickname" to "anna", "message" to "hi",
                "conversationId" to id, "conversationType" to 3, "date" to 100L)),
            "profile" to run(UploadProfileWorker::class),
            "profileChanged" to run(NotifyProfileChangedWorker::class, workDataOf("nickname" to "anna")),
            "discovery" to run(DeviceDiscoveryAddressWorker::class),
        )
        // No backend account behind the nickname: the token and profile posts are refused (401) and retried;
        // "anna" has no BT device, so the profile-changed notice fails for good.
        assertEquals(mapOf("token" to "Retry", "broadcast" to "Success", "read" to "Success", "notification" to "Success",
            "distribution" to "Success", "reply" to "Success", "profile" to "Retry", "profileChanged" to "Failure",
            "discovery" to "Success"), results)
    }
}
