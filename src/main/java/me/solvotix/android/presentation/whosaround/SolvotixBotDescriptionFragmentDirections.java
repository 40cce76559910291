/*
 * Gives the bot description screen static factories for the app-wide navigation actions. Each
 * method returns exactly what the same-named HomeNavigationDirections factory returns, so the
 * destinations and any arguments are defined there rather than here. Most return plain
 * NavDirections; actionToZalneNia keeps the HomeNavigationDirections.ActionToZalneNia return type,
 * so callers can use that class's own members.
 */
package me.solvotix.android.presentation.whosaround;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import me.solvotix.android.HomeNavigationDirections;

public class SolvotixBotDescriptionFragmentDirections {
	@NonNull
	public static NavDirections actionToBackupActivity() {
		// Because every factory delegates, a change to the shared action in
		// HomeNavigationDirections reaches this screen without editing this class.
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
