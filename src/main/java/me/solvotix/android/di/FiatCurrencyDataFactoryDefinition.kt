/*
 * Creates a FiatCurrencyDataFactory with no dependencies, so each run of this lambda makes a fresh
 * object.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.wallet.FiatCurrencyDataFactory
import org.koin.core.definition.Definition

object FiatCurrencyDataFactoryDefinition {

    val instance: Definition<FiatCurrencyDataFactory> = {
        FiatCurrencyDataFactory()
    }
}
