package me.solvotix.android.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.dsl.module

/**
 * With serializeNulls, null fields are written as JSON null instead of being left out, which
 * changes request bodies. apiModule (ApiModuleKt.kt) builds its Gson the same way.
 */
val gsonModule = module {
    single<Gson> {
        GsonBuilder()
            .serializeNulls()
            .create()
    }
}
