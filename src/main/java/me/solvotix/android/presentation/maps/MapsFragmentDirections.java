/*
 * Supplies the navigation actions that can be taken from the maps screen. Most factories return
 * the action built by the matching HomeNavigationDirections method, so the maps screen shares one
 * definition of each with other screens. Only the conversation action is defined here: its nested
 * class keeps a profile, an optional draft and a note flag in a map. The Navigation library reads
 * getActionId and getArguments from it when it is passed to navigate. Setters can change the map
 * after creation, so the bundle reflects the values held at the moment getArguments is called.
 */
package me.solvotix.android.presentation.maps;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;
import me.solvotix.android.data.database.entity.Draft;
import me.solvotix.android.data.database.entity.ProxProfile;

import navargs.OptionalArgs;

public class MapsFragmentDirections {

    /**
     * Each delegating factory returns exactly what HomeNavigationDirections gives, so a change to
     * the target or arguments of such an action has to be made there.
     */
    @NonNull
    public static NavDirections actionToCalendarFragment() {
        return HomeNavigationDirections.actionToCalendarFragment();
    }

    /**
     * Creates the conversation action; the constructor rejects a null profile with
     * IllegalArgumentException, while draft may be null.
     */
    @NonNull
    public static ActionMapsFragmentToConversationFragmentNew actionMapsFragmentToConversationFragmentNew(@NonNull ProxProfile profile, @Nullable Draft draft, boolean  isNote) {
        return new ActionMapsFragmentToConversationFragmentNew(profile, draft, isNote);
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
    public static NavDirections actionToCytaDexFragment() {
        return HomeNavigationDirections.actionToCytaDexFragment();
    }

    @NonNull
    public static NavDirections actionToUserProfileFragment() {
        return HomeNavigationDirections.actionToUserProfileFragment();
    }

    @NonNull
    public static NavDirections actionToBackupActivity() {
        return HomeNavigationDirections.actionToBackupActivity();
    }

    @NonNull
    public static NavDirections actionToBackupWordsFragment() {
        return HomeNavigationDirections.actionToBackupWordsFragment();
    }


    /**
     * Unlike the other delegates, this keeps the concrete action type in its signature, so callers
     * can use members of that type beyond NavDirections.
     */
    @NonNull
    public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
        return HomeNavigationDirections.actionToZalneNia();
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

    /**
     * Action that carries the conversation arguments; values live in a map until getArguments
     * turns them into a Bundle.
     */
    public static class ActionMapsFragmentToConversationFragmentNew implements NavDirections {
        /**
         * Raw map keyed by the argument names profile, draft and isNote; the getters cast entries
         * back to their types, so only values of those types should be stored under those keys.
         */
        public final HashMap arguments = new HashMap();

        private ActionMapsFragmentToConversationFragmentNew(@NonNull ProxProfile profile, @Nullable Draft draft, boolean isNote) {
            // Checked at runtime because the NonNull annotation alone does not stop a null
            // argument from being passed.
            if (profile == null) {
                throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profile", profile);
            // Draft and the note flag go in through OptionalArgs.putNullable, which receives both
            // values and their key names, rather than through direct put calls like profile.
            OptionalArgs.putNullable(arguments, "draft", draft, isNote, "isNote");
        }

        @NonNull
        public ActionMapsFragmentToConversationFragmentNew setProfile(@NonNull ProxProfile profile) {
            if (profile == null) {
                throw new IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profile", profile);
            return this;
        }

        @NonNull
        public ActionMapsFragmentToConversationFragmentNew setDraft(@Nullable Draft draft) {
            // Null is accepted and stored as a present key, so getArguments then writes a null
            // draft entry instead of leaving it out.
            this.arguments.put("draft", draft);
            return this;
        }

        @NonNull
        public ActionMapsFragmentToConversationFragmentNew setIsNote(boolean  isNote) {
            this.arguments.put("isNote", isNote);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Only keys present in the map are written, so an argument that was never set stays
            // absent from the bundle rather than being given a default.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("profile")) {
                ProxProfile profile = (ProxProfile) arguments.get("profile");
                // The type test is on the declared class, so the same branch is taken on every
                // call; a null value also takes the Parcelable branch, since casting null to
                // Parcelable succeeds and stores a null entry.
                if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
                    __outBundle.putParcelable("profile", (Parcelable) Parcelable.class.cast(profile));
                } else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
                    __outBundle.putSerializable("profile", (Serializable) Serializable.class.cast(profile));
                } else {
                    throw new UnsupportedOperationException(ProxProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("draft")) {
                Draft draft = (Draft) arguments.get("draft");
                if (Parcelable.class.isAssignableFrom(Draft.class) || draft == null) {
                    __outBundle.putParcelable("draft", (Parcelable) Parcelable.class.cast(draft));
                } else if (Serializable.class.isAssignableFrom(Draft.class)) {
                    __outBundle.putSerializable("draft", (Serializable) Serializable.class.cast(draft));
                } else {
                    throw new UnsupportedOperationException(Draft.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("isNote")) {
                // The stored value is an Object, so this cast unboxes it to a primitive before it
                // is put.
                boolean  isNote = (boolean ) arguments.get("isNote");
                __outBundle.putBoolean("isNote", isNote);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_mapsFragment_to_conversationFragmentNew;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ProxProfile getProfile() {
            return (ProxProfile) arguments.get("profile");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public Draft getDraft() {
            return (Draft) arguments.get("draft");
        }

        @SuppressWarnings("unchecked")
        public boolean  getIsNote() {
            return (boolean ) arguments.get("isNote");
        }

        /**
         * Key presence is compared before the values, so an action whose draft key was set to null
         * differs from one with no draft key, even though getDraft returns null for both.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMapsFragmentToConversationFragmentNew that = (ActionMapsFragmentToConversationFragmentNew) object;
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
            // Both sides are of this same class, which returns one fixed id, so this check does
            // not fail here but keeps the comparison complete.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds each value with multiplier 31 in the order equals checks them; for a null
            // profile, a null draft and isNote true, result goes 1, 31, 961, 29792, then 29792
            // times 31 plus the action id.
            int result = 1;
            result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
            result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
            result = 31 * result + (getIsNote() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMapsFragmentToConversationFragmentNew(actionId=" + getActionId() + "){"
                    + "profile=" + getProfile()
                    + ", draft=" + getDraft()
                    + ", isNote=" + getIsNote()
                    + "}";
        }
    }
}
