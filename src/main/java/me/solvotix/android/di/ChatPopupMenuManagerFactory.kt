/*
 * Builds a ChatPopupMenuManager from the Android context and the Resources bound under the
 * LOCALIZED_RESOURCES qualifier, which must therefore be defined in the graph.
 */
package me.solvotix.android.di

import android.content.res.Resources
import me.solvotix.android.presentation.messaging.conversation.popup.ChatPopupMenuManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val chatPopupMenuManagerFactory: Scope.(DefinitionParameters) -> ChatPopupMenuManager = { _: DefinitionParameters ->
    ChatPopupMenuManager(androidContext(), get<Resources>(LOCALIZED_RESOURCES))
}
