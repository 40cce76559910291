/*
 * Lists the navigation actions the backup-verify intro screen can take. The shared actions forward
 * to HomeNavigationDirections, while two actions exist only here and are built from action ids in
 * R, giving this screen two exits of its own. Nothing is stored, so the methods may be called in
 * any order.
 */
package me.solvotix.android.presentation.backup.verifyinfo;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;

public class BackupVerifyIntroFragmentDirections {
  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    // Each shared method just returns the HomeNavigationDirections result as NavDirections.
    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  @NonNull
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  @NonNull
  public static NavDirections actionToCalendarFragment() {
    return HomeNavigationDirections.actionToCalendarFragment();
  }

  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {
    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
  }

  @NonNull
  public static NavDirections actionToCytaDexFragment() {
    return HomeNavigationDirections.actionToCytaDexFragment();
  }

  @NonNull
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
  }

  @NonNull
  public static NavDirections actionToBackupWordsFragment() {
    return HomeNavigationDirections.actionToBackupWordsFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerifyIntroFragment() {
    return HomeNavigationDirections.actionToBackupVerifyIntroFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFragment();
  }

  /**
   * This is the only shared action typed as ActionToZalneNia instead of NavDirections. Keep the
   * narrower type so callers can still reach its members.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }

  @NonNull
  public static NavDirections actionBackupVerifyIntroFragmentToBackupVerificationFragment() {
    // Builds the action locally with no arguments; ActionOnlyNavDirections returns an empty
    // bundle, so the target screen receives no data from this step.
    return new ActionOnlyNavDirections(R.id.action_backupVerifyIntroFragment_to_backupVerificationFragment);
  }

  @NonNull
  public static NavDirections actionBackupVerifyIntroFragmentToBackupWordsFragment() {
    // Differs from the shared actionToBackupWordsFragment in that it uses this screen's own action
    // id rather than delegating; like the other local action, it carries no arguments.
    return new ActionOnlyNavDirections(R.id.action_backupVerifyIntroFragment_to_backupWordsFragment);
  }


}
