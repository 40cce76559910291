/*
 * Step 4 asks the BTC address use case for a new address in a background coroutine. It only logs
 * the outcome, so nothing is handed back to MigrationManager.
 */
package me.solvotix.android.base.migration.migrations

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.solvotix.android.base.migration.Migration
import me.solvotix.android.domain.model.wallet.GetAddressData
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.wallet.CreateBtcAddressUseCase
import timber.log.Timber

/**
 * The 4th migration creates a new BTC address.
 */
class Migration4(
    private val createBtcAddressUseCase: CreateBtcAddressUseCase
) : Migration(4) {

    override fun migrate() {
        GlobalScope.launch(Dispatchers.IO) {
            Timber.d("Applying migration #$version start...")
            val newAddressOutput = createBtcAddressUseCase.execute(Unit)
            // Any output other than Output.Success, or a result that is not GetAddressData, turns
            // into null through the safe casts. The log then shows a null address and nothing is
            // thrown.
            val success = newAddressOutput as? Output.Success
            val result = success?.result as? GetAddressData
            val newAddress = result?.address
            Timber.d("Applying migration #$version done! new btc address: $newAddress")
        }
    }
}
