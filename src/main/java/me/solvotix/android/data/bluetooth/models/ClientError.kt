package me.solvotix.android.data.bluetooth.models

/**
 * Ошибки клиента
 */
enum class ClientError {
    /**
     * The last three names match AndroidClientError values.
     */
    BT_NOT_ENABLED,
    // Не удалось начать подключение
    CONNECTION_START_FAILED,
    // Не удалось получить сервисы
    SERVICE_DISCOVERY_FAILED,
    // Сервис не найден
    SERVICE_NOT_FOUND,
    // Не получается подписаться на обновление характеристики
    SUBSCRIBE_TO_NOTIFICATIONS_FAILED
}
