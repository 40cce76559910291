/*
 * Supplies the navigation actions available from the who's-around screen. The eleven global
 * actions delegate to HomeNavigationDirections. Screen-specific actions without arguments return
 * ActionOnlyNavDirections built on a fixed R.id action. The two actions that take arguments return
 * nested NavDirections classes that keep their values in a HashMap, can be changed through chained
 * setters, and turn the map into a Bundle in getArguments when the navigation runs.
 */
package me.solvotix.android.presentation.whosaround;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;
import me.solvotix.android.data.database.entity.Draft;
import me.solvotix.android.data.database.entity.ProxProfile;
import me.solvotix.android.domain.model.BotTypeEnum;

public class WhosAroundFragmentDirections {
	@NonNull
	public static NavDirections actionToBackupActivity() {
		// The factories from here through actionToUserProfileFragment return what
		// HomeNavigationDirections returns, matching the same set offered by
		// SolvotixBotDescriptionFragmentDirections.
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

	@NonNull
	public static NavDirections actionWhosAroundFragmentToCytaDexFragment() {
		// ActionOnlyNavDirections carries only the action id and an empty argument bundle.
		return new ActionOnlyNavDirections(R.id.action_whosAroundFragment_to_cytaDexFragment);
	}

	@NonNull
	public static ActionWhosAroundFragmentToConversationFragmentNew actionWhosAroundFragmentToConversationFragmentNew(
			@NonNull ProxProfile profile, @Nullable Draft draft, boolean isNote) {
		// draft may be null and isNote is boxed into the argument map, which the constructor fills
		// in full.
		return new ActionWhosAroundFragmentToConversationFragmentNew(profile, draft, isNote);
	}

	@NonNull
	public static NavDirections actionWhosAroundFragmentToDebugFragment() {
		return new ActionOnlyNavDirections(R.id.action_whosAroundFragment_to_debugFragment);
	}

	@NonNull
	public static NavDirections actionWhosAroundFragmentToDenyLocationPermissionFragment() {
		return new ActionOnlyNavDirections(R.id.action_whosAroundFragment_to_denyLocationPermissionFragment);
	}

	@NonNull
	public static ActionWhosAroundFragmentToSolvotixBotDescriptionFragment actionWhosAroundFragmentToSolvotixBotDescriptionFragment(
			@NonNull BotTypeEnum botType) {
		return new ActionWhosAroundFragmentToSolvotixBotDescriptionFragment(botType);
	}

	@NonNull
	public static NavDirections actionWhosAroundFragmentToUserProfileFragment() {
		return new ActionOnlyNavDirections(R.id.action_whosAroundFragment_to_userProfileFragment);
	}

	/**
	 * Holds profile (required), draft (nullable) and isNote. The private constructor puts all
	 * three keys, so a value made by the factory always has them present.
	 */
	public static class ActionWhosAroundFragmentToConversationFragmentNew implements NavDirections {
		@NonNull
		public final HashMap arguments = new HashMap<>();

		@SuppressWarnings("unchecked")
		private ActionWhosAroundFragmentToConversationFragmentNew(@NonNull ProxProfile profile,
				@Nullable Draft draft, boolean isNote) {
			// The @NonNull annotation does not stop a null at run time, so it is checked here and
			// fails before anything is stored.
			if (profile == null) {
				throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("profile", profile);
			// draft is stored even when null, so containsKey("draft") stays true and getArguments
			// writes an explicit null for it.
			this.arguments.put("draft", draft);
			this.arguments.put("isNote", isNote);
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionWhosAroundFragmentToConversationFragmentNew that = (ActionWhosAroundFragmentToConversationFragmentNew) object;
			// Each key is compared first on presence and then on value, with null-safe equals for
			// the two object arguments.
			if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
				return false;
			}
			if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
				return false;
			}
			if (arguments.containsKey("draft") != that.arguments.containsKey("draft")) {
				return false;
			}
			if (getDraft() != null ? !getDraft().equals(that.getDraft()) : that.getDraft() != null) {
				return false;
			}
			if (arguments.containsKey("isNote") != that.arguments.containsKey("isNote")) {
				return false;
			}
			if (getIsNote() != that.getIsNote()) {
				return false;
			}
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int getActionId() {
			return R.id.action_whosAroundFragment_to_conversationFragmentNew;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		@Override
		public Bundle getArguments() {
			// Builds a new Bundle on each call from the current map contents, so setters called
			// after creation are reflected.
			Bundle __result = new Bundle();
			if (arguments.containsKey("profile")) {
				ProxProfile profile = (ProxProfile) arguments.get("profile");
				// The test is on the declared class; a null profile also takes this branch,
				// because casting null to Parcelable yields null.
				if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
					__result.putParcelable("profile", (Parcelable) Parcelable.class.cast(profile));
				}
				else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
					__result.putSerializable("profile", (Serializable) Serializable.class.cast(profile));
				}
				else {
					throw new UnsupportedOperationException(ProxProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			}
			if (arguments.containsKey("draft")) {
				Draft draft = (Draft) arguments.get("draft");
				// A null draft takes the Parcelable branch, so the receiving screen sees the
				// "draft" key holding null.
				if (Parcelable.class.isAssignableFrom(Draft.class) || draft == null) {
					__result.putParcelable("draft", (Parcelable) Parcelable.class.cast(draft));
				}
				else if (Serializable.class.isAssignableFrom(Draft.class)) {
					__result.putSerializable("draft", (Serializable) Serializable.class.cast(draft));
				}
				else {
					throw new UnsupportedOperationException(Draft.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			}
			if (arguments.containsKey("isNote")) {
				// The cast unboxes the stored Boolean; a missing or null value would throw
				// NullPointerException, which the key check above only partly prevents.
				boolean isNote = (boolean) arguments.get("isNote");
				__result.putBoolean("isNote", isNote);
			}
			return __result;
		}

		@Nullable
		@SuppressWarnings("unchecked")
		public Draft getDraft() {
			return (Draft) arguments.get("draft");
		}

		@SuppressWarnings("unchecked")
		public boolean getIsNote() {
			// Relies on "isNote" holding a non-null Boolean, as the constructor and setIsNote
			// ensure; otherwise unboxing throws.
			return (boolean) arguments.get("isNote");
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public ProxProfile getProfile() {
			return (ProxProfile) arguments.get("profile");
		}

		@Override
		public int hashCode() {
			// Example with a profile hash of 1, no draft and isNote false: 31+1 = 32, 32*31+0 =
			// 992, 992*31+0 = 30752, then 30752*31 = 953312 plus the action id. Large values wrap
			// around in int arithmetic.
			int result = 1;
			result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
			result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
			result = 31 * result + (getIsNote() ? 1 : 0);
			result = 31 * result + getActionId();
			return result;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public ActionWhosAroundFragmentToConversationFragmentNew setDraft(@Nullable Draft draft) {
			// Unlike setProfile, this accepts null, matching the nullable draft argument.
			this.arguments.put("draft", draft);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public ActionWhosAroundFragmentToConversationFragmentNew setIsNote(boolean isNote) {
			// Setters change this same object and return it for chaining, so any holder of the
			// reference sees the new value.
			this.arguments.put("isNote", isNote);
			return this;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public ActionWhosAroundFragmentToConversationFragmentNew setProfile(
				@NonNull ProxProfile profile) {
			// Same run-time null check as the constructor, so profile can never be replaced with
			// null through this setter.
			if (profile == null) {
				throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("profile", profile);
			return this;
		}

		@Override
		public String toString() {
			return "ActionWhosAroundFragmentToConversationFragmentNew(actionId=" + getActionId() + "){"
					+ "profile=" + getProfile()
					+ ", draft=" + getDraft()
					+ ", isNote=" + getIsNote()
					+ "}";
		}
	}

	/**
	 * Action to the bot description screen. Its bundle is read back by
	 * SolvotixBotDescriptionFragmentArgs.fromBundle, which requires the same "botType" key and a
	 * non-null value, so the two classes must use the same key.
	 */
	public static class ActionWhosAroundFragmentToSolvotixBotDescriptionFragment implements NavDirections {
		@NonNull
		public final HashMap arguments = new HashMap<>();

		@SuppressWarnings("unchecked")
		private ActionWhosAroundFragmentToSolvotixBotDescriptionFragment(@NonNull BotTypeEnum botType) {
			if (botType == null) {
				throw new IllegalArgumentException("Argument \"botType\" is marked as non-null but was passed a null value.");
			}
			// The constructor is private, so instances come only from
			// actionWhosAroundFragmentToSolvotixBotDescriptionFragment, which always supplies a
			// non-null botType.
			this.arguments.put("botType", botType);
		}

		@SuppressWarnings("unchecked")
		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionWhosAroundFragmentToSolvotixBotDescriptionFragment that = (ActionWhosAroundFragmentToSolvotixBotDescriptionFragment) object;
			if (arguments.containsKey("botType") != that.arguments.containsKey("botType")) {
				return false;
			}
			// Null-safe comparison of botType, after key presence has already been checked on both
			// sides.
			if (getBotType() != null ? !getBotType().equals(that.getBotType()) : that.getBotType() != null) {
				return false;
			}
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int getActionId() {
			// Fixed for this class, so the action id check in equals only matters against objects
			// that override it.
			return R.id.action_whosAroundFragment_to_solvotixBotDescriptionFragment;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		@Override
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// Uses the same branch order as SolvotixBotDescriptionFragmentArgs.toBundle,
			// Parcelable first, then Serializable, so fromBundle gets the value back through
			// bundle.get either way.
			if (arguments.containsKey("botType")) {
				BotTypeEnum botType = (BotTypeEnum) arguments.get("botType");
				if (Parcelable.class.isAssignableFrom(BotTypeEnum.class) || botType == null) {
					__result.putParcelable("botType", (Parcelable) Parcelable.class.cast(botType));
				}
				else if (Serializable.class.isAssignableFrom(BotTypeEnum.class)) {
					__result.putSerializable("botType", (Serializable) Serializable.class.cast(botType));
				}
				else {
					throw new UnsupportedOperationException(BotTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			}
			return __result;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public BotTypeEnum getBotType() {
			return (BotTypeEnum) arguments.get("botType");
		}

		@Override
		public int hashCode() {
			int result = 1;
			// With a botType hash of b the final result is 31*(31 + b) + actionId, that is 961 +
			// 31b + actionId.
			result = 31 * result + (getBotType() != null ? getBotType().hashCode() : 0);
			// Includes the action id, unlike SolvotixBotDescriptionFragmentArgs.hashCode, which
			// hashes the argument alone.
			result = 31 * result + getActionId();
			return result;
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public ActionWhosAroundFragmentToSolvotixBotDescriptionFragment setBotType(
				@NonNull BotTypeEnum botType) {
			// The setter repeats the constructor's null check, so the bundle built later always
			// carries a non-null botType.
			if (botType == null) {
				throw new IllegalArgumentException("Argument \"botType\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("botType", botType);
			return this;
		}

		@Override
		public String toString() {
			return "ActionWhosAroundFragmentToSolvotixBotDescriptionFragment(actionId=" + getActionId() + "){"
					+ "botType=" + getBotType()
					+ "}";
		}
	}
}
