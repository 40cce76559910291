/*
 * Drives SolvotixListUiStateDataSource over a real Room database from storageModule, with the
 * source built by hand from its interactors, mappers and factories. Its PagingData flow feeds an
 * AsyncPagingDataDiffer, and the test polls that differ's snapshots. The test expects a collapsed
 * date header first, then both nicknames after expandOrCollapseDateGroup. Several searches follow,
 * and the scope's child job count must settle back to its earlier value.
 */
package me.solvotix.android.presentation.lannerex.list.refactor

import android.app.Application
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import me.solvotix.android.data.database.AppDatabase
import me.solvotix.android.data.database.entity.DeviceDiscovery
import me.solvotix.android.data.repo.DeviceDiscoveryDBRepo
import me.solvotix.android.di.storageModule
import me.solvotix.android.domain.usecase.GetNumberOfUniqueProxxings
import me.solvotix.android.domain.usecase.LocationCountInteractor
import me.solvotix.android.presentation.home.DatetimePeriodResolverFactory
import me.solvotix.android.presentation.lannerex.list.domain.GetLannerexPagedInteractor
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.LocationsDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.ProxxingsDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.SolvotixListUiStateDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListDatetimePeriod
import me.solvotix.android.presentation.lannerex.list.refactor.model.SolvotixListItemUiState
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DatetimePeriodGroupDurationResolverImpl
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DayDatetimePeriodGroupDurationStrategyImpl
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.PartOfDayDatetimePeriodGroupDurationStrategyImpl
import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.DateHeaderSolvotixListItemUiStateMapper
import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.LocationSolvotixListItemUiStateMapper
import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.ProfileSolvotixListItemUiStateMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import me.solvotix.android.di.ProgramKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** People nearby, today's page: proxxings stored in Room come under a part-of-day header that opens on a tap. */
@RunWith(AndroidJUnit4::class)
@Config(sdk = [35], application = Application::class)
class SolvotixListUiStateDataSourceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var koin: Koin
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // Only storageModule is loaded, so everything else the source needs is constructed in the
        // test, and the database comes from this Koin.
        koin = startKoin { androidContext(app); modules(storageModule) }.koin
        db = koin.get()
    }

    @After
    fun tearDown() {
        db.close()
        ProgramKoin.stop()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun todaysProxxingsGroupedUnderAHeaderThatExpands() = runBlocking {
        val repo = DeviceDiscoveryDBRepo(db.deviceDiscoveryDao(), Dispatchers.IO)
        val now = System.currentTimeMillis()
        // Both discoveries are one and two seconds old, so both belong to the Today period and
        // normally to the same part of day, giving a single header.
        repo.insert(DeviceDiscovery(nickname = "dan", foundTimestamp = now - 1_000, address = "Main St"))
        repo.insert(DeviceDiscovery(nickname = "eve", foundTimestamp = now - 2_000, address = "Main St"))

        // The same resolver instance goes to ProxxingsDataSource.Factory and to the source, so
        // both group by the same durations.
        val groupDuration = DatetimePeriodGroupDurationResolverImpl(
            DayDatetimePeriodGroupDurationStrategyImpl(), PartOfDayDatetimePeriodGroupDurationStrategyImpl()
        )
        val paged = GetLannerexPagedInteractor(repo)
        val scope = CoroutineScope(Dispatchers.Default)
        val source = SolvotixListUiStateDataSource(
            scope, SolvotixListUiStateDataSource.Mode.List, SolvotixListDatetimePeriod.Today, app.resources,
            LocationsDataSource.Factory(LocationCountInteractor(repo)), ProxxingsDataSource.Factory(paged, groupDuration),
            DateHeaderSolvotixListItemUiStateMapper(), ProfileSolvotixListItemUiStateMapper(),
            LocationSolvotixListItemUiStateMapper(), LocationCountInteractor(repo), GetNumberOfUniqueProxxings(repo),
            DatetimePeriodResolverFactory(koin.scopeRegistry.rootScope, parametersOf()), groupDuration, paged
        )
        // The differ's main dispatcher is a single thread of its own, so its presentation work
        // runs without a looper that has to be idled.
        val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        val differ = AsyncPagingDataDiffer(Same, NoUpdates, mainDispatcher = main, workerDispatcher = Dispatchers.Default)
        // submitData suspends while one PagingData generation is being presented. collectLatest
        // cancels that call when the source emits a new generation, as after a search, so the new
        // data takes effect.
        scope.launch(main) { source.solvotixListItemUiState.collectLatest { differ.submitData(it) } }
        try {
            val rows = awaitRows(differ) { rows -> rows.any { it is SolvotixListItemUiState.DateHeader } }
            // Rows start with the Locations summary, and the header begins collapsed, so no
            // Profile rows exist yet.
            assertTrue(rows.first() is SolvotixListItemUiState.Locations)
            val header = rows.filterIsInstance<SolvotixListItemUiState.DateHeader>().single()
            assertEquals(false, header.expanded)
            assertTrue(rows.none { it is SolvotixListItemUiState.Profile })

            source.expandOrCollapseDateGroup(header.datetime)
            val opened = awaitRows(differ) { rows -> rows.any { it is SolvotixListItemUiState.Profile } }
            assertEquals(true, opened.filterIsInstance<SolvotixListItemUiState.DateHeader>().single().expanded)
            assertEquals(setOf("dan", "eve"), opened.filterIsInstance<SolvotixListItemUiState.Profile>().map { it.nickname }.toSet())

            // each search typed replaces the rows' pagers in the scope instead of adding to them
            val running = { scope.coroutineContext[Job]!!.children.count() }
            val before = running()
            // Queries alternate between text that matches nothing and text found only in the
            // stored address. Each wait therefore sees the Profile rows vanish or return, which
            // proves each query was applied before the next one.
            for ((query, found) in listOf("zzz" to false, "Main" to true, "zz" to false, "St" to true)) {
                source.onSearchQuery(query)
                awaitRows(differ) { rows -> rows.any { it is SolvotixListItemUiState.Profile } == found }
            }
            // withTimeoutOrNull returns null after two seconds instead of throwing, so a count
            // that never settles fails in the assertEquals with both counts shown.
            withTimeoutOrNull(2_000) { while (running() != before) delay(20) }
            assertEquals(before, running())
        } finally {
            // Cancelling the scope stops the collector and the source's jobs, and closing the
            // dispatcher ends its executor thread.
            scope.cancel()
            main.close()
        }
    }

    /**
     * Polls the differ's snapshot every 20 ms until ready accepts it, then returns that snapshot's
     * items; withTimeout throws after ten seconds and fails the test. Items are nullable because a
     * snapshot holds null for placeholders.
     */
    private suspend fun awaitRows(
        differ: AsyncPagingDataDiffer<SolvotixListItemUiState>,
        ready: (List<SolvotixListItemUiState?>) -> Boolean,
    ): List<SolvotixListItemUiState?> = withTimeout(10_000) {
        while (!ready(differ.snapshot().items)) delay(20)
        differ.snapshot().items
    }

    /**
     * Treats two items as the same and unchanged only when they are equal, which is enough because
     * the test reads snapshots and never binds views.
     */
    private object Same : DiffUtil.ItemCallback<SolvotixListItemUiState>() {
        override fun areItemsTheSame(oldItem: SolvotixListItemUiState, newItem: SolvotixListItemUiState) = oldItem == newItem
        override fun areContentsTheSame(oldItem: SolvotixListItemUiState, newItem: SolvotixListItemUiState) = oldItem == newItem
    }

    /**
     * The differ requires a ListUpdateCallback, but no adapter is attached here, so each update is
     * dropped while snapshot() still reflects the data.
     */
    private object NoUpdates : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = Unit
        override fun onRemoved(position: Int, count: Int) = Unit
        override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
        override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
    }
}
