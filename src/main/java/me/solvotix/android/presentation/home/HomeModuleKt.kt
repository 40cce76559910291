/*
 * Registers the home, map, list, backup, debug and messaging dependencies as a Koin module, so
 * screens can resolve their interactors, adapters, mappers, date-grouping strategies and view
 * models from one place. The file-level suppression allows access to Koin members that are not
 * public API, such as the BeanDefinition constructor, `rootScope`, `definitions`, `addDefinition`
 * and `makeOptions`. Every entry is built against `rootScope`, with no qualifier and an empty
 * secondary-type list. The interactors, data-source factories, adapters, mappers and utilities are
 * added straight to the module's definition set. The view models are handed to `BeanPairRegistrar`
 * instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package me.solvotix.android.presentation.home

import me.solvotix.android.base.ui.managers.MapMarkerManager
import me.solvotix.android.data.bots.FetchBotManager
import me.solvotix.android.domain.usecase.BlindHandshakesInteractor
import me.solvotix.android.domain.usecase.EncryptedPrefsInteractor
import me.solvotix.android.domain.usecase.GetAllMarkersInteractor
import me.solvotix.android.domain.usecase.GetDiscoveryByIdInteractor
import me.solvotix.android.domain.usecase.GetDiscoveryByProfileIdInteractor
import me.solvotix.android.domain.usecase.GetNumberOfUniqueProxxings
import me.solvotix.android.domain.usecase.LocationCountInteractor
import me.solvotix.android.domain.usecase.LogoutUseCase
import me.solvotix.android.domain.usecase.SelletixRewardInteractor
import me.solvotix.android.domain.usecase.messaging.interactor.UnreadConversationsCountInteractor
import me.solvotix.android.presentation.backup.successfully.BackupSuccessfullyViewModel
import me.solvotix.android.presentation.backup.verification.BackupVerificationViewModel
import me.solvotix.android.presentation.backup.verifyinfo.BackupVerifyInfoViewModel
import me.solvotix.android.presentation.backup.words.BackupWordsViewModel
import me.solvotix.android.presentation.home.bottom.BottomNavigationViewModel
import me.solvotix.android.presentation.maps.MapsViewModel
import me.solvotix.android.presentation.maps.regiones.RegionsMapViewModel
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexViewModel
import me.solvotix.android.presentation.zalnenia.settings.DebugViewModel
import me.solvotix.android.presentation.zalnenia.settings.debuglocation.DebugFakeLocationMapViewModel
import me.solvotix.android.presentation.zalnenia.wallet.distribution.MadeProxxingsViewModel
import me.solvotix.android.presentation.onboarding.welcomwhosaround.FensaRiaViewModel
import me.solvotix.android.presentation.lannerex.LannerexMainViewModel
import me.solvotix.android.presentation.lannerex.list.ListViewModel
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixListViewModel
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixSearchViewModel
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.LocationsSolvotixListAdapter
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.SolvotixListAdapter
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.factory.DefaultSolvotixListViewHolderFactory
import me.solvotix.android.presentation.lannerex.list.refactor.adapter.viewholder.factory.SolvotixListViewHolderFactory
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.LocationsDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.SolvotixListUiStateDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.datasource.ProxxingsDataSource
import me.solvotix.android.presentation.lannerex.list.refactor.utils.PermissionChecker
import me.solvotix.android.presentation.lannerex.list.refactor.utils.SolvotixListAutoScroller
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DatetimePeriodGroupDurationResolver
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DatetimePeriodResolver
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.DayDatetimePeriodGroupDurationStrategy
import me.solvotix.android.presentation.lannerex.list.refactor.utils.date.PartOfDayDatetimePeriodGroupDurationStrategy
import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.DateHeaderSolvotixListItemUiStateMapper
import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.LocationSolvotixListItemUiStateMapper
import me.solvotix.android.presentation.lannerex.list.refactor.utils.mapper.ProfileSolvotixListItemUiStateMapper
import me.solvotix.android.presentation.lannerex.userprofile.LannerexMapViewModel
import me.solvotix.android.presentation.lannerex.userprofile.SupportUserViewModel
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileViewModel
import me.solvotix.android.presentation.whosaround.WhosAroundViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.dsl.module
import scoperesolver.BeanBinder
import scoperesolver.BeanPairRegistrar

/**
 * Builds the module's 47 entries. The fourth argument of each `BeanDefinition` is the function
 * that creates the instance, and the fifth argument sets its lifetime. All but one use
 * `Kind.Factory`, so every lookup returns a new object. `FetchBotManager` is the only
 * `Kind.Single`, so one instance is created and shared, and it is the only entry given a
 * two-argument `makeOptions`. `DefaultSolvotixListViewHolderFactory` goes to `BeanBinder.bind`
 * together with the `SolvotixListViewHolderFactory` class. The twenty view-model definitions, from
 * `BottomNavigationViewModel` to `MadeProxxingsViewModel`, each pass the same definition twice to
 * `BeanPairRegistrar.register`. All other entries go to `definitions.addDefinition`.
 */
