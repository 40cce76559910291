/*
 * Offers static factories for navigation directions, each forwarding to the same-named method on
 * HomeNavigationDirections and returning its result unchanged. The class holds no state and needs
 * no call order. Any change to where an action leads, or to what it carries, happens in
 * HomeNavigationDirections, and these methods only keep callers in this package from naming that
 * class.
 */
package me.solvotix.android.presentation.zalnenia.settings.debuglocation;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

public class DebugFakeLocationMapDirections {
  @NonNull
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerifyIntroFragment() {
    return HomeNavigationDirections.actionToBackupVerifyIntroFragment();
  }

  @NonNull
  public static NavDirections actionToBackupWordsFragment() {
    return HomeNavigationDirections.actionToBackupWordsFragment();
  }

  @NonNull
  public static NavDirections actionToCytaDexFragment() {
    return HomeNavigationDirections.actionToCytaDexFragment();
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
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }

  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }
}
