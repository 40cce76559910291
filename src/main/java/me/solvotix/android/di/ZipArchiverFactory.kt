/*
 * Creates a ZipArchiver from the Android context held by Koin and the scope's DateHelper;
 * androidContext() throws unless the context was supplied when Koin started.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.DateHelper
import me.solvotix.android.base.util.ZipArchiver
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ZipArchiverFactory : Function2<Scope, DefinitionParameters, ZipArchiver> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ZipArchiver {
        return ZipArchiver(scope.androidContext(), scope.get<DateHelper>(), )
    }
}
