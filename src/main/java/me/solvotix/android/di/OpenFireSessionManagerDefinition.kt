/*
 * Builds an OpenFireSessionManager from six arguments: three resolved by inferred type, the
 * CONNECTION_LIVE and APPLICATION_VISIBLE_LIVEDATA qualified bindings, and the CoroutineContext
 * under the UI qualifier.
 */
package me.solvotix.android.di

import kotlin.coroutines.CoroutineContext
import me.solvotix.android.data.xmpp.OpenFireSessionManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val openFireSessionManagerDefinition: Scope.(DefinitionParameters) -> OpenFireSessionManager = { _: DefinitionParameters ->
    OpenFireSessionManager(
        get(),
        get(),
        get(CONNECTION_LIVE),
        get<CoroutineContext>(UI),
        get(),
        get(APPLICATION_VISIBLE_LIVEDATA)
    )
}
