/*
 * Defines the navigation routes for this feature: each subclass wraps one generated navigation
 * action, and BaseRouter receives that action along with the optional bundle. Routes with no
 * arguments are singleton objects. Routes that carry data are classes, built once per navigation,
 * whose constructor values go into the generated action. The route names mostly begin with
 * ZalneNia, but the generated directions class in each constructor decides which screen the action
 * starts from.
 */
package me.solvotix.android.presentation.zalnenia

import android.os.Bundle

import androidx.navigation.NavDirections

import me.solvotix.android.base.ui.BaseRouter
import me.solvotix.android.data.database.entity.Draft
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CourseCurrencyData
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.domain.model.wallet.LannerexBalanceData
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData
import me.solvotix.android.presentation.zalnenia.additionalbackup.AdditionalBackupFragmentDirections
import me.solvotix.android.presentation.zalnenia.edit.EditFragmentDirections
import me.solvotix.android.presentation.zalnenia.edit.PreviewSolvotixFragmentDirections
import me.solvotix.android.presentation.zalnenia.edit.photo.MyPhotoFragmentDirections
import me.solvotix.android.presentation.zalnenia.edit.photo.PhotoEditorFragmentDirections
import me.solvotix.android.presentation.zalnenia.headline.helpbackup.HelpBackupFragmentDirections
import me.solvotix.android.presentation.zalnenia.sendmoney.SendMoneyFragmentDirections
import me.solvotix.android.presentation.zalnenia.settings.SettingsFragmentDirections
import me.solvotix.android.presentation.zalnenia.wallet.alltransactions.AllTransactionsFragmentDirections
import me.solvotix.android.presentation.zalnenia.wallet.infobitcoin.InfoBitcoinFragmentDirections
import me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward.SelletixRewardsFragmentDirections
import me.solvotix.android.presentation.whosaround.WhosAroundFragmentDirections

/**
 * The bundle defaults to null, and every route below passes only directions, so BaseRouter always
 * gets a null bundle from this file.
 */
