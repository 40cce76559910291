package distribution

import androidx.lifecycle.Observer
import me.solvotix.android.domain.model.wallet.DistributionData
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.LannerexBalanceHolder
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardsViewModel

/**
 * Turns each distribution update from the memory storage into the rewards screen's handshake
 * count: made proxxings out of the needed ones, and whether the user is registered.
 */
class DistributionStorageObserver(
    private val viewModel: SelletixRewardsViewModel
) : Observer<DistributionData> {

    override fun onChanged(value: DistributionData) {
        viewModel.distValueLiveData.value = LannerexBalanceHolder(
            isRegistered = value.registered,
            data = LannerexBalanceData(value.currentProxxingsCount, value.neededProxxingsCount)
        )
    }
}
