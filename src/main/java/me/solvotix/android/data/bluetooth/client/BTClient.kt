/*
 * Wraps one device's AndroidBTClient in a state machine published as LiveData. connect sets
 * CONNECTING, and the callbacks then chain service discovery, MTU change and subscribing to
 * notifications until onSubscribed sets CONNECTED. send works only in CONNECTED and suspends on
 * sendResult until onDataSent or onDisconnected completes it. Disconnecting first unsubscribes
 * (UNSUBSCRIBING), deferring while a subscribe or send is pending, then goes to DISCONNECTING, and
 * onDisconnected, from the client, a launched coroutine or a 30-second timer, sets DISCONNECTED
 * and closes the client. Errors go to errorData and force a disconnect, and an instance can
 * connect only once.
 */
package me.solvotix.android.data.bluetooth.client

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.text.Charsets
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import me.solvotix.android.base.util.Timer
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.bluetooth.connection.ClientConnection
import me.solvotix.android.data.bluetooth.models.AndroidClientError
import me.solvotix.android.data.bluetooth.models.ClientError
import me.solvotix.android.data.bluetooth.models.ConnectionState
import me.solvotix.android.data.bluetooth.utils.MtuUtil
import timber.log.Timber

class BTClient(
	val device: BluetoothDevice,
	val nickname: String,
	private val androidClient: AndroidBTClient,
	private val btStateChecker: BTStateChecker,
	private val disconnectTimeoutTimer: Timer,
	private val ui: CoroutineDispatcher
) : AndroidBTClientCallback {

	companion object

	private val mutableErrorData: MutableLiveData<ClientError> = MutableLiveData()
	val errorData: LiveData<ClientError> get() = mutableErrorData

	private val mutableConnectionState: MutableLiveData<ConnectionState> = MutableLiveData()
	val connectionStateData: LiveData<ConnectionState> get() = mutableConnectionState

	private val mutableReceivedData = MutableLiveData<ByteArray>()
	val receivedData: LiveData<ByteArray> get() = mutableReceivedData

	/**
	 * Holds the pending send's result. onDataSent completes it, and onDisconnected completes it
	 * with false. While it is incomplete, unsubscribing is deferred.
	 */
	private var sendResult: CompletableDeferred<Boolean>? = null

	val mtu: Int
		get() = androidClient.mtu

	val packetSize: Int
		get() = MtuUtil.getPacketSize(androidClient.mtu)

	private val isBluetoothOn: Boolean
		get() = btStateChecker.isBluetoothEnabled()

	/**
	 * Set by onConnected. It tells innerDisconnect whether a CONNECTING client can still expect a
	 * disconnect callback from the transport.
	 */
	private var transportConnected = false
	/**
	 * Together these mark a subscribe in flight (started and not finished), which unsubscribing
	 * waits for. subscribeFinished is also set by a failed subscribe and by onDisconnected.
	 */
	private var subscribeStarted = false
	private var subscribeFinished = false


	@MainThread
	fun connect(): ClientConnection? {
		Timber.i("(${hashCode()})connect(): ${device.address}")

		// Any earlier connection or recorded error, including BT_NOT_ENABLED from a previous call,
		// makes this instance unusable.
		if (androidClient.wasConnected() || mutableErrorData.value != null)
			throw IllegalStateException("Client was already used to connect")

		if (!isBluetoothOn) {
			mutableErrorData.value = ClientError.BT_NOT_ENABLED
			return null
		}

		if (!androidClient.connect(device, this)) {
			mutableErrorData.value = ClientError.CONNECTION_START_FAILED
			return null
		}

		mutableConnectionState.value = ConnectionState.CONNECTING
		return ClientConnection(this, device, nickname)
	}

	@MainThread
	fun disconnect(): Boolean {
		Timber.i("(${hashCode()})disconnect(): ${device.address}")
		return innerDisconnect()
	}


	/**
	 * Returns true when an unsubscribe or disconnect was started, and false when ignored. force
	 * skips unsubscribing and also passes the UNSUBSCRIBING check, so a finished or failed
	 * unsubscribe can complete the teardown.
	 */
	fun innerDisconnect(force: Boolean = false): Boolean {
		Timber.i("(${hashCode()})innerDisconnect(): ${device.address}")
		// A null state means connect never reached CONNECTING.
		if (mutableConnectionState.value == null || mutableConnectionState.value == ConnectionState.DISCONNECTED) {
			Timber.i("(${hashCode()})innerDisconnect(): ignore, already disconnected")
			return false
		}
		if (mutableConnectionState.value == ConnectionState.DISCONNECTING) {
			Timber.i("(${hashCode()})innerDisconnect(): skip, already disconnecting")
			return false
		}
		// With Bluetooth off, no unsubscribe callback can arrive, so an UNSUBSCRIBING client falls
		// through to a plain disconnect.
		if (!force && isBluetoothOn && mutableConnectionState.value == ConnectionState.UNSUBSCRIBING) {
			Timber.i("(${hashCode()})innerDisconnect(): skip, already disconnecting (unsubscribing)")
			return false
		}

		// Not connected yet: the disconnected state is set manually
		val wasNotConnected = (
			mutableConnectionState.value == ConnectionState.CONNECTING
				&& !transportConnected
			)

		// True means a later callback (onUnsubscribed, or onSubscribed and onDataSent through
		// tryContinueUnsubscribe) will call forceDisconnect. False disconnects right away.
		if (!force && isBluetoothOn) {
			Timber.i("(${hashCode()})innerDisconnect(): unsubscribing")
			if (unsubscribe()) return true // wait for unsubscribe to complete
		}

		Timber.d("(${hashCode()})innerDisconnect(): disconnecting")
		mutableConnectionState.value = ConnectionState.DISCONNECTING
		androidClient.disconnect()
		// The transport never connected, so no disconnect callback is expected, and onDisconnected
		// is posted on the ui dispatcher instead.
		if (wasNotConnected) {
			Timber.d("(${hashCode()})innerDisconnect(): will set disconnected manually: was not connected")
			GlobalScope.launch(ui) {
				Timber.d("(${this@BTClient.hashCode()})innerDisconnect(): setting disconnected manually: was not connected")
				onDisconnected()
			}
		} else {
			// Fallback if the disconnect callback never arrives. onDisconnected stops this timer,
			// and its state check makes a late second call harmless.
			disconnectTimeoutTimer.startDelay(delayMillis = 30_000L) {
				Timber.i("(${hashCode()})innerDisconnect(): setting disconnected manually - timeout")
				onDisconnected()
			}
		}

		return true
	}


	private fun forceDisconnect() {
		Timber.i("(${hashCode()})forceDisconnect(): ${device.address}")
		innerDisconnect(true)
	}


	/**
	 * Returns true when unsubscribing started or was deferred. It returns false when there is
	 * nothing to undo, it is already unsubscribing, Bluetooth is off, or the client call fails.
	 * Note that the state becomes UNSUBSCRIBING before a deferral or a client failure.
	 */
	fun unsubscribe(): Boolean {
		Timber.d("(${hashCode()})unsubscribe()")

		if (
			mutableConnectionState.value == ConnectionState.CONNECTING && !subscribeStarted
			|| mutableConnectionState.value == ConnectionState.DISCONNECTING
			|| mutableConnectionState.value == ConnectionState.DISCONNECTED
		) {
			Timber.d("(${hashCode()})unsubscribe(): ignore, not subscribed or already disconnecting: state=${mutableConnectionState.value}")
			return false
		}

		if (mutableConnectionState.value == ConnectionState.UNSUBSCRIBING) {
			Timber.d("(${hashCode()})unsubscribe(): ignore, already unsubscribing")
			return false
		}

		if (!isBluetoothOn) {
			Timber.i("(${hashCode()})unsubscribe(): unsubscribe skipped and treated as fail - BT disabled")
			return false
		}

		mutableConnectionState.value = ConnectionState.UNSUBSCRIBING

		// Deferred: onSubscribed resumes it through tryContinueUnsubscribe.
		if (subscribeStarted && !subscribeFinished) {
			Timber.d("(${hashCode()})unsubscribe(): start wait for subscribe to complete")
			return true
		}

		// Deferred: onDataSent resumes it through tryContinueUnsubscribe.
		if (sendResult != null && !sendResult!!.isCompleted) {
			Timber.d("(${hashCode()})unsubscribe(): start wait for send to complete")
			return true
		}

		Timber.d("(${hashCode()})unsubscribe(): start unsubscribe")
		val result = androidClient.unsubscribeFromNotifications()
		return result
	}


	fun continueUnsubscribe(): Boolean {
		Timber.d("(${hashCode()})continueUnsubscribe()")

		// Resumes a deferred unsubscribe only once nothing is pending.
		if (
			mutableConnectionState.value != ConnectionState.UNSUBSCRIBING
			|| subscribeStarted && !subscribeFinished
			|| sendResult != null && !sendResult!!.isCompleted
		) {
			Timber.d("(${hashCode()})continueUnsubscribe(): ignore, state is not unsubscribing or still sending")
			return false
		}

		Timber.d("(${hashCode()})continueUnsubscribe(): start unsubscribe")
		return androidClient.unsubscribeFromNotifications()
	}


	/**
	 * Returns true whenever the state is UNSUBSCRIBING, telling the caller that teardown owns the
	 * flow. Any false from continueUnsubscribe, including one caused by a still-pending send,
	 * forces a disconnect.
	 */
	fun tryContinueUnsubscribe(): Boolean {
		if (mutableConnectionState.value != ConnectionState.UNSUBSCRIBING)
			return false

		Timber.d("(${hashCode()})tryContinueUnsubscribe()")
		if (!continueUnsubscribe()) {
			Timber.i("(${hashCode()})tryContinueUnsubscribe(): failed, continue and disconnect")
			forceDisconnect()
		}

		return true
	}


	/**
	 * Recording the error also blocks any later connect on this instance.
	 */
	private fun handleError(e: ClientError) {
		Timber.w("(${hashCode()})handleError(): $e, start disconnect")
		mutableErrorData.value = e
		forceDisconnect()
	}


	@MainThread
	suspend fun send(bs: ByteArray): Boolean {
		Timber.i("(${hashCode()})send() ${bs.toString(Charsets.UTF_8)}")
		if (mutableConnectionState.value != ConnectionState.CONNECTED) {
			Timber.d("(${hashCode()})send(): ignored, wrong state")
			yield()
			return false
		}

		// Assigned before the write so that unsubscribe sees a send in flight.
		sendResult = CompletableDeferred() // completion guard
		if (!androidClient.send(bs)) {
			Timber.i("(${hashCode()})send(): failed")
			sendResult = null
			yield()
			return false
		} else {
			Timber.d("(${hashCode()})send(): start waiting result")
			return sendResult!!.await()
		}
	}


	override fun onConnected() {
		Timber.d("(${hashCode()})onConnected()")
		transportConnected = true

		// The state stays CONNECTING. Discovery leads on to onServicesDiscovered.
		androidClient.discoverServices()
	}


	override fun onDisconnected() {
		Timber.d("(${hashCode()})onDisconnected()")
		// This can be reached up to three ways (client, launched coroutine, timer). The first call
		// sets DISCONNECTED, and later calls only stop the timer and return.
		disconnectTimeoutTimer.stop()
		if (mutableConnectionState.value == ConnectionState.DISCONNECTED) {
			Timber.i("(${hashCode()})onDisconnected(): ignore, already disconnected")
			return
		}

		subscribeFinished = true

		sendResult?.complete(false)
		sendResult = null

		mutableConnectionState.value = ConnectionState.DISCONNECTED

		androidClient.close()
	}


	override fun onError(error: AndroidClientError) {
		Timber.e("(${hashCode()})onError(): $error")
		// Each AndroidClientError maps to the ClientError of the same name.
		val result = when (error) {
			AndroidClientError.SUBSCRIBE_TO_NOTIFICATIONS_FAILED -> ClientError.SUBSCRIBE_TO_NOTIFICATIONS_FAILED
			AndroidClientError.SERVICE_DISCOVERY_FAILED -> ClientError.SERVICE_DISCOVERY_FAILED
			AndroidClientError.SERVICE_NOT_FOUND -> ClientError.SERVICE_NOT_FOUND
		}

		// A failed subscribe counts as finished, so unsubscribing does not wait for it
		if (result == ClientError.SUBSCRIBE_TO_NOTIFICATIONS_FAILED) {
			subscribeFinished = true
		}

		handleError(result)
	}


	override fun onReceived(data: ByteArray) {
		Timber.i("(${hashCode()})onReceived() ${data.toString(Charsets.UTF_8)}")
		// Data arriving after teardown began is dropped.
		if (
			mutableConnectionState.value == ConnectionState.UNSUBSCRIBING
			|| mutableConnectionState.value == ConnectionState.DISCONNECTING
			|| mutableConnectionState.value == ConnectionState.DISCONNECTED
		) {
			Timber.i("(${hashCode()})onReceived(): ignoring, already disconnecting or disconnected")
			return
		}
		mutableReceivedData.value = data
	}


	override fun onServicesDiscovered(
		mainService: BluetoothGattService,
		writeIndicateCharacteristic: BluetoothGattCharacteristic,
		writeIndicateDescriptor: BluetoothGattDescriptor
	) {
		Timber.d("(${hashCode()})onServicesDiscovered()")
		// A late discovery is ignored if a disconnect already moved the state past CONNECTING.
		if (mutableConnectionState.value != ConnectionState.CONNECTING) return

		Timber.d("(${hashCode()})onServicesDiscovered(): change MTU")
		// A false result is treated as no MTU callback coming, so the flow continues with the
		// current mtu.
		if (!androidClient.changeMTU())
			onMtuChanged(androidClient.mtu)
	}


	override fun onMtuChanged(mtu: Int) {
		Timber.d("(${hashCode()})onMtuChanged(): mtu=$mtu")
		if (mutableConnectionState.value != ConnectionState.CONNECTING) return

		if (!androidClient.subscribeToNotifications())
			handleError(ClientError.SUBSCRIBE_TO_NOTIFICATIONS_FAILED)
		else
			subscribeStarted = true
	}


	/**
	 * For example, if disconnect() ran while subscribing, the state is UNSUBSCRIBING, so
	 * tryContinueUnsubscribe resumes teardown instead of reaching CONNECTED.
	 */
	override fun onSubscribed() {
		Timber.d("(${hashCode()})onSubscribed()")

		subscribeFinished = true

		if (mutableConnectionState.value == ConnectionState.DISCONNECTING || mutableConnectionState.value == ConnectionState.DISCONNECTED) {
			Timber.i("(${hashCode()})onSubscribed(): ignoring, already disconnecting or disconnected")
			return
		}

		if (mutableConnectionState.value == ConnectionState.CONNECTED) {
			Timber.i("(${hashCode()})onSubscribed(): ignoring, already connected")
			return
		}

		if (tryContinueUnsubscribe()) {
			Timber.i("(${hashCode()})onSubscribed(): ignoring, continued unsubscribing and disconnecting")
			return
		}

		mutableConnectionState.value = ConnectionState.CONNECTED
	}


	override fun onUnsubscribed(success: Boolean) {
		Timber.d("(${hashCode()})onUnsubscribed(): success=$success, start disconnect")
		// Whether or not unsubscribing succeeded, teardown proceeds without retrying it.
		forceDisconnect()
	}


	override fun onDataSent(sent: Boolean) {
		Timber.d("(${hashCode()})onDataSent(): $sent")
		// Resumes a sender suspended in send, then any unsubscribe that was waiting for it.
		sendResult?.complete(sent)
		sendResult = null

		tryContinueUnsubscribe()
	}
}