val homeModule: Module = module(moduleDeclaration = {
    val definition = BeanDefinition(rootScope, BlindHandshakesInteractor::class, null, BlindHandshakesInteractorDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition)
    val definition2 = BeanDefinition(rootScope, LogoutUseCase::class, null, LogoutUseCaseDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition2)
    val definition3 = BeanDefinition(rootScope, MapMarkerManager::class, null, MapMarkerManagerDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition3)
    val definition4 = BeanDefinition(rootScope, GetAllMarkersInteractor::class, null, GetAllMarkersInteractorFactory, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition4)
    val definition5 = BeanDefinition(rootScope, LocationCountInteractor::class, null, LocationCountInteractorFactory, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition5)
    val definition6 = BeanDefinition(rootScope, EncryptedPrefsInteractor::class, null, EncryptedPrefsInteractorFactory, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition6)
    val definition7 = BeanDefinition(rootScope, UnreadConversationsCountInteractor::class, null, UnreadConversationsCountInteractorFactory, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition7)
    val definition8 = BeanDefinition(rootScope, GetDiscoveryByIdInteractor::class, null, GetDiscoveryByIdInteractorFactory, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition8)
    val definition9 = BeanDefinition(rootScope, GetDiscoveryByProfileIdInteractor::class, null, GetDiscoveryByProfileIdInteractorDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition9)
    val definition10 = BeanDefinition(rootScope, SelletixRewardInteractor::class, null, SelletixRewardInteractorFactory, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition10)
    val definition11 = BeanDefinition(rootScope, GetNumberOfUniqueProxxings::class, null, GetNumberOfUniqueProxxingsDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition11)
    val definition12 = BeanDefinition(rootScope, LocationsDataSource.Factory::class, null, LocationsDataSourceFactoryDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition12)
    val definition13 = BeanDefinition(rootScope, ProxxingsDataSource.Factory::class, null, ProxxingsDataSourceFactoryDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition13)
    val definition14 = BeanDefinition(rootScope, DefaultSolvotixListViewHolderFactory::class, null, DefaultSolvotixListViewHolderFactoryDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanBinder.bind(this, definition14, SolvotixListViewHolderFactory::class.java, definition14)
    val definition15 = BeanDefinition(rootScope, LocationsSolvotixListAdapter::class, null, LocationsSolvotixListAdapterDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition15)
    val definition16 = BeanDefinition(rootScope, SolvotixListAdapter::class, null, SolvotixListAdapterDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition16)
    val definition17 = BeanDefinition(rootScope, SolvotixListAutoScroller::class, null, SolvotixListAutoScrollerDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition17)
    val definition18 = BeanDefinition(rootScope, LocationSolvotixListItemUiStateMapper::class, null, LocationSolvotixListItemUiStateMapperDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition18)
    val definition19 = BeanDefinition(rootScope, DateHeaderSolvotixListItemUiStateMapper::class, null, DateHeaderSolvotixListItemUiStateMapperDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition19)
    val definition20 = BeanDefinition(rootScope, ProfileSolvotixListItemUiStateMapper::class, null, ProfileSolvotixListItemUiStateMapperDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition20)
    val definition21 = BeanDefinition(rootScope, SolvotixListUiStateDataSource::class, null, SolvotixListUiStateDataSourceDefinition, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition21)
    val definition22 = BeanDefinition(rootScope, DatetimePeriodResolver::class, null, DatetimePeriodResolverFactory, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition22)
    val definition23 = BeanDefinition(rootScope, DayDatetimePeriodGroupDurationStrategy::class, null, DayDatetimePeriodGroupDurationStrategyFactory, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition23)
    val definition24 = BeanDefinition(rootScope, PartOfDayDatetimePeriodGroupDurationStrategy::class, null, PartOfDayDatetimePeriodGroupDurationStrategyFactory, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition24)
    val definition25 = BeanDefinition(rootScope, DatetimePeriodGroupDurationResolver::class, null, DatetimePeriodGroupDurationResolverFactory, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition25)
    val definition26 = BeanDefinition(rootScope, PermissionChecker::class, null, PermissionCheckerFactory, Kind.Factory, emptyList(), makeOptions(false))
    definitions.addDefinition(definition26)
    val definition27 = BeanDefinition(rootScope, FetchBotManager::class, null, FetchBotManagerFactory, Kind.Single, emptyList(), makeOptions(false, false))
    definitions.addDefinition(definition27)
    val definition28 = BeanDefinition(rootScope, BottomNavigationViewModel::class, null, BottomNavigationViewModelFactory, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition28, definition28)
    val definition29 = BeanDefinition(rootScope, LannerexMainViewModel::class, null, LannerexMainViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition29, definition29)
    val definition30 = BeanDefinition(rootScope, UserProfileViewModel::class, null, UserProfileViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition30, definition30)
    val definition31 = BeanDefinition(rootScope, CytaDexViewModel::class, null, CytaDexViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition31, definition31)
    val definition32 = BeanDefinition(rootScope, LannerexMapViewModel::class, null, LannerexMapViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition32, definition32)
    val definition33 = BeanDefinition(rootScope, WhosAroundViewModel::class, null, WhosAroundViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition33, definition33)
    val definition34 = BeanDefinition(rootScope, FensaRiaViewModel::class, null, FensaRiaViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition34, definition34)
    val definition35 = BeanDefinition(rootScope, BackupWordsViewModel::class, null, BackupWordsViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition35, definition35)
    val definition36 = BeanDefinition(rootScope, BackupSuccessfullyViewModel::class, null, BackupSuccessfullyViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition36, definition36)
    val definition37 = BeanDefinition(rootScope, BackupVerifyInfoViewModel::class, null, BackupVerifyInfoViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition37, definition37)
    val definition38 = BeanDefinition(rootScope, BackupVerificationViewModel::class, null, BackupVerificationViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition38, definition38)
    val definition39 = BeanDefinition(rootScope, MapsViewModel::class, null, MapsViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition39, definition39)
    val definition40 = BeanDefinition(rootScope, RegionsMapViewModel::class, null, RegionsMapViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition40, definition40)
    val definition41 = BeanDefinition(rootScope, ListViewModel::class, null, ListViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition41, definition41)
    val definition42 = BeanDefinition(rootScope, SolvotixListViewModel::class, null, SolvotixListViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition42, definition42)
    val definition43 = BeanDefinition(rootScope, SolvotixSearchViewModel::class, null, SolvotixSearchViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition43, definition43)
    val definition44 = BeanDefinition(rootScope, DebugViewModel::class, null, DebugViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition44, definition44)
    val definition45 = BeanDefinition(rootScope, DebugFakeLocationMapViewModel::class, null, DebugFakeLocationMapViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition45, definition45)
    val definition46 = BeanDefinition(rootScope, SupportUserViewModel::class, null, SupportUserViewModelDefinition, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition46, definition46)
    val definition47 = BeanDefinition(rootScope, MadeProxxingsViewModel::class, null, MadeProxxingsViewModelFactory, Kind.Factory, emptyList(), makeOptions(false))
    BeanPairRegistrar.register(this, definition47, definition47)
})