abstract class ZalneNiaRouter(
    directions: NavDirections,
    bundle: Bundle? = null
) : BaseRouter(directions, bundle) {

    object ZalneNiaToEditProfile : ZalneNiaRouter(ZalneNiaFragmentDirections.actionZalneNiaToEdit())

    /**
     * The action comes from EditFragmentDirections, so this route starts on the edit screen, not
     * the main one its prefix suggests.
     */
    object ZalneNiaToMyPhoto : ZalneNiaRouter(EditFragmentDirections.actionEditFragmentToMyPhotoFragment())

    object ZalneNiaFromMyPhotoToPhotoEditor :
        ZalneNiaRouter(MyPhotoFragmentDirections.actionMyPhotoFragmentToPhotoEditorFragment())

    object ZalneNiaFromEditToPhotoEditor :
        ZalneNiaRouter(EditFragmentDirections.actionEditFragmentToPhotoEditorFragment())

    /**
     * This route and ZalneNiaSaveResult lead back to the main screen from the edit screen and the
     * preview screen.
     */
    object ZalneNiaFromEditToMain : ZalneNiaRouter(EditFragmentDirections.actionEditFragmentToZalneNiaFragment())

    /**
     * The action goes from the photo editor back to the edit screen. It carries no data, so any
     * saved photo must reach the edit screen some other way.
     */
    object ZalneNiaSavePhoto : ZalneNiaRouter(PhotoEditorFragmentDirections.actionPhotoEditorFragmentToEditFragment())

    object ZalneNiaSaveResult : ZalneNiaRouter(PreviewSolvotixFragmentDirections.actionPreviewSolvotixFragmentToZalneNiaFragment())

    object ZalneNiaFromMainToPreview :
        ZalneNiaRouter(ZalneNiaFragmentDirections.actionZalneNiaFragmentToPreviewSolvotixFragment())

    object ZalneNiaFromPreviewToEdit : ZalneNiaRouter(PreviewSolvotixFragmentDirections.actionPreviewSolvotixFragmentToEditFragment())

    object ZalneNiaToSettings : ZalneNiaRouter(ZalneNiaFragmentDirections.actionZalneNiaFragmentToSettingsFragment())

    object ZalneNiaFromSettingsToWhySolvotix : ZalneNiaRouter(SettingsFragmentDirections.actionSettingsFragmentToWhySolvotixFragment())

    object ZalneNiaFromSettingsToChangeLanguage : ZalneNiaRouter(SettingsFragmentDirections.actionSettingsFragmentToSelectLanguageFragment())

    /**
     * The amount is narrowed with toFloat() because the generated action takes a Float. Digits
     * beyond Float precision are lost: 16777217.0 arrives as 16777216.0. A null recipientAddress
     * is passed through unchanged.
     */
    class ZalneNiaToSendMoney(
        val recipientAddress: String?,
        val amount: Double,
        val targetCurrency: CryptoCurrencyEnum,
        val cryptoCurrency: CryptoCurrencyEnum,
        val fiatCurrency: CurrencyEnum
    ) : ZalneNiaRouter(
        ZalneNiaFragmentDirections.actionZalneNiaFragmentToSendMoneyFragment(
            recipientAddress,
            amount.toFloat(),
            targetCurrency,
            cryptoCurrency,
            fiatCurrency
        )
    )

    /**
     * The currency is kept as a property and also passed as the action's only argument.
     */
    class ZalneNiaToReceiveMoney(
        val cryptoCurrency: CryptoCurrencyEnum
    ) : ZalneNiaRouter(ZalneNiaFragmentDirections.actionZalneNiaFragmentToReceiveMoneyFragment(cryptoCurrency))

    class ZalneNiaToInfoBitcoin(
        val cryptoCurrency: CryptoCurrencyEnum
    ) : ZalneNiaRouter(ZalneNiaFragmentDirections.actionZalneNiaFragmentToInfoBitcoinFragment(cryptoCurrency))

    /**
     * This route takes no arguments but is declared as a class, so each use builds a new instance
     * with a fresh action.
     */
    class ZalneNiaToSelletixRewards :
        ZalneNiaRouter(ZalneNiaFragmentDirections.actionZalneNiaFragmentToSelletixRewardsFragment())

    object ZalneNiaToHelpBackup :
        ZalneNiaRouter(ZalneNiaFragmentDirections.actionZalneNiaFragmentToHelpBackupFragment())

    object ZalneNiaToAdditionalBackup :
        ZalneNiaRouter(ZalneNiaFragmentDirections.actionZalneNiaFragmentToAdditionalBackupFragment())

    object ZalneNiaToBackup :
        ZalneNiaRouter(ZalneNiaFragmentDirections.actionZalneNiaFragmentToBackupWordsFragment())

    object ZalneNiaToDenyLocationPermission :
        ZalneNiaRouter(ZalneNiaFragmentDirections.actionZalneNiaFragmentToDenyLocationPermissionFragment())

    /**
     * This route and HelpBackupToBackupWordsFragment both lead to the backup words screen, one
     * from each backup help screen.
     */
    object AdditionalBackupToBackupWordsFragment :
        ZalneNiaRouter(AdditionalBackupFragmentDirections.actionAdditionalBackupFragmentToBackupWordsFragment())

    /**
     * Built from WhosAroundFragmentDirections, so this action comes from that screen's generated
     * directions, not ZalneNiaFragment's.
     */
    object ToZalneNia :
        ZalneNiaRouter(WhosAroundFragmentDirections.actionToZalneNia())

    object HelpBackupToBackupWordsFragment :
        ZalneNiaRouter(HelpBackupFragmentDirections.actionHelpBackupFragmentToBackupWordsFragment())

    /**
     * The constructor order is rate, currency, address, but the generated action takes address
     * first. The reordering here keeps callers in constructor order.
     */
    class ZalneNiaToAllTransactions(
        val currentExchangeRate: CourseCurrencyData,
        val cryptocurrency: CryptoCurrencyEnum,
        val address: String
    ) : ZalneNiaRouter(
        ZalneNiaFragmentDirections.actionZalneNiaFragmentToAllTransactionsFragment(
            address, currentExchangeRate, cryptocurrency
        )
    )

    /**
     * The leading true is fixed for every use of this route. The currency is a String here, not
     * the CryptoCurrencyEnum used by the wallet routes above.
     */
    class ZalneNiaToTransactionDetails(
        val currentExchangeRate: CourseCurrencyData,
        val currentTransaction: WalletTransactionInfoData,
        val cryptoCurrency: String,
        val address: String
    ) : ZalneNiaRouter(
        ZalneNiaFragmentDirections.actionZalneNiaFragmentToTransactionDetailsFragment(
            true,
            currentExchangeRate,
            currentTransaction,
            cryptoCurrency,
            address
        )
    )

    /**
     * Despite the name, this uses the action to the transaction success screen from the send-money
     * screen. Unlike the two details routes, it passes no leading boolean.
     */
    class ZalneNiaSendMoneyToTransactionDetails(
        val currentExchangeRate: CourseCurrencyData,
        val currentTransaction: WalletTransactionInfoData,
        val cryptoCurrency: String,
        val address: String
    ) : ZalneNiaRouter(
        SendMoneyFragmentDirections.actionSendMoneyFragmentToTransactionSuccessFragment(
            currentExchangeRate,
            currentTransaction,
            cryptoCurrency,
            address,
        )
    )

    /**
     * Same arguments and fixed leading true as ZalneNiaToTransactionDetails, but the route starts
     * from the all-transactions screen.
     */
    class AllTransactionToTransactionDetails(
        val currentExchangeRate: CourseCurrencyData,
        val currentTransaction: WalletTransactionInfoData,
        val cryptoCurrency: String,
        val address: String
    ) : ZalneNiaRouter(
        AllTransactionsFragmentDirections.actionAllTransactionsFragmentToTransactionDetailsFragment(
            true,
            currentExchangeRate,
            currentTransaction,
            cryptoCurrency,
            address
        )
    )

    /**
     * This and the next two routes start on the settings screen, so their actions come from
     * SettingsFragmentDirections.
     */
    object SettingToSetPinCode :
        ZalneNiaRouter(SettingsFragmentDirections.actionSettingsFragmentToSetPinCodeFragment())

    object SettingToShareLogs :
        ZalneNiaRouter(SettingsFragmentDirections.actionSettingsFragmentToShareLogsFragment())

    object SettingToSelletixRewards :
        ZalneNiaRouter(SettingsFragmentDirections.actionSettingsFragmentToSelletixRewardsFragment())

    /**
     * The balance data is kept as a property and passed as the action's single argument.
     */
    class ZalneNiaToMadeProxxings(
        val lannerexBalanceData: LannerexBalanceData
    ) : ZalneNiaRouter(ZalneNiaFragmentDirections.actionZalneNiaFragmentToMadeProxxingsFragment(lannerexBalanceData))

    /**
     * This route and InfoBitcoinToCountries reach the countries screen with the same single
     * currency argument, starting from different screens.
     */
    class SelletixRewardToCountries(
        val cryptoCurrency: CryptoCurrencyEnum
    ) : ZalneNiaRouter(
        SelletixRewardsFragmentDirections.actionSelletixRewardsFragmentToCountriesFragment(
            cryptoCurrency
        )
    )

    class InfoBitcoinToCountries(
        val cryptoCurrency: CryptoCurrencyEnum
    ) : ZalneNiaRouter(
        InfoBitcoinFragmentDirections.actionInfoBitcoinFragmentToCountriesFragment(
            cryptoCurrency
        )
    )

    /**
     * The draft is a plain constructor parameter, not a val, so it is only passed to the action
     * and is not readable later. A null draft is allowed. The trailing false is fixed for every
     * use.
     */
    class SelletixRewardToConversation(
        val profile: ProxProfile,
        draft: Draft?,
    ) : ZalneNiaRouter(
        SelletixRewardsFragmentDirections.actionSelletixRewardsFragmentToConversationFragmentNew(
            profile,
            draft,
            false
        )
    )

    /**
     * This route opens the user profile from the rewards screen and carries no profile argument.
     */
    object SelletixRewardToUserProfile :
        ZalneNiaRouter(SelletixRewardsFragmentDirections.actionSelletixRewardsFragmentToUserProfileFragment())
}
