/*
 * Opens the wallet core database at the path shared with DestroyDbUseCase, using a key from
 * GenerateSecureStorageKeyUseCase. Any throw, whether from making the key or from opening the
 * database, becomes WalletCoreError.
 */
package me.solvotix.android.domain.usecase.wallet

import android.content.Context
import com.gallelin.walletcore.WalletRepo
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

/**
 * Opens the wallet core's database, encrypted with the key GenerateSecureStorageKeyUseCase keeps.
 */
class InitDbUseCase(
    private val context: Context,
    private val walletRepo: WalletRepo,
    private val generateSecureStorageKeyUseCase: GenerateSecureStorageKeyUseCase
) : UseCase<Unit, Output<Unit>>() {

    /**
     * The path lives in the companion so it can be read without an instance of this use case.
     */
    companion object {
        /**
         * The same file that DestroyDbUseCase deletes.
         */
        fun getDbFilePath(context: Context): String = DestroyDbUseCase.getDbFilePath(context)
    }

    override suspend fun execute(input: Unit): Output<Unit> = try {
        // The key use case runs on every call, and its result goes straight to initDb.
        walletRepo.initDb(getDbFilePath(context), generateSecureStorageKeyUseCase.execute(Unit))
        Output.Success(Unit)
    } catch (e: Throwable) {
        // Key failures end up here too, because the key is produced inside the try.
        Output.Error(listOf(ProxError.WalletCoreError))
    }
}
