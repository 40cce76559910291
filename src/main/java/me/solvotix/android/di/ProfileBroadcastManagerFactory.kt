/*
 * Creates a ProfileBroadcastManager that wraps the LocalBroadcastManager for a Context resolved
 * from the Koin scope.
 */
package me.solvotix.android.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import me.solvotix.android.data.broadcast.ProfileBroadcastManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProfileBroadcastManagerFactory : Function2<Scope, DefinitionParameters, ProfileBroadcastManager> {
    override fun invoke(it: Scope, parameters: DefinitionParameters): ProfileBroadcastManager {
        // LocalBroadcastManager.getInstance hands back one process-wide manager, so every
        // ProfileBroadcastManager built here sends and receives through the same broadcaster.
        return ProfileBroadcastManager(
            LocalBroadcastManager.getInstance(
                it.get()
            )
        )
    }
}
