/*
 * Account details with one balance and a list of receive addresses; only derivationIndex may be
 * null, and it defaults to null.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
data class WalletAccountInfoData(

  val accountId: Int,
  val label: String,
  val derivationIndex: Int? = null,
  val balance: Long,
  val publicKey: String,
  val receiveAddresses: List<String>

)
