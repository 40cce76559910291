/*
 * Creates a KeyRepoMock whose only dependency, an ErrorMock, is looked up in the scope; the
 * definition parameters are never read.
 */
package me.solvotix.android.di

import me.solvotix.android.data.mock.ErrorMock
import me.solvotix.android.data.mock.repo.KeyRepoMock
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object KeyRepoMockDefinition: (Scope, DefinitionParameters) -> KeyRepoMock {
    override fun invoke(scope: Scope, params: DefinitionParameters): KeyRepoMock {
        return KeyRepoMock(
            errorMock = scope.get<ErrorMock>()
        )
    }
}
