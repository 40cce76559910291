/*
 * Registers the presentation layer's screen view models, a QR generator and a network fee view
 * builder with Koin, so that screens can obtain each one by its type. Each entry pairs a type with
 * a ready-made definition value. Koin calls that value inside the requesting scope, with any
 * parameters the caller passes, to build the instance. View models are created per owner and held
 * by Android's ViewModel store. The QR generator is one lazily built shared instance, and the view
 * builder is rebuilt on every request. Nothing here resolves until this module is loaded into a
 * started Koin application.
 */
package me.solvotix.android.presentation.zalnenia

import me.solvotix.android.presentation.zalnenia.additionalbackup.AdditionalBackupViewModel
import me.solvotix.android.presentation.zalnenia.base.BottomSheepPinCodeViewModel
import me.solvotix.android.presentation.zalnenia.base.QrGenerator
import me.solvotix.android.presentation.zalnenia.edit.EditSolvotixViewModel
import me.solvotix.android.presentation.zalnenia.edit.PreviewSolvotixViewModel
import me.solvotix.android.presentation.zalnenia.edit.photo.MyPhotoViewModel
import me.solvotix.android.presentation.zalnenia.edit.photo.PhotoEditorViewModel
import me.solvotix.android.presentation.zalnenia.headline.SolvotixTabViewModel
import me.solvotix.android.presentation.zalnenia.headline.helpbackup.HelpBackupViewModel
import me.solvotix.android.presentation.zalnenia.receivemoney.ReceiveMoneyViewModel
import me.solvotix.android.presentation.zalnenia.sendmoney.BottomSheetNetworkFeeChoiceViewModel
import me.solvotix.android.presentation.zalnenia.sendmoney.NetworkFeeChoiceViewBuilder
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyViewModel
import me.solvotix.android.presentation.zalnenia.settings.SettingsViewModel
import me.solvotix.android.presentation.zalnenia.settings.WhySolvotixViewModel
import me.solvotix.android.presentation.zalnenia.settings.setpincode.SetPinCodeViewModel
import me.solvotix.android.presentation.zalnenia.settings.sharelogs.ShareLogsViewModel
import me.solvotix.android.presentation.zalnenia.wallet.africanbitcoin.AfricanBitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.alltransactions.AllTransactionsViewModel
import me.solvotix.android.presentation.zalnenia.wallet.belnovan.BelnoVanTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.bitcoin.BitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.belvoto.BelvoToTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.countries.CountriesViewModel
import me.solvotix.android.presentation.zalnenia.wallet.talsavia.FrancoGermanBitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.indopacificbitcoin.IndoPacificBitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.infobitcoin.InfoBitcoinViewModel
import me.solvotix.android.presentation.zalnenia.wallet.latinbitcoin.LatinBitcoinTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.newtransaction.NewTransactionViewModel
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.JaltaTraTabViewModel
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.helprubtc.HelpSelletixViewModel
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardsViewModel
import me.solvotix.android.presentation.zalnenia.wallet.transactiondetails.TransactionDetailsViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin keys each definition by its class. Each type appears once in this module, and declaring the
 * same type again in another loaded module would clash with the entry here.
 */
