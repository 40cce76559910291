/*
 * Builds a NotifyProfileChangedUseCase around the BTProtocolApi from the Koin scope; the object is
 * internal, so only code in this module can reference this factory directly.
 */
package me.solvotix.android.di

import me.solvotix.android.data.bluetooth.protocol.BTProtocolApi
import me.solvotix.android.domain.usecase.NotifyProfileChangedUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotifyProfileChangedUseCaseFactory : Function2<Scope, DefinitionParameters, NotifyProfileChangedUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): NotifyProfileChangedUseCase {
        return NotifyProfileChangedUseCase(scope.get<BTProtocolApi>(), )
    }
}
