/*
 * Runs the app database exactly as the storage module builds it, a file database with its
 * migrations, through the program's Room repositories. setUp starts Koin with storageModule and
 * takes the AppDatabase. tearDown closes it before stopping Koin, so each test starts from a
 * freshly resolved instance. The tests cover conversations and paged messages, drafts, profile
 * versions, device-discovery paging and counts, the broadcast and coin-distribution queues, and an
 * upgrade from schema version 18.
 */
package me.solvotix.android.data.database

import android.app.Application
import androidx.room.Room
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import me.solvotix.android.data.database.entity.BroadcastMessage
import me.solvotix.android.data.database.entity.CoinDistributionHandshakeEntity
import me.solvotix.android.data.database.entity.ConversationType
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.database.entity.Draft
import me.solvotix.android.data.database.entity.MediaLinkData
import me.solvotix.android.data.database.entity.Message
import me.solvotix.android.data.database.entity.MessageType
import me.solvotix.android.data.database.entity.MessageWithLinks
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.data.repo.BroadcastMessageDbRepo
import me.solvotix.android.data.repo.CoinDistributionDbRepo
import me.solvotix.android.data.repo.ConversationDbRepo
import me.solvotix.android.data.repo.DeviceDiscoveryDBRepo
import me.solvotix.android.data.repo.DraftDbRepo
import me.solvotix.android.data.repo.MessageDbRepo
import me.solvotix.android.data.repo.ProfileDbRepo
import me.solvotix.android.di.storageModule
import me.solvotix.android.domain.model.LocationCountInfo
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import me.solvotix.android.di.ProgramKoin
import org.robolectric.annotation.Config

