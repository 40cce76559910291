/*
 * Returns the result of profileDao() on the AppDatabase resolved from the Koin scope, typed as Any
 * rather than a DAO type.
 */
package me.solvotix.android.di

import me.solvotix.android.data.database.AppDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileDaoFactory : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, it: DefinitionParameters): Any {
        return scope.get<AppDatabase>().profileDao()
    }
}
