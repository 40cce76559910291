/*
 * Static navigation actions offered by the calendar screen. Every method forwards to the matching
 * shared action in HomeNavigationDirections, so action ids and any arguments are defined there,
 * and this class holds no state of its own.
 */
package me.solvotix.android.presentation.zalnenia;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

public class CalendarFragmentDirections {
  @NonNull
  public static NavDirections actionToCytaDexFragment() {
    // Because each method only delegates, changing or removing a shared action in
    // HomeNavigationDirections changes it here too, so these method names must stay in step with
    // that class.
    return HomeNavigationDirections.actionToCytaDexFragment();
  }

  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  @NonNull
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  @NonNull
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment(
      ) {
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerifyIntroFragment() {
    return HomeNavigationDirections.actionToBackupVerifyIntroFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFragment();
  }

  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {
    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
  }

  @NonNull
  public static NavDirections actionToCalendarFragment() {
    // Leads to the calendar destination itself through the shared action, listed here like every
    // other global action rather than as a screen-specific one.
    return HomeNavigationDirections.actionToCalendarFragment();
  }

  /**
   * Only this action returns a concrete type instead of plain NavDirections, so callers can set
   * isSelletixTab before navigating.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }

  @NonNull
  public static NavDirections actionToBackupWordsFragment() {
    return HomeNavigationDirections.actionToBackupWordsFragment();
  }
}