val zalneNiaModule = module {
    // The definitions come as a plain value, a value named with Definition, or an instance
    // property on a Factory holder. Koin only needs each one to be a function from scope and
    // parameters to the object. Any of these forms can therefore be swapped for another without
    // changing the screens that request the type.
    viewModel<ZalneNiaViewModel>(definition = ZalneNiaViewModelDefinition)
    viewModel<EditSolvotixViewModel>(definition = EditSolvotixViewModelFactory)
    viewModel<SolvotixTabViewModel>(definition = SolvotixTabViewModelFactory)
    viewModel<HelpBackupViewModel>(definition = HelpBackupViewModelFactory.instance)
    viewModel<AdditionalBackupViewModel>(definition = AdditionalBackupViewModelFactory.instance)
    viewModel<MyPhotoViewModel>(definition = MyPhotoViewModelFactory.instance)
    viewModel<PhotoEditorViewModel>(definition = PhotoEditorViewModelFactory.instance)
    viewModel<PreviewSolvotixViewModel>(definition = PreviewSolvotixViewModelFactory.instance)
    // This type and the main view model are referenced without imports, so they must resolve from
    // this same package.
    viewModel<CalendarViewModel>(definition = CalendarViewModelDefinition)
    viewModel<BitcoinTabViewModel>(definition = BitcoinTabViewModelFactory)
    viewModel<JaltaTraTabViewModel>(definition = JaltaTraTabViewModelFactory)
    viewModel<BelnoVanTabViewModel>(definition = BelnoVanTabViewModelFactory)
    viewModel<AfricanBitcoinTabViewModel>(definition = AfricanBitcoinTabViewModelFactory.instance)
    viewModel<BelvoToTabViewModel>(definition = BelvoToTabViewModelFactory.instance)
    viewModel<IndoPacificBitcoinTabViewModel>(definition = IndoPacificBitcoinTabViewModelFactory.instance)
    viewModel<DraviTecTabViewModel>(definition = DraviTecTabViewModelFactory.instance)
    viewModel<LatinBitcoinTabViewModel>(definition = LatinBitcoinTabViewModelDefinition)
    viewModel<FrancoGermanBitcoinTabViewModel>(definition = FrancoGermanBitcoinTabViewModelDefinition)
    viewModel<AllTransactionsViewModel>(definition = AllTransactionsViewModelDefinition)
    viewModel<TransactionDetailsViewModel>(definition = TransactionDetailsViewModelDefinition)
    viewModel<NewTransactionViewModel>(definition = NewTransactionViewModelDefinition)
    viewModel<HelpSelletixViewModel>(definition = HelpSelletixViewModelDefinition)
    viewModel<InfoBitcoinViewModel>(definition = InfoBitcoinViewModelDefinition)
    viewModel<SelletixRewardsViewModel>(definition = SelletixRewardsViewModelDefinition)
    viewModel<CountriesViewModel>(definition = CountriesViewModelDefinition)
    // A view model requested by a fragment through Koin's viewModel helpers survives configuration
    // changes. A rotation returns the same instance rather than calling the definition again.
    viewModel<SendMoneyViewModel>(definition = SendMoneyViewModelFactory)
    viewModel<BottomSheetNetworkFeeChoiceViewModel>(definition = BottomSheetNetworkFeeChoiceViewModelFactory)
    viewModel<ReceiveMoneyViewModel>(definition = ReceiveMoneyViewModelFactory)
    viewModel<SettingsViewModel>(definition = SettingsViewModelFactory)
    viewModel<WhySolvotixViewModel>(definition = WhySolvotixViewModelFactory)
    viewModel<SetPinCodeViewModel>(definition = SetPinCodeViewModelFactory)
    viewModel<ShareLogsViewModel>(definition = ShareLogsViewModelFactory)
    // Pin code entry and pin code setup are separate types, so each screen gets its own instance
    // and no state is shared between them.
    viewModel<BottomSheepPinCodeViewModel>(definition = BottomSheepPinCodeViewModelFactory)
    // With createdAtStart false, the generator is built on the first request, not when Koin
    // starts. Every later request gets that same object, so it must tolerate use from several
    // screens. With override false, a second QrGenerator definition from another module is
    // rejected rather than silently replacing this one.
    single<QrGenerator>(createdAtStart = false, override = false, definition = QrGeneratorFactory)
    // A factory entry builds a new builder on every injection. Two screens, or two injections in
    // one screen, never share builder state, unlike the fee choice view model above, which lives
    // as long as its owner.
    factory<NetworkFeeChoiceViewBuilder>(definition = NetworkFeeChoiceViewBuilderFactory)
}
