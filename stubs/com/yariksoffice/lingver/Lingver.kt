/*
 * Stand-in for the Lingver library (com.yariksoffice:lingver, which the registry doesn't serve):
 * holds the in-app locale and gives contexts and resources in it.
 */
package com.yariksoffice.lingver

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

class Lingver private constructor(private var locale: Locale) {

    fun getLocale(): Locale = locale

    fun getLanguage(): String = locale.language

    /** Makes locale the app's locale and returns a context in it. */
    fun setLocale(context: Context, locale: Locale): Context {
        this.locale = locale
        Locale.setDefault(locale)
        return localized(context)
    }

    fun getLocaleResources(context: Context): Resources = localized(context).resources

    private fun localized(context: Context): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    companion object {
        private val lingver by lazy { Lingver(Locale.getDefault()) }

        @JvmStatic
        fun getInstance(): Lingver = lingver
    }
}
