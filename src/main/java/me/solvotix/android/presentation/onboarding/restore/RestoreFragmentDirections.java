/*
 * Builds the three navigation actions out of this screen: one carrying an int mode, one carrying
 * sharedText and an isFromSettings flag, and one carrying an isFromRestoreAccount flag. Each
 * action keeps its arguments in a public HashMap filled by its constructor and chained setters.
 * getArguments turns that map into the Bundle sent to the destination, filling in defaults for
 * optional entries, and getActionId supplies the resource ID. equals, hashCode and toString read
 * the same map, so objects with matching contents and action IDs compare equal and hash alike.
 */
package me.solvotix.android.presentation.onboarding.restore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import me.solvotix.android.R;

public class RestoreFragmentDirections {
    @NonNull
    public static RestoreToRestoreFailed restoreToRestoreFailed() {
        // Stores no mode. Unless setMode is called, getArguments sends -1.
        return new RestoreToRestoreFailed();
    }

    @NonNull
    public static ActionRestoreFragmentToHomeActivity2 actionRestoreFragmentToHomeActivity2(@Nullable String sharedText) {
        return new ActionRestoreFragmentToHomeActivity2(sharedText);
    }

    @NonNull
    public static ActionRestoreFragmentToFensaRiaFragment actionRestoreFragmentToFensaRiaFragment(
            boolean isFromRestoreAccount) {
        // isFromRestoreAccount has no default, so the factory requires it and the constructor
        // stores it at once.
        return new ActionRestoreFragmentToFensaRiaFragment(
                isFromRestoreAccount);
    }

    /**
     * Carries an optional int mode in a map that starts empty.
     */
    public static class RestoreToRestoreFailed implements NavDirections {
        public final HashMap argumentMap = new HashMap();

