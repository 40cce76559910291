/*
 * Assembles a MadeProxxingsViewModel for Koin by resolving its eleven dependencies from the scope
 * and then passing them to the constructor. Each dependency is resolved by type with no qualifier
 * and no parameters. Everything is resolved into local values first, so a missing definition stops
 * the build before the view model is created. The definition parameters are ignored, so no
 * per-screen value reaches the view model through this factory.
 */
package me.solvotix.android.presentation.home

import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.util.DateHelper
import me.solvotix.android.data.memory.DistributionMemoryStorage
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.GetHandshakesByNicknamesUseCase
import me.solvotix.android.domain.usecase.SelletixRewardInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.DraftInteractor
import me.solvotix.android.domain.usecase.messaging.usecase.GetProfileUseCase
import me.solvotix.android.domain.usecase.wallet.GetMadeProxxingsIdsUseCase
import me.solvotix.android.domain.usecase.wallet.GetMissingProxxingsByNicknamesUseCase
import me.solvotix.android.domain.usecase.wallet.GetProxxingsUseCase
import me.solvotix.android.presentation.zalnenia.wallet.distribution.MadeProxxingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MadeProxxingsViewModelFactory: (Scope, DefinitionParameters) -> MadeProxxingsViewModel {

    /**
     * with(scope) turns each bare get below into a call on the scope Koin passes in. Because the
     * parameters are unused, every get receives null for both the qualifier and the parameters.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): MadeProxxingsViewModel =
        with(scope) {
            // Dependencies are resolved in this order, not in constructor order.
            val dateHelper: DateHelper = get(DateHelper::class, null, null)
            val getProfileUseCase: GetProfileUseCase = get(GetProfileUseCase::class, null, null)
            val draftInteractor: DraftInteractor = get(DraftInteractor::class, null, null)
            val getProxxingsUseCase: GetProxxingsUseCase = get(GetProxxingsUseCase::class, null, null)
            val getMadeProxxingsIdsUseCase: GetMadeProxxingsIdsUseCase =
                get(GetMadeProxxingsIdsUseCase::class, null, null)
            val distributionMemoryStorage: DistributionMemoryStorage =
                get(DistributionMemoryStorage::class, null, null)
            val getMissingProxxingsByNicknamesUseCase: GetMissingProxxingsByNicknamesUseCase =
                get(GetMissingProxxingsByNicknamesUseCase::class, null, null)
            val getHandshakesByNicknamesUseCase: GetHandshakesByNicknamesUseCase =
                get(GetHandshakesByNicknamesUseCase::class, null, null)
            val encryptedPrefsInteractor: EncryptedPrefsInteractor =
                get(EncryptedPrefsInteractor::class, null, null)
            val selletixRewardInteractor: SelletixRewardInteractor = get(SelletixRewardInteractor::class, null, null)
            val analytic: Analytic = get(Analytic::class, null, null)
            // Arguments are positional, so this list must follow the constructor's own order,
            // which differs from the resolution order above. For example, dateHelper is resolved
            // first but passed fifth, and getMadeProxxingsIdsUseCase is resolved fifth but passed
            // first. When adding a dependency, add a get above and insert the value here at its
            // constructor position.
            MadeProxxingsViewModel(
                getMadeProxxingsIdsUseCase,
                getProfileUseCase,
                draftInteractor,
                getProxxingsUseCase,
                dateHelper,
                distributionMemoryStorage,
                getMissingProxxingsByNicknamesUseCase,
                getHandshakesByNicknamesUseCase,
                encryptedPrefsInteractor,
                selletixRewardInteractor,
                analytic
            )
        }
}
