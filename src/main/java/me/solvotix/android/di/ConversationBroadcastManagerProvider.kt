/*
 * Koin factory that wraps the LocalBroadcastManager for the scope's resolved Context in a
 * ConversationBroadcastManager, ignoring definition parameters.
 */
package me.solvotix.android.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import me.solvotix.android.presentation.messaging.base.ConversationBroadcastManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val conversationBroadcastManagerProvider: (Scope, DefinitionParameters) -> ConversationBroadcastManager = { scope, _ ->
    ConversationBroadcastManager(LocalBroadcastManager.getInstance(scope.get()))
}
