/*
 * Creates a RemoteAvatarRepo per request; the third argument is IO-qualified and the rest are
 * resolved by type.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.RemoteAvatarRepo
import org.koin.dsl.module

val remoteAvatarRepoModule = module {
    factory { RemoteAvatarRepo(get(), get(), get(IO), get(), get()) }
}
