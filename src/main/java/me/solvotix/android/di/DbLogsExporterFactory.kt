/*
 * Assembles a DBLogsExporter from the Android context and five values that the Koin scope resolves
 * by type, with the dispatcher taken by the IO qualifier.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.DBLogsExporter
import me.solvotix.android.base.util.DateHelper
import me.solvotix.android.base.util.ZipArchiver
import me.solvotix.android.data.repo.ProfilePrefsRepository
import me.solvotix.android.domain.repo.LogsRepo
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DbLogsExporterFactory : Function2<Scope, DefinitionParameters, DBLogsExporter> {
    override fun invoke(scope: Scope, it: DefinitionParameters): DBLogsExporter {
        // Arguments are positional, so their order must follow the DBLogsExporter constructor;
        // androidContext() needs the context to have been given to Koin when it started.
        return DBLogsExporter(
            scope.androidContext(),
            scope.get<LogsRepo>(),
            scope.get<ZipArchiver>(),
            scope.get<DateHelper>(),
            scope.get<ProfilePrefsRepository>(),
            scope.get<CoroutineDispatcher>(qualifier = IO),
        )
    }
}
