/*
 * Builds the navigation actions available from one fragment as NavDirections objects that a
 * NavController can follow. Two nested classes carry typed arguments. Each keeps its values in a
 * public HashMap that a private constructor and chainable setters fill. Its getArguments copies
 * that map into a Bundle under the same string keys, choosing putParcelable or putSerializable by
 * the declared class. Two actions use ActionOnlyNavDirections with a local action id and pass
 * nothing, and the remaining methods forward to HomeNavigationDirections. Callers get the nested
 * actions only through the static factories here, because their constructors are private.
 */
package me.solvotix.android.presentation.zalnenia.wallet.jaltatra.rubtcreward;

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
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum;

public class SelletixRewardsFragmentDirections {
    /**
     * This is the only way to obtain a countries action. The constructor rejects a null currency
     * with IllegalArgumentException, so the returned object holds a cryptoCurrency entry unless
     * code writes the public map directly.
     */
    @NonNull
    public static ActionSelletixRewardsFragmentToCountriesFragment actionSelletixRewardsFragmentToCountriesFragment(
            @NonNull CryptoCurrencyEnum cryptoCurrency) {
        return new ActionSelletixRewardsFragmentToCountriesFragment(cryptoCurrency);
    }

    /**
     * profile must be non-null or the constructor throws IllegalArgumentException. draft may be
     * null and is then stored as a null entry, and isNote is boxed into the map, so all three keys
     * are present from construction on.
     */
    @NonNull
    public static ActionSelletixRewardsFragmentToConversationFragmentNew actionSelletixRewardsFragmentToConversationFragmentNew(
            @NonNull ProxProfile profile, @Nullable Draft draft,
            boolean isNote) {
        return new ActionSelletixRewardsFragmentToConversationFragmentNew(profile, draft, isNote);
    }

    /**
     * The two plain actions below carry only their action id and an empty argument Bundle. They
     * use this fragment's own action ids, whereas actionToUserProfileFragment further down uses
     * the shared HomeNavigationDirections route.
     */
    @NonNull
    public static NavDirections actionSelletixRewardsFragmentToUserPhotoFragment() {
        return new ActionOnlyNavDirections(
                R.id.action_selletixRewardsFragment_to_userPhotoFragment);
    }

    @NonNull
    public static NavDirections actionSelletixRewardsFragmentToUserProfileFragment() {
        return new ActionOnlyNavDirections(
                R.id.action_selletixRewardsFragment_to_userProfileFragment);
    }

    /**
     * From here on, each method forwards to the HomeNavigationDirections method of the same name,
     * so any change to those shared routes applies to every caller of these forwarders.
     */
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

    /**
     * This action carries a profile, an optional draft and a note flag. Because it implements
     * NavDirections, a NavController reads getActionId and getArguments from it when navigating.
     */
    public static class ActionSelletixRewardsFragmentToConversationFragmentNew implements NavDirections {
        /**
         * Holds argument values by key with raw types. Because the map is public and mutable,
         * entries written here directly skip the null checks in the constructor and setters, and
         * getArguments, equals and hashCode read whatever it holds at call time.
         */
        public final HashMap arguments = new HashMap();

