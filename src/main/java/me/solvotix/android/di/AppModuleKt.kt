@file:JvmName("AppModuleKt")

package me.solvotix.android.di

import android.content.SharedPreferences
import android.content.res.Resources
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import java.io.File
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import me.solvotix.android.base.AppStateHolder
import me.solvotix.android.base.SessionWatcher
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AppsflyerAnalytics
import me.solvotix.android.base.analytics.FirebaseAnalytics
import me.solvotix.android.base.analytics.SolvotixAnalytics
import me.solvotix.android.base.analytics.SentryAnalytics
import me.solvotix.android.base.migration.MigrationManager
import me.solvotix.android.base.ui.NotificationHelper
import me.solvotix.android.base.ui.destination.CurrentFragmentDestinationProvider
import me.solvotix.android.base.ui.managers.AnimationManager
import me.solvotix.android.base.util.DBLogsExporter
import me.solvotix.android.base.util.DateHelper
import me.solvotix.android.base.util.InMemoryLogLevelStorage
import me.solvotix.android.base.util.LinksExtractor
import me.solvotix.android.base.util.LogLevelTypeToPriorityNumberMapper
import me.solvotix.android.base.util.LogsSender
import me.solvotix.android.base.util.SoundPlayerProvider
import me.solvotix.android.base.util.Timer
import me.solvotix.android.base.util.WindowSoftInputModeManager
import me.solvotix.android.base.util.XmlTextValidator
import me.solvotix.android.base.util.YouTubeHelper
import me.solvotix.android.base.util.ZipArchiver
import me.solvotix.android.base.util.formatter.VerificationDateConverter
import me.solvotix.android.base.util.wallet.BitcoinAddressValidator
import me.solvotix.android.base.util.wallet.BtcAddressParser
import me.solvotix.android.base.util.wallet.HexStringGenerator
import me.solvotix.android.base.util.wallet.LocalQRScanner
import me.solvotix.android.base.util.wallet.WalletUpdateObserver
import me.solvotix.android.base.util.wallet.WebsocketClientConnector
import me.solvotix.android.data.file.AvatarProvider
import me.solvotix.android.data.file.ProxFileManager
import me.solvotix.android.data.handler.BottomNavigationViewVisibilityHandler
import me.solvotix.android.data.linkpreview.LinkLoader
import me.solvotix.android.data.linkpreview.LinkParser
import me.solvotix.android.data.location.FrameworkGeocodeService
import me.solvotix.android.data.location.FusedLocationProvider
import me.solvotix.android.data.location.GeocodeService
import me.solvotix.android.data.location.LocationPermissionChecker
import me.solvotix.android.data.location.LocationProvider
import me.solvotix.android.data.memory.ChatHistoryMemoryStorage
import me.solvotix.android.data.memory.SessionStorage
import me.solvotix.android.data.network.ConnectivityService
import me.solvotix.android.data.network.FrameworkConnectivityService
import me.solvotix.android.domain.repo.ChatHistoryRepo
import me.solvotix.android.domain.usecase.messaging.interactor.ConversationListItemsComparator
import me.solvotix.android.presentation.SolvotixSharedViewModel
import me.solvotix.android.presentation.messaging.conversation.MessageTimeFormatter
import me.solvotix.android.presentation.messaging.conversation.popup.ChatPopupContextMenuManager
import me.solvotix.android.presentation.messaging.conversation.popup.ChatPopupMenuManager
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionNotificationManager
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileMenuManager
import me.solvotix.android.presentation.whosaround.geovisitor.IWhosaroundGeoVisitor
import me.solvotix.android.presentation.whosaround.geovisitor.WhosaroundGeoVisitor
import me.solvotix.android.presentation.lannerex.list.geovisitor.IProxxingsGeoVisitor
import me.solvotix.android.presentation.lannerex.list.geovisitor.ProxxingsGeoVisitor
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardNotificationManager
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val BG: StringQualifier = named("BG")
val IO: StringQualifier = named("IO")
val UI: StringQualifier = named("UI")
val FIREBASE: StringQualifier = named("FIREBASE")
val APPSFLYER: StringQualifier = named("APPSFLYER")
val SINGLE_THREAD: StringQualifier = named("SINGLE_THREAD")
val LOCALIZED_RESOURCES: StringQualifier = named("LOCALIZED_RESOURCES")
val CONNECTION_LIVE: StringQualifier = named("CONNECTION_LIVE")
val APPLICATION_VISIBLE_LIVEDATA: StringQualifier = named("APPLICATION_VISIBLE_LIVEDATA")

