/*
 * Configures a Koin application when invoked: it turns off Koin's own logging, binds the Android
 * context and registers every dependency module in one call. ProxApplication.instance must already
 * be set when this runs, because it is passed as the context.
 */
package app.observers

import me.solvotix.android.base.ProxApplication
import me.solvotix.android.di.apiModule
import me.solvotix.android.di.appModule
import me.solvotix.android.di.btModule
import me.solvotix.android.di.onboardingModule
import me.solvotix.android.di.repoModule
import me.solvotix.android.di.storageModule
import me.solvotix.android.di.useCaseModule
import me.solvotix.android.di.viewModelModule
import me.solvotix.android.di.walletCoreModule
import me.solvotix.android.di.walletModule
import me.solvotix.android.di.xmppModule
import me.solvotix.android.di.messagingModule
import me.solvotix.android.presentation.home.homeModule
import me.solvotix.android.presentation.zalnenia.zalneNiaModule

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

object KoinSetup : (KoinApplication) -> Unit {

    override fun invoke(application: KoinApplication) {
        // Level.NONE suppresses Koin's internal log output.
        application.androidLogger(Level.NONE)
        application.androidContext(ProxApplication.instance)
        // Any module left out of this list cannot have its definitions resolved at injection time.
        application.modules(
                *arrayOf(appModule, apiModule, btModule, storageModule, repoModule, useCaseModule, viewModelModule,
                        walletModule, walletCoreModule, onboardingModule, homeModule, messagingModule, xmppModule, zalneNiaModule
                )
        )
    }
}
