/*
 * Wallet account state where both balances are nullable but default to zero, while key, label,
 * index and archived flag must be passed.
 */
package me.solvotix.android.domain.model.wallet

import androidx.annotation.Keep

@Keep
data class WalletAccount(

  val balanceSatoshi: Long? = 0L,

  val balanceSatoshiUnconfirmed: Long? = 0L,

  val publicKey: String,
  val label: String,
  val index: Int,
  val archived: Boolean,

  )
