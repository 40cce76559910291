/*
 * Gives the screen shown after location permission is denied access to the app-wide navigation
 * actions. Each method forwards to the matching static method of HomeNavigationDirections, which
 * lets this screen reach the map, calendar, backup, profile and other destinations without
 * defining actions of its own. No method adds arguments or keeps state; each returns exactly what
 * HomeNavigationDirections builds.
 */
package me.solvotix.android.presentation.permissions;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

public class DenyLocationPermissionFragmentDirections {
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    // Returns the concrete ActionToZalneNia type instead of NavDirections, so callers keep access
    // to that type's own members.
    return HomeNavigationDirections.actionToZalneNia();
  }

  @NonNull
  public static NavDirections actionToMapFragment() {
    // Declared as plain NavDirections, so callers see only the action id and argument Bundle,
    // unlike the ZalneNia action above.
    return HomeNavigationDirections.actionToMapFragment();
  }

  @NonNull
  public static NavDirections actionToCalendarFragment() {
    return HomeNavigationDirections.actionToCalendarFragment();
  }

  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {
    // The targets include this same screen, forwarded like every other action.
    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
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
  public static NavDirections actionToBackupVerificationFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }

  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  @NonNull
  public static NavDirections actionToCytaDexFragment() {
    return HomeNavigationDirections.actionToCytaDexFragment();
  }

  @NonNull
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
  }
}
