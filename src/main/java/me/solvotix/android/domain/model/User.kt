package me.solvotix.android.domain.model

import me.solvotix.android.data.database.entity.ProxProfile

/**
 * Who an avatar on the who's-around screen stands for.
 */
sealed class User(val nickName: String, val version: Long = 0L) {
    data class Profile(val value: ProxProfile) : User(value.nickname, value.version)
    data class LocalBot(val value: BotTypeEnum) : User(value.nickname)
    data class RemoteBot(val value: ProxProfile) : User(value.nickname, value.version)
}
