/*
 * Builds a UserAgentComponent from the Android context that Koin was given at start-up; call
 * parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.data.linkpreview.UserAgentComponent
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class UserAgentComponentProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return UserAgentComponent(scope.androidContext())
    }

    companion object {
        val instance = UserAgentComponentProvider()
    }
}
