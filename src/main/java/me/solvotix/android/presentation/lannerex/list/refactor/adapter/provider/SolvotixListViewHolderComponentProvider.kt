/*
 * Bundles the dependencies that view holder factories pass into the holders they create.
 */
package me.solvotix.android.presentation.lannerex.list.refactor.adapter.provider

import androidx.lifecycle.LifecycleOwner
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.LocationsSolvotixListAdapter

interface SolvotixListViewHolderComponentProvider {

    /**
     * A function rather than a value, so callers get the lifecycle owner at the moment they invoke
     * it.
     */
    val lifecycleOwnerProvider: () -> LifecycleOwner

    val avatarProvider: AvatarProvider

    val locationCountInfoAdapter: LocationsSolvotixListAdapter
}
