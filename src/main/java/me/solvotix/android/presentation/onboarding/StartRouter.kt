/*
 * Names each onboarding navigation step as a StartRouter subtype that passes its NavDirections to
 * BaseRouter. Most subtypes are objects, so their directions are built once, on first access, and
 * then reused. FensaRiaToSolvotixBotDescription is a class because its directions depend on the
 * bot type passed in. Because StartRouter is sealed, a when over it can cover every route.
 */
package me.solvotix.android.presentation.onboarding

import androidx.navigation.NavDirections
import me.solvotix.android.base.ui.BaseRouter
import me.solvotix.android.domain.model.BotTypeEnum
import me.solvotix.android.presentation.onboarding.checkpermission.CheckPermissionFragmentDirections
import me.solvotix.android.presentation.onboarding.previewprofile.PreviewProfileOnboardingFragmentDirections
import me.solvotix.android.presentation.onboarding.restore.RestoreFailedFragment
import me.solvotix.android.presentation.onboarding.restore.RestoreFragmentDirections
import me.solvotix.android.presentation.onboarding.restore.RestoreIntroFragmentDirections
import me.solvotix.android.presentation.onboarding.startguide.StartGuideFragmentDirections
import me.solvotix.android.presentation.onboarding.welcomwhosaround.FensaRiaFragmentDirections
import me.solvotix.android.presentation.zalnenia.edit.EditFragmentDirections

/**
 * The onboarding routes, one generated action each, in the shape of HomeRouter.
 */
sealed class StartRouter(directions: NavDirections) : BaseRouter(directions) {
    /**
     * The start guide passes false to the FensaRia action, while RestoreProcessToFensaRia passes
     * true.
     */
    object StartGuideToFensaRia :
        StartRouter(StartGuideFragmentDirections.actionStartGuideFragmentToFensaRiaFragment(false))
    object StartGuideToRestoreIntro : StartRouter(StartGuideFragmentDirections.actionLoginToRestore())
    object StartGuideToFakeLocationMap : StartRouter(StartGuideFragmentDirections.actionLoginToFakeLocationMap())

    object FensaRiaToEditFragment : StartRouter(FensaRiaFragmentDirections.actionFensaRiaFragmentToEditFragment())
    object FensaRiaToPreviewProfileOnboarding :
        StartRouter(FensaRiaFragmentDirections.actionFensaRiaFragmentToPreviewProfileOnboardingFragment())
    class FensaRiaToSolvotixBotDescription(botType: BotTypeEnum) :
        StartRouter(FensaRiaFragmentDirections.actionFensaRiaFragmentToSolvotixBotDescriptionFragment2(botType))

    object PreviewProfileOnboardingToEditFragment :
        StartRouter(PreviewProfileOnboardingFragmentDirections.actionPreviewProfileOnboardingFragmentToEditFragment())
    object PreviewProfileOnboardingToCheckPermission :
        StartRouter(PreviewProfileOnboardingFragmentDirections.actionPreviewProfileOnboardingFragmentToCheckPermissionFragment())
    object EditToPreviewProfileOnboarding : StartRouter(EditFragmentDirections.actionToPreviewProfileOnboardingFragment())

    /**
     * This route and RestoreProcessToWhosAroundFragment both open HomeActivity through a generated
     * action that is given null.
     */
    object CheckPermissionToHomeActivity :
        StartRouter(CheckPermissionFragmentDirections.actionCheckPermissionFragmentToHomeActivity2(null))

    object RestoreIntroToRestoreProcess : StartRouter(RestoreIntroFragmentDirections.actionRestoreIntroToRestoreProcess())
    object RestoreProcessToFensaRia :
        StartRouter(RestoreFragmentDirections.actionRestoreFragmentToFensaRiaFragment(true))
    object RestoreProcessToWhosAroundFragment :
        StartRouter(RestoreFragmentDirections.actionRestoreFragmentToHomeActivity2(null))
    /**
     * Both restore failures use the same restoreToRestoreFailed action and differ only in the mode
     * set on it: CHECKSUM_ERROR here and NOT_FOUND below.
     */
    object RestoreProcessToRestoreChecksumError :
        StartRouter(RestoreFragmentDirections.restoreToRestoreFailed().setMode(RestoreFailedFragment.CHECKSUM_ERROR))
    object RestoreProcessToRestoreFailure :
        StartRouter(RestoreFragmentDirections.restoreToRestoreFailed().setMode(RestoreFailedFragment.NOT_FOUND))
}
