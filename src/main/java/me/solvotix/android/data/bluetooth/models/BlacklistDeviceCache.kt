package me.solvotix.android.data.bluetooth.models

/**
 * Данные о девайсе
 */
data class BlacklistDeviceCache(
        val macAddress: String,
        // Первая попытка коннекта (таймстемп)
        val firstConnectionAttemptTimestamp: Long,
        // Последняя попытка (таймстемп)
        var lastConnectionAttemptTimestamp: Long = 0,
        // Количество попыток
        var connectionAttempts: Int = 0
)