        private ActionSelletixRewardsFragmentToConversationFragmentNew(@NonNull ProxProfile profile,
                                                                    @Nullable Draft draft,
                                                                    boolean isNote) {
            // A null profile is rejected here; otherwise getArguments would send it down the
            // putParcelable branch and the destination would receive a null profile.
            if (profile == null) {
                throw new IllegalArgumentException(
                        "Argument \"profile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profile", profile);
            this.arguments.put("draft", draft);
            // The flag is autoboxed to Boolean. getIsNote and getArguments unbox it, which works
            // because this key is always set here.
            this.arguments.put("isNote", isNote);
        }

        /**
         * Builds a new Bundle from the current map on each call, so setters called after an
         * earlier getArguments affect only later calls.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each key is copied only if present. All three keys are present after construction,
            // so normally every key appears in the Bundle.
            if (arguments.containsKey("profile")) {
                ProxProfile profile = (ProxProfile) arguments.get("profile");
                // The type test is on the declared class ProxProfile, not on the runtime object. A
                // null value also takes this branch, where Parcelable.class.cast(null) returns
                // null and putParcelable stores a null entry.
                if (Parcelable.class.isAssignableFrom(ProxProfile.class) || profile == null) {
                    __result.putParcelable("profile", (Parcelable) Parcelable.class.cast(profile));
                } else if (Serializable.class.isAssignableFrom(ProxProfile.class)) {
                    __result.putSerializable("profile",
                            (Serializable) Serializable.class.cast(profile));
                } else {
                    // Reached only if ProxProfile implements neither interface, and then only when
                    // getArguments runs, not at construction.
                    throw new UnsupportedOperationException(
                            ProxProfile.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("draft")) {
                Draft draft = (Draft) arguments.get("draft");
                // A null draft, which the factory and setDraft allow, goes through putParcelable
                // as a null entry whatever interfaces Draft declares, so the key still appears in
                // the Bundle.
                if (Parcelable.class.isAssignableFrom(Draft.class) || draft == null) {
                    __result.putParcelable("draft", (Parcelable) Parcelable.class.cast(draft));
                } else if (Serializable.class.isAssignableFrom(Draft.class)) {
                    __result.putSerializable("draft",
                            (Serializable) Serializable.class.cast(draft));
                } else {
                    throw new UnsupportedOperationException(
                            Draft.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("isNote")) {
                // The cast unboxes the stored Boolean. A null here would throw
                // NullPointerException, which cannot happen through the constructor or setIsNote
                // because both store a primitive.
                boolean isNote = (boolean) arguments.get("isNote");
                __result.putBoolean("isNote", isNote);
            }
            return __result;
        }

        /**
         * The action id is fixed and does not depend on which arguments are set.
         */
        @Override
        public int getActionId() {
            return R.id.action_selletixRewardsFragment_to_conversationFragmentNew;
        }

        /**
         * Reads the map entry directly, so it reflects the latest setProfile call. It stays
         * non-null as long as the map is changed only through the constructor and setProfile.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ProxProfile getProfile() {
            return (ProxProfile) arguments.get("profile");
        }

        @Nullable
        public Draft getDraft() {
            return (Draft) arguments.get("draft");
        }

        /**
         * Unboxes the stored value, so it throws NullPointerException if the isNote entry is
         * absent or null.
         */
        public boolean getIsNote() {
            return (boolean) arguments.get("isNote");
        }

        /**
         * Two actions are equal when all of these match: the class, whether each argument key is
         * present, the profile and draft (a null equals only a null), isNote, and the action id.
         * The key-presence checks tell an absent key apart from one mapped to null.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSelletixRewardsFragmentToConversationFragmentNew that = (ActionSelletixRewardsFragmentToConversationFragmentNew) object;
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

        /**
         * Combines the same fields that equals compares, folding each in as result = 31 * result +
         * field, so equal actions hash the same. With profile hash p, draft hash d, isNote true
         * and action id a, the result is 31*(31*(31*(31+p)+d)+1)+a, in int arithmetic that wraps
         * on overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getProfile() != null ? getProfile().hashCode() : 0);
            result = 31 * result + (getDraft() != null ? getDraft().hashCode() : 0);
            result = 31 * result + (getIsNote() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * With no draft and isNote false, the output looks like
         * ActionSelletixRewardsFragmentToConversationFragmentNew(actionId=<id>){profile=<profile>,
         * draft=null, isNote=false}, using each value's own toString.
         */
        @Override
        public String toString() {
            return "ActionSelletixRewardsFragmentToConversationFragmentNew(actionId=" + getActionId() + "){"
                    + "profile=" + getProfile()
                    + ", draft=" + getDraft()
                    + ", isNote=" + getIsNote()
                    + "}";
        }

        /**
         * Setters change this same object and return it for chaining. Because equals and hashCode
         * depend on the map, an action changed while held in a hash-based collection stays filed
         * under its old hash.
         */
        @NonNull
        public ActionSelletixRewardsFragmentToConversationFragmentNew setProfile(
                @NonNull ProxProfile profile) {
            if (profile == null) {
                throw new IllegalArgumentException(
                        "Argument \"profile\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("profile", profile);
            return this;
        }

        /**
         * Accepts null, which replaces any earlier draft with a null entry rather than removing
         * the key.
         */
        @NonNull
        public ActionSelletixRewardsFragmentToConversationFragmentNew setDraft(@Nullable Draft draft) {
            this.arguments.put("draft", draft);
            return this;
        }

        /**
         * Stores the primitive boxed, which keeps getIsNote and getArguments from meeting a null.
         */
        @NonNull
        public ActionSelletixRewardsFragmentToConversationFragmentNew setIsNote(boolean isNote) {
            this.arguments.put("isNote", isNote);
            return this;
        }
    }

    /**
     * This action carries one required currency value and follows the same map, Bundle and
     * equality scheme as the conversation action above.
     */
    public static class ActionSelletixRewardsFragmentToCountriesFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        private ActionSelletixRewardsFragmentToCountriesFragment(
                @NonNull CryptoCurrencyEnum cryptoCurrency) {
            if (cryptoCurrency == null) {
                throw new IllegalArgumentException(
                        "Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cryptoCurrency", cryptoCurrency);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("cryptoCurrency")) {
                CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) arguments.get(
                        "cryptoCurrency");
                // As with the other action, the branch is chosen by the declared class
                // CryptoCurrencyEnum. A null value, which the constructor and setter prevent,
                // would be stored through putParcelable.
                if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class)
                        || cryptoCurrency == null) {
                    __result.putParcelable("cryptoCurrency",
                            (Parcelable) Parcelable.class.cast(cryptoCurrency));
                } else if (Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
                    __result.putSerializable("cryptoCurrency",
                            (Serializable) Serializable.class.cast(cryptoCurrency));
                } else {
                    // Thrown lazily from getArguments, and only if CryptoCurrencyEnum is neither
                    // Parcelable nor Serializable.
                    throw new UnsupportedOperationException(
                            CryptoCurrencyEnum.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_selletixRewardsFragment_to_countriesFragment;
        }

        /**
         * Returns whatever the map holds for the key, so it stays non-null only while the map is
         * changed through the constructor and setCryptoCurrency.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public CryptoCurrencyEnum getCryptoCurrency() {
            return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
        }

        /**
         * Two instances are equal when all of these hold: both are this class, both have or both
         * lack the cryptoCurrency key, the values are equal or both null, and the action ids
         * match.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSelletixRewardsFragmentToCountriesFragment that = (ActionSelletixRewardsFragmentToCountriesFragment) object;
            if (arguments.containsKey("cryptoCurrency") != that.arguments.containsKey(
                    "cryptoCurrency")) {
                return false;
            }
            if (getCryptoCurrency() != null ? !getCryptoCurrency().equals(that.getCryptoCurrency()) : that.getCryptoCurrency() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * With currency hash h and action id a, the result is 31*(31+h)+a, so for h = 0 and a = 5
         * it is 966.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode()
                    : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints as
         * ActionSelletixRewardsFragmentToCountriesFragment(actionId=<id>){cryptoCurrency=<value>}.
         */
        @Override
        public String toString() {
            return "ActionSelletixRewardsFragmentToCountriesFragment(actionId=" + getActionId() + "){"
                    + "cryptoCurrency=" + getCryptoCurrency()
                    + "}";
        }

        /**
         * Repeats the constructor's null check, so this method can replace the currency entry but
         * never set it to null. It returns this for chaining.
         */
        @NonNull
        public ActionSelletixRewardsFragmentToCountriesFragment setCryptoCurrency(
                @NonNull CryptoCurrencyEnum cryptoCurrency) {
            if (cryptoCurrency == null) {
                throw new IllegalArgumentException(
                        "Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cryptoCurrency", cryptoCurrency);
            return this;
        }
    }
}
