/*
 * Koin definition building a WalletStarter whose untyped gets are inferred from its constructor,
 * with the SINGLE_THREAD-qualified dependency third and GlobalScope sixth.
 */
package me.solvotix.android.di

import kotlinx.coroutines.GlobalScope
import me.solvotix.android.base.util.wallet.WalletStarter
import org.koin.core.definition.Definition

val WalletStarterFactory: Definition<WalletStarter> = {
    WalletStarter(
        get(),
        get(),
        get(SINGLE_THREAD),
        get(),
        get(),
        GlobalScope,
        get(),
        get()
    )
}
