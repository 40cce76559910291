/*
 * Runs a request/response protocol over one Bluetooth link. Incoming chunks are parsed into
 * fragments and joined per request id. Each finished command is either answered by the request
 * handler or matched to a waiting request. Outgoing commands go into a queue that a coroutine
 * drains fragment by fragment. SparseArrays keyed by request id track what is being sent,
 * received, awaited by callers or run internally, and a timeout handler is told of each start and
 * end. Link states are mapped to protocol states: a client sends an authorize request once
 * connected, a server waits for one, and both sides then exchange profiles. close() and use() arm
 * and disarm a delayed shutdown.
 */
package me.solvotix.android.data.bluetooth.protocol.connection

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlin.ExperimentalUnsignedTypes
import kotlin.text.Charsets
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bluetooth.protocol.io.SendQueueLambda
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.ui.ext.SupervisorCoroutineScope
import me.solvotix.android.base.util.NonNullObserver
import me.solvotix.android.base.util.bluetooth.ActionHandler
import me.solvotix.android.data.bluetooth.connection.BTConnection
import me.solvotix.android.data.bluetooth.connection.ClientConnection
import me.solvotix.android.data.bluetooth.models.ConnectionState
import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolCommand
import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolRequest
import me.solvotix.android.data.bluetooth.protocol.requests.ProtocolResponse
import me.solvotix.android.data.bluetooth.protocol.requests.RequestParser
import me.solvotix.android.data.bluetooth.protocol.requests.RequestType
import me.solvotix.android.data.bluetooth.protocol.requests.RequestsQueue
import me.solvotix.android.data.bluetooth.protocol.requests.body.AuthorizeRequestBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.CancelRequestBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.FailureResponseBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.FileResponseBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.GetMtuResponseBody
import me.solvotix.android.data.bluetooth.protocol.requests.body.GetProfileResponseBody
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.FirstRequestFragment
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.NonFirstRequestFragment
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.ReceivingRequest
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.RequestFragment
import me.solvotix.android.data.bluetooth.protocol.requests.fragment.RequestFragmentator
import me.solvotix.android.data.bluetooth.protocol.requests.request.AuthorizeRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.CancelRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetMtuRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetProfileAvatarRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetProfileFullPhotoRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.GetProfileRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.NotifyProfileChangedRequest
import me.solvotix.android.data.bluetooth.protocol.requests.request.TextMessageRequest
import me.solvotix.android.data.bluetooth.protocol.requests.response.FailureResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.FileResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.GetMtuResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.GetProfileResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.NotModifiedResponse
import me.solvotix.android.data.bluetooth.protocol.requests.response.SuccessResponse
import me.solvotix.android.data.repo.AvatarRepo
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import me.solvotix.android.domain.usecase.messaging.usecase.bluetooth.HandleIncomingBtMessageUseCase
import me.solvotix.android.proto.Error.BluetoothErrors
import timber.log.Timber

/**
 * One instance per underlying connection. Nearly all state is touched from coroutines and
 * observers on the ui dispatcher; only request parsing switches to io.
 */
