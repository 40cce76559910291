/*
 * Support fragment menu action asking the fragment's view model to send bitcoin info, passing
 * LABTC.
 */
package me.solvotix.android.presentation.lannerex.userprofile

import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum

class SendLabBtcLambda constructor(
  private val fragment: SupportUserFragment,
) : Function0<Unit> {

  override operator fun invoke() {
    fragment.supportUserVM.sendInfoBitcoin(CryptoCurrencyEnum.LABTC)
  }
}
