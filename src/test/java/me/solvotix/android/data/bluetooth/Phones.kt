package me.solvotix.android.data.bluetooth

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.bluetooth.connection.BTConnection
import me.solvotix.android.data.bluetooth.models.BTDevice
import me.solvotix.android.data.bluetooth.models.ConnectionState
import me.solvotix.android.data.bluetooth.protocol.connection.BTProtocolConnection
import me.solvotix.android.data.bluetooth.utils.BTIdentifiers
import me.solvotix.android.data.bluetooth.utils.NodeIdServiceUtil
import me.solvotix.android.data.bluetooth.utils.NodeIdUtil
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.di.*
import me.solvotix.android.domain.usecase.LoadProfileViaBTUseCase
import me.solvotix.android.data.bluetooth.repo.BTDeviceDataRepository
import me.solvotix.android.domain.repo.ProfileDataRepo
import me.solvotix.android.domain.repo.ProfileRepository
import me.solvotix.android.presentation.home.homeModule
import me.solvotix.android.presentation.zalnenia.zalneNiaModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.robolectric.Shadows.shadowOf

/** The fourteen modules KoinSetup loads. */
object PhoneKoin {
    val modules = listOf(appModule, apiModule, btModule, storageModule, repoModule, useCaseModule, viewModelModule,
        walletModule, walletCoreModule, onboardingModule, homeModule, messagingModule, xmppModule, zalneNiaModule)

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The phone under test: the global Koin, as the program starts it. */
    fun start(): Koin {
        keystore.AndroidKeyStoreStandIn.install()
        // A WorkManager of this test's application, not one an earlier test (or ProxApplication) left behind.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(Application.getProcessName() ?: app.packageName).build())
        stopKoin()
        // A fresh start, as a new process: the per-nickname guard of profile loads (static) forgets earlier tests' loads.
        listOf("mutexes", "deferreds").forEach {
            (LoadProfileViaBTUseCase::class.java.getDeclaredField(it).apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        }
        return startKoin { androidContext(app); modules(modules) }.koin
    }

    /** Another phone in the same process: the same modules over its own preferences and databases. */
    fun peer(tag: String): Koin {
        // Koin loads a module object once until stopKoin unloads it; this phone loads them again.
        modules.forEach { Module::class.java.getMethod("setLoaded\$koin_core", Boolean::class.java).invoke(it, false) }
        return koinApplication { androidContext(PeerPhone(app, tag)); modules(modules) }.koin
    }
}

/** A second phone's storage: preferences and databases under its own names; files (named by nickname) shared. */
class PeerPhone(base: Context, private val tag: String) : Application() {
    init { attachBaseContext(base) }
    override fun getApplicationContext(): Context = this
    override fun getSharedPreferences(name: String?, mode: Int) = super.getSharedPreferences("${tag}_$name", mode)
    override fun getDatabasePath(name: String) = super.getDatabasePath("${tag}_$name")
}

/** Sets a phone's own nickname and profile, as onboarding leaves them. */
fun Koin.ownProfile(profile: ProxProfile) = runBlocking {
    val id = get<ProfileDataRepo>().insertIgnoreProfile(profile)
    get<ProfileRepository>().apply { nickname = profile.nickname; profileId = id }
}

/**
 * Runs the main looper until [done] (the IO dispatcher works on its own threads meanwhile), moving
 * the clock on by [tick] ms each round.
 */
fun pump(tick: Long = 0, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(tick))
        Thread.sleep(5)
    }
    check(done()) { "timed out" }
}

fun <T> onMain(tick: Long = 0, block: suspend () -> T): T {
    val result: Deferred<T> = GlobalScope.async(Dispatchers.Main) { block() }
    pump(tick) { result.isCompleted }
    return runBlocking { result.await() }
}

