/*
 * Supplies a DraftDao by asking the AppDatabase resolved from the scope for it, so an AppDatabase
 * definition must be available.
 */
package me.solvotix.android.di

import me.solvotix.android.data.database.AppDatabase
import me.solvotix.android.data.database.dao.DraftDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val draftDaoFactory: Scope.(DefinitionParameters) -> DraftDao = { _: DefinitionParameters ->
    get<AppDatabase>().draftDao()
}
