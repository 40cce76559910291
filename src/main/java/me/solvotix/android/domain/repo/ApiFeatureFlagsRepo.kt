/*
 * Declares a lookup that reports whether a given remote feature is enabled.
 */
package me.solvotix.android.domain.repo

import me.solvotix.android.domain.model.RemoteFeatureEnum

interface ApiFeatureFlagsRepo {

    fun isFeatureEnabled(feature: RemoteFeatureEnum): Boolean
}
