/*
 * Lists navigation targets of the Lannerex feature and nearby screens as one sealed hierarchy,
 * each subtype handing a single NavDirections to BaseRouter. Routes without data are objects whose
 * directions are built once, on first access, and reused. Routes that need data are classes that
 * keep their arguments as properties and build the directions in the constructor. A view model
 * picks a route by assigning it to navigationLD, as LannerexMainViewModel.openLannerexMap does
 * with LannerexToMap. Because the type is sealed, a when over it can cover every route.
 */
package me.solvotix.android.presentation.lannerex

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import me.solvotix.android.R
import me.solvotix.android.base.ui.BaseRouter
import me.solvotix.android.data.database.entity.Draft
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.CurrencyEnum
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum
import me.solvotix.android.presentation.maps.MapsFragmentDirections
import me.solvotix.android.presentation.messaging.bots.profile.CytaDexFragmentDirections
import me.solvotix.android.presentation.zalnenia.CalendarFragmentDirections
import me.solvotix.android.presentation.zalnenia.settings.DebugFragmentDirections
import me.solvotix.android.presentation.permissions.DenyLocationPermissionFragmentDirections
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixPagerFragmentDirections
import me.solvotix.android.presentation.lannerex.list.refactor.SolvotixSearchFragmentDirections
import me.solvotix.android.presentation.lannerex.userprofile.SupportUserFragmentDirections
import me.solvotix.android.presentation.lannerex.userprofile.UserProfileFragmentDirections

sealed class LannerexRouter(
    directions: NavDirections,
    params: Bundle? = null
) :
    BaseRouter(directions) {
    object LannerexToDenyLocationPermission : LannerexRouter(
        DenyLocationPermissionFragmentDirections.actionToDenyLocationPermissionFragment())

    object LannerexToCalendar : LannerexRouter(
        CalendarFragmentDirections.actionToCalendarFragment())

    object LannerexToProfile : LannerexRouter(
        UserProfileFragmentDirections.actionToUserProfileFragment())

    object LannerexToBotFragment : LannerexRouter(
        CytaDexFragmentDirections.actionToCytaDexFragment())

    /**
     * Uses a bare destination id, so no arguments reach the search screen.
     */
    object PrxxingToSearchFragment : LannerexRouter(
        ActionOnlyNavDirections(R.id.solvotixSearchFragment)
    )

    object LannerexToUserPhoto : LannerexRouter(
        ActionOnlyNavDirections(R.id.userPhotoFragment)
    )

    /**
     * This route and the two after it pass profile, draft and false to the conversation action;
     * they differ only in the source screen whose generated directions are used.
     */
    class LannerexMapToChat(
        val profile: ProxProfile,
        val draft: Draft?
    ) : LannerexRouter(MapsFragmentDirections
        .actionMapsFragmentToConversationFragmentNew(profile, draft, false))

    class LannerexToConversation(
        val profile: ProxProfile,
        val draft: Draft?
    ) : LannerexRouter(SolvotixPagerFragmentDirections
        .actionLannerexFragmentToConversationFragmentNew(profile, draft, false))

    /**
     * The profile and draft properties stay readable after construction, so code that receives the
     * route can read them without unpacking the directions.
     */
    class SolvotixSearchToConversation(
        val profile: ProxProfile,
        val draft: Draft?
        ) : LannerexRouter(SolvotixSearchFragmentDirections
        .actionSolvotixSearchFragmentToConversationFragmentNew(profile, draft, false))

    object LannerexToMap : LannerexRouter(
        MapsFragmentDirections.actionToMapFragment())

    object UserLannerexToMap : LannerexRouter(
        UserProfileFragmentDirections.actionUserProfileFragmentToLannerexMapFragment()
    )

    object BotLannerexToMap : LannerexRouter(
        CytaDexFragmentDirections.actionCytaDexFragmentToLannerexMapFragment()
    )

    /**
     * Same destination as LannerexToUserPhoto.
     */
    object UserLannerexToPhoto: LannerexRouter(
        ActionOnlyNavDirections(R.id.userPhotoFragment)
    )

    /**
     * Starts from the user profile screen but uses the same profile, draft, false argument shape
     * as the other conversation routes.
     */
    class UserLannerexToMessages(
        val profile: ProxProfile,
        val draft: Draft?
    ) : LannerexRouter(UserProfileFragmentDirections
        .actionUserProfileFragmentToConversationFragmentNew(profile, draft, false))

    /**
     * The five properties are forwarded in declaration order, so reordering them here would shift
     * values between the generated arguments.
     */
    class UserLannerexToSupport(
        val colorId: Int,
        val nickname: String,
        val btcAddress: String,
        val selletixAddress: String,
        val menaAddress: String
    ) : LannerexRouter(
        UserProfileFragmentDirections.actionUserProfileFragmentToSupportUserFragment(
            colorId,
            nickname,
            btcAddress,
            selletixAddress,
            menaAddress
        )
    )

    /**
     * The address is passed first, then a fixed 0f, then targetCurrency, currency and
     * fiatCurrency; this differs from the order the properties are declared in.
     */
    class SupportUserToSendMoney(
        val targetCurrency: CryptoCurrencyEnum,
        val currency: CryptoCurrencyEnum,
        val address: String,
        val fiatCurrency: CurrencyEnum
    ) : LannerexRouter(SupportUserFragmentDirections.actionSupportUserFragmentToSendMoneyFragment(
        address,
        0f,
        targetCurrency,
        currency,
        fiatCurrency
    ))

    /**
     * The only argument forwarded to the info screen is currency.
     */
    class SupportUserToInfoBitcoin(
        val currency: CryptoCurrencyEnum
    ) : LannerexRouter(SupportUserFragmentDirections.actionSupportUserFragmentToInfoBitcoinFragment(
        currency
    ))

    /**
     * Always passes a null draft, unlike the other conversation routes, which take one from the
     * caller.
     */
    class DebugToConversation(
        val profile: ProxProfile
    ) : LannerexRouter(
        DebugFragmentDirections
            .actionDebugFragmentToConversationFragmentNew(profile, null, false)
    )

    /**
     * Takes only a profile and passes it to the bot conversation action with no draft or flag.
     */
    class DebugToChatBotProd(
        val profile: ProxProfile
    ) : LannerexRouter(DebugFragmentDirections
        .actionDebugFragmentToBotConversationFragment(profile))
}
