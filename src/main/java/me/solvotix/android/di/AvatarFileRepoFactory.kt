/*
 * Builds a new AvatarFileRepo on each request, passing the IO-qualified dependency second.
 */
package me.solvotix.android.di

import me.solvotix.android.data.repo.AvatarFileRepo
import org.koin.dsl.module

val avatarFileRepoModule = module {
    factory { AvatarFileRepo(get(), get(IO)) }
}
