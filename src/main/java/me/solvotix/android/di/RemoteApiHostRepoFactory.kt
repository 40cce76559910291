/*
 * Gives Koin a RemoteApiHostRepo built with its no-argument constructor, so nothing is resolved
 * from the scope.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.RemoteApiHostRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteApiHostRepoFactory : Function2<Scope, DefinitionParameters, RemoteApiHostRepo> {
    override fun invoke(scope: Scope, it: DefinitionParameters): RemoteApiHostRepo {
        return RemoteApiHostRepo()
    }
}
