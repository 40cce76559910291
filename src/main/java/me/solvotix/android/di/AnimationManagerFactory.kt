/*
 * Koin definition building an AnimationManager from the Android context that Koin was started
 * with.
 */
package me.solvotix.android.di

import me.solvotix.android.base.ui.managers.AnimationManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

val AnimationManagerFactory: Definition<AnimationManager> = {
    AnimationManager(
        androidContext()
    )
}
