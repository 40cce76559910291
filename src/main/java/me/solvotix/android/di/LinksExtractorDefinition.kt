/*
 * Builds a LinksExtractor around a LinkifyPort that is made directly here, not fetched from Koin.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.LinkifyPort
import me.solvotix.android.base.util.LinksExtractor
import org.koin.core.definition.Definition

/**
 * Является синглтоном.
 */
object LinksExtractorDefinition {

    val instance: Definition<LinksExtractor> = {
        LinksExtractor(LinkifyPort())
    }
}
