/*
 * Wraps one Android BLE GATT connection and turns platform callbacks into calls on an
 * AndroidBTClientCallback. connect() opens the GATT link with a ClientCallback. That callback
 * posts every platform event to a CallbackHandler built on the ui dispatcher, drops events from
 * other device addresses, and updates shared state before notifying the caller.
 * onServicesDiscovered stores the write/indicate characteristic and its config descriptor, which
 * send() and the subscribe methods then require. MTU negotiation walks MTU_STEPS one request at a
 * time, with a one-second timer per request. An instance accepts only one connect() call.
 */
package me.solvotix.android.data.bluetooth.client

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.util.Timer
import me.solvotix.android.base.util.bluetooth.CallbackHandler
import me.solvotix.android.data.bluetooth.models.AndroidClientError
import me.solvotix.android.data.bluetooth.utils.BTIdentifiers
import me.solvotix.android.data.bluetooth.utils.NodeIdServiceUtil
import me.solvotix.android.data.bluetooth.utils.NodeIdUtil
import timber.log.Timber

class AndroidBTClient(
  private val context: Context,
  private val mtuTimer: Timer,
  private val ui: CoroutineDispatcher,
  private val sentryAnalytics: SentryAnalytics
) {
  /**
   * lateinit and assigned only when connectGatt returns non-null, so disconnect(),
   * discoverServices(), send() and the subscribe methods throw
   * UninitializedPropertyAccessException if called before a successful connect().
   */
  private lateinit var gattClient: BluetoothGatt
  private var callback: AndroidBTClientCallback? = null
  private var device: BluetoothDevice? = null
  /**
   * Created anew in connect() and closed on disconnect, on a null GATT result, or in close().
   */
  private lateinit var callbackHandler: CallbackHandler

  /**
   * Filled only by a successful onServicesDiscovered; while null, send() and the subscribe methods
   * return false without touching GATT.
   */
  private var writeCharacteristic: BluetoothGattCharacteristic? = null
  private var configDescriptor: BluetoothGattDescriptor? = null

  /**
   * Index into MTU_STEPS of the next value to request; incremented on every attempt, even one the
   * platform rejects.
   */
  private var mtuAttempt: Int = 0
  /**
   * True from a successful requestMtu until the matching reply or the timeout; it blocks
   * overlapping requests.
   */
  private var requestingMtu: Boolean = false
  /**
   * Starts at 23 and changes only when a request reports success.
   */
  var mtu = MTU_DEFAULT
    private set
  /**
   * Ensures callback.onMtuChanged fires at most once for the lifetime of the instance.
   */
  private var mtuReported = false
  /**
   * Lets onMtuChanged tell the reply to the outstanding request apart from late replies to older
   * ones.
   */
  private var pendingMtu: Int = 0

  /**
   * Restarts the sequence at its first value (510). Returns false if a request is already in
   * flight or the first request could not be started.
   */
  fun changeMTU(): Boolean {
    Timber.d("changeMTU")
    mtuAttempt = 0
    return requestNextMtu()
  }

  private fun requestNextMtu(): Boolean {
    if (requestingMtu) {
      Timber.i("requestNextMtu(): ignore - already requesting")
      return false
    }

    // Select next MTU value to try.
    val attempt = mtuAttempt++
    val mtu = if (attempt < MTU_STEPS.size) MTU_STEPS[attempt] else null
    // requestMtu is called only for a non-null value; if it returns false, no timer is started and
    // requestingMtu stays false.
    val continueRequesting = mtu != null && gattClient.requestMtu(mtu)
    if (continueRequesting) {
      // If we've gotten this far - start a new request and also a logic for timed out request.
      requestingMtu = true
      pendingMtu = mtu!!
      // After 1000 ms without a reply, a failure is simulated with the same value, so it matches
      // pendingMtu and moves on to the next step.
      mtuTimer.startDelay(delayMillis = 1000) {
        Timber.i("requestNextMtu(): Timed out, mtu=$mtu")
        onMtuChanged(mtu, success = false)
      }
    }
    Timber.i("requestNextMtu(): mtu=$mtu, continueRequesting=$continueRequesting")
    return continueRequesting
  }

  private fun onMtuChanged(mtu: Int, success: Boolean) {
    Timber.i("onMtuChanged(): mtu=$mtu, success=$success")

    // A late success for an older value (e.g. 510 arriving after its timeout, while 185 is
    // pending) is not current, yet it still updates mtu below without being reported.
    val current = requestingMtu && mtu == pendingMtu
    if (current) {
      requestingMtu = false
      mtuTimer.stop()
    }

    // Request the next MTU only if the current request failed while the link is still at the
    // default MTU.
    if (current && this.mtu == MTU_DEFAULT && !success && requestNextMtu()) {
      return
    }
    // Update current MTU if request succeeded.
    if (success)
      this.mtu = mtu

    // The first current reply that does not start a retry is reported, carrying whatever mtu holds
    // at that point.
    if (current && !mtuReported) {
      mtuReported = true
      callback?.onMtuChanged(this.mtu)
    }
  }

  /**
   * The isInitialized checks let close() run before connect() or after a failed connect() without
   * throwing.
   */
  fun close() {
    mtuTimer.stop()
    if (this::callbackHandler.isInitialized)
      callbackHandler.close()
    if (this::gattClient.isInitialized)
      gattClient.close()
    callback = null
  }

  /**
   * Throws if this instance has been used before. device is set before connectGatt, so even a
   * failed attempt makes wasConnected() true and blocks reuse.
   */
  fun connect(device: BluetoothDevice, callback: AndroidBTClientCallback): Boolean {
    sentryAnalytics.sendMessageToSentry("AndroidBTClient connect()", device.address)
    if (wasConnected())
        throw IllegalStateException("Client was already used to connect")

    this.device = device
    this.callback = callback
    this.callbackHandler = CallbackHandler(ui)

    val clientCallback = ClientCallback(deviceAddress = device.address)
    // autoConnect is false and the LE transport is forced.
    val gatt = device.connectGatt(context, false, clientCallback,
      BluetoothDevice.TRANSPORT_LE)
    // gattClient stays uninitialized here, and the fresh handler is closed before returning.
    if (gatt == null) {
      callbackHandler.close()
      return false
    }

    sentryAnalytics.sendMessageToSentry("AndroidBTClient: Connected to GATT Server")

    this.gattClient = gatt

    return true
  }

  fun disconnect() {
    gattClient.disconnect()
  }

  fun discoverServices() {
    gattClient.discoverServices()
  }

  @Suppress("DEPRECATION")
  fun send(data: ByteArray): Boolean {
    val characteristic = writeCharacteristic ?: return false
    characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
    characteristic.value = data
    return gattClient.writeCharacteristic(characteristic)
  }

  fun subscribeToNotifications(): Boolean {
    val characteristic = writeCharacteristic
    val descriptor = configDescriptor
    if (characteristic == null || descriptor == null)
      return false
    if (!gattClient.setCharacteristicNotification(characteristic, true))
      return false

    // Enables indications; onDescriptorWrite recognizes this value when reporting onSubscribed or
    // an error.
    descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
    return gattClient.writeDescriptor(descriptor)
  }

  fun unsubscribeFromNotifications(): Boolean {
    val characteristic = writeCharacteristic
    val descriptor = configDescriptor
    if (characteristic == null || descriptor == null)
      return false
    if (!gattClient.setCharacteristicNotification(characteristic, false))
      return false
    // onDescriptorWrite matches this value to report onUnsubscribed with the status.
    descriptor.value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
    return gattClient.writeDescriptor(descriptor)
  }

  /**
   * Becomes true as soon as connect() has been called, whether or not the GATT connection
   * succeeded.
   */
  fun wasConnected(): Boolean =
    this::gattClient.isInitialized || device != null

  /**
   * Every override posts its work to callbackHandler first and checks the address inside the
   * posted block. deviceAddress is fixed at connect time.
   */
  private inner class ClientCallback(private val deviceAddress: String)
      : BluetoothGattCallback() {
    private fun postToCallbackHandler(block: () -> Unit) =
      callbackHandler.post(block)

    override fun onConnectionStateChange(
      gatt: BluetoothGatt,
      status: Int,
      newState: Int
    ) {
      postToCallbackHandler {
        // Events for any other address are dropped without state changes.
        if (gatt.device.address != deviceAddress) {
          Timber.i("onConnectionStateChange(): ignored, wrong device (address)")
          return@postToCallbackHandler
        }

        Timber.i(
          "onConnectionStateChange(): " +
              "address=${gatt.device.address}, status=$status, newState=$newState"
        )

        if (newState == BluetoothProfile.STATE_CONNECTED) {
          callback?.onConnected()
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
          // Stops a pending MTU timeout and closes the handler; the callback reference is kept
          // until close().
          mtuTimer.stop()
          if (this@AndroidBTClient::callbackHandler.isInitialized)
            callbackHandler.close()
          callback?.onDisconnected()
        }
      }
    }

    override fun onServicesDiscovered(
      gatt: BluetoothGatt,
      status: Int
    ) {
      postToCallbackHandler {
        Timber.i(
          "onConnectionStateChange(): " +
              "address=${gatt.device.address}, status=$status"
        )

        if (gatt.device.address != deviceAddress) {
          Timber.i("onServicesDiscovered(): ignored, wrong device (address)")
          return@postToCallbackHandler
        }

        if (status != BluetoothGatt.GATT_SUCCESS) {
          callback?.onError(
            AndroidClientError.SERVICE_DISCOVERY_FAILED
          )
          return@postToCallbackHandler
        }
        // Connect service
        val connectService = gatt.services.firstOrNull {
          val nodeId = NodeIdServiceUtil.getNodeId(it.uuid)
          nodeId != null && NodeIdUtil.isValid(nodeId)
        }
        val characteristic = connectService?.getCharacteristic(
          BTIdentifiers.WRITE_INDICATE_CHARACTERISTIC_UUID
        )
        val descriptor = characteristic?.getDescriptor(
          BTIdentifiers.CONFIG_DESCRIPTOR_UUID
        )
        // If any of the three is missing, the stored characteristic and descriptor keep their
        // previous values.
        if (connectService == null || characteristic == null || descriptor == null) {
          callback?.onError(
            AndroidClientError.SERVICE_NOT_FOUND
          )
          return@postToCallbackHandler
        }

        writeCharacteristic = characteristic
        configDescriptor = descriptor

        callback?.onServicesDiscovered(connectService, characteristic, descriptor)
      }
    }

    override fun onCharacteristicChanged(
      gatt: BluetoothGatt,
      characteristic: BluetoothGattCharacteristic
    ) {
      postToCallbackHandler {
        Timber.i("onCharacteristicChanged(): address=${gatt.device.address}")
        if (gatt.device.address != deviceAddress) {
          Timber.i("onCharacteristicChanged(): ignored, wrong device (address)")
          return@postToCallbackHandler
        }
        // Data has been sent from the server.
        if (characteristic.uuid == BTIdentifiers.WRITE_INDICATE_CHARACTERISTIC_UUID
          && characteristic.value != null
          ) {
          callback?.onReceived(characteristic.value)
        }
      }
    }

    override fun onCharacteristicWrite(
      gatt: BluetoothGatt,
      characteristic: BluetoothGattCharacteristic,
      status: Int
    ) {
      postToCallbackHandler {
        Timber.i("onCharacteristicWrite(): address=${gatt.device.address}")
        if (gatt.device.address != deviceAddress) {
          Timber.i("onCharacteristicWrite(): ignored, wrong device (address)")
          return@postToCallbackHandler
        }
        if (characteristic.uuid == BTIdentifiers.WRITE_INDICATE_CHARACTERISTIC_UUID) {
          // Data has been sent to the server.
          callback?.onDataSent(status == BluetoothGatt.GATT_SUCCESS)
        }
      }
    }

    override fun onDescriptorWrite(
      gatt: BluetoothGatt,
      descriptor: BluetoothGattDescriptor,
      status: Int
    ) {
      postToCallbackHandler {
        Timber.i("onDescriptorWrite(): " +
            "address=${gatt.device.address}, status=$status mtu: $mtu")
        if (gatt.device.address != deviceAddress) {
          Timber.i("onDescriptorWrite(): ignored, wrong device (address)")
          return@postToCallbackHandler
        }

        // The written value identifies the operation. Enable failures become
        // SUBSCRIBE_TO_NOTIFICATIONS_FAILED, and disables report their status. Any other value is
        // ignored.
        if (descriptor.uuid == BTIdentifiers.CONFIG_DESCRIPTOR_UUID) {
          val value = descriptor.value
          if (value == null) {
            Timber.i("onDescriptorWrite(): ignored, no descriptor value")
            return@postToCallbackHandler
          }

          when {
            value.contentEquals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE) -> {
              if (status != BluetoothGatt.GATT_SUCCESS) {
                callback?.onError(
                  AndroidClientError.SUBSCRIBE_TO_NOTIFICATIONS_FAILED
                )
              } else {
                callback?.onSubscribed()
              }
            }
            value.contentEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE) -> {
              callback?.onUnsubscribed(status == BluetoothGatt.GATT_SUCCESS)
            }
          }
        }
      }
    }

    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
      postToCallbackHandler {
        Timber.i("onMtuChanged(): " +
            "address=${gatt.device.address}, status=$status mtu: $mtu")
        if (gatt.device.address != deviceAddress) {
          Timber.i("onMtuChanged(): ignored, wrong device (address)")
          return@postToCallbackHandler
        }
        // Maps the GATT status to the success flag used by the retry logic.
        this@AndroidBTClient.onMtuChanged(mtu, status == BluetoothGatt.GATT_SUCCESS)
      }
    }
  }

  /**
   * MTU_STEPS is tried in order by requestNextMtu, and MTU_DEFAULT marks a link on which no
   * request has succeeded yet.
   */
  companion object {
    /** Default MTU of the BLE standard. */
    private const val MTU_DEFAULT = 23
    /** Fallback MTU, larger than the default. */
    private const val MTU_LATIN = 185
    /** Largest MTU to request. */
    private const val MTU_MAXIMUM = 510

    /** The sequence of MTU values to request in this order. */
    @JvmField
    val MTU_STEPS = arrayOf(
        MTU_MAXIMUM, MTU_LATIN
    )
  }
}
