/*
 * Holds wallet distribution state. distributionData is an immutable snapshot, and every change
 * goes through its setter, which also writes it to WalletSettingsRepo. Each set method copies the
 * current snapshot with one or two fields replaced. setLannerexBalance also updates the
 * isNewAccount flag and posts the new snapshot to distributionBalanceEvent. cachedSectionData and
 * isNewAccount stay in memory only.
 */
package me.solvotix.android.data.memory

import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.domain.model.wallet.DistributionData
import me.solvotix.android.domain.model.wallet.DistributionInfo
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.presentation.lannerex.list.SectionData

class DistributionMemoryStorage(private val walletSettingsRepo: WalletSettingsRepo) {

    var isNewAccount = false

    val distributionBalanceEvent = LiveEvent<DistributionData>()

    /**
     * Starts from the value in walletSettingsRepo, so a new instance resumes the persisted state.
     */
    var distributionData: DistributionData = walletSettingsRepo.distributionData
        set(value) {
            field = value
            walletSettingsRepo.distributionData = value
        }

    var cachedSectionData: List<SectionData> = emptyList()

    fun setMissingNicknames(missingProxxingsNicknames: List<String>) {
        val oldData = distributionData
        distributionData = oldData.copy(missingProxxingsNicknames = missingProxxingsNicknames)
    }

    fun setLannerexBalance(total: Int, current: Int) {
        val oldData = this.distributionData
        // Once isNewAccount is true it stays true here. It turns true only when the stored count
        // and the new count are both 0. For example, old 0 and new 0 gives true, while old 3 and
        // new 0 gives false.
        if (!isNewAccount) {
            isNewAccount = oldData.currentProxxingsCount == current && current == 0
        }
        val data = oldData.copy(currentProxxingsCount = current, neededProxxingsCount = total)
        distributionData = data
        // Posts the same snapshot that was just persisted.
        distributionBalanceEvent.postValue(data)
    }

    fun setProxxingsNicknames(proxxingsNicknames: List<DistributionInfo>) {
        val oldData = this.distributionData
        distributionData = oldData.copy(proxxingsNicknamesData = proxxingsNicknames)
    }

    fun setProxxingsNicknamesIds(proxxingsNicknamesIds: List<Long>) {
        val oldData = this.distributionData
        distributionData = oldData.copy(proxxingsNicknamesIds = proxxingsNicknamesIds)
    }

    fun setRegistered(registered: Boolean) {
        val oldData = this.distributionData
        distributionData = oldData.copy(registered = registered)
    }

}
