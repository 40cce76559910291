/*
 * Sets the remote config minimum fetch interval on a settings builder to 120 seconds, or two
 * minutes.
 */
package app.observers

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object RemoteConfigSettingsInit : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(120L)
    }
}
