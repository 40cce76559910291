/*
 * Supplies the backup-success screen with navigation actions by forwarding each static call to the
 * method of the same name in HomeNavigationDirections and returning its result unchanged. The
 * class keeps no fields, so the methods do not depend on one another or on call order.
 */
package me.solvotix.android.presentation.backup.successfully;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

/**
 * The shared methods match the other backup screens' direction classes one for one, so a change to
 * the shared actions needs the same edit in each of them.
 */
public class BackupSuccessfullyFragmentDirections {
  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    // Returned as NavDirections, so only the action id and arguments are visible to callers.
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
   * This returns the concrete ActionToZalneNia type rather than NavDirections. Narrowing it to
   * NavDirections would hide that type's own members from callers.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }


}
