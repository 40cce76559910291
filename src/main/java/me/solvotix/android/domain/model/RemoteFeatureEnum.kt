package me.solvotix.android.domain.model

/**
 * Feature flags read from remote config; the constant's name is the remote key.
 */
enum class RemoteFeatureEnum {
    ANDROID_DISTRIBUTION_ENABLED
}
