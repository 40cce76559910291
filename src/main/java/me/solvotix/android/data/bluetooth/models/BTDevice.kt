package me.solvotix.android.data.bluetooth.models

import android.bluetooth.BluetoothDevice

/**
 * Новый класс для хранения информации об устройстве
 */
data class BTDevice(
        // id ноды
        val nodeId: Long,
        // Никнейм ноды
        val nickname: String,
        // Bluetooth устройство
        val bluetoothDevice: BluetoothDevice,
        // Дистанция до устройства
        val distanceMeters: Float?,
        // Таймстемп когда нашли устройство
        val foundTimestamp: Long,
        // Таймстемп когда последний раз получали информацию об устройстве
        val lastSeenTimestamp: Long
)
