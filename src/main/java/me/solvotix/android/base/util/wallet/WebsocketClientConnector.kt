/*
 * Subscribes the wallet service to live transaction updates for BTC, SelleTix and Mena. For each
 * coin, it fetches the backend info and the account at the index stored in settingsRepo. It then
 * passes walletService a WebSocketClientConnection built from the backend's wapiEndpoint and the
 * account's receive addresses. The three coins run as separate async jobs in the injected scope,
 * and connect suspends until all three finish.
 */
package me.solvotix.android.base.util.wallet

import com.gallelin.walletcore.AndroidWalletService
import com.gallelin.walletcore.model.WalletBackend
import com.gallelin.walletcore.txclient.data.WebSocketClientConnection
import java.util.UUID
import kotlinx.coroutines.async
import me.solvotix.android.base.ui.ext.SupervisorCoroutineScope
import me.solvotix.android.domain.repo.WalletSettingsRepo
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.wallet.GetBtcAccountInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetBtcBackendInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaAccountInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaBackendInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixAccountInfoUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixBackendInfoUseCase

class WebsocketClientConnector(
    private val walletService: AndroidWalletService,
    private val settingsRepo: WalletSettingsRepo,
    private val btcBackendInfoUseCase: GetBtcBackendInfoUseCase,
    private val selleTixBackendInfoUseCase: GetSelleTixBackendInfoUseCase,
    private val menaBackendInfoUseCase: GetMenaBackendInfoUseCase,
    private val selleTixAccountInfoUseCase: GetSelleTixAccountInfoUseCase,
    private val menaAccountInfoUseCase: GetMenaAccountInfoUseCase,
    private val btcAccountInfoUseCase: GetBtcAccountInfoUseCase,
    private val coroutineScope: SupervisorCoroutineScope
) {
    /**
     * Set on the first call and never cleared, so it stays true even if no coin ends up connected.
     */
    private var connected: Boolean = false
    suspend fun connect() {
        // Make sure that it's only called once per instance
        if (connected) return
        // Set before any job starts, so a second call made while the first is still suspended also
        // returns at once.
        connected = true
        // The backend and account lookups run one after the other inside this job. The three coin
        // jobs are all started before any of them is awaited.
        val btcDeferred = coroutineScope.async {
            val btcBackendInfo = btcBackendInfoUseCase.execute(Unit)
            val btcAccountInfo = btcAccountInfoUseCase.execute(settingsRepo.btcAccountIndex)
            // If either lookup is not Output.Success, this coin is skipped and no error is
            // reported. A test-net backend maps to WalletBackend.TBC, otherwise to BTC. Each
            // connection gets a fresh random UUID string.
            if (btcBackendInfo is Output.Success && btcAccountInfo is Output.Success) {
                walletService.connectToTxUpdates(
                    WebSocketClientConnection(
                        if (btcBackendInfo.result.isTestNet)
                            WalletBackend.TBC
                        else
                            WalletBackend.BTC,
                        UUID.randomUUID().toString(),
                        btcBackendInfo.result.wapiEndpoint,
                        btcAccountInfo.result.receiveAddresses
                    )
                )
            }
        }
        // Same steps as the BTC job, using the SelleTix account index from settings.
        val selleTixDeferred = coroutineScope.async {
            val selleTixBackendInfo = selleTixBackendInfoUseCase.execute(Unit)
            val selleTixAccountInfo =
                selleTixAccountInfoUseCase.execute(settingsRepo.selletixAccountIndex)
            if (selleTixBackendInfo is Output.Success && selleTixAccountInfo is Output.Success) {
                // Unlike BTC, the backend is always SELLETIX; isTestNet is not checked here.
                walletService.connectToTxUpdates(
                    WebSocketClientConnection(
                        WalletBackend.SELLETIX,
                        UUID.randomUUID().toString(),
                        selleTixBackendInfo.result.wapiEndpoint,
                        selleTixAccountInfo.result.receiveAddresses
                    )
                )
            }
        }
        // Same steps for Mena; like SelleTix, the backend value does not depend on isTestNet.
        val menaDeferred = coroutineScope.async {
            val menaBackendInfo = menaBackendInfoUseCase.execute(Unit)
            val menaAccountInfo = menaAccountInfoUseCase.execute(settingsRepo.menaAccountIndex)
            if (menaBackendInfo is Output.Success && menaAccountInfo is Output.Success) {
                walletService.connectToTxUpdates(
                    WebSocketClientConnection(
                        WalletBackend.MENA,
                        UUID.randomUUID().toString(),
                        menaBackendInfo.result.wapiEndpoint,
                        menaAccountInfo.result.receiveAddresses
                    )
                )
            }
        }
        // await rethrows a job's exception, so a failure in the BTC job ends connect before the
        // later awaits run.
        btcDeferred.await()
        selleTixDeferred.await()
        menaDeferred.await()
    }
}
