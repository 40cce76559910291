/*
 * Exposes a single remote feature flag. The custom getter asks the feature-flag repository again
 * on every read, rather than caching the value.
 */
package me.solvotix.android.domain.usecase

import me.solvotix.android.domain.model.RemoteFeatureEnum
import me.solvotix.android.domain.repo.ApiFeatureFlagsRepo

class RemoteConfigInteractor(
    private val remoteApiDistributionEnableRepo: ApiFeatureFlagsRepo,
) {
    val isDistributionEnabled get() = remoteApiDistributionEnableRepo.isFeatureEnabled(RemoteFeatureEnum.ANDROID_DISTRIBUTION_ENABLED)
}
