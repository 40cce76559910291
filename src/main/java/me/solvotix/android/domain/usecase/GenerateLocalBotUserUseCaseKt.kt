/*
 * Treats a stored profile with a negative id as a built-in bot.
 */
@file:JvmName("GenerateLocalBotUserUseCaseKt")

package me.solvotix.android.domain.usecase

import me.solvotix.android.data.database.entity.ProxProfile

fun ProxProfile.isSolvotixBot(): Boolean =
    id < 0

internal const val SOLVOTIX_BOT_USERNAME = "Solvotix"
