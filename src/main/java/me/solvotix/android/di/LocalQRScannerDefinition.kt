/*
 * Creates a LocalQRScanner for Koin; it takes no injected dependencies.
 */
package me.solvotix.android.di

import me.solvotix.android.base.util.wallet.LocalQRScanner
import org.koin.core.definition.Definition

object LocalQRScannerDefinition {

    val instance: Definition<LocalQRScanner> = {
        LocalQRScanner()
    }
}