/** The app database as the program's storage module builds it (file database with the migrations). */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class AppDatabaseTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * lateinit because setUp assigns it, and migratesFromVersion18 assigns it again after
     * reopening.
     */
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = startKoin { androidContext(app); modules(storageModule) }.koin.get()
    }

    @After
    fun tearDown() {
        db.close()
        // The database is closed before Koin stops, so the next test's startKoin resolves a new
        // instance.
        ProgramKoin.stop()
    }

    @Test
    fun conversationsAndPagedMessagesWithLinks() = runBlocking {
        val conversations = ConversationDbRepo(db.conversationDao(), Dispatchers.IO)
        val messages = MessageDbRepo(db.messageDao(), Dispatchers.IO)
        val conversation = conversations.getOrCreateConversationByNicknameType("anna")!!.conversation
        // The second call finds the conversation made by the first, so isNew is false.
        assertEquals(false, conversations.getOrCreateConversationByNicknameType("anna")!!.isNew)
        // Three incoming text messages with dates 100, 101 and 102, each with one link pointing at
        // its own index.
        repeat(3) { i ->
            val created = messages.createMessage(MessageWithLinks(Message(conversationId = conversation.id, type = MessageType.TEXT,
                incoming = true, date = 100L + i, text = "m$i", sendType = ConversationType.XMPP), emptyList(), null))!!
            messages.insertMessageLinks(listOf(MediaLinkData(messageId = created.message.id, mediaUrl = "http://x/$i")))
        }
        // With three messages, only the middle one "m1" sits at position 1 in either date order,
        // so the arguments are read as a page of one at offset 1.
        val page = messages.getMessages(conversation.id, 1, 1)
        assertEquals("m1", page.single().message.text)
        assertEquals("http://x/1", page.single().links.single().mediaUrl)
        // All three messages are incoming and none has been marked read, so all three count as
        // unread.
        assertEquals(3, db.messageDao().getUnreadMessages(conversation.id, 0, 10).size)
    }

    @Test
    fun drafts() = runBlocking {
        val conversation = ConversationDbRepo(db.conversationDao(), Dispatchers.IO).getOrCreateConversationByNicknameType("bob")!!.conversation
        val drafts = DraftDbRepo(db.draftDao(), Dispatchers.IO)
        drafts.saveDraft(Draft(conversationId = conversation.id, nickname = "bob", text = "hi"))
        // The draft is found by nickname, and after removeDraft by conversation id it is gone when
        // looked up by that same id.
        assertEquals("hi", drafts.getDraft("bob")?.text)
        drafts.removeDraft(conversation.id)
        assertNull(drafts.getDraft(conversation.id))
    }

    @Test
    fun profilesLatestVersionPerNickname() = runBlocking {
        val profiles = ProfileDbRepo(db.profileDao(), Dispatchers.IO)
        profiles.insertIgnoreProfile(ProxProfile(nickname = "carl", version = 1, fullName = "Old"))
        profiles.insertIgnoreProfile(ProxProfile(nickname = "carl", version = 2, fullName = "New"))
        // Both versions are inserted, and the lookup must return version 2, the newest one for the
        // nickname.
        assertEquals("New", profiles.getProfileByNickname("carl")?.fullName)
    }

    @Test
    fun deviceDiscoveriesPagedAndCounted() = runBlocking {
        val repo = DeviceDiscoveryDBRepo(db.deviceDiscoveryDao(), Dispatchers.IO)
        repo.insert(DeviceDiscovery(nickname = "dan", foundTimestamp = 1_000, address = "Main St"))
        repo.insert(DeviceDiscovery(nickname = "eve", foundTimestamp = 2_000))
        val mainSt = LocationCountInfo(address = "Main St", count = 1)
        // Only dan has the address "Main St", so filtering by that location keeps him alone.
        assertEquals(listOf("dan"), repo.getBhListPaged(0, 5_000, mainSt, 0, 10, "").map { it.deviceDiscovery.nickname })
        assertEquals(2, repo.getBlindHandshakesCount(0, 5_000, null, ""))
        // The text filter "Main" matches dan's "Main St" and not eve, who has no address.
        assertEquals(1, repo.getBlindHandshakesCount(0, 5_000, null, "Main"))
        assertEquals(listOf("dan", "eve"), repo.getBhListPaged(null, null, null, null, 0, 10).map { it.nickname })
        // By period: one header row per 1000 ms bucket, detail rows only inside the detailed range.
        val byPeriod = repo.getBhListPaged(0, 5_000, 1_000, 1_500, 5_000, null, null, false, 0, 10)
        // dan (1000) and eve (2000) fall in separate 1000 ms buckets, giving two header rows with
        // id 0 and no nickname; only eve at 2000 is inside the detailed range starting at 1500, so
        // she alone gets a detail row.
        assertEquals(listOf(0L to null, 0L to null, 2L to "eve"), byPeriod.map { it.id to it.nickname }.sortedBy { it.first })
        // One location group is counted for "Main St" and one for the row with no address.
        assertEquals(setOf("Main St" to 1, null to 1), repo.getLocationCountData(Date(0), Date(5_000)).map { it.address to it.count }.toSet())
    }

    @Test
    fun broadcastAndCoinDistributionQueues() = runBlocking {
        val broadcast = BroadcastMessageDbRepo(db.broadcastDao(), Dispatchers.IO)
        broadcast.createBroadcastMessage(BroadcastMessage(nickname = "fay", type = MessageType.TEXT, text = "all"))
        broadcast.createBroadcastMessage(BroadcastMessage(nickname = "gil", type = MessageType.TEXT, text = "later"))
        // The first queued message is marked sent, so deleting sent messages leaves only the other
        // one queued.
        broadcast.markMessageAsSent(broadcast.getMessagesToSend().first())
        broadcast.deleteSentMessages() // the unsent one stays queued
        assertEquals(listOf("gil"), broadcast.getMessagesToSend().map { it.nickname })
        val coins = CoinDistributionDbRepo(db.coinDistributionDao(), Dispatchers.IO)
        coins.insertDistribution(CoinDistributionHandshakeEntity(nickname = "fay", coinCode = "SELLETIX", deviceId = "d",
            lat = 1f, lon = 2f, timestamp = 3, sent = false))
        // Every unsent distribution is written back with sent set, so none stays unsent.
        coins.updateData(coins.getUnsentDistributionData()!!.map { it.copy(sent = true) })
        assertEquals(0, coins.getUnsentDistributionData()!!.size)
    }

    @Test
    fun migratesFromVersion18() {
        // The database file is forced into existence at the current version before it is closed
        // and rewritten by hand.
        db.openHelper.writableDatabase
        db.close()
        // Turn the database back into version 18: no mena_address column on profile, old views gone.
        val helper = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(app)
            .name(AppDatabase.DB_NAME).callback(object : SupportSQLiteOpenHelper.Callback(AppDatabase.DB_VERSION) {
                override fun onCreate(db: androidx.sqlite.db.SupportSQLiteDatabase) = Unit
                override fun onUpgrade(db: androidx.sqlite.db.SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build())
        helper.writableDatabase.apply {
            // Both views are dropped before the column, so no view is left referring to the
            // removed column.
            execSQL("DROP VIEW conversation_view")
            execSQL("DROP VIEW blind_handshake_view")
            execSQL("ALTER TABLE profile DROP COLUMN mena_address")
            // One profile row is written in the old layout; it must survive the migration.
            execSQL("INSERT INTO profile (nickname, version, user_color_pos, last_profile_update, user_color_hex, blocked) VALUES ('gus', 1, 0, 0, 0, 0)")
            // Setting version writes SQLite's user_version, which Room reads as the schema version
            // on the next open.
            version = 18
        }
        helper.close()
        // Koin is stopped and started again, so the storage module builds a new AppDatabase that
        // opens the version-18 file and migrates it.
        ProgramKoin.stop()
        db = startKoin { androidContext(app); modules(storageModule) }.koin.get()
        // The row is still there after the migration, and the re-added mena_address column is null
        // for it.
        assertEquals(listOf("gus"), db.openHelper.writableDatabase.query("SELECT nickname FROM profile WHERE mena_address IS NULL")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() })
    }
}
