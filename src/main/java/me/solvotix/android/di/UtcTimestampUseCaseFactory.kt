/*
 * Creates a GetUTCTimestampUseCase from a KronosClock and a coroutine dispatcher, both taken from
 * the Koin scope.
 */
package me.solvotix.android.di

import com.lyft.kronos.KronosClock
import kotlinx.coroutines.CoroutineDispatcher
import me.solvotix.android.domain.usecase.GetUTCTimestampUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UtcTimestampUseCaseFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): Any {
        return GetUTCTimestampUseCase(
                kronosClock = scope.get<KronosClock>(null, null),
                io = scope.get<CoroutineDispatcher>(IO, null))
    }

    companion object {
        val instance: UtcTimestampUseCaseFactory = UtcTimestampUseCaseFactory()
    }
}
