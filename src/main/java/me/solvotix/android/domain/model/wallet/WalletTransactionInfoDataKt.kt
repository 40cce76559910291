/*
 * Maps a wallet-core transaction address onto the domain Address, passing its four fields in
 * order.
 */
@file:JvmName("WalletTransactionInfoDataKt")

package me.solvotix.android.domain.model.wallet

import com.gallelin.walletcore.model.response.WalletTransactionInfoResponse

internal fun WalletTransactionInfoResponse.TransactionAddress.toDomain() =
    Address(address, isInput, owned, value)
