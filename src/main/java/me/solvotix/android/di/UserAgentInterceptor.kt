/*
 * Adds a User-Agent header to each request on an OkHttp client it is installed on, taking the
 * value from the component at call time.
 */
package me.solvotix.android.di

import me.solvotix.android.data.linkpreview.UserAgentComponent
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.scope.Scope
import java.io.IOException

/**
 * Sets the user agent header, resolving [UserAgentComponent] from [scope] on each request.
 */
class UserAgentInterceptor(
    private val scope: Scope
) : Interceptor {
    val headerName: String = "User-Agent"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val component = scope.get<UserAgentComponent>()
        // header() replaces any existing User-Agent rather than adding a second one.
        return chain.proceed(
            request
                .newBuilder()
                .header(headerName, component.getUserAgent())
                .build()
        )
    }
}
