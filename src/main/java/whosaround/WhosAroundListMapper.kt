package whosaround

import androidx.arch.core.util.Function
import me.solvotix.android.domain.model.BotTypeEnum
import me.solvotix.android.domain.model.WhosAround
import me.solvotix.android.presentation.onboarding.welcomwhosaround.FensaRiaViewModel

/**
 * The welcome screen's list: the users found around, followed by the three local bots (as the
 * who's-around screen adds them).
 */
class WhosAroundListMapper(
    private val viewModel: FensaRiaViewModel
) : Function<List<WhosAround>, List<WhosAround>> {
    override fun apply(input: List<WhosAround>): List<WhosAround> =
        input + listOf(BotTypeEnum.BOT_DARXX, BotTypeEnum.BOT_CRYPTO, BotTypeEnum.BOT_XX).map {
            viewModel.generateLocalBotUserUseCase.execute(it).cytaDex
        }
}
