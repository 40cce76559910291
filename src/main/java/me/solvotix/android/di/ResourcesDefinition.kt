/*
 * Hands Koin the Resources of the Android context that was given when Koin started.
 */
package me.solvotix.android.di

import android.content.res.Resources
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

object ResourcesDefinition {

    val instance: Definition<Resources> = {
        androidContext().resources
    }
}
