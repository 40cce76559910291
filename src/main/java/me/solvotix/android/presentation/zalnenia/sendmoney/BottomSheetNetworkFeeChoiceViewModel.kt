/*
 * Keeps the selection state for a network-fee bottom sheet. selectNetworkFee records the tapped
 * button id and its fee in a StateFlow. saveNetworkFee then emits a one-off SaveNetworkFee action
 * carrying that fee through a SharedFlow. Saving does nothing until a fee has been selected, and
 * isSaveEnabled reports the same condition.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney

import androidx.annotation.IdRes
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.domain.model.wallet.FeeWithPriority

class BottomSheetNetworkFeeChoiceViewModel : BaseViewModel() {

    sealed class NetworkFeeChoiceAction {
        data class SaveNetworkFee(val networkFee: FeeWithPriority) : NetworkFeeChoiceAction()
    }

    /**
     * activeButtonId defaults to -1, not null, so no selection reads as -1.
     */
    data class NetworkFeeChoiceViewState(
        val activeButtonId: Int? = -1,
        val activeNetworkFee: FeeWithPriority? = null,
        val isFeeError: Boolean = false,
    ) {
        /**
         * This is derived on each read, so it always matches activeNetworkFee.
         */
        val isSaveEnabled: Boolean get() = activeNetworkFee != null
    }

    private val mutableState = MutableStateFlow(NetworkFeeChoiceViewState())
    /**
     * This flow has no replay and no buffer. An action emitted while nobody collects is lost, and
     * emit suspends until every current collector has taken the value.
     */
    private val mutableActions = MutableSharedFlow<NetworkFeeChoiceAction>()
    val state: StateFlow<NetworkFeeChoiceViewState> = mutableState.asStateFlow()
    val actions: SharedFlow<NetworkFeeChoiceAction> = mutableActions.asSharedFlow()

    fun selectNetworkFee(
        @IdRes buttonId: Int,
        networkFee: FeeWithPriority,
    ) {
        // update applies the copy atomically, and isFeeError keeps its current value.
        mutableState.update {
            it.copy(
                activeButtonId = buttonId,
                activeNetworkFee = networkFee,
            )
        }
    }

    /**
     * The emit is launched in viewModelScope so that its suspension does not block the caller.
     */
    fun saveNetworkFee(): Job = viewModelScope.launch {
        // If no fee has been selected, no action is emitted.
        state.value.activeNetworkFee?.let {
            val action = NetworkFeeChoiceAction.SaveNetworkFee(it)
            mutableActions.emit(action)
        }
    }
}
