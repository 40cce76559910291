package me.solvotix.android.data.bluetooth.models

/**
 * Declaration order follows a connection's lifecycle, from CONNECTING to DISCONNECTED.
 */
enum class ConnectionState {
    // Идет подключение
    CONNECTING,
    // Соединение подключено, можно слать и получать сообщения
    CONNECTED,
    // Отключение нотификаций
    UNSUBSCRIBING,
    // Соединение закрывается
    DISCONNECTING,
    // Соединение закрыто
    DISCONNECTED,
}
