/*
 * Lists the navigation directions offered from the CytaDex screen, mostly as static factories that
 * either forward to HomeNavigationDirections or wrap a bare action id in ActionOnlyNavDirections.
 * The only direction that carries data is the nested
 * ActionUserProfileFragmentToBotConversationFragment. It keeps a ProxProfile in its arguments map,
 * and getArguments writes it under the "profile" key that BotConversationFragmentArgs.fromBundle
 * reads on the receiving side. A NavController asks a NavDirections for getActionId and
 * getArguments when navigating, so the profile must be in place by then, and the constructor
 * already requires it.
 */
package me.solvotix.android.presentation.messaging.bots.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;
import me.solvotix.android.data.database.entity.ProxProfile;

import util.ClassNameAppender;

@SuppressWarnings("unused")
public class CytaDexFragmentDirections {
    /**
     * The profile is required up front because the nested class rejects null, so no direction
     * without a profile can be created.
     */
    @NonNull
    public static ActionUserProfileFragmentToBotConversationFragment actionUserProfileFragmentToBotConversationFragment(@NonNull ProxProfile profile) {
        return new ActionUserProfileFragmentToBotConversationFragment(profile);
    }

    @NonNull
    public static NavDirections actionToBackupVerificationFragment() {
        return HomeNavigationDirections.actionToBackupVerificationFragment();
    }

    @NonNull
    public static NavDirections actionToCytaDexFragment() {
        return HomeNavigationDirections.actionToCytaDexFragment();
    }

    @NonNull
    public static NavDirections actionToMapFragment() {
        return HomeNavigationDirections.actionToMapFragment();
    }

    @NonNull
    public static NavDirections actionToBackupWordsFragment() {
        return HomeNavigationDirections.actionToBackupWordsFragment();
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
    public static NavDirections actionToBackupVerificationFinishedFragment() {
        return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
    }

    /**
     * This and the next factory carry only their action id and an empty argument bundle.
     */
    @NonNull
    public static NavDirections actionCytaDexFragmentToUserPhotoFragment() {
        return new ActionOnlyNavDirections(R.id.action_cytaDexFragment_to_userPhotoFragment);
    }

    @NonNull
    public static NavDirections actionCytaDexFragmentToLannerexMapFragment() {
        return new ActionOnlyNavDirections(R.id.action_cytaDexFragment_to_lannerexMapFragment);
    }

    @NonNull
    public static NavDirections actionToUserProfileFragment() {
        return HomeNavigationDirections.actionToUserProfileFragment();
    }

    @NonNull
    public static NavDirections actionToBackupVerifyIntroFragment() {
        return HomeNavigationDirections.actionToBackupVerifyIntroFragment();
    }

    @NonNull
    public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
        return HomeNavigationDirections.actionToZalneNia();
    }

    @NonNull
    public static NavDirections actionToBackupActivity() {
        return HomeNavigationDirections.actionToBackupActivity();
    }

    @SuppressWarnings("unused")
    public static class ActionUserProfileFragmentToBotConversationFragment implements NavDirections {
        /**
         * Holds the arguments by name; getArguments, equals, hashCode and toString all read from
         * it, and setProfile replaces the entry in place.
         */
        @SuppressWarnings({"unchecked"})
        public final HashMap arguments = new HashMap();

        @SuppressWarnings({"unchecked", "SameParameterValue"})
        public ActionUserProfileFragmentToBotConversationFragment(@NonNull ProxProfile profile) {
            // A non-null annotation does not stop a null at runtime, so the check is explicit, and
            // getArguments can rely on a non-null profile for objects built through this
            // constructor and setProfile.
            if (profile == null) {
                throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profile", profile);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionUserProfileFragmentToBotConversationFragment setProfile(@NonNull ProxProfile profile) {
            if (profile == null) {
                throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profile", profile);
            // Returning this lets calls chain; the object is changed, not copied, so every holder
            // of this instance sees the new profile.
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changes a caller makes to it do not reach
            // the arguments map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("profile")) {
                ProxProfile profile = (ProxProfile) arguments.get("profile");
                // The branch taken depends on the ProxProfile type, not on the value, except that
                // null always goes through putParcelable.
                if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
                    __result.putParcelable("profile", Parcelable.class.cast(profile));
                } else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
                    __result.putSerializable("profile", Serializable.class.cast(profile));
                } else {
                    throw new UnsupportedOperationException(ClassNameAppender.appendClassName(ProxProfile.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This id ties the direction to an action in the navigation graph; equals and hashCode
            // include it even though it is the same for every instance of this class.
            return R.id.action_userProfileFragment_to_botConversationFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ProxProfile getProfile() {
            return (ProxProfile) arguments.get("profile");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            @SuppressWarnings("unchecked") ActionUserProfileFragmentToBotConversationFragment that = (ActionUserProfileFragmentToBotConversationFragment) object;
            // Presence is compared before value, so a missing entry and one holding null do not
            // count as equal.
            if (arguments.containsKey("profile") != that.arguments.containsKey("profile")) {
                return false;
            }
            if (getProfile() != null ? !getProfile().equals(that.getProfile()) : that.getProfile() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With profile hash p and action id a, the result is (31 + p) * 31 + a = 961 + 31p +
            // a.
            result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Produces text such as
            // ActionUserProfileFragmentToBotConversationFragment(actionId=a){profile=...}, with
            // the profile rendered by its own toString.
            return new StringBuilder("ActionUserProfileFragmentToBotConversationFragment(actionId=")
                    .append(getActionId())
                    .append("){")
                    .append("profile=")
                    .append(getProfile())
                    .append("}")
                    .toString();
        }
    }
}
