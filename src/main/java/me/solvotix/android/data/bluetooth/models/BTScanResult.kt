package me.solvotix.android.data.bluetooth.models

import android.bluetooth.BluetoothDevice

/**
 * Класс для хранения данных об устройстве полученных во время сканирования
 */
class BTScanResult(
        // id ноды
        val nodeId: Long,
        // Bluetooth устройство
        val bluetoothDevice: BluetoothDevice,
        // rssi устройства
        val rssi: Int,
        // Таймстемп когда нашли устройство
        val timestamp: Long
) {
    /**
     * Plain class, so equals compares references; this toString lists every field.
     */
    override fun toString(): String {
        return "BTScanResult{nodeId=${nodeId}, bluetoothDevice=${bluetoothDevice}, rssi=${rssi}, timestamp=$timestamp}"
    }


}
