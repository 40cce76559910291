/*
 * Wraps the scope's Gson in a GsonConverterWallet; parameters are ignored.
 */
package me.solvotix.android.di

import com.google.gson.Gson
import me.solvotix.android.base.util.wallet.GsonConverterWallet
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Unlike most providers here it declares its concrete return type, so callers get a
 * GsonConverterWallet without a cast.
 */
class GsonConverterWalletProvider : (Scope, DefinitionParameters) -> GsonConverterWallet {
    override fun invoke(scope: Scope, params: DefinitionParameters): GsonConverterWallet {
        return GsonConverterWallet(
            scope.get<Gson>()
        )
    }

    companion object {
        val instance = GsonConverterWalletProvider()
    }
}
