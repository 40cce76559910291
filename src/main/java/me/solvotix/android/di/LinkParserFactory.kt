/*
 * Koin definition building a LinkParser that is given the resolved InstagramGetUserPictureUseCase
 * as its only dependency.
 */
package me.solvotix.android.di

import me.solvotix.android.data.linkpreview.LinkParser
import me.solvotix.android.domain.usecase.InstagramGetUserPictureUseCase
import org.koin.core.definition.Definition

val LinkParserFactory: Definition<LinkParser> = {
    LinkParser(
        get<InstagramGetUserPictureUseCase>()
    )
}
