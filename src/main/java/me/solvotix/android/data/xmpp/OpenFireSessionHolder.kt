/*
 * Keeps one XMPP TCP connection for the app and drives it through connect, token login and
 * teardown. connectAsync builds the connection under connectionMutex and returns a deferred. The
 * Smack connection listener then runs login on connected, and completes that deferred with chat,
 * vCard, JID and delivery-tracking APIs once authenticated. Every teardown ends in
 * disconnectInternal, which clears the connection, fails pending delivery callbacks, completes the
 * deferred with null if it is still open and posts DISCONNECTED.
 */
package me.solvotix.android.data.xmpp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.Date
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.ui.ext.SupervisorCoroutineScope
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.GetSessionTokenUseCase
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.RefreshSessionTokenUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.xmpp.HandleIncomingXmppMessageUseCase
import kotlin.jvm.internal.Ref
import session.GetSessionTokenAction
import session.IncomingChatMessageForwarder
import session.IncomingMessageAction
import session.PingFailedHandler
import session.RefreshSessionTokenAction
import session.StanzaReceivedListener
import timber.log.Timber
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.SmackConfiguration
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.chat2.ChatManager
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.sasl.SASLErrorException
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.delay.packet.DelayInformation
import org.jivesoftware.smackx.ping.PingManager
import org.jivesoftware.smackx.vcardtemp.VCardManager
import org.jxmpp.jid.EntityBareJid
import org.jxmpp.jid.impl.JidCreate

