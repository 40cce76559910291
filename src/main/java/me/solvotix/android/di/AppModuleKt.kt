/*
 * Builds the Koin module that tells the app's dependency container how to create and share its
 * services: coroutine dispatchers, resources, location, connectivity, analytics, logging, wallet
 * helpers, chat storage and UI managers. Each entry is either a `single`, made once on first
 * lookup and then shared, or a `factory`, built anew on each lookup. Most entries pass the
 * resolving scope and the call's parameters to a helper function, so this file fixes only
 * lifetime, type and qualifier. Lookups are keyed by type plus optional qualifier, so the named
 * constants below tell apart several entries of the same type.
 */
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
import me.solvotix.android.base.analytics.AppsflyerAnalytic
import me.solvotix.android.base.analytics.FirebaseAnalytic
import me.solvotix.android.base.analytics.SolvotixAnalytic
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
import me.solvotix.android.presentation.lannerex.list.geovisitor.IProxxingsGeoVisitor
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardNotificationManager
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * One qualifier object is reused across types: UI, IO and BG each label both a CoroutineContext
 * entry and a CoroutineDispatcher entry, and Koin treats those as separate keys.
 */
val BG: StringQualifier = named("BG")
val IO: StringQualifier = named("IO")
val UI: StringQualifier = named("UI")
val FIREBASE: StringQualifier = named("FIREBASE")
val APPSFLYER: StringQualifier = named("APPSFLYER")
val SINGLE_THREAD: StringQualifier = named("SINGLE_THREAD")
val LOCALIZED_RESOURCES: StringQualifier = named("LOCALIZED_RESOURCES")
val CONNECTION_LIVE: StringQualifier = named("CONNECTION_LIVE")
val APPLICATION_VISIBLE_LIVEDATA: StringQualifier = named("APPLICATION_VISIBLE_LIVEDATA")

/**
 * Any code that refers to appModule must opt in to ObsoleteCoroutinesApi or carry the same
 * annotation.
 */
