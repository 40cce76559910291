/*
 * Supplies a BottomSheetNetworkFeeChoiceViewModel to Koin through a function-typed object, so the
 * factory object itself can be passed wherever a definition lambda is expected.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.presentation.zalnenia.sendmoney.BottomSheetNetworkFeeChoiceViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BottomSheetNetworkFeeChoiceViewModelFactory :
    (Scope, DefinitionParameters) -> BottomSheetNetworkFeeChoiceViewModel {

    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): BottomSheetNetworkFeeChoiceViewModel {
        // Neither scope nor params is read, and each call returns a fresh instance with no
        // injected dependencies.
        return BottomSheetNetworkFeeChoiceViewModel()
    }
}
