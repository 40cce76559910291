/*
 * Defines the app's Room database, with eight entity tables, two views and database-wide type
 * converters; Room generates the abstract DAO accessors. The create method opens the file named
 * DB_NAME and registers the migration steps. With them, a database already on the device at an
 * older schema version is upgraded to DB_VERSION when Room opens it.
 */
package me.solvotix.android.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import me.solvotix.android.data.database.dao.BroadcastMessageDao
import me.solvotix.android.data.database.dao.CoinDistributionDao
import me.solvotix.android.data.database.dao.ConversationDao
import me.solvotix.android.data.database.dao.DeviceDiscoveryDao
import me.solvotix.android.data.database.dao.DraftDao
import me.solvotix.android.data.database.dao.MessageDao
import me.solvotix.android.data.database.dao.ProfileDao
import me.solvotix.android.data.database.entity.BlindHandshakeView
import me.solvotix.android.data.database.entity.BroadcastMessage
import me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity
import me.solvotix.android.data.database.entity.Conversation
import me.solvotix.android.data.database.entity.ConversationTypeConverter
import me.solvotix.android.data.database.entity.ConversationView
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.database.entity.Draft
import me.solvotix.android.data.database.entity.MediaLinkData
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageDeliveredStatusConverter
import me.solvotix.android.data.database.entity.MessageTypeConverter
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.database.migrations.*

@Database(entities = [DeviceDiscovery::class,
    ProxProfile::class,
    Conversation::class,
    Message::class,
    BroadcastMessage::class,
    MediaLinkData::class,
    Draft::class,
    CoinDistributionHandshakeEntity::class],
    exportSchema = true,
    version = AppDatabase.DB_VERSION,
    views = [ConversationView::class, BlindHandshakeView::class])
/**
 * Converters listed here apply to every entity, view and DAO in this database, so any column or
 * query parameter of these types goes through them.
 */
@TypeConverters(value = [ConversationTypeConverter::class,
    MessageTypeConverter::class,
    MessageDeliveredStatusConverter::class])
/**
 * Room generates the subclass; each abstract accessor returns the DAO bound to this database
 * instance.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun deviceDiscoveryDao(): DeviceDiscoveryDao

    abstract fun profileDao(): ProfileDao

    abstract fun broadcastDao(): BroadcastMessageDao

    abstract fun conversationDao(): ConversationDao

    abstract fun messageDao(): MessageDao

    abstract fun draftDao(): DraftDao

    abstract fun coinDistributionDao(): CoinDistributionDao

    companion object {
        /**
         * When this number is raised, create needs a migration that reaches it. Without one, Room
         * throws on open because no fallback is configured. Since exportSchema is true, the schema
         * for each version is also exported.
         */
        const val DB_VERSION = 19
        /**
         * Changing the file name makes Room open a new, empty file instead of migrating the
         * existing one.
         */
        const val DB_NAME = "prox_database"

        /**
         * The database file with every migration step, as appStorageModule builds it.
         */
        fun create(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, DB_NAME).addMigrations(
                MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
                MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
                MIGRATION_13_14, MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19,
                MIGRATION_20_19
            ).build()
    }
}
