// Stand-in for Lingver (com.yariksoffice:lingver), which no registry here serves: the in-app locale
// holder. Only the members the app calls. The locale work is done with Android's own configuration
// override (createConfigurationContext); the chosen locale is kept in memory for the process.
package com.yariksoffice.lingver

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

class Lingver private constructor(private var locale: Locale) {

    fun getLocale(): Locale = locale

    fun getLanguage(): String = locale.language

    /** Resources of [context] with the held locale applied. */
    fun getLocaleResources(context: Context): Resources = wrap(context, locale).resources

    /** Makes [locale] the app locale and returns [context] wrapped to use it (for attachBaseContext). */
    fun setLocale(context: Context, locale: Locale): Context {
        this.locale = locale
        Locale.setDefault(locale)
        return wrap(context, locale)
    }

    private fun wrap(context: Context, locale: Locale): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    companion object {
        private var instance: Lingver? = null

        /** ProxApplication calls this at start: the held locale starts as the system default. */
        @JvmStatic
        @Synchronized
        fun init(application: android.app.Application): Lingver = getInstance()

        /** Before init (or without it) the first call starts from the system default locale. */
        @JvmStatic
        @Synchronized
        fun getInstance(): Lingver = instance ?: Lingver(Locale.getDefault()).also { instance = it }
    }
}
