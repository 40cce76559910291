package me.solvotix.android.di

import me.solvotix.android.domain.usecase.GenerateBotsUseCase
import org.koin.core.definition.Definition

/**
 * Koin definition of GenerateBotsUseCase, which FetchBotManagerFactory asks for: the bot repo, the
 * three profile use cases and the avatar provider, in constructor order.
 */
val GenerateBotsUseCaseFactory: Definition<GenerateBotsUseCase> = {
    GenerateBotsUseCase(get(), get(), get(), get(), get())
}