/** The peer [nickname]'s GATT server as the link finds it: its node-id service with the indicating characteristic. */
fun BluetoothGatt.offerNodeIdService(nickname: String): BluetoothGattCharacteristic {
    val characteristic = BluetoothGattCharacteristic(BTIdentifiers.WRITE_INDICATE_CHARACTERISTIC_UUID,
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_INDICATE,
        BluetoothGattCharacteristic.PERMISSION_WRITE)
    characteristic.addDescriptor(BluetoothGattDescriptor(BTIdentifiers.CONFIG_DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
    val service = BluetoothGattService(NodeIdServiceUtil.getServiceUuid(NodeIdUtil.getNodeId(nickname)!!), BluetoothGattService.SERVICE_TYPE_PRIMARY)
    service.addCharacteristic(characteristic)
    shadowOf(this).addDiscoverableService(service)
    shadowOf(this).allowCharacteristicNotification(characteristic)
    return characteristic
}

/**
 * Two phones side by side: [alice] (the app under test) links as GATT client to [bob], whose
 * server end is the peer's own protocol connection. Robolectric's GATT shadow carries alice's
 * writes to bob and bob's indications back, so the protocol runs for real between them.
 */
class Phones {
    val alice = PhoneKoin.start()
    val bob = PhoneKoin.peer("bob")
    private val adapter = (PhoneKoin.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    val bobDevice: BluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:02")
    val aliceDevice: BluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:01")

    init {
        adapter.enable()
        alice.ownProfile(ProxProfile(nickname = "alice", version = 1, fullName = "Alice A"))
        onMain { alice.get<BTDeviceDataRepository>().near("bob", bobDevice); bob.get<BTDeviceDataRepository>().near("alice", aliceDevice) }
    }

    private fun BTDeviceDataRepository.near(nickname: String, device: BluetoothDevice) {
        val now = SystemClock.elapsedRealtime()
        val nodeId = NodeIdUtil.getNodeId(nickname)!!
        addOrUpdateDevice(nodeId, { BTDevice(nodeId, nickname, device, 2f, now, now) }, { it })
    }

    /** Runs [job] on alice's main thread; when it opens the GATT link to bob, bob answers on it. */
    fun <T> run(tick: Long = 0, job: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.Main) { job() }
        pump(tick) { result.isCompleted || shadowOf(bobDevice).bluetoothGatts.size > linked }
        if (!result.isCompleted) answer(shadowOf(bobDevice).bluetoothGatts[linked++])
        pump(tick) { result.isCompleted }
        return runBlocking { result.await() }
    }

    private var linked = 0

    private fun answer(gatt: BluetoothGatt) {
        val characteristic = gatt.offerNodeIdService("bob")
        val shadow = shadowOf(gatt)

        val main = Handler(Looper.getMainLooper())
        val client = shadow.gattCallback
        val end = object : BTConnection {
            override val stateData = MutableLiveData(ConnectionState.CONNECTING)
            override val receivedData = MutableLiveData<ByteArray>()
            override val address = aliceDevice.address
            override val mtu = 510
            override val packetSize = 507
            override fun close(): Boolean {
                stateData.value = ConnectionState.DISCONNECTED
                main.post { shadow.notifyDisconnection(bobDevice.address) }
                return true
            }
            override suspend fun send(data: ByteArray): Boolean {
                val indication = BluetoothGattCharacteristic(characteristic.uuid, characteristic.properties, characteristic.permissions)
                indication.value = data
                main.post { client.onCharacteristicChanged(gatt, indication) }
                return true
            }
        }
        shadow.setGattCallback(object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) = client.onConnectionStateChange(g, status, state)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = client.onServicesDiscovered(g, status)
            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = client.onMtuChanged(g, mtu, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = client.onDescriptorWrite(g, d, status)
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                val bytes = c.value.copyOf()
                client.onCharacteristicWrite(g, c, status)
                main.post { end.receivedData.value = bytes }
            }
        })
        // Bob's server takes the link as BTServer hands links to its connector.
        val protocol = bob.get<BTProtocolConnection> { parametersOf(end) }
        protocol.connectionState.observeForever(bob.get<BTConnector>().ConnectionObserver(protocol))
        end.stateData.value = ConnectionState.CONNECTED
        shadow.notifyConnection(bobDevice.address)
    }
}
