/*
 * Builds a LinkLoader from an OkHttpClient and a LinkParser, both resolved in the Koin scope.
 */
package me.solvotix.android.di

import me.solvotix.android.data.linkpreview.LinkLoader
import me.solvotix.android.data.linkpreview.LinkParser

import okhttp3.OkHttpClient

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LinkLoaderDefinition : (Scope, DefinitionParameters) -> LinkLoader {

    /**
     * The client is taken under the OKHTTP_CLIENT_WITH_UA qualifier, so this loader uses that
     * binding and not an unqualified OkHttpClient.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) = LinkLoader(
        okHttpClient = scope.get<OkHttpClient>(OKHTTP_CLIENT_WITH_UA),
        parser = scope.get<LinkParser>()
    )
}