@ObsoleteCoroutinesApi
val appModule = module {
    // UI, IO and BG are each registered under both CoroutineContext and CoroutineDispatcher. Koin
    // matches on type plus qualifier, so get(UI) resolves whichever type the receiving parameter
    // declares, and removing either set breaks those consumers.
    single<CoroutineContext>(UI) { Dispatchers.Main }
    single<CoroutineContext>(IO) { Dispatchers.IO }
    single<CoroutineContext>(BG) { Dispatchers.Default }
    single<CoroutineDispatcher>(UI) { Dispatchers.Main }
    // single keeps one executor thread for the process, so everything injected with SINGLE_THREAD
    // runs on that same thread, one task at a time.
    single<CoroutineDispatcher>(SINGLE_THREAD) { Executors.newSingleThreadExecutor().asCoroutineDispatcher() }
    single<CoroutineDispatcher>(IO) { Dispatchers.IO }
    single<CoroutineDispatcher>(BG) { Dispatchers.Default }
    // factory calls androidContext().resources on each lookup instead of caching one Resources
    // object.
    factory<Resources>(LOCALIZED_RESOURCES) { androidContext().resources }
    factory { Timer(get(UI)) }
    factory { AnimationManager(get()) }
    factory { LinkParser() }
    factory { LinkLoader(get(BG)) }
    factory { YouTubeHelper(get(BG), get(UI)) }
    single { LinksExtractor(get()) }
    factory { XmlTextValidator(get()) }
    factory { LocalQRScanner(get()) }
    factory { BtcAddressParser(get()) }
    factory { BitcoinAddressValidator() }
    factory { MessageTimeFormatter(get()) }
    single { NotificationHelper(get()) }
    single { NewTransactionNotificationManager(get()) }
    single { SelletixRewardNotificationManager(get()) }
    factory<FusedLocationProviderClient> { LocationServices.getFusedLocationProviderClient(androidContext()) }
    factory { LocationPermissionChecker(get()) }
    // bind lets consumers ask for LocationProvider or FusedLocationProvider and get the same
    // instance. The geocode and connectivity services below follow the same pattern.
    single { FusedLocationProvider(get()) } bind LocationProvider::class
    single { FrameworkGeocodeService(androidContext()) } bind GeocodeService::class
    single { FrameworkConnectivityService(get()) } bind ConnectivityService::class
    // Starts with no value, so readers see null until something sets it. It is exposed as
    // LiveData<Boolean>, and only the qualifier separates it from APPLICATION_VISIBLE_LIVEDATA.
    single<LiveData<Boolean>>(CONNECTION_LIVE) { MutableLiveData<Boolean>() }
    single { DateHelper(get(), get()) }

    single { LogLevelTypeToPriorityNumberMapper() }
    single { InMemoryLogLevelStorage(get(), get()) }
    single { SentryAnalytics(get(), get()) }

    single { SessionStorage(get(), get()) }
    factory { ProxFileManager(androidContext()) }
    factory<IWhosaroundGeoVisitor> { WhosaroundGeoVisitor(get(), get(), get(), get()) }
    factory<IProxxingsGeoVisitor> { ProxxingsGeoVisitor(get(), get(), get()) }
    factory { AvatarProvider(get()) }
    // factory here only repeats the lookup, since WorkManager.getInstance returns the process-wide
    // WorkManager.
    factory { WorkManager.getInstance(androidContext()) }
    // An unqualified Resources, kept apart from LOCALIZED_RESOURCES, which resolves to the same
    // expression.
    factory<Resources> { androidContext().resources }
    factory { SessionWatcher(get(), get()) }
    factory { ChatPopupMenuManager(get()) }
    factory { ChatPopupContextMenuManager(get()) }
    factory { UserProfileMenuManager() }
    factory { WindowSoftInputModeManager(get()) }

    // viewModel scopes the instance to its ViewModelStoreOwner rather than the process.
    viewModel { SolvotixSharedViewModel() }

    // The builder is registered, not a built client, and single hands every consumer the same
    // Builder instance.
    single { OkHttpClient.Builder() }
    single { WebsocketClientConnector(get()) }

    single { WalletUpdateObserver(get()) }

    // Bound by a literal name rather than a qualifier constant, so lookups must pass exactly
    // "LOGS_DIRECTORY" to get this File.
    single(named("LOGS_DIRECTORY")) { androidContext().filesDir }
    single { LogsSender(get(), get()) }

    single { DBLogsExporter() }
    single { ZipArchiver() }

    single<Analytic>(FIREBASE) { FirebaseAnalytics(get()) }
    single<Analytic>(APPSFLYER) { AppsflyerAnalytics(get()) }
    // The unqualified Analytic resolves to SolvotixAnalytics. The FIREBASE and APPSFLYER entries are
    // the same type, so they are reachable only through their qualifiers and must keep them.
    single<Analytic> { SolvotixAnalytics(get(), get(FIREBASE), get(APPSFLYER)) }

    single { ChatHistoryMemoryStorage() }
    single { ChatHistoryRepo(get(), get(), get(), get(BG)) }

    single { CurrentFragmentDestinationProvider() }

    // Starts as true, so the app counts as visible before any update arrives.
    single<LiveData<Boolean>>(APPLICATION_VISIBLE_LIVEDATA) { MutableLiveData(true) }

    single { AppStateHolder(get(APPLICATION_VISIBLE_LIVEDATA)) }
    single<KronosClock> { AndroidClockFactory.createKronosClock(androidContext()) }

    single { VerificationDateConverter(get(), get(), get(), get()) }
    single { MigrationManager(get(), get()) }

    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }

    single { HexStringGenerator(get()) }

    single { SoundPlayerProvider(get()) }
    single { BottomNavigationViewVisibilityHandler(get()) }

    single { ConversationListItemsComparator(get()) }
}
