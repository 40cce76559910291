/*
 * Koin factory that wraps the LocalBroadcastManager for the scope's resolved Context in a
 * MessageBroadcastManager, ignoring definition parameters.
 */
package me.solvotix.android.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import me.solvotix.android.presentation.messaging.base.MessageBroadcastManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val messageBroadcastManagerProvider: (Scope, DefinitionParameters) -> MessageBroadcastManager = { scope, _ ->
    MessageBroadcastManager(LocalBroadcastManager.getInstance(scope.get()))
}