@ObsoleteCoroutinesApi
val appModule = module {
    // The dispatchers are registered once as CoroutineContext and again as CoroutineDispatcher, so
    // the requested type must match; for example, get<CoroutineContext>(UI) and
    // get<CoroutineDispatcher>(UI) both return Dispatchers.Main.
    single<CoroutineContext>(UI) { Dispatchers.Main }
    single<CoroutineContext>(IO) { Dispatchers.IO }
    single<CoroutineContext>(BG) { Dispatchers.Default }
    single<CoroutineDispatcher>(UI) { Dispatchers.Main }
    // Because this is a single, one executor thread is created and every consumer of SINGLE_THREAD
    // shares it, so their coroutines run one at a time in submission order.
    single<CoroutineDispatcher>(SINGLE_THREAD) { Executors.newSingleThreadExecutor().asCoroutineDispatcher() }
    single<CoroutineDispatcher>(IO) { Dispatchers.IO }
    single<CoroutineDispatcher>(BG) { Dispatchers.Default }
    // As a factory, this reads the context's resources on each lookup; it is a separate key from
    // the unqualified Resources entry further down.
    factory<Resources>(LOCALIZED_RESOURCES) { androidContext().resources }
    // get(UI) resolves whichever UI-qualified type Timer's constructor parameter declares,
    // CoroutineContext or CoroutineDispatcher.
    factory { Timer(get(UI)) }
    // `this` is the resolving Koin scope and `it` holds the parameters passed to get or inject, so
    // these helpers can look up their own dependencies and use caller arguments.
    factory { AnimationManagerFactory(this, it) }
    factory { LinkParserFactory(this, it) }
    factory { LinkLoaderDefinition(this, it) }
    factory { YouTubeHelperDefinition(this, it) }
    // Since this is a single, the parameters in `it` matter only on the first lookup; later
    // lookups return the cached instance whatever they pass.
    single { LinksExtractorDefinition.instance(this, it) }
    factory { XmlTextValidatorDefinition.instance(this, it) }
    factory { LocalQRScannerDefinition.instance(this, it) }
    factory { btcAddressParserFactory(this, it) }
    factory { bitcoinAddressValidatorFactory(this, it) }
    factory { MessageTimeFormatterDefinition(this, it) }
    single { NotificationHelperDefinition(this, it) }
    single { NewTransactionNotificationManagerDefinition(this, it) }
    single { SelletixRewardNotificationManagerDefinition(this, it) }
    // A new client is requested from Play services location APIs on every injection.
    factory<FusedLocationProviderClient> { LocationServices.getFusedLocationProviderClient(androidContext()) }
    factory { LocationPermissionChecker(get()) }
    // `bind` lets the same single instance also be resolved as LocationProvider, so both types
    // share one object.
    single { LocationProviderFactory.instance(this, it) } bind LocationProvider::class
    single { FrameworkGeocodeService(androidContext(), get(IO)) } bind GeocodeService::class
    single { FrameworkConnectivityService(androidContext()) } bind ConnectivityService::class
    // Exposed as read-only LiveData but built as MutableLiveData with no initial value, so
    // observers get nothing until a value is set.
    single<LiveData<Boolean>>(CONNECTION_LIVE) { MutableLiveData<Boolean>() }
    single { DateHelperFactory(this, it) }

    single { logLevelTypeToPriorityNumberMapperFactory(this, it) }
    single { InMemoryLogLevelStorageDefinition(this, it) }
    single { SentryAnalyticsDefinition(this, it) }

    // The cast sets the lambda's result type, which is the key Koin registers under, so this
    // resolves as SessionStorage.
    single { SessionStorageProvider.instance(this, it) as SessionStorage }
    factory { FileManagerProvider.instance(this, it) as ProxFileManager }
    // The explicit type argument and the cast both make the interface, not the concrete visitor,
    // the lookup key.
    factory<IWhosaroundGeoVisitor> { WhosaroundGeoVisitorFactory(this, it) as IWhosaroundGeoVisitor }
    factory<IProxxingsGeoVisitor> { ProxxingsGeoVisitorFactory(this, it) as IProxxingsGeoVisitor }
    factory { AvatarProviderDefinition(this, it) }
    factory { WorkManager.getInstance(androidContext()) }
    factory<Resources> { androidContext().resources }
    factory { SessionWatcherDefinition.instance(this, it) }
    factory { chatPopupMenuManagerFactory(this, it) }
    factory { chatPopupContextMenuManagerFactory(this, it) }
    factory { UserProfileMenuManagerDefinition(this, it) }
    factory { WindowSoftInputModeManagerDefinition(this, it) }

    // Registered through the viewModel DSL, so each ViewModelStoreOwner keeps one instance across
    // configuration changes.
    viewModel { SolvotixSharedViewModelDefinition(this, it) }

    // A single builder object is shared, so any setting one consumer applies to it is seen by
    // every other consumer.
    single { OkHttpClient.Builder() }
    single { WebsocketClientConnectorDefinition(this, it) }

    // get() resolves whatever type WalletUpdateObserver's constructor parameter declares.
    single { WalletUpdateObserver(get()) }

    // The qualifier is built inline from a string, so the LogsSender lookup below must use exactly
    // the same name or resolution fails at runtime.
    single(named("LOGS_DIRECTORY")) { LogsDirectoryFactory.instance(this, it) }
    single { LogsSender(androidContext(), get(named("LOGS_DIRECTORY")), get()) }

    single { DbLogsExporterFactory(this, it) }
    single { ZipArchiverFactory(this, it) }

    single<Analytic>(FIREBASE) { FirebaseAnalyticFactory(this, it) }
    single<Analytic>(APPSFLYER) { appsflyerAnalyticFactory(this, it) }
    // The unqualified Analytic resolves to SolvotixAnalytics. The FIREBASE and APPSFLYER entries are
    // the same type, so they are reachable only through their qualifiers and must keep them.
    single<Analytic> { SolvotixAnalyticDefinition(this, it) }

    single { ChatHistoryMemoryStorageDefinition(this, it) }
    single<ChatHistoryRepo> { ChatHistoryRepoProvider.instance(this, it) as ChatHistoryRepo }

    single { FragmentDestinationProviderFactory.instance(this, it) as CurrentFragmentDestinationProvider }

    // Unlike CONNECTION_LIVE, this starts at true, so observers get a value at once.
    single<LiveData<Boolean>>(APPLICATION_VISIBLE_LIVEDATA) { MutableLiveData(true) }

    single { AppStateHolderDefinition(this, it) }
    // One KronosClock is created from the application context and shared by all consumers.
    single<KronosClock> { AndroidClockFactory.createKronosClock(androidContext()) }

    single { VerificationDateConverterDefinition.instance(this, it) }
    single { MigrationManagerDefinition.instance(this, it) }

    // All consumers share the app's default preferences file.
    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }

    single { hexStringGeneratorDefinition(this, it) }

    single { soundPlayerProviderDefinition(this, it) }
    single { BottomNavigationViewVisibilityHandlerDefinition(this, it) }

    // Shared as a single, so every consumer of the comparator gets the same instance.
    single { ConversationListItemsComparatorDefinition(this, it) }
}
