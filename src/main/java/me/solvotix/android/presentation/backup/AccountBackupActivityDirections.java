/*
 * Gives the account-backup screen static factories for navigation actions; each one calls the
 * same-named method of HomeNavigationDirections and returns what it returns. The class has no
 * fields or shared state, so calls may happen in any order and give the same result as calling the
 * shared class directly.
 */
package me.solvotix.android.presentation.backup;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

/**
 * Adding, renaming or removing a shared action in HomeNavigationDirections has to be mirrored
 * here, because each method calls its counterpart by name.
 */
public class AccountBackupActivityDirections {
  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    // Widening to NavDirections means callers see only the action id and argument bundle, whatever
    // concrete type the shared method builds.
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
   * Unlike the others, this keeps the HomeNavigationDirections.ActionToZalneNia return type instead
   * of widening to NavDirections. Callers can therefore still use that type's own members.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }


}
