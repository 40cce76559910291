/*
 * Pairs an account id with its derivation index, which here is required and non-null.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
data class WalletCreateAccountInfoData(

  val accountId: Int,
  val derivationIndex: Int,

)
