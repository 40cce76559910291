/*
 * Koin definition building a MessageLinkPreviewLoader from the resolved MessageRepo and the
 * dependency registered under the IO qualifier.
 */
package me.solvotix.android.di

import me.solvotix.android.data.linkpreview.MessageLinkPreviewLoader
import me.solvotix.android.domain.repo.MessageRepo
import org.koin.core.definition.Definition

val MessageLinkPreviewLoaderFactory: Definition<MessageLinkPreviewLoader> = {
    MessageLinkPreviewLoader(
        get<MessageRepo>(),
        get(IO)
    )
}
