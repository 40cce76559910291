package me.solvotix.android.base.util.wallet

/**
 * Provided through Koin (AppModuleKt); no caller uses a member of it.
 */
class BitcoinAddressValidator
