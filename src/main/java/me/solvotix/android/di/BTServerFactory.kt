/*
 * Assembles a BTServer from the Android server, state checker and connector resolved from the
 * calling scope, plus the UI-qualified coroutine dispatcher; definition parameters are unused.
 */
package me.solvotix.android.di

import kotlinx.coroutines.CoroutineDispatcher

import me.solvotix.android.data.bluetooth.BTConnector
import me.solvotix.android.data.bluetooth.BTStateChecker
import me.solvotix.android.data.bluetooth.server.AndroidBTServer
import me.solvotix.android.data.bluetooth.server.BTServer

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The UI qualifier must have a CoroutineDispatcher registered under it, or Koin cannot resolve
 * this BTServer.
 */
val bTServerFactory: (Scope, DefinitionParameters) -> BTServer =
    { scope, _ ->
        BTServer(
            androidServer = scope.get<AndroidBTServer>(),
            btStateChecker = scope.get<BTStateChecker>(),
            connector = scope.get<BTConnector>(),
            ui = scope.get<CoroutineDispatcher>(qualifier = UI)
        )
    }