class OpenFireSessionHolder(
    private val profileRepository: ProfileRepository,
    private val xmppTcpConnectionConfiguration: XMPPTCPConnectionConfiguration,
    internal val getSessionTokenUseCase: GetSessionTokenUseCase,
    internal val refreshSessionTokenUseCase: RefreshSessionTokenUseCase,
    internal val handleIncomingXmppMessageUseCase: HandleIncomingXmppMessageUseCase,
    private val ui: CoroutineContext,
    internal val io: CoroutineContext,
    internal val getUTCTimestampUseCase: GetUTCTimestampUseCase,
    internal val profileDataRepo: ProfileDataRepo,
    internal val sentryAnalytics: SentryAnalytics,
) {

    /**
     * Set true only in onAuthenticated for the current connection and reset in disconnectInternal.
     * hasAuthentication reads it without taking the mutex.
     */
    private var authenticated = false

    /**
     * Non-null while a session is open or being opened. connectAsync uses null to decide whether
     * to build a new connection, and the handlers compare against it to drop events from an older
     * connection.
     */
    private var connection: XMPPTCPConnection? = null
    private var pingManager: PingManager? = null

    /**
     * Recreated for each new connection in connectAsync. disconnectInternal reads it only after
     * checking that connection is non-null, and connection is only ever set together with it.
     */
    private lateinit var stanzaDeliveredHelper: StanzaDeliveredHelper

    /**
     * Shared by every connectAsync caller for the current connection. CompletableDeferred.complete
     * takes effect only once, so whichever comes first, authentication (APIs) or teardown (null),
     * decides what awaiters get.
     */
    private var connectionApisDeferred: CompletableDeferred<ConnectionApis?>? = null

    private var connectionJob: Job? = null

    /**
     * kotlinx Mutex is not reentrant, so code already running inside withLock calls
     * disconnectInternal rather than disconnect.
     */
    private val connectionMutex = Mutex()

    /**
     * Smack calls these methods from its own threads. Each handler only launches on scope, so the
     * suspending, lock-taking work runs as a coroutine instead of inside the callback.
     */
    private val connectionListener = object : ConnectionListener {
        override fun authenticated(connection: XMPPConnection, resumed: Boolean) {
            scope.launch {
                sentryAnalytics.sendMessageToSentry("Authenticated to XMPP")
                onAuthenticated(connection as XMPPTCPConnection)
            }
        }

        override fun connected(connection: XMPPConnection) {
            scope.launch {
                sentryAnalytics.addBreadcrumbs("connected(): isAuthenticated=${connection.isAuthenticated}")

                // A connection that is already authenticated when it reports connected skips login
                // and goes straight to publishing the APIs.
                if (!connection.isAuthenticated) {
                    onConnected(connection as XMPPTCPConnection)
                } else {
                    onAuthenticated(connection as XMPPTCPConnection)
                }
            }
        }

        override fun connectionClosed() {
            scope.launch {
                sentryAnalytics.addBreadcrumbs("connectionClosed()")

                // The stream is already closed, so only local state is torn down and no disconnect
                // is sent.
                disconnect(closeConnection = false)
            }
        }

        override fun connectionClosedOnError(e: Exception?) {
            scope.launch {
                sentryAnalytics.sendErrorToSentry(e, "connectionClosedOnError()")

                disconnect(closeConnection = false)
            }
        }
    }

    /**
     * Starts as DISCONNECTED. With postValue, if several states are posted before the main thread
     * runs, observers see only the last one.
     */
    private val connectionStateData = MutableLiveData<ConnectionState>().apply {
        value = ConnectionState.DISCONNECTED
    }

    val connectionStateLiveData: LiveData<ConnectionState>
        get() = connectionStateData

    fun hasAuthentication(): Boolean = authenticated

    private val pingFailedListener = PingFailedHandler(this)

    internal val scope = SupervisorCoroutineScope(ui)

    /**
     * Builds a bare JID from the nickname and XMPP_DOMAIN, so nickname "alice" becomes "alice@"
     * followed by the domain. JidCreate.entityBareFrom throws if the result is not a valid bare
     * JID.
     */
    internal fun createJidForNickname(nickname: String): EntityBareJid {
        return JidCreate.entityBareFrom("$nickname@$XMPP_DOMAIN")
    }

    /**
     * Runs inside connectionJob. It fetches a session token and logs in with the profile nickname
     * and that token. On any failure it tears down through disconnectConnection, so an old
     * connection's failure leaves a newer one open. Success only records timing, because the
     * listener's authenticated callback does the rest.
     */
    internal suspend fun login(connection: XMPPTCPConnection) {

        val transaction = Sentry.startTransaction("login()","task")
        val before = System.currentTimeMillis();

        // Check if we are connected
        if (!connection.isConnected)
        {
            sentryAnalytics.addBreadcrumbs("login(): ignore - not connected")
            transaction.finish(SpanStatus.FAILED_PRECONDITION);

            return
        }

        sentryAnalytics.addBreadcrumbs("login()")

        val nickname = profileRepository.nickname

        // yield throws CancellationException once connectionJob is cancelled, so a login
        // superseded by a newer connected event stops here or after the token fetch.
        yield()

        // The token request runs to its end even if connectionJob is cancelled meanwhile. The
        // following yield then abandons the login.
        val tokenOutput = withContext(NonCancellable) {
            GetSessionTokenAction(this@OpenFireSessionHolder).invoke()
        }

        yield()

        // Without a token there is nothing to log in with, so the connection is dropped and the
        // span is marked DATA_LOSS.
        val token = when (tokenOutput) {
            is Output.Success -> tokenOutput.result
            is Output.Error -> {
                transaction.finish(SpanStatus.DATA_LOSS)

                sentryAnalytics.addBreadcrumbs("login(XMPPTCPConnection) -> token error, need to disconnect")
                disconnectConnection(connection)

                return
            }
        }

        sentryAnalytics.addBreadcrumbs("Token retrieved;")

        Timber.i("Token retrieved")

        // A failure from the blocking Smack login is captured as a Result instead of being thrown,
        // so the reporting and teardown below still run.
        val result = withContext(io) {
            kotlin.runCatching {
                connection.login(nickname, token)
            }
        }

        yield()

        val after = System.currentTimeMillis();
        // Measured from before the token fetch, so it includes token retrieval: a 300 ms fetch
        // plus a 200 ms login reports 500 ms.
        var interval = after - before;

        if (result.isFailure) {

            result.exceptionOrNull()?.let { transaction.throwable = it }
            transaction.finish(SpanStatus.INTERNAL_ERROR);

            sentryAnalytics.sendErrorToSentry(
                result.exceptionOrNull(),
                "login to xmpp failed! time: ${interval} ms."
            )

            if (result.exceptionOrNull() is SASLErrorException) {
                sentryAnalytics.addBreadcrumbs("Login failed, trying to refresh token")
                // Launched on GlobalScope so the refresh does not run inside connectionJob, which
                // disconnectConnection below cancels.
                GlobalScope.launch(ui) {
                    RefreshSessionTokenAction(this@OpenFireSessionHolder, tokenOutput).invoke()
                }
            }

            disconnectConnection(connection)
        } else {

            sentryAnalytics.addBreadcrumbs("login to xmpp success! time: ${interval} ms.")
            transaction.finish(SpanStatus.OK);

        }

    }

    private suspend fun onAuthenticated(
        connection: XMPPTCPConnection,
    ) {
        connectionMutex.withLock {
            // Events from a connection that was replaced or torn down are ignored. Holding the
            // mutex keeps this from interleaving with disconnectInternal.
            if (this.connection != connection) {
                sentryAnalytics.addBreadcrumbs("onAuthenticated(): not current connection, ignore")
                return
            }
            sentryAnalytics.addBreadcrumbs("onAuthenticated()")
            authenticated = true
            // Also runs when both connected and authenticated fire for one session. The second
            // complete is a no-op, and CONNECTED is simply posted again.
            completeConnectionApis(connection)

            // Emit to all parties
            postConnectionState(ConnectionState.CONNECTED)

        }
    }

    private fun onConnected(connection: XMPPTCPConnection) {
        // Cancellation is cooperative, so an earlier login stops at its next yield rather than
        // immediately.
        connectionJob?.cancel()

        connectionJob = scope.launch {
                login(connection)
        }
    }

    /**
     * Takes the sender, body and id from a chat message and hands them to IncomingMessageAction on
     * ui. A message is dropped if it lacks the sender localpart, the body, or both subject and
     * stanza id.
     */
    fun onMessageReceived(message: Message) {
        Timber.i("onMessageReceived: message=$message")
        val from = message.from.localpartOrNull?.asUnescapedString() ?: return
        val body = message.body ?: return
        // The subject is used as the message id when present; the stanza id is used only when
        // there is no subject.
        val stanzaId = message.subject ?: message.stanzaId ?: return
        val thread = message.thread ?: ""

        // The custom timestamp attribute is read as epoch milliseconds. A DelayInformation
        // element, checked second, overrides it. If neither is present, the timestamp stays null.
        var timestamp: Date? = null
        message.getExtension<StandardExtensionElement>(
            "timestamp",
            "urn:xmpp:timestamp"
        )?.let {
            timestamp = Date().apply {
                time = it.getAttributeValue("timestamp").toLong()
            }
        }
        (message.getExtension(DelayInformation.ELEMENT, DelayInformation.NAMESPACE)
                as? DelayInformation)?.let {
            timestamp = it.stamp
        }

        GlobalScope.launch(ui) {
            IncomingMessageAction(thread, Ref.ObjectRef<Date?>().apply { element = timestamp }, this@OpenFireSessionHolder, from, body, stanzaId).invoke()
        }
    }

    private fun postConnectionState(connectionState: ConnectionState) {
        Timber.d("postConnectionState(): connectionState=$connectionState")
        connectionStateData.postValue(connectionState);
    }


    /**
     * Completes the shared deferred with API handles for a connection, or with null on teardown.
     * The bound references capture this holder and the stanzaDeliveredHelper current at the time
     * of the call.
     */
    private fun completeConnectionApis(connection: XMPPTCPConnection?) {
        connectionApisDeferred?.complete(connection?.let {
            ConnectionApis(
                VCardManager.getInstanceFor(connection),
                ChatManager.getInstanceFor(connection),
                ::createJidForNickname,
                stanzaDeliveredHelper::addStanzaDeliveredListener,
            )
        })
    }

    /**
     * Returns the deferred for the current connection, building and connecting one first when none
     * exists. Awaiting it yields the APIs after authentication, or null if connect fails or
     * teardown comes first. NonCancellable keeps a caller's cancellation from interrupting setup
     * once it has started.
     */
    suspend fun connectAsync(): Deferred<ConnectionApis?> {
        return withContext(NonCancellable) {

            SmackConfiguration.DEBUG = false

            val before = System.currentTimeMillis();

            connectionMutex.withLock {

                val transaction = Sentry.startTransaction("connectAsync()","task")

                // Callers that arrive while a connection exists, whether connecting or connected,
                // share its deferred instead of opening a second session.
                if (connection == null) {
                    sentryAnalytics.addBreadcrumbs("connect()...post connecting status!")
                    postConnectionState(ConnectionState.CONNECTING);

                    val newConnectionApisDeferred = CompletableDeferred<ConnectionApis?>()
                    connectionApisDeferred = newConnectionApisDeferred
                    // Stream management is needed for StanzaDeliveredHelper's stanza-acknowledged
                    // listener to receive acks. Resumption is off, so after a drop the listener
                    // tears down and a later connectAsync builds a new connection.
                    val newConnection = XMPPTCPConnection(xmppTcpConnectionConfiguration).apply {
                        addConnectionListener(connectionListener)
                        setUseStreamManagement(true)
                        setUseStreamManagementResumption(false)
                    }
                    connection = newConnection
                    // PingManager is per connection, so the failure listener is registered on each
                    // new one. PING_INTERVAL is in seconds.
                    pingManager = PingManager.getInstanceFor(newConnection).apply {
                        setPingInterval(PING_INTERVAL)
                        registerPingFailedListener(pingFailedListener)
                    }
                    ChatManager.getInstanceFor(newConnection)
                        .addIncomingListener(IncomingChatMessageForwarder(this@OpenFireSessionHolder))

                    // Must exist before connect, because completeConnectionApis and
                    // disconnectInternal read it for this connection.
                    stanzaDeliveredHelper = StanzaDeliveredHelper(newConnection, sentryAnalytics, ui);

                    // connect only opens the stream; login follows from the connected callback, so
                    // this returns before authentication.
                    val result = withContext(io) {
                        kotlin.runCatching {
                            newConnection.connect()
                        }
                    }
                    val after = System.currentTimeMillis();
                    var interval = after - before;

                    if (!result.isFailure) {
                        sentryAnalytics.sendMessageToSentry("Connected to XMPP", "time to connect: ${interval} ms")
                    } else {
                        transaction.throwable = result.exceptionOrNull()
                        transaction.status = SpanStatus.INTERNAL_ERROR;
                        transaction.finish();

                        sentryAnalytics.sendErrorToSentry(
                            result.exceptionOrNull(),
                            "Connect failed"
                        )
                        // The lock is already held here, so disconnectInternal is called directly.
                        // It closes nothing and completes the returned deferred with null, so its
                        // awaiters get null.
                        disconnectInternal(closeConnection = false)

                    }

                    transaction.finish();

                    return@withLock newConnectionApisDeferred
                } else {

                    transaction.status = SpanStatus.ALREADY_EXISTS;
                    transaction.finish();

                    // Non-null here, because connectAsync sets it together with connection and
                    // disconnectInternal clears both together.
                    return@withLock connectionApisDeferred!!
                }
            }
        }
    }

    /**
     * The default closes the stream. The listener passes false because by then the server or
     * network has already closed it.
     */
    suspend fun disconnect(closeConnection: Boolean = true) {
        withContext(NonCancellable) {
            connectionMutex.withLock {
                sentryAnalytics.addBreadcrumbs("disconnect(closeConnection) :$closeConnection");
                disconnectInternal(closeConnection)
            }
        }
    }

    /**
     * Tears down only if the given connection is still current, so a late failure from an old
     * login cannot close a newer session.
     */
    suspend fun disconnectConnection(connection: XMPPTCPConnection) {
        withContext(NonCancellable) {
            sentryAnalytics.addBreadcrumbs("disconnect(XMPPTCPConnection)");
            connectionMutex.withLock {
                if (this@OpenFireSessionHolder.connection == connection) {
                    disconnectInternal(closeConnection = true)
                } else {
                    sentryAnalytics.addBreadcrumbs("disconnect(): ignore, not current connection: isConnected=${connection.isConnected}")
                }
            }

        }
    }

    /**
     * The caller must hold connectionMutex. With no connection present it only logs, so a second
     * teardown from the listener or from login changes nothing.
     */
    private suspend fun disconnectInternal(closeConnection: Boolean) {
        withContext(NonCancellable) {
            if (connection == null) {
                sentryAnalytics.addBreadcrumbs("disconnect(): not connected - ignore")

                // No connection to close
                return@withContext
            }

            sentryAnalytics.addBreadcrumbs("disconnect(); closeConnection: $closeConnection");

            // When login itself triggered this teardown, this cancels that login's own job; the
            // surrounding NonCancellable lets the teardown still finish.
            connectionJob?.cancel();

            // Unregister ping listener
            pingManager?.unregisterPingFailedListener(pingFailedListener)

            // Remove general listener
            connection?.removeConnectionListener(connectionListener)

            if (!closeConnection) {
                // Do not close, the connection should be already closed
                sentryAnalytics.addBreadcrumbs("disconnect(): not closing connection (should be already closed)")
            } else {
                // Disconnect cleanly
                val result = withContext(io) {
                    kotlin.runCatching {
                        connection?.disconnect()
                    }
                }
                sentryAnalytics.addBreadcrumbs("disconnect(): result=$result")
            }

            // With connection and the deferred cleared, the next connectAsync builds a fresh
            // connection rather than returning this one's deferred.
            connection = null
            authenticated = false

            stanzaDeliveredHelper.closeSessionListeners();
            // This changes something only if authentication never happened; otherwise the deferred
            // already holds APIs and keeps them.
            completeConnectionApis(null)
            connectionApisDeferred = null

            // Post to all
            postConnectionState(ConnectionState.DISCONNECTED)

        }
    }

    /**
     * Tracks callbacks keyed by stanza id for acknowledgements on one connection.
     * StanzaReceivedListener is given this helper. Callbacks end either through
     * handleDeliveryResponse with true or through closeSessionListeners with false.
     */
    class StanzaDeliveredHelper(
        @PublishedApi internal val connection: XMPPTCPConnection,
        internal val sentryAnalytics: SentryAnalytics,
        ui: CoroutineContext,
    ) {

        var initialized = false

        @PublishedApi internal val lock = Mutex()
        /**
         * Several callbacks can wait on one id; they are kept in registration order.
         */
        @PublishedApi internal val deliveryListeners = HashMap<String, MutableList<(Boolean) -> Unit>>()
        @PublishedApi internal val stanzaReceivedListener: org.jivesoftware.smack.StanzaListener = StanzaReceivedListener(this, ui)

        init {
            connection.addStanzaAcknowledgedListener(stanzaReceivedListener)
        }

        /**
         * Builds a new list rather than changing the stored one in place. NonCancellable makes
         * sure a cancelled sender's callback is still registered.
         */
        suspend fun addStanzaDeliveredListener(
            id: String,
            successCallback: (Boolean) -> Unit,
        ) {
            withContext(NonCancellable) {
                lock.withLock {
                    deliveryListeners += id to (deliveryListeners[id].orEmpty() + successCallback).toMutableList()
                }
            }
        }

        /**
         * Collects the callbacks for every given id, removes those ids and calls each callback
         * with true. For ids "a" and "b" with one and two callbacks, three calls with true are
         * made and both keys are removed; ids with no callbacks add nothing.
         */
        suspend fun handleDeliveryResponse(id: String, vararg ids: String) {
            lock.withLock {
                val list = listOf(id, *ids).flatMap { deliveryListeners.getOrElse(it) { emptyList() } }
                if (list.isEmpty()) {
                    sentryAnalytics.addBreadcrumbs("handleDeliveryResponse(): no listeners for $id and $ids")
                } else {
                    list.firstOrNull()?.let { sentryAnalytics.addBreadcrumbs("handleDeliveryResponse(): id=$id;") }
                    list.forEach {
                        deliveryListeners.remove(id)
                        ids.forEach { deliveryListeners.remove(it) }
                        it.invoke(true)
                    }
                }
            }
        }

        /**
         * Detaches from the connection before failing the callbacks. Emptying the map leaves
         * nothing for a later handleDeliveryResponse to find.
         */
        suspend fun closeSessionListeners() {
            withContext(NonCancellable) {
                connection.removeStanzaAcknowledgedListener(stanzaReceivedListener)
                // Waiting senders are told the stanza was not delivered, so none waits for ever.
                deliveryListeners.values.forEach { listeners -> listeners.forEach { it(false) } }
                deliveryListeners.clear()
            }
        }
    }

    companion object {
        private const val XMPP_DOMAIN = "xmpp.example"
        /**
         * Seconds between pings, passed to PingManager.setPingInterval.
         */
        private const val PING_INTERVAL = 15
    }

    /**
     * CONNECTING is posted by connectAsync, CONNECTED after authentication, and DISCONNECTED by
     * disconnectInternal when a connection was present.
     */
    enum class ConnectionState {
        DISCONNECTED, CONNECTING, CONNECTED
    }
}
