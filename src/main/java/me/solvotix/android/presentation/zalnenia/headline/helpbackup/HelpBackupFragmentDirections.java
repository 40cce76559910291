/*
 * Gives navigation directions for the backup help screen: one local action to the backup words
 * screen, plus a set of shared actions that each forward to HomeNavigationDirections. Callers hand
 * the returned directions to a NavController. These methods keep no state, so each call builds a
 * fresh value and they can be called in any order.
 */
package me.solvotix.android.presentation.zalnenia.headline.helpbackup;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;

public class HelpBackupFragmentDirections {

  /**
   * Unlike actionToBackupWordsFragment further down, which forwards to the shared home action,
   * this one uses this screen's own action id and carries no arguments.
   */
  @NonNull
  public static NavDirections actionHelpBackupFragmentToBackupWordsFragment() {

    return new ActionOnlyNavDirections(R.id.action_helpBackupFragment_to_backupWordsFragment);
  }

  /**
   * Returns the typed ActionToZalneNia rather than plain NavDirections, so callers keep its
   * specific type.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {

    return HomeNavigationDirections.actionToZalneNia();
  }

  /**
   * This method and each one after it return whatever HomeNavigationDirections gives, so a change
   * to a destination or its arguments is made there, not here.
   */
  @NonNull
  public static NavDirections actionToMapFragment() {

    return HomeNavigationDirections.actionToMapFragment();
  }

  @NonNull
  public static NavDirections actionToUserProfileFragment() {

    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  @NonNull
  public static NavDirections actionToCalendarFragment() {

    return HomeNavigationDirections.actionToCalendarFragment();
  }

  @NonNull
  public static NavDirections actionToCytaDexFragment() {

    return HomeNavigationDirections.actionToCytaDexFragment();
  }

  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {

    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
  }

  @NonNull
  public static NavDirections actionToBackupActivity() {

    return HomeNavigationDirections.actionToBackupActivity();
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
}
