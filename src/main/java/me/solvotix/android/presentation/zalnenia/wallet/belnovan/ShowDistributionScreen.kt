package me.solvotix.android.presentation.zalnenia.wallet.belnovan

import me.solvotix.android.presentation.zalnenia.ZalneNiaRouter

/**
 * Opens the made-proxxings (distribution) screen with the tab's current lannerex balance; does
 * nothing until that balance is known.
 */
internal fun showDistributionScreen(fragment: BelnoVanTabFragment) {
    val balance = fragment.viewModel.lannerexBalanceFlow.value?.data ?: return
    fragment.viewModel.navigationLD.postValue(ZalneNiaRouter.ZalneNiaToMadeProxxings(balance))
}
