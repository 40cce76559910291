/*
 * Supplies Koin with a DateHelper built by its no-argument constructor, so each call to invoke
 * returns a new instance.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.DateHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DateHelperFactory : Function2<Scope, DefinitionParameters, DateHelper> {
    override fun invoke(scope: Scope, it: DefinitionParameters): DateHelper {
        return DateHelper()
    }
}
