/*
 * Routes of the home navigation graph are modelled as subclasses of HomeRouter, and each one wraps
 * the generated NavDirections for a single action. Routes whose actions take no arguments are
 * singleton objects. The others are classes built per navigation, because their directions carry
 * data such as a profile, a draft or message ids taken as constructor parameters. Routes are
 * handed on as BaseRouter values, which receive the prepared directions.
 */
package me.solvotix.android.presentation.home

import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import me.solvotix.android.base.ui.BaseRouter
import me.solvotix.android.data.database.entity.Draft
import me.solvotix.android.data.database.entity.ProxProfile
import me.solvotix.android.domain.model.BotTypeEnum
import me.solvotix.android.presentation.backup.AccountBackupActivityDirections
import me.solvotix.android.presentation.messaging.bots.BotConversationFragmentDirections
import me.solvotix.android.presentation.messaging.conversation.ConversationFragmentDirections
import me.solvotix.android.presentation.messaging.conversationlist.ConversationsFragmentDirections
import me.solvotix.android.presentation.messaging.conversationlist.SelectConversationFragmentDirections
import me.solvotix.android.presentation.messaging.conversationlist.ShareTextConversationFragmentDirections
import me.solvotix.android.presentation.zalnenia.settings.DebugFragmentDirections
import me.solvotix.android.presentation.whosaround.WhosAroundFragmentDirections

/**
 * Being sealed, the hierarchy lets a when over HomeRouter be exhaustive. The directions are fixed
 * at construction, so one instance always leads to the same action with the same arguments.
 */
sealed class HomeRouter(directions: NavDirections) : BaseRouter(directions) {
    object HomeToBackUp:
        HomeRouter(AccountBackupActivityDirections.actionToBackupActivity())

    /**
     * Hard-codes false in the argument position that the other conversation routes expose as
     * isNote.
     */
    class WhoIsAroundToConversation(profile: ProxProfile, draft: Draft?):
        HomeRouter(WhosAroundFragmentDirections.actionWhosAroundFragmentToConversationFragmentNew(profile, draft, false))

    /**
     * isNote defaults to false, so callers opening an ordinary conversation can leave it out.
     */
    class HomeToConversation(
        profile: ProxProfile,
        draft: Draft?,
        isNote: Boolean = false
    ):
        HomeRouter(
            ConversationsFragmentDirections
                .actionMessagesFragmentToConversationFragmentNew(profile, draft, isNote))

    /**
     * Bot conversations use a separate action that takes only the profile, with no draft and no
     * note flag.
     */
    class HomeToBotConversation(
        profile: ProxProfile
    ):
        HomeRouter(
            ConversationsFragmentDirections
                .actionMessagesFragmentToBotConversationFragment(profile))

    class SelectConversation(messages: IntArray):
        HomeRouter(ConversationFragmentDirections
            .actionConversationFragmentNewToSelectConversationFragment(messages))
    /**
     * Leads from the share-text screen back to the messages list; ConversationsDialogShare does
     * the same from the select-conversation screen.
     */
    object ConversationsDialog:
        HomeRouter(ShareTextConversationFragmentDirections
            .actionShareTextConversationFragmentToMessagesFragment())

    class ShareTextConversationToConversation(profile: ProxProfile, draft: Draft?, isNote: Boolean = false):
        HomeRouter(ShareTextConversationFragmentDirections
            .actionShareTextConversationFragmentToConversationFragmentNew(profile, draft, isNote))
    object ConversationsDialogShare:
        HomeRouter(SelectConversationFragmentDirections
            .actionSelectConversationFragmentToMessagesFragment())

    class SelectConversationToConversationFragment(profile: ProxProfile, draft: Draft?, isNote: Boolean = false):
        HomeRouter(SelectConversationFragmentDirections
            .actionSelectConversationFragmentToConversationFragmentNew(profile, draft, isNote))

    object ConversationToUserProfile:
        HomeRouter(ConversationFragmentDirections.actionConversationFragmentNewToUserProfileFragment())
    object BotConversationToUserProfile:
        HomeRouter(BotConversationFragmentDirections.actionBotConversationFragmentToUserProfileFragment())
    object BotConversationToCytaDex:
        HomeRouter(BotConversationFragmentDirections.actionBotConversationFragmentToCytaDexFragment())
    /**
     * Unlike the other routes, its arguments are kept as public properties, so code holding this
     * route can read the colour, nickname and addresses without unpacking the directions.
     */
    class ConversationToSupport(
        val colorId: Int,
        val nickname: String,
        val btcAddress: String,
        val selletixAddress: String,
        val menaAddress: String): HomeRouter(
        ConversationFragmentDirections.actionConversationFragmentNewToSupportUserFragment(
            colorId, nickname, btcAddress, selletixAddress, menaAddress))

    object WhoIsAroundToRemoteCytaDex:
        HomeRouter(WhosAroundFragmentDirections.actionWhosAroundFragmentToCytaDexFragment())
    object WhoIsAroundToUserProfile:
        HomeRouter(WhosAroundFragmentDirections.actionWhosAroundFragmentToUserProfileFragment())

    class WhoIsAroundToSolvotixBotDescription(botType: BotTypeEnum):
        HomeRouter(WhosAroundFragmentDirections.actionWhosAroundFragmentToSolvotixBotDescriptionFragment(botType))

    object WhoIsAroundToDebugMenu:
        HomeRouter(WhosAroundFragmentDirections.actionWhosAroundFragmentToDebugFragment())
    /**
     * The region points are converted to an array because the generated action takes LatLng values
     * as an array argument rather than a list.
     */
    class DebugMenuToRegionMap(date: String, regionName: String, regionPoints: List<LatLng>):
        HomeRouter(
            DebugFragmentDirections.actionDebugFragmentToRegionesMapFragment(
                date,
                regionName,
                regionPoints.toTypedArray()
            )
        )
    object DebugMenuToSetupLocationFragment:
        HomeRouter(DebugFragmentDirections.actionDebugFragmentToDebugFakeLocationMap())
    object WhoISAroundToDenyLocationPermission:
        HomeRouter(WhosAroundFragmentDirections.actionWhosAroundFragmentToDenyLocationPermissionFragment())
}
