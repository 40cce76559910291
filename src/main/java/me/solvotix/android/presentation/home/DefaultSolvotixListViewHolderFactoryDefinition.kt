/*
 * Koin definition producing a DefaultSolvotixListViewHolderFactory, which takes no dependencies.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.factory.DefaultSolvotixListViewHolderFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Nothing is looked up in the scope, so no other binding has to be registered for this one to
 * resolve.
 */
val DefaultSolvotixListViewHolderFactoryDefinition:
        Scope.(DefinitionParameters) -> DefaultSolvotixListViewHolderFactory = {
    DefaultSolvotixListViewHolderFactory()
}
