/*
 * Lists each navigation step of the backup flow as a fixed router object, which passes one
 * generated NavDirections action to BaseRouter.
 */
package me.solvotix.android.presentation.backup

import androidx.navigation.NavDirections
import me.solvotix.android.base.ui.BaseRouter
import me.solvotix.android.presentation.backup.successfully.BackupSuccessfullyFragmentDirections
import me.solvotix.android.presentation.backup.verification.BackupVerificationFragmentDirections
import me.solvotix.android.presentation.backup.verifyinfo.BackupVerifyIntroFragmentDirections
import me.solvotix.android.presentation.backup.words.BackupWordsFragmentDirections

sealed class BackupRouter(directions: NavDirections) : BaseRouter(directions) {
    /**
     * Each route takes its action from the Directions class named after its destination, not the
     * screen named first. For example, WordsToVerifyIntro uses
     * BackupVerifyIntroFragmentDirections.
     */
    object WordsToVerifyIntro: BackupRouter(BackupVerifyIntroFragmentDirections.actionToBackupVerifyIntroFragment())
    object VerifyIntroToWords: BackupRouter(BackupWordsFragmentDirections.actionToBackupWordsFragment())
    object VerifyIntroToVerification: BackupRouter(BackupVerificationFragmentDirections.actionToBackupVerificationFragment())
    /**
     * This action comes from BackupSuccessfullyFragment's own Directions class, even though its
     * name points to a verification-finished fragment.
     */
    object VerificationToVerificationFinish: BackupRouter(BackupSuccessfullyFragmentDirections.actionToBackupVerificationFinishedFragment())
}
