package me.solvotix.android.domain.usecase.wallet

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.UseCase

class StartCoreServicesUseCase(
    private val syncWalletUseCase: SyncWalletUseCase,
    private val walletStatusHolder: WalletStatusHolder,
    private val ui: CoroutineDispatcher,
    private val walletUpdateObserver: WalletUpdateObserver,
    private val walletHealthChecker: WalletHealthChecker,
) : UseCase<Unit, Unit>() {

    /**
     * Starts the wallet services on the IO dispatcher, updating the WalletCoreStatus on the UI dispatcher.
     * When completed, the WalletCoreStatus is set to STARTED.
     * Any error is printed and not rethrown.
     */
    override suspend fun execute(useCaseArguments: Unit) {
        // NonCancellable: a caller cancelled midway (its screen gone) does not leave the status at
        // STARTING with no services running.
        withContext(Dispatchers.IO + NonCancellable) {
            try {
                withContext(ui) {
                    walletStatusHolder.coreStatus.value = WalletCoreStatus.STARTING
                }
                // The update observer is created only when sync returns Output.Success. On any
                // other output, or when sync throws (printed), the status still becomes STARTED and
                // the health checker still starts.
                if (runCatching { syncWalletUseCase.execute(useCaseArguments) }
                        .onFailure { it.printStackTrace() }.getOrNull() is Output.Success) {
                    walletUpdateObserver.create()
                }
                withContext(ui) {
                    walletStatusHolder.coreStatus.value = WalletCoreStatus.STARTED
                }
                walletHealthChecker.start()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }
}
