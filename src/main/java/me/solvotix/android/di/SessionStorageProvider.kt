/*
 * Builds a SessionStorage backed by the scope's EncryptedPrefs; call parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.data.memory.SessionStorage
import me.solvotix.android.data.sharedpreferences.EncryptedPrefs
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SessionStorageProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return SessionStorage(
            scope.get<EncryptedPrefs>()
        )
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every resolution.
         */
        val instance = SessionStorageProvider()
    }
}
