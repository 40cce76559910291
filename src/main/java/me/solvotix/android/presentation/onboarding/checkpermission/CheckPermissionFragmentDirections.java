/*
 * Builds the navigation action whose resource ID is
 * action_checkPermissionFragment_to_homeActivity2, carrying a nullable sharedText and an
 * isFromSettings flag. The static factory creates the action with sharedText already in its
 * argument map. Chained setters may overwrite sharedText or add isFromSettings. getArguments then
 * turns the map into the Bundle the navigation library hands to the destination, alongside
 * getActionId. equals, hashCode and toString all read through the same getters, so the results
 * change if the map is altered after construction.
 */
package me.solvotix.android.presentation.onboarding.checkpermission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import me.solvotix.android.R;

public class CheckPermissionFragmentDirections {
    @NonNull
    public static ActionCheckPermissionFragmentToHomeActivity2 actionCheckPermissionFragmentToHomeActivity2(@Nullable String sharedText) {
        return new ActionCheckPermissionFragmentToHomeActivity2(sharedText);
    }

    public static class ActionCheckPermissionFragmentToHomeActivity2 implements NavDirections {
        /**
         * Keyed by argument name. sharedText is put here by the constructor, while isFromSettings
         * appears only after setIsFromSettings runs. The map is public and mutable, so later
         * writes change every result read from it.
         */
        public final HashMap argumentMap = new HashMap();
        @SuppressWarnings("unchecked")
        public ActionCheckPermissionFragmentToHomeActivity2(@Nullable String sharedText) {
            // Stores the key even when sharedText is null, so getArguments still writes a
            // sharedText entry, holding null, into the bundle.
            argumentMap.put("sharedText", sharedText);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionCheckPermissionFragmentToHomeActivity2 setSharedText(@Nullable String sharedText) {
            argumentMap.put("sharedText", sharedText);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionCheckPermissionFragmentToHomeActivity2 setIsFromSettings(boolean isFromSettings) {
            argumentMap.put("isFromSettings", isFromSettings);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The entry is copied only if the key is in the map, which the constructor ensures
            // unless the public map is edited.
            if (argumentMap.containsKey("sharedText")) {
                String sharedText = (String) argumentMap.get("sharedText");
                __result.putString("sharedText", sharedText);
            }
            // A missing flag falls back to false, so the destination always receives an
            // isFromSettings entry.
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
            return R.id.action_checkPermissionFragment_to_homeActivity2;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getSharedText() {
            return (String) argumentMap.get("sharedText");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromSettings() {
            // Reads the raw value and treats a missing entry as false, which matches the default
            // that getArguments writes.
            Object isFromSettings = argumentMap.get("isFromSettings");
            return isFromSettings != null && (boolean) isFromSettings;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCheckPermissionFragmentToHomeActivity2 that = (ActionCheckPermissionFragmentToHomeActivity2) object;
            // Key presence is compared first, so a map holding sharedText as null differs from one
            // without the key, even though both getters return null.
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
            // Combines the text hash, the flag as 1 or 0, and the action ID with multiplier 31.
            // E.g. null text and false give 1, then 31, then 961, and finally 29791 + actionId.
            // Key presence is not hashed.
            result = 31 * result + (getSharedText() != null ? getSharedText().hashCode() : 0);
            result = 31 * result + (getIsFromSettings() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCheckPermissionFragmentToHomeActivity2(actionId=" + getActionId() + "){"
                    + "sharedText=" + getSharedText()
                    + ", isFromSettings=" + getIsFromSettings()
                    + "}";
        }
    }
}
