/*
 * Creates a BtcAddressParser through its no-argument constructor; nothing comes from the scope and
 * definition parameters are ignored.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.wallet.BtcAddressParser
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val btcAddressParserFactory: Scope.(DefinitionParameters) -> BtcAddressParser = { _: DefinitionParameters ->
    BtcAddressParser()
}
