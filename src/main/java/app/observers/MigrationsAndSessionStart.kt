/*
 * Checks data migrations, then registers the session manager taken from Koin, so registration
 * happens only after checkMigrations returns.
 */
package app.observers

import me.solvotix.android.base.ProxApplication
import me.solvotix.android.data.xmpp.OpenFireSessionManager

import org.koin.android.ext.android.getKoin

class MigrationsAndSessionStart(private val application: ProxApplication) : () -> Unit {

    override fun invoke() {
        application.migrationManager.checkMigrations()
        application.getKoin().get<OpenFireSessionManager>().register()
    }
}