@ExperimentalUnsignedTypes
class BTProtocolConnection(
    internal val btConnection: BTConnection,
    internal val fragmentator: RequestFragmentator,
    internal val requestParser: RequestParser,
    private val profileRepository: ProfileRepository,
    private val profileDataRepo: ProfileDataRepo,
    private val profileLoader: ProfileLoader,
    internal val timeoutHandler: ConnectionTimeoutHandler,
    private val avatarRepo: AvatarRepo,
    internal val handleIncomingBtMessageUseCase: HandleIncomingBtMessageUseCase,
    private val ui: CoroutineDispatcher,
    private val io: CoroutineDispatcher,
    private val getUTCTimestampUseCase: GetUTCTimestampUseCase,
    private val sentryAnalytics: SentryAnalytics
): ProtocolConnection {

    companion object

    /**
     * Owns the send loop, the closing timer and the profile exchange; stopActivity cancels it,
     * which ends all three.
     */
    private val scope = SupervisorCoroutineScope(ui)
    /**
     * Every sent and received command is reported to each listener here; a HashSet keeps a
     * listener added twice only once.
     */
    internal val listeners = HashSet<CommandListener>()
    /**
     * Filled by enqueueCommand and drained by the send loop started in init.
     */
    internal val requestsQueue = RequestsQueue()
    /**
     * Commands between enqueueCommand and onCommandSent. Whether an id is still present is how the
     * send loop learns that a command was cancelled.
     */
    private val sendingCommands = SparseArray<ProtocolCommand<*>>()
    /**
     * Partly received commands keyed by request id, holding payload so far and the last fragment
     * number.
     */
    private val receivingRequests = SparseArray<ReceivingRequest>()
    /**
     * Deferreds handed out by executeAsync, completed by onRequestCompleted or failed by
     * stopActivity.
     */
    private val requestResults = SparseArray<CompletableDeferred<RequestResult>>()
    private val requestHandler = RequestHandler()
    /**
     * Only forwards the raw chunk; actionHandler runs handleReceived on the ui dispatcher, so
     * chunks are processed off the LiveData callback.
     */
    private val receivedDataObserver = NonNullObserver<ByteArray> { data ->
        Timber.d("Instance ${hashCode()} onReceived(): data=${String(data, Charsets.UTF_8)}")
        actionHandler.handle(data)
    }

    private val actionHandler = ActionHandler<ByteArray>(ui, ::handleReceived)

    /**
     * Protocol-level state, written by ConnectionObserver and set to AUTHORIZED by onAuthorize or
     * onAuthorized; null until the first link state arrives.
     */
    private val connectionStateData = MutableLiveData<ProtocolConnectionState>()
    private val connectionStateLiveData: LiveData<ProtocolConnectionState> = connectionStateData
    private val isClient = btConnection is ClientConnection
    private val requestIdGenerator = RequestIdGenerator(isClient)
    /**
     * Requests sent by this class itself (authorize, cancel). Their responses go to
     * onInternalRequestExecuted instead of to a caller.
     */
    private val internalRequests = SparseArray<ProtocolRequest<*>>()
    override val address = btConnection.address
    /**
     * Known from the start only on a client connection; a server learns it from the peer's
     * AuthorizeRequest. While null, most request handlers answer NotAuthorized.
     */
    override var nickname = (btConnection as? ClientConnection)?.nickname
    /**
     * Completed by exchangeProfile, or with false by stopActivity. CompletableDeferred keeps only
     * the first completion, so a later call changes nothing.
     */
    override val profileFetched: CompletableDeferred<Boolean> = CompletableDeferred()
    override val profileSent: CompletableDeferred<Boolean> = CompletableDeferred()
    /**
     * Set by close() and cleared by use(); the delayed closing timer only starts while this is
     * true.
     */
    private var closed = false
    private var closingJob: Job? = null
    /**
     * Makes stopActivity run once, even though both onDisconnecting and onDisconnected call it.
     */
    private var stopped = false

    /**
     * The send loop starts before any observer is attached, so commands queued by the first
     * CONNECTED callback are picked up. The timeout handler gets 20,000 ms and 5,000 ms plus
     * onTimeout as its callback.
     */
    init {
        Timber.d("init() device: $address")
        scope.launch {
            // Sends queued commands fragment by fragment
            with(SendQueueLambda(this@BTProtocolConnection)) { handleSendQueue() }
        }

        // The observer removes itself on DISCONNECTED; the data observer is removed in
        // stopActivity.
        btConnection.stateData.observeForever(ConnectionObserver())
        btConnection.receivedData.observeForever(receivedDataObserver)
        timeoutHandler.start(2 * 10 * 1000L, 5 * 1000L, ::onTimeout)
    }

    /**
     * Arms a 5-second timer that ends in forceClose, but only after close() and when idle.
     * Example: close() is called while a request awaits its response, so isBusy holds and nothing
     * starts. When the response arrives, onRequestCompleted empties requestResults and then
     * onActionCompleted calls here with shouldRestart true, which starts the timer.
     */
    fun tryStartDelayedClosing(shouldRestart: Boolean) {
        Timber.d("Instance ${hashCode()} tryStartDelayedClosing()")

        if (!closed) {
            return
        }

        val currentState = getCurrentState()
        // Pending work only blocks closing in AUTHORIZED; in any other protocol state the maps are
        // ignored.
        val isBusy = currentState == ProtocolConnectionState.AUTHORIZED &&
                (sendingCommands.size() != 0 ||
                        receivingRequests.size() != 0 ||
                        requestResults.size() != 0 ||
                        internalRequests.size() != 0)
        // If the link is already going down there is nothing left to close.
        if (isBusy ||
            getUnderlyingState() == ConnectionState.UNSUBSCRIBING ||
            getUnderlyingState() == ConnectionState.DISCONNECTING ||
            getUnderlyingState() == ConnectionState.DISCONNECTED) {
            return
        }

        // A null job gives null == false, which is false, so only an existing unfinished timer
        // counts as started.
        val isStarted = closingJob?.isCompleted == false
        // close() passes false so a running timer is left as is; finished actions pass true to
        // push the deadline back by a full 5 seconds.
        if (isStarted && !shouldRestart) {
            Timber.d("[LP]Instance ${hashCode()} startDelayedClosing(): ignore, already started")
            return
        }

        Timber.d("[LP]Instance ${hashCode()} startDelayedClosing(): starting, isStarted=$isStarted, shouldRestart=$shouldRestart")
        // Cancelling first keeps at most one timer alive.
        @Suppress("EXPERIMENTAL_API_USAGE")
        stopDelayedClosing()
        closingJob = scope.launch {
            delay(5_000L)
            forceClose()
        }
    }

    /**
     * Runs on every new send or receive, so a pending close never cuts off work in progress.
     */
    fun stopDelayedClosing() {
        if (closingJob?.isCompleted == false) {
            Timber.d("[LP]Instance ${hashCode()} stopDelayedClosing()")
            closingJob?.cancel()
        }
    }

    /**
     * Called when a send is queued, a receive starts or a request begins; it undoes any pending
     * close.
     */
    fun onActionStarted() {
        Timber.d("Instance ${hashCode()} onActionStarted()")

        stopDelayedClosing()
    }

    /**
     * Has no effect unless close() was called, because tryStartDelayedClosing returns early
     * otherwise.
     */
    fun onActionCompleted() {
        Timber.d("Instance ${hashCode()} onActionCompleted()")

        tryStartDelayedClosing(true)
    }

    /**
     * Handles a finished or aborted receive. A null command with receiveCompleted false means the
     * receive was cancelled; a null command with true means parsing failed. A peer request gets a
     * response, except after an abort. A peer response ends the matching local request.
     */
    private suspend fun onCommandReceived(command: ProtocolCommand<*>?, commandId: Int,
                                          isRequest: Boolean, receiveCompleted: Boolean) {
        Timber.d("[LP]Instance ${hashCode()} onCommandReceived(): command=$command, commandId=$commandId, isRequest=$isRequest")

        if (isRequest) {
            listeners.forEach { it.onCommandReceived(commandId, command, receiveCompleted) }
            // The second argument is false here because this is a request, not a response.
            timeoutHandler.onCommandReceiveCompleted(commandId, !isRequest)

            Timber.d("[LP]Instance ${hashCode()} onCommandReceived(): request=$command, receiveCompleted=$receiveCompleted")

            // An aborted incoming request gets no response; only the action is closed.
            if (!receiveCompleted) {
                onActionCompleted()
                return
            }

            // Anything that did not parse as a request, including null, is answered with an
            // InternalError failure under the same id.
            val response = if (command is ProtocolRequest<*>) {
                requestHandler.handleRequest(command)
            } else {
                sentryAnalytics.addBreadcrumbs("[LP]Instance ${hashCode()} onCommandReceived(): Failed to parse request")

                createFailureResponse(commandId, BluetoothErrors.InternalError)
            }

            Timber.d("[LP]Instance ${hashCode()} onCommandReceived(): sending request response=$response")

            // Ends the receive-side action; the send side is counted by enqueueCommand and
            // onCommandSent.
            sendResponse(response)
        } else {
            // Response case

            sendingCommands.get(commandId)?.also {
                // A response proves the request arrived, so a request still listed as sending is
                // marked sent first. This keeps its send timeout and listeners consistent before
                // the response is handled.
                Timber.i("[LP]Instance ${hashCode()} trySetSendingCompleted(): setting command as sent, command=$it")
                onCommandSent(it, true)
            }

            listeners.forEach { it.onCommandReceived(commandId, command, receiveCompleted) }
            timeoutHandler.onCommandReceiveCompleted(commandId, !isRequest)

            Timber.d("[LP]Instance ${hashCode()} onCommandReceived(): response=$command")

            // Unparsed or wrong-kind commands become null, which onRequestCompleted turns into a
            // Failure for the caller.
            val response = when (command) {
                is ProtocolResponse<*> -> command
                else -> {
                    sentryAnalytics.addBreadcrumbs("[LP]Instance ${hashCode()} onCommandReceived(): Failed to parse response")
                    null
                }
            }

            // Must run before onActionCompleted so requestResults is empty by the time the busy
            // check runs.
            onRequestCompleted(commandId, response)
            onActionCompleted()
        }
    }

    /**
     * Each received chunk is exactly one fragment. A first fragment opens an entry in
     * receivingRequests; later fragments must follow in order and are appended. Once the payload
     * is complete, the entry is removed and the payload is parsed and dispatched. Example: a
     * second first-fragment arriving for an id already in progress is not a
     * NonFirstRequestFragment, so the whole receive is cancelled.
     */
    private suspend fun handleReceived(data: ByteArray) {
        Timber.i("Instance ${hashCode()} handleReceived(): data=${String(data, Charsets.UTF_8)}")

        val fragment = RequestFragment.BytesBuilder.build(data)
        // The request id cannot be read from a fragment that failed to parse, so there is nothing
        // to cancel; the chunk is only dropped.
        if (fragment == null) {
            sentryAnalytics.addBreadcrumbs("Instance ${hashCode()} handleReceived(): Failed to parse command fragment")
            return
        }

        Timber.d("Instance ${hashCode()} handleReceived(): fragment=$fragment")

        val requestId = fragment.requestId.toInt()
        val receivingRequest: ReceivingRequest

        if (receivingRequests.indexOfKey(requestId) >= 0) {
            receivingRequest = receivingRequests[requestId]
            // A wrong order aborts the whole command: the peer is sent a CancelRequest, the
            // partial data is dropped, and a failed receive is reported.
            if (fragment !is NonFirstRequestFragment ||
                !fragment.isNumberOrderCorrect(receivingRequest.lastFragmentNumber)) {
                sentryAnalytics.addBreadcrumbs("Instance ${hashCode()} handleReceived(): Wrong fragment order - cancelling receiving")
                onCancelReceiving(requestId, receivingRequest.isResponse)
                return
            }

            Timber.d("Instance ${hashCode()} handleReceived(): continue receiving request and appending")
            // Updated before appending so the next fragment is checked against this one's number.
            receivingRequest.lastFragmentNumber = fragment.number
            receivingRequest.appendPayload(fragment.payload)
            timeoutHandler.onCommandFragmentReceived(requestId)
        } else {
            // Fragments for an id with no open entry, such as the rest of a cancelled or ignored
            // command, end up here.
            if (fragment !is FirstRequestFragment) {
                sentryAnalytics.addBreadcrumbs("Instance ${hashCode()} handleReceived(): Unexpected non-first fragment received - ignoring")
                return
            }

            Timber.d("Instance ${hashCode()} handleReceived(): start receiving request and appending")
            receivingRequest = ReceivingRequest(
                fragment.requestId, fragment.requestType, fragment.payloadLength,
                fragment.payload, fragment.number
            )

            // A response is only accepted for a request this side is waiting for
            if (receivingRequest.isResponse &&
                !(requestResults.indexOfKey(requestId) >= 0 || internalRequests.indexOfKey(requestId) >= 0)) {
                // No entry is created, so the remaining fragments of this response fall into the
                // ignore branch above.
                Timber.i("Instance ${hashCode()} handleReceived(): Receiving unexpected response - forgetting and ignoring")
                return
            }

            // Registering the entry, starting its timeout and stopping the closing timer all
            // happen only for accepted first fragments.
            receivingRequests.put(requestId, receivingRequest)
            timeoutHandler.onCommandReceiveStarted(requestId, receivingRequest.isResponse)
            onActionStarted()
        }

        // More fragments are needed; the entry stays for the next call.
        if (!receivingRequest.isPayloadComplete) {
            return
        }

        Timber.d("Instance ${hashCode()} handleReceived(): request receiving completed, receivedRequest=$receivingRequest")
        // Removed before parsing so the id no longer counts as busy and a new first fragment with
        // it would start fresh.
        receivingRequests.remove(requestId)

        // Only parsing leaves the ui dispatcher; the result is handled back on it.
        val command = withContext(io) {
            requestParser.getRequest(receivingRequest.type, requestId, receivingRequest.payload)
        }

        onCommandReceived(command, requestId, !receivingRequest.isResponse, true)
    }

    /**
     * True once onCommandSent has dropped the id, whether after a normal send, a failure or
     * cancelSending.
     */
    internal fun checkCanceledSending(command: ProtocolCommand<*>): Boolean =
        sendingCommands.indexOfKey(command.id) < 0

    // Drops a command from the queue once it is no longer registered as sending
    internal suspend fun checkRemoveCanceledSending(command: ProtocolCommand<*>): Boolean {
        // Returns false and leaves the queue alone while the command is still registered;
        // otherwise it also clears any fragment state kept for it.
        if (sendingCommands.indexOfKey(command.id) >= 0) {
            return false
        }

        requestsQueue.remove(command)
        fragmentator.remove(command)
        return true
    }

    private fun getPacketSize() = btConnection.packetSize

    /**
     * A response that cannot be sent is only logged, with no retry. The peer's own timeout is what
     * ends its wait.
     */
    private fun sendResponse(response: ProtocolResponse<*>) {
        Timber.i("[LP]Instance ${hashCode()} sendResponse(): response=$response")

        if (getUnderlyingState() != ConnectionState.CONNECTED) {
            Timber.i("Instance ${hashCode()} sendResponse(): failed, underlying connection is not in connected state: " +
                    "state=${getUnderlyingState()}")
        } else if (!enqueueCommand(response)) {
            sentryAnalytics.addBreadcrumbs("Instance ${hashCode()} sendResponse(): failed, couldn't add to sending queue")
        }
    }

    /**
     * The queue is tried first, so a rejected command leaves no trace in sendingCommands or the
     * timeout handler. The first registered command starts connection-level send timing, and
     * onCommandSent stops it when the count drops back to zero. Example: queuing two commands
     * gives sizes 1 then 2, so onConnectionSendStarted runs once.
     */
    private fun enqueueCommand(command: ProtocolCommand<*>): Boolean {
        if (!requestsQueue.add(command))
            return false

        sendingCommands.put(command.id, command)
        timeoutHandler.onCommandSendStarted(command.id)

        if (sendingCommands.size() == 1) {
            timeoutHandler.onConnectionSendStarted()
        }

        onActionStarted()

        return true
    }

    /**
     * Called by the send loop, by a received response and by cancelSending. Listeners are told on
     * every call, even one that is then ignored as a repeat.
     */
    internal fun onCommandSent(command: ProtocolCommand<*>, success: Boolean) {
        Timber.d("[LP]Instance ${hashCode()} onCommandSent(): command=$command, sentSuccessfully=$success")

        listeners.forEach { it.onCommandSent(command, success) }

        // Makes a second report for the same id a no-op beyond the listener calls above.
        if (sendingCommands.indexOfKey(command.id) < 0) {
            Timber.i("[LP]Instance ${hashCode()} onCommandSent(): ignoring, command was cancelled or sent and handled earlier")
            return
        }

        sendingCommands.remove(command.id)

        val isRequest = command is ProtocolRequest<*>
        // The second argument tells the timeout handler whether this was a response rather than a
        // request.
        timeoutHandler.onCommandSendCompleted(command.id, !isRequest, success)

        if (sendingCommands.size() == 0) {
            timeoutHandler.onConnectionSendCompleted()
        }

        // A request that was sent successfully stays open until its response arrives. A failed one
        // ends its result right away with a Failure. A response ends its action as soon as it is
        // out, whatever the outcome.
        if (isRequest) {
            if (!success) {
                Timber.i("[LP]Instance ${hashCode()} onCommandSent(): request send failed, command failed")
                onRequestCompleted(command.id, null)
                onActionCompleted()
            }
            return
        }

        onActionCompleted()
    }

    private fun getCurrentState(): ProtocolConnectionState? = connectionStateData.value
    private fun getUnderlyingState() = btConnection.stateData.value

    override val connectionState: LiveData<ProtocolConnectionState> get() = connectionStateLiveData

    /**
     * Reports the command as failed to send, which removes it from sendingCommands; the queue
     * entry stays until checkRemoveCanceledSending sees the id missing.
     */
    private fun cancelSending(commandId: Int) {
        val command = sendingCommands.get(commandId)

        if (command == null) {
            Timber.i("Instance ${hashCode()} cancelSending(): ignore, not sending command id=$commandId")
        } else {
            Timber.i("[LP]Instance ${hashCode()} cancelSending(): command=$command")
            onCommandSent(command, false)
        }
    }

    /**
     * Tells the peer to stop (only if the link is connected), drops partial data, then reports an
     * aborted receive. For a response, this fails the waiting caller; for an incoming request, it
     * means no response is sent.
     */
    private suspend fun onCancelReceiving(commandId: Int, isResponse: Boolean) {
        Timber.i("[LP]Instance ${hashCode()} cancelReceiving(): commandId=$commandId, isResponse=$isResponse")

        cancel(commandId)
        receivingRequests.remove(commandId)

        onCommandReceived(null, commandId, !isResponse, false)
    }

    /**
     * Does nothing until a nickname is known; the load runs in this connection's scope.
     */
    fun loadProfile() {
        Timber.i("BLEEE - loadProfile() $nickname")

        Timber.i("[LP]Instance ${hashCode()} loadProfile(): nickname=$nickname")
        val nickname = this.nickname ?: return
        profileLoader.loadProfile(nickname, scope)
    }

    /**
     * Answers with the full profile, NotModified or a failure. Examples: version 0 always gets the
     * profile; version 5 with local version 7 gets the profile; version 5 with local 5 gets
     * NotModified; version -1 gets InternalError.
     */
    private suspend fun onGetProfileRequest(request: GetProfileRequest): ProtocolResponse<*> {
        Timber.d("[LP]Instance ${hashCode()} onGetProfileRequest(): request=$request")

        // Without a nickname the peer has not authorized, so nothing is shared.
        nickname ?: run {
            Timber.i("[LP]Instance ${hashCode()} onGetProfileRequest(): request=$request, failed - nickname is unknown")
            return createFailureResponse(request.id, BluetoothErrors.NotAuthorized)
        }
        val requestedVersion = request.payload.body.existingVersion

        if (requestedVersion < 0)
            return createFailureResponse(request.id, BluetoothErrors.InternalError)

        Timber.d("Instance ${hashCode()} Profile request received: requested version $requestedVersion")

        // Always this device's own profile, read through profileRepository.profileId.
        val profile = profileDataRepo.getProfile(profileRepository.profileId)
        Timber.i("Instance ${hashCode()} Profile to upload...$profile")

        if (profile == null) {
            Timber.i("[LP]Instance ${hashCode()} onGetProfileRequest(): request=$request, failed - could not get profile")
            return createFailureResponse(request.id, BluetoothErrors.InternalError)
        }

        return if (requestedVersion == 0L || profile.version > requestedVersion)
            GetProfileResponse(request.id, GetProfileResponseBody(profile))
        else
            NotModifiedResponse(request.id)
    }

    /**
     * Checks nickname, then profile, then image, in that order; the first missing one decides the
     * failure code. The image comes from getBTAvatarImage.
     */
    private suspend fun onGetProfileAvatarRequest(request: GetProfileAvatarRequest): ProtocolResponse<*> {
        Timber.d("[LP]Instance ${hashCode()} onGetProfileAvatarRequest(): request=$request")

        nickname ?: run {
            Timber.i("[LP]Instance ${hashCode()} onGetProfileAvatarRequest(): request=$request, failed - nickname is unknown")
            return createFailureResponse(request.id, BluetoothErrors.NotAuthorized)
        }

        val profile = profileDataRepo.getProfile(profileRepository.profileId) ?: run {
            Timber.i("[LP]Instance ${hashCode()} onGetProfileAvatarRequest(): request=$request, failed - could not get profile")
            return createFailureResponse(request.id, BluetoothErrors.InternalError)
        }

        val profileAvatar = avatarRepo.getBTAvatarImage(profile) ?: run {
            Timber.i("[LP]Instance ${hashCode()} onGetProfileAvatarRequest(): request=$request, failed - could not get avatar image")
            return createFailureResponse(request.id, BluetoothErrors.InternalError)
        }

        return FileResponse(request.id, FileResponseBody(profileAvatar))
    }

    /**
     * Same checks as the avatar request, but the image comes from getFullAvatarImage.
     */
    private suspend fun onGetProfileFullPhotoRequest(request: GetProfileFullPhotoRequest): ProtocolResponse<*> {
        Timber.d("[LP]Instance ${hashCode()} onGetProfileAvatarRequest(): request=$request")

        nickname ?: run {
            Timber.i("[LP]Instance ${hashCode()} onGetProfileAvatarRequest(): request=$request, failed - nickname is unknown")
            return createFailureResponse(request.id, BluetoothErrors.NotAuthorized)
        }

        val profile = profileDataRepo.getProfile(profileRepository.profileId) ?: run {
            Timber.i("[LP]Instance ${hashCode()} onGetProfileAvatarRequest(): request=$request, failed - could not get profile")
            return createFailureResponse(request.id, BluetoothErrors.InternalError)
        }

        val profileAvatar = avatarRepo.getFullAvatarImage(profile) ?: run {
            Timber.i("[LP]Instance ${hashCode()} onGetProfileAvatarRequest(): request=$request, failed - could not get avatar image")
            return createFailureResponse(request.id, BluetoothErrors.InternalError)
        }

        return FileResponse(request.id, FileResponseBody(profileAvatar))
    }

    /**
     * The answer is Success as soon as the reload is started; it does not wait for the load to
     * finish.
     */
    private fun onNotifyProfileChanged(request: NotifyProfileChangedRequest): ProtocolResponse<*> {
        Timber.i("[LP]Instance ${hashCode()} onNotifyProfileChanged(): request=$request")

        nickname ?: run {
            Timber.i("[LP]Instance ${hashCode()} onNotifyProfileChanged(): request=$request, failed - nickname is unknown")
            return createFailureResponse(request.id, BluetoothErrors.NotAuthorized)
        }

        loadProfile()

        return SuccessResponse(request.id)
    }

    /**
     * Needs only a CONNECTED link, not AUTHORIZED, so the authorize request itself can be sent.
     * Returns false instead of throwing when the link is down, the id is already running or the
     * queue refuses the request.
     */
    fun internalExecute(request: ProtocolRequest<*>): Boolean {
        Timber.i("[LP]Instance ${hashCode()} internalExecute(): request=$request")

        if (getUnderlyingState() != ConnectionState.CONNECTED) {
            Timber.i("Instance ${hashCode()} internalExecute(): failed, underlying connection is not in connected state: " +
                    "state=${getUnderlyingState()}")
            return false
        }

        if (internalRequests.indexOfKey(request.id) >= 0) {
            sentryAnalytics.addBreadcrumbs("Instance ${hashCode()} internalExecute(): failed, request with this id already executing")
            return false
        }

        if (enqueueCommand(request)) {
            // Registered only after queuing succeeds, so a refused request never waits for a
            // response.
            internalRequests.put(request.id, request)
            onActionStarted()
            return true
        }

        sentryAnalytics.addBreadcrumbs("Instance ${hashCode()} internalExecute(): failed, cannot add to sending queue")
        return false
    }

    override val isClientConnection: Boolean get() = isClient

    override fun generateRequestId(): Int = requestIdGenerator.getNextId()

    /**
     * Always returns a deferred; each refusal comes back already completed with a Failure instead
     * of an exception. Only works once AUTHORIZED. On success, the deferred is completed by
     * onRequestCompleted or failed by stopActivity.
     */
    override fun executeAsync(request: ProtocolRequest<*>): Deferred<RequestResult> {
        Timber.d("[LP]Instance ${hashCode()} executeAsync(): request=$request")

        val deferred = CompletableDeferred<RequestResult>()

        if (getCurrentState() != ProtocolConnectionState.AUTHORIZED) {
            Timber.i("[LP]Instance ${hashCode()} executeAsync(): failed to start, state is not authorized: state=${getCurrentState()}")
            val errorMsg = "failed to execute request, connection is not in active state: " +
                    "state=${getCurrentState()}, requestId=${request.id}"
            deferred.complete(RequestResult.Failure(errorMsg))
            return deferred
        }

        if (requestResults.indexOfKey(request.id) >= 0) {
            sentryAnalytics.addBreadcrumbs("[LP]Instance ${hashCode()} executeAsync(): failed to start, request with this id executing")
            val errorMsg = "failed to execute request, request with this id already executing: " +
                    "requestId=${request.id}"
            deferred.complete(RequestResult.Failure(errorMsg))
            return deferred
        }

        if (!enqueueCommand(request)) {
            sentryAnalytics.addBreadcrumbs("[LP]Instance ${hashCode()} executeAsync(): failed to start, failed to add request to send queue")
            val errorMsg = "failed to execute request, failed to add request to send queue: " +
                    "requestId=${request.id}"
            deferred.complete(RequestResult.Failure(errorMsg))
            return deferred
        }

        // Stored after queuing so a refused request does not block its id.
        requestResults.put(request.id, deferred)
        onActionStarted()
        return deferred
    }

    /**
     * Looks up caller requests first, then internal ones. Unknown ids are ignored, and if an id
     * sits in both maps only the caller's deferred is completed.
     */
    private fun onRequestCompleted(requestId: Int, response: ProtocolResponse<*>?) {
        Timber.i("[LP]Instance ${hashCode()} onRequestCompleted(): requestId=$requestId, response=$response")

        if (requestResults.indexOfKey(requestId) >= 0) {
            val deferred = requestResults[requestId]
            if (response != null)
                deferred.complete(RequestResult.Success(response))
            else
                deferred.complete(
                    RequestResult.Failure("request failed, failed to obtain response")
                )

            requestResults.remove(requestId)
        } else if (internalRequests.indexOfKey(requestId) >= 0) {
            onInternalRequestExecuted(internalRequests.get(requestId), response)
            internalRequests.remove(requestId)
        }
    }

    /**
     * Only AuthorizeRequest has a follow-up; other internal requests such as CancelRequest are
     * just forgotten.
     */
    private fun onInternalRequestExecuted(request: ProtocolRequest<*>, response: ProtocolResponse<*>?) {
        Timber.i("[LP]Instance ${hashCode()} onInternalRequestExecuted(): request=$request, response=$response")

        when (request) {
            is AuthorizeRequest -> {
                val success = response is SuccessResponse
                onAuthorized(success)
            }
        }
    }

    /**
     * Client side of authorization. A failure before reaching AUTHORIZED closes the link. A
     * failure when already authorized falls into the CONNECTED check below and is ignored. Success
     * only moves CONNECTED to AUTHORIZED, then starts the profile exchange and the profile load.
     */
    private fun onAuthorized(success: Boolean) {
        Timber.i("[LP]Instance ${hashCode()} onAuthorized(): $success")

        val state = getCurrentState()
        if (!success &&
            (state == null ||
                    !state.atLeast(ProtocolConnectionState.AUTHORIZED))) {
            sentryAnalytics.addBreadcrumbs("Instance ${hashCode()} Authorization failed - disconnecting")
            forceClose()
            return
        }

        if (getCurrentState() != ProtocolConnectionState.CONNECTED) {
            Timber.i("Instance ${hashCode()} onAuthorized(): ignored, in wrong connection state, state=${getCurrentState()}")
            return
        }

        // Set before exchangeProfile starts so callers of executeAsync are accepted during the
        // exchange.
        connectionStateData.value = ProtocolConnectionState.AUTHORIZED
        scope.launch { exchangeProfile() }

        loadProfile()

        Timber.d("[LP]Instance ${hashCode()} onAuthorized(): authorized")
    }

    /**
     * Server side of authorization. A client connection refuses it. A repeat while AUTHORIZED
     * succeeds without changing anything. The first accepted request ends the authorize wait,
     * stores the peer's nickname, moves to AUTHORIZED, and starts the profile exchange and load.
     */
    private fun onAuthorize(request: AuthorizeRequest): ProtocolResponse<*> {
        val nickname = request.payload.nickname

        Timber.i("BLEEE - onAuthorize() $nickname")
        Timber.i("[LP]Instance ${hashCode()} onAuthorize(): nickname=$nickname")

        if (isClientConnection) {
            sentryAnalytics.addBreadcrumbs("Instance ${hashCode()} onAuthorize(): failed, it's client connection")
            return createFailureResponse(request.id, BluetoothErrors.InternalError)
        }

        // States such as CONNECTING or DISCONNECTING get an InternalError failure.
        if (getCurrentState() != ProtocolConnectionState.CONNECTED &&
            getCurrentState() != ProtocolConnectionState.AUTHORIZED) {
            sentryAnalytics.addBreadcrumbs("Instance ${hashCode()} onAuthorize(): failed, in wrong connection state, state=${getCurrentState()}")
            return createFailureResponse(request.id, BluetoothErrors.InternalError)
        }

        if (getCurrentState() == ProtocolConnectionState.AUTHORIZED) {
            Timber.i("Instance ${hashCode()} onAuthorize(): already authorized, returning success")
            return SuccessResponse(request.id)
        }

        // Ends the wait started in onConnected for the server side.
        timeoutHandler.onAuthorizeWaitingCompleted()

        this.nickname = nickname
        connectionStateData.value = ProtocolConnectionState.AUTHORIZED
        Timber.d("[LP]Instance ${hashCode()} onAuthorize(): authorized")

        scope.launch { exchangeProfile() }

        loadProfile()

        return SuccessResponse(request.id)
    }

    // Completes the profile exchange results once the profile was received from and sent to the remote side
    private suspend fun exchangeProfile() {
        // Commands seen before this listener is added are not tracked, so it is registered at the
        // start of the exchange.
        val tracker = RequestTypeTracker()
        addCommandListener(tracker)

        // Waits for the peer's answer to a profile request first, then for this side's answer to
        // the peer. If the scope is cancelled, stopActivity completes both results with false
        // instead.
        profileFetched.complete(tracker.profileResponseDeferred.await())
        profileSent.complete(tracker.profileDoneDeferred.await())

        removeCommandListener(tracker)
    }

    /**
     * The peer asks to stop sending one of this side's commands; the request's own id is
     * acknowledged whether or not that command was still sending.
     */
    private fun onCancel(request: CancelRequest): ProtocolResponse<*> {
        cancelSending(request.payload.requestId)
        return SuccessResponse(request.id)
    }

    /**
     * Reports the underlying connection's packet size as the MTU.
     */
    private fun onMtuRequest(req: GetMtuRequest): ProtocolResponse<*> {
        val mtu = getPacketSize()
        val mtuRespBody = GetMtuResponseBody(mtu)
        val mtuResp = GetMtuResponse(req.id, mtuRespBody)

        return mtuResp
    }

    /**
     * Asks the peer to drop a command under a freshly generated id. Nothing is sent unless the
     * link is CONNECTED, and the answer is handled as an internal request with no follow-up.
     */
    fun cancel(commandId: Int) {
        Timber.i("[LP]Instance ${hashCode()} cancel(): commandId=$commandId")

        if (getUnderlyingState() != ConnectionState.CONNECTED) {
            Timber.i("Instance ${hashCode()} cancel(): failed, underlying connection is not in connected state: state=${getUnderlyingState()}")
            return
        }

        val request = CancelRequest(generateRequestId(), CancelRequestBody(commandId))
        internalExecute(request)
    }

    /**
     * Maps each timeout to recovery. A response timeout aborts that receive as a response. A send
     * timeout marks the command as failed. A receive timeout aborts only if the command is still
     * being received. Connection-level timeouts close the link.
     */
    private suspend fun onTimeout(timeout: Timeout) {
        when (timeout) {
            is Timeout.RequestResponseTimeout -> {
                Timber.i("[LP]Instance ${hashCode()} Timeout: $timeout, requestId=${timeout.requestId}")
                onCancelReceiving(timeout.requestId, true)
            }
            is Timeout.CommandSendTimeout -> {
                Timber.i("[LP]Instance ${hashCode()} Timeout: $timeout, requestId=${timeout.requestId}")
                cancelSending(timeout.requestId)
            }
            is Timeout.CommandReceiveTimeout -> {
                Timber.i("[LP]Instance ${hashCode()} Timeout: $timeout, requestId=${timeout.requestId}")
                // The entry may already be gone if it finished or was cancelled, so only a live
                // entry is aborted with its own direction.
                with(receivingRequests.get(timeout.requestId)) {
                    if (this != null) {
                        onCancelReceiving(timeout.requestId, isResponse)
                    }
                }
            }
            Timeout.ConnectionSendTimeout -> {
                sentryAnalytics.addBreadcrumbs("[LP]Instance ${hashCode()} Timeout: $timeout, start disconnect")
                forceClose()
            }
            Timeout.ConnectionAuthorizeTimeout -> {
                sentryAnalytics.addBreadcrumbs("[LP]Instance ${hashCode()} Timeout: $timeout, start disconnect")
                forceClose()
            }
        }
    }

    override fun toString(): String {
        return "BTProtocolConnection{" +
                "nickname=$nickname" +
                ", address=$address" +
                ", isClient=${isClientConnection}" +
                ", state=${getCurrentState()}}"
    }

    private fun addCommandListener(listener: CommandListener) {
        listeners.add(listener)
    }

    private fun removeCommandListener(listener: CommandListener) {
        listeners.remove(listener)
    }

    /**
     * Ignores calls once the link is already going down. For a server connection, UNSUBSCRIBING
     * does not count as going down, so it still closes. The closing timer is cancelled before the
     * link is closed.
     */
    fun forceClose() {
        Timber.d("[LP]Instance ${hashCode()} forceClose()")

        if ((getUnderlyingState() == ConnectionState.UNSUBSCRIBING && btConnection is ClientConnection)
                || getUnderlyingState() == ConnectionState.DISCONNECTING
                || getUnderlyingState() == ConnectionState.DISCONNECTED) {
            Timber.d("[LP]Instance ${hashCode()} forceClose(): ignore, already disconnecting or disconnected")
            return
        }

        @Suppress("EXPERIMENTAL_API_USAGE")
        stopDelayedClosing()
        btConnection.close()
    }

    /**
     * Marks the connection as closable and starts the timer without restarting one already
     * running.
     */
    fun close() {
        Timber.d("[LP]Instance ${hashCode()} close()")

        closed = true
        tryStartDelayedClosing(false)
    }

    /**
     * Cancels any pending close and blocks new ones until close() is called again.
     */
    fun use() {
        Timber.d("[LP]Instance ${hashCode()} use()")

        closed = false
        @Suppress("EXPERIMENTAL_API_USAGE")
        stopDelayedClosing()
    }

    /**
     * Side effects run before the protocol state is updated, so onConnected runs while the
     * protocol state still holds the previous value.
     */
    inner class ConnectionObserver : Observer<ConnectionState> {
        /**
         * UNSUBSCRIBING followed by DISCONNECTING triggers onDisconnecting only once.
         */
        private var notifiedDisconnecting = false

        override fun onChanged(connectionState: ConnectionState?) {
            Timber.i("Instance ${this@BTProtocolConnection.hashCode()} onChanged(): nickname=$nickname " +
                    "isClientConnection=${isClientConnection} " +
                    "connectionState=$connectionState")

            when (connectionState) {
                ConnectionState.CONNECTED -> onConnected()
                ConnectionState.UNSUBSCRIBING, ConnectionState.DISCONNECTING -> {
                    if (notifiedDisconnecting)
                        return
                    notifiedDisconnecting = true

                    onDisconnecting()
                }
                ConnectionState.DISCONNECTED -> {
                    // No callbacks come after the final state; the mapping below still runs for
                    // this call.
                    btConnection.stateData.removeObserver(this)
                    onDisconnected()
                }
                else -> {}
            }

            // A null state leaves the protocol state unchanged. The when has no else, so every
            // ConnectionState value maps to a protocol state.
            connectionState?.also {
                connectionStateData.value = when (it) {
                    ConnectionState.CONNECTING -> ProtocolConnectionState.CONNECTING
                    ConnectionState.CONNECTED -> ProtocolConnectionState.CONNECTED
                    ConnectionState.UNSUBSCRIBING, ConnectionState.DISCONNECTING ->
                        ProtocolConnectionState.DISCONNECTING
                    ConnectionState.DISCONNECTED -> ProtocolConnectionState.DISCONNECTED
                }
            }
        }
    }

    /**
     * A client starts authorization with its own nickname and closes the link if the request
     * cannot be queued. A server instead starts waiting for the peer's AuthorizeRequest.
     */
    private fun onConnected() {
        Timber.d("[LP]Instance ${hashCode()} onConnected()")

        if (isClientConnection) {
            val un = profileRepository.nickname
            Timber.i("BLEEE - authorize device $un")

            Timber.i("[LP]Instance ${hashCode()} authorize(): nickname=$un")
            val commandId = generateRequestId()
            if (!internalExecute(AuthorizeRequest(commandId, AuthorizeRequestBody(un)))) {
                Timber.i("Instance ${hashCode()} authorize(): failed - disconnecting")
                forceClose()
            }

            return
        }

        timeoutHandler.onAuthorizeWaitingStarted()
    }

    /**
     * Shutdown starts as soon as disconnecting begins, not only on DISCONNECTED.
     */
    private fun onDisconnecting() {
        Timber.d("[LP]Instance ${hashCode()} onDisconnecting()")
        stopActivity()
    }

    private fun onDisconnected() {
        Timber.d("[LP]Instance ${hashCode()} onDisconnected()")
        stopActivity()
    }

    private fun createFailureResponse(requestId: Int, errorCode: BluetoothErrors) =
        FailureResponse(requestId, FailureResponseBody(errorCode))

    /**
     * Runs once. It cancels the timer and the scope (the send loop and exchangeProfile), clears
     * listeners, fails the profile results not yet completed, stops taking data, fails every
     * caller still waiting, and then closes the action and timeout handlers.
     */
    private fun stopActivity() {
        if (stopped)
            return
        stopped = true

        Timber.d("[LP]Instance ${hashCode()} stopActivity()")

        stopDelayedClosing()

        scope.cancel()

        listeners.clear()

        profileFetched.complete(false)
        profileSent.complete(false)

        btConnection.receivedData.removeObserver(receivedDataObserver)
        // Completes every deferred in requestResults with a Failure naming its request id.
        for (i in 0 until requestResults.size()) {
            val key = requestResults.keyAt(i)
            val value = requestResults.valueAt(i)
            value.complete(
                RequestResult.Failure("failed to execute request, connection closed: requestId=$key")
            )
        }

        actionHandler.close()
        timeoutHandler.stop()
    }

    // Returns true when handled, false on missing text and null when not authorized
    private suspend fun onTextMessage(text: String?, uuid: String?, date: Long?): Boolean? {
        // Answers null when no nickname is known, which the caller turns into NotAuthorized.
        val nickname = this.nickname ?: return null

        val profile = profileDataRepo.getProfileByNickname(nickname)

        // An unknown or blocked sender still gets true, so the peer gets Success while the message
        // is dropped.
        if (profile == null || profile.blocked) {
            return true
        }

        if (text.isNullOrEmpty()) {
            sentryAnalytics.addBreadcrumbs("Instance ${hashCode()} Text message doesn't contain text")
            return false
        }

        Timber.i(
            "Instance ${hashCode()} Text message received: $text; sent at: ${date}"
        )

        // Falls back to the current UTC time when the peer sent no date.
        val actualTimestamp = date ?: getUTCTimestampUseCase.execute(Unit)
        // Launched in GlobalScope, so storing the message is not cancelled when stopActivity
        // cancels this connection's scope.
        GlobalScope.launch(ui) {
            handleIncomingBtMessageUseCase.execute(
                HandleIncomingBtMessageUseCase.Input.TextInput(nickname, uuid, actualTimestamp, text)
            )
        }

        return true
    }

    /**
     * Turns every incoming request into exactly one response; types without a branch fall through
     * to an InternalError failure.
     */
    private inner class RequestHandler {
        suspend fun handleRequest(req: ProtocolRequest<*>) : ProtocolResponse<*> {
            Timber.d("Instance ${this@BTProtocolConnection.hashCode()} handle request: $req")

            when(req) {
                is GetMtuRequest -> return onMtuRequest(req)
                is AuthorizeRequest -> return onAuthorize(req)
                is CancelRequest -> return onCancel(req)
                is GetProfileRequest -> return onGetProfileRequest(req)
                is GetProfileAvatarRequest -> return onGetProfileAvatarRequest(req)
                is GetProfileFullPhotoRequest -> return onGetProfileFullPhotoRequest(req)
                is NotifyProfileChangedRequest -> return onNotifyProfileChanged(req)
                is TextMessageRequest -> {
                    val handled = onTextMessage(req.payload.text, req.payload.uuid, req.payload.date)
                    // true, false and null map to Success, InternalError and NotAuthorized, as
                    // returned by onTextMessage.
                    return when (handled) {
                        true -> SuccessResponse(req.id)
                        false -> createFailureResponse(req.id, BluetoothErrors.InternalError)
                        null -> createFailureResponse(req.id, BluetoothErrors.NotAuthorized)
                    }
                }
            }

            sentryAnalytics.addBreadcrumbs("Instance ${this@BTProtocolConnection.hashCode()} Unknown request: $req")
            return createFailureResponse(req.id, BluetoothErrors.InternalError)
        }
    }

    /**
     * Receives every command this connection sends or receives; the success flag of
     * onCommandReceived carries whether the receive was completed.
     */
    interface CommandListener {
        fun onCommandSent(command: ProtocolCommand<*>, success: Boolean)
        fun onCommandReceived(commandId: Int, command: ProtocolCommand<*>?, success: Boolean)
    }

    /**
     * Remembers the ids of profile and avatar requests, sent or received, so that later responses
     * of generic types (File, BluetoothError) can be traced back to them. exchangeProfile awaits
     * profileResponseDeferred and profileDoneDeferred.
     */
    class RequestTypeTracker: CommandListener {
        val requestTypes: SparseArray<RequestType> = SparseArray()
        val profileDeferred = CompletableDeferred<Boolean>()
        val profileResponseDeferred = CompletableDeferred<Boolean>()
        val avatarDeferred = CompletableDeferred<Boolean>()
        val avatarResponseDeferred = CompletableDeferred<Boolean>()
        val profileRequestDeferred = CompletableDeferred<Boolean>()
        val profileDoneDeferred = CompletableDeferred<Boolean>()
        val avatarRequestDeferred = CompletableDeferred<Boolean>()
        val avatarFileDeferred = CompletableDeferred<Boolean>()

        /**
         * Tracks this side's outgoing commands. Example: the peer's GetProfile with id 12 is
         * recorded on receipt. When this side sends a BluetoothError-typed command with id 12,
         * profileDoneDeferred completes false; a GetProfileResponse or NotModified completes it
         * with the send result.
         */
        override fun onCommandSent(command: ProtocolCommand<*>, success: Boolean) {
            val requestType = command.type
            if (requestType == RequestType.GetProfile) {
                profileDeferred.complete(success)
                requestTypes.put(command.id, command.type)
            } else if (requestType == RequestType.GetProfileAvatar) {
                avatarDeferred.complete(success)
                requestTypes.put(command.id, command.type)
            } else if (requestType == RequestType.GetProfileResponse) {
                profileDoneDeferred.complete(success)
                requestTypes.remove(command.id)
            } else if (requestType == RequestType.NotModified) {
                profileDoneDeferred.complete(success)
                requestTypes.remove(command.id)
            } else if (requestType == RequestType.File) {
                // A File counts only when its id was recorded as an avatar request; full-photo ids
                // are never recorded.
                if (requestTypes.get(command.id) == RequestType.GetProfileAvatar) {
                    avatarFileDeferred.complete(success)
                }
                requestTypes.remove(command.id)
            } else if (requestType == RequestType.BluetoothError) {
                with(requestTypes.get(command.id)) {
                    when (this) {
                        RequestType.GetProfile -> profileDoneDeferred.complete(false)
                        RequestType.GetProfileAvatar -> avatarFileDeferred.complete(false)
                        else -> {}
                    }
                }
                requestTypes.remove(command.id)
            } else {
                Timber.i("Unhandled $command $success")
            }
        }

        /**
         * Tracks incoming commands. For an aborted receive the command is null, so the type is
         * taken from the recorded id. Example: this side sent GetProfile with id 12 and the peer's
         * NotModified arrives with id 12, so profileResponseDeferred completes with the receive
         * result and the id is dropped.
         */
        override fun onCommandReceived(
            commandId: Int,
            command: ProtocolCommand<*>?,
            success: Boolean
        ) {
            val requestType = command?.type ?: requestTypes.get(commandId)
            if (requestType == RequestType.GetProfileResponse) {
                profileResponseDeferred.complete(success)
                requestTypes.remove(commandId)
            } else if (requestType == RequestType.NotModified) {
                profileResponseDeferred.complete(success)
                requestTypes.remove(commandId)
            } else if (requestType == RequestType.File) {
                // Only Files answering a recorded avatar request complete avatarResponseDeferred.
                if (requestTypes.get(commandId) == RequestType.GetProfileAvatar) {
                    avatarResponseDeferred.complete(success)
                }
                requestTypes.remove(commandId)
            } else if (requestType == RequestType.BluetoothError) {
                with(requestTypes.get(commandId)) {
                    when (this) {
                        RequestType.GetProfile -> profileResponseDeferred.complete(false)
                        RequestType.GetProfileAvatar -> avatarResponseDeferred.complete(false)
                        else -> {}
                    }
                }
                requestTypes.remove(commandId)
            } else if (requestType == RequestType.GetProfile) {
                profileRequestDeferred.complete(success)
                requestTypes.put(commandId, requestType)
            } else if (requestType == RequestType.GetProfileAvatar) {
                avatarRequestDeferred.complete(success)
                requestTypes.put(commandId, requestType)
            } else {
                Timber.i("Unhandled $commandId $command $success")
            }
        }

    }

}
