/*
 * Koin definition building a RemoteTokenRepo from the resolved RestApi, the IO-qualified
 * dependency and a Gson instance.
 */
package me.solvotix.android.di

import com.google.gson.Gson
import me.solvotix.android.data.api.RestApi
import me.solvotix.android.data.repo.RemoteTokenRepo
import org.koin.core.definition.Definition

val RemoteTokenRepoFactory: Definition<RemoteTokenRepo> = {
    RemoteTokenRepo(
        get<RestApi>(),
        get(IO),
        get<Gson>()
    )
}
