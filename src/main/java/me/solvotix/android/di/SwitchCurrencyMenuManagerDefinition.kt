/*
 * Builds a SwitchCurrencyMenuManager with the Android context that Koin was started with.
 */
package me.solvotix.android.di

import me.solvotix.android.presentation.zalnenia.wallet.popup.SwitchCurrencyMenuManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

object SwitchCurrencyMenuManagerDefinition {

    val instance: Definition<SwitchCurrencyMenuManager> = {
        SwitchCurrencyMenuManager(androidContext())
    }
}
