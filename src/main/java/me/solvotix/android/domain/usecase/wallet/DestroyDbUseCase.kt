/*
 * Deletes the wallet core's SQLite database file, building its absolute path from the device data
 * directory and the app's package name, and reports the outcome as an Output so the exception
 * never reaches callers.
 */
package me.solvotix.android.domain.usecase.wallet

import android.content.Context
import android.os.Environment
import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class DestroyDbUseCase(
    private val context: Context,
    private val walletRepo: WalletRepo
) : UseCase<Unit, Output<Unit>>() {

    companion object {
        /**
         * The path is built on every call from the given Context, so it follows the package name
         * the app is installed under.
         */
        fun getDbFilePath(context: Context): String
                = "${Environment.getDataDirectory()}/data/${context.packageName}/databases/wallet_cxx_core_testnet.sqlite3"
    }

    override suspend fun execute(params: Unit): Output<Unit> = try {
        walletRepo.deleteDb(getDbFilePath(context))
        Output.Success(Unit)
    } catch (e: Throwable) {
        Output.Error(listOf(ProxError.WalletCoreError))
    }
}
