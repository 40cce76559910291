/*
 * Chooses the REST API base URL. It reads "solvotix_host" from the global Firebase Remote Config
 * singleton, not an injected instance, without fetching. The remote value is used only if it
 * begins with an http or https scheme.
 */
package me.solvotix.android.data.repo

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import me.solvotix.android.domain.repo.ApiHostRepo
import timber.log.Timber

class RemoteApiHostRepo : ApiHostRepo {

    override fun getApiHost(): String {
        val remote = Firebase.remoteConfig.getString(REMOTE_HOST)
        val local = "https://api.example"
        Timber.d("local host: $local; remote host: $remote")
        // Fall back to the built-in host unless the remote value is a non-empty http(s) URL
        return if (
                remote.isNullOrEmpty() ||
                !remote.startsWith("http://") && !remote.startsWith("https://")
        ) {
            // For example, a remote value of "api.host" has no scheme, so this built-in host is
            // returned.
            local
        } else {
            remote
        }
    }

    companion object {
        const val REMOTE_HOST = "solvotix_host"
    }
}
