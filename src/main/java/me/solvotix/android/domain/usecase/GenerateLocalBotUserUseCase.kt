/*
 * Builds a WhosAround entry for a built-in bot type without network or storage; the display name
 * comes from the type's string resource.
 */
package me.solvotix.android.domain.usecase

import android.content.Context

import me.solvotix.android.domain.model.BotTypeEnum
import me.solvotix.android.domain.model.User
import me.solvotix.android.domain.model.WhosAround

class GenerateLocalBotUserUseCase(val context: Context) : SyncUseCase<BotTypeEnum, GenerateLocalBotUserUseCase.Output>() {

    class Output(
        val cytaDex: WhosAround
    )

    override fun execute(input: BotTypeEnum): GenerateLocalBotUserUseCase.Output {
        val timestamp = System.currentTimeMillis()
        /**
         * Both timestamps share a single reading of the clock.
         */
        val profile = WhosAround(context.getString(input.titleMessageId), 0, timestamp, timestamp, User.LocalBot(input), 0)
        return GenerateLocalBotUserUseCase.Output(profile)
    }
}
