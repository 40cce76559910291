/*
 * Provides the navigation actions of the backup-words screen: the shared set is passed through
 * from HomeNavigationDirections, and one extra action is made here from an id in R. The class has
 * no fields, so calls are independent and may come in any order.
 */
package me.solvotix.android.presentation.backup.words;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;

public class BackupWordsFragmentDirections {
  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    // Forwards to the shared action and exposes it only as NavDirections.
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
   * This returns ActionToZalneNia rather than NavDirections, so callers keep access to that type's
   * members.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }

  /**
   * The one action this class builds itself instead of delegating; the id comes from R and no
   * arguments are attached.
   */
  @NonNull
  public static NavDirections actionBackupWordsFragmentToBackupWordsConfirmationFragment() {
    // A new ActionOnlyNavDirections is created on each call, and its argument bundle is empty, so
    // any data the next screen needs must come from elsewhere.
    return new ActionOnlyNavDirections(R.id.action_backupWordsFragment_to_backupWordsConfirmationFragment);
  }


}
