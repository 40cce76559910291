/*
 * Gives the network fee choice bottom sheet access to the home graph's global navigation actions.
 * Every method takes no arguments and returns the object HomeNavigationDirections gives for the
 * action of the same name. Changes to those actions' targets therefore apply here without edits,
 * and the class holds no state of its own.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

/**
 * Only static methods. Each one is a single forwarding call, so navigation targets and any action
 * arguments are defined in HomeNavigationDirections, not here.
 */
public class BottomSheetNetworkFeeChoiceDirections {
  /**
   * Keeps the specific HomeNavigationDirections.ActionToZalneNia return type so callers can use its
   * own members. The other actions return plain NavDirections.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }

  /**
   * Returns the plain NavDirections type, which callers pass straight to navigation without
   * needing action-specific members.
   */
  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  @NonNull
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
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
  public static NavDirections actionToCalendarFragment() {
    return HomeNavigationDirections.actionToCalendarFragment();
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
  public static NavDirections actionToBackupVerificationFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }

  @NonNull
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
  }
}
