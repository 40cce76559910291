/*
 * Creates the RestApi implementation from whatever Retrofit the scope supplies, so its base URL,
 * converters and client come from that instance.
 */
package me.solvotix.android.di

import me.solvotix.android.data.api.RestApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class RestApiProvider : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, params: DefinitionParameters): Any {
        // The declared type is what tells Koin to resolve a Retrofit here.
        val retrofit: Retrofit = scope.get()

        return retrofit.create(RestApi::class.java)
    }

    companion object {
        val instance = RestApiProvider()
    }
}
