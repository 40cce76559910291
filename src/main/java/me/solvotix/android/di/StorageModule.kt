/*
 * Registers Koin bindings for storage: preference wrappers and two databases are singletons, each
 * built from a dependency resolved by get(). DAO bindings are factories that fetch the shared
 * database singleton and ask it for a DAO on every injection, so all DAOs of one database share
 * its single instance.
 */
package me.solvotix.android.di

import me.solvotix.android.data.database.AppDatabase
import me.solvotix.android.data.database.LogsDatabase
import me.solvotix.android.data.database.dao.BroadcastMessageDao
import me.solvotix.android.data.database.dao.CoinDistributionDao
import me.solvotix.android.data.database.dao.ConversationDao
import me.solvotix.android.data.database.dao.DeviceDiscoveryDao
import me.solvotix.android.data.database.dao.DraftDao
import me.solvotix.android.data.database.dao.LogsDao
import me.solvotix.android.data.database.dao.MessageDao
import me.solvotix.android.data.database.dao.ProfileDao
import me.solvotix.android.data.sharedpreferences.EncryptedPrefs
import me.solvotix.android.data.sharedpreferences.ProfilePrefs
import me.solvotix.android.data.sharedpreferences.WalletPrefs
import org.koin.dsl.module

val storageModule = module {
    single<ProfilePrefs> { ProfilePrefs(get()) }
    single<WalletPrefs> { WalletPrefs(get()) }
    single<EncryptedPrefs> { EncryptedPrefs(get()) }

    single<LogsDatabase> { LogsDatabase.create(get()) }
    single<AppDatabase> { AppDatabase.create(get()) }


    // Logs are kept in their own database, apart from the AppDatabase DAOs below.
    factory<LogsDao> { get<LogsDatabase>().logsDao() }

    factory<DeviceDiscoveryDao> { get<AppDatabase>().deviceDiscoveryDao() }
    factory<ProfileDao> { get<AppDatabase>().profileDao() }
    factory<MessageDao> { get<AppDatabase>().messageDao() }
    factory<DraftDao> { get<AppDatabase>().draftDao() }
    factory<ConversationDao> { get<AppDatabase>().conversationDao() }
    factory<BroadcastMessageDao> { get<AppDatabase>().broadcastDao() }
    factory<CoinDistributionDao> { get<AppDatabase>().coinDistributionDao() }

    // Here this is the Koin scope and it holds the injection parameters; as a single, only the
    // parameters from the first resolution shape the instance.
    single { DistributionMemoryStorageFactory.instance(this, it) }
}
