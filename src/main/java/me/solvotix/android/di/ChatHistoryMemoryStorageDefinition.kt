/*
 * Koin definition whose every call constructs a new ChatHistoryMemoryStorage with no dependencies;
 * scope and parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.data.memory.ChatHistoryMemoryStorage
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ChatHistoryMemoryStorageDefinition = { _: Scope, _: DefinitionParameters ->
    ChatHistoryMemoryStorage()
}