        public RestoreToRestoreFailed() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RestoreToRestoreFailed setMode(int mode) {
            // Autoboxes the mode and returns this, e.g. restoreToRestoreFailed().setMode(2).
            argumentMap.put("mode", mode);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (argumentMap.containsKey("mode")) {
                int mode = (int) argumentMap.get("mode");
                __result.putInt("mode", mode);
            } else {
                // Uses the same -1 default that RestoreFailedFragmentArgs.fromBundle applies to a
                // bundle without mode.
                __result.putInt("mode", -1);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.restoreToRestoreFailed;
        }

        @SuppressWarnings("unchecked")
        public int getMode() {
            // The unboxing cast needs a stored value, so setMode must have been called before this
            // is read.
            return (int) argumentMap.get("mode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            RestoreToRestoreFailed that = (RestoreToRestoreFailed) object;
            if (argumentMap.containsKey("mode") != that.argumentMap.containsKey("mode")) {
                return false;
            }
            // getMode runs only when both maps hold a mode, since the previous check has already
            // matched key presence.
            if (argumentMap.containsKey("mode") && getMode() != that.getMode()) {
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
            // An unset mode counts as 0. E.g. mode 2 gives 31 + 2 = 33, then 1023 + actionId.
            result = 31 * result + (argumentMap.containsKey("mode") ? getMode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "RestoreToRestoreFailed(actionId=" + getActionId() + "){"
                    + "mode=" + argumentMap.get("mode")
                    + "}";
        }
    }

    /**
     * Same argument pair as the other home actions: sharedText from the constructor, and
     * isFromSettings only after its setter runs.
     */
    public static class ActionRestoreFragmentToHomeActivity2 implements NavDirections {
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionRestoreFragmentToHomeActivity2(@Nullable String sharedText) {
            // Puts the key even for null, so getArguments always has a sharedText entry to write
            // unless the public map is edited.
            argumentMap.put("sharedText", sharedText);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRestoreFragmentToHomeActivity2 setSharedText(@Nullable String sharedText) {
            argumentMap.put("sharedText", sharedText);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRestoreFragmentToHomeActivity2 setIsFromSettings(boolean isFromSettings) {
            argumentMap.put("isFromSettings", isFromSettings);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (argumentMap.containsKey("sharedText")) {
                String sharedText = (String) argumentMap.get("sharedText");
                __result.putString("sharedText", sharedText);
            }
            // A missing flag is sent as false, so the destination always finds isFromSettings.
            if (argumentMap.containsKey("isFromSettings")) {
                boolean isFromSettings = (boolean) argumentMap.get("isFromSettings");
                __result.putBoolean("isFromSettings", isFromSettings);
            } else {
                __result.putBoolean("isFromSettings", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_restoreFragment_to_homeActivity2;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getSharedText() {
            return (String) argumentMap.get("sharedText");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromSettings() {
            // containsKey guards the unboxing cast and short-circuits to false when the flag was
            // never set.
            return argumentMap.containsKey("isFromSettings") && (boolean) argumentMap.get("isFromSettings");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionRestoreFragmentToHomeActivity2 that = (ActionRestoreFragmentToHomeActivity2) object;
            // Key presence is compared before values, so a stored null sharedText differs from an
            // absent one.
            if (argumentMap.containsKey("sharedText") != that.argumentMap.containsKey("sharedText")) {
                return false;
            }
            if (getSharedText() != null ? !getSharedText().equals(that.getSharedText()) : that.getSharedText() != null) {
                return false;
            }
            if (argumentMap.containsKey("isFromSettings") != that.argumentMap.containsKey("isFromSettings")) {
                return false;
            }
            if (getIsFromSettings() != that.getIsFromSettings()) {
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
            // With null text and false the first two steps give 31 and then 961, and the result is
            // 29791 + actionId.
            result = 31 * result + (getSharedText() != null ? getSharedText().hashCode() : 0);
            result = 31 * result + (getIsFromSettings() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionRestoreFragmentToHomeActivity2(actionId=" + getActionId() + "){"
                    + "sharedText=" + getSharedText()
                    + ", isFromSettings=" + getIsFromSettings()
                    + "}";
        }
    }

    /**
     * The flag is set at construction and has no default value.
     */
    public static class ActionRestoreFragmentToFensaRiaFragment implements NavDirections {
        public final HashMap argumentMap = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionRestoreFragmentToFensaRiaFragment(boolean isFromRestoreAccount) {
            argumentMap.put("isFromRestoreAccount", isFromRestoreAccount);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRestoreFragmentToFensaRiaFragment setIsFromRestoreAccount(
                boolean isFromRestoreAccount) {
            argumentMap.put("isFromRestoreAccount", isFromRestoreAccount);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores the flag, so this branch runs unless the public map is
            // edited. Without the key, the bundle would hold no entry at all.
            if (argumentMap.containsKey("isFromRestoreAccount")) {
                boolean isFromRestoreAccount = (boolean) argumentMap.get("isFromRestoreAccount");
                __result.putBoolean("isFromRestoreAccount", isFromRestoreAccount);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_restoreFragment_to_fensaRiaFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromRestoreAccount() {
            // Casts directly without a containsKey guard, relying on the constructor having stored
            // the flag.
            return (boolean) argumentMap.get("isFromRestoreAccount");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionRestoreFragmentToFensaRiaFragment that = (ActionRestoreFragmentToFensaRiaFragment) object;
            // Compares key presence first, then the unboxed values, then the action IDs.
            if (argumentMap.containsKey("isFromRestoreAccount") != that.argumentMap.containsKey("isFromRestoreAccount")) {
                return false;
            }
            if (getIsFromRestoreAccount() != that.getIsFromRestoreAccount()) {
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
            // The flag counts as 1 or 0. E.g. true gives 31 + 1 = 32, then 992 + actionId.
            result = 31 * result + (getIsFromRestoreAccount() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Goes through the getter, so the printed value is exactly what getArguments sends.
            return "ActionRestoreFragmentToFensaRiaFragment(actionId=" + getActionId() + "){"
                    + "isFromRestoreAccount=" + getIsFromRestoreAccount()
                    + "}";
        }
    }
}
