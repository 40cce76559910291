package me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin

const val MAX_COUNT_TRANSACTION = 10
