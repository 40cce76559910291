/*
 * Collects the navigation actions available from the backup-verification screen. The shared ones
 * forward to HomeNavigationDirections, and one more is built locally from an action id in R. No
 * state is kept between calls, and no method depends on another having run first.
 */
package me.solvotix.android.presentation.backup.verification;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;

public class BackupVerificationFragmentDirections {
  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    // Forwarded unchanged; only the NavDirections view of the shared result reaches callers.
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
   * This keeps the concrete ActionToZalneNia type so callers retain its members; the other actions
   * are plain NavDirections.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }

  /**
   * Unlike the shared actionToBackupVerificationFinishedFragment above, this does not delegate; it
   * uses an action id of its own from R.
   */
  @NonNull
  public static NavDirections actionBackupVerificationFragmentToBackupVerificationFinishedFragment(
  ) {
    // ActionOnlyNavDirections holds just the action id and an empty argument bundle, so this step
    // carries no data; a new object is created on each call.
    return new ActionOnlyNavDirections(R.id.action_backupVerificationFragment_to_backupVerificationFinishedFragment);
  }


}
