/*
 * Koin definition that builds ProfilesCheckerImpl itself, resolving all five constructor arguments
 * by inferred type.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.xmpp.ProfilesCheckerImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val profilesCheckerFactory: Scope.(DefinitionParameters) -> ProfilesCheckerImpl = {
	ProfilesCheckerImpl(get(), get(), get(), get(), get())
}
