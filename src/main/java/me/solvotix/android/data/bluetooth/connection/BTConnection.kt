package me.solvotix.android.data.bluetooth.connection

import androidx.lifecycle.LiveData
import me.solvotix.android.data.bluetooth.models.ConnectionState

/**
 * Пророслойка для BTClient и BTServer
 */
interface BTConnection {

    /**
     * State and received data are LiveData, so observers get updates on the main thread.
     */
    val stateData: LiveData<ConnectionState>

    val receivedData: LiveData<ByteArray>

    val address: String

    val mtu: Int

    val packetSize: Int

    /**
     *  Выполняет разрыв соединения
     */
    fun close(): Boolean

    /**
     * Отправляем сообщение
     * Если вернуло false то это значит что отправка не удалась
     */
    suspend fun send(data: ByteArray): Boolean
}
