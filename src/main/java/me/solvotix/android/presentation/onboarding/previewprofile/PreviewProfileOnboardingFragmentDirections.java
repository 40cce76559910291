/*
 * Provides the navigation actions out of this screen: three carry no arguments, and one carries
 * sharedText and an isFromSettings flag. Each argument-free action wraps a fixed resource ID in a
 * new ActionOnlyNavDirections, whose argument bundle is empty. The argument-bearing action keeps
 * its values in a map that is filled by its constructor and chained setters. getArguments converts
 * that map into the Bundle delivered with getActionId, and equals and hashCode compare the same
 * values.
 */
package me.solvotix.android.presentation.onboarding.previewprofile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import me.solvotix.android.R;

public class PreviewProfileOnboardingFragmentDirections {
    @NonNull
    public static ActionPreviewProfileOnboardingFragmentToHomeActivity actionPreviewProfileOnboardingFragmentToHomeActivity(@Nullable String sharedText) {
        return new ActionPreviewProfileOnboardingFragmentToHomeActivity(sharedText);
    }

    @NonNull
    public static NavDirections actionPreviewProfileOnboardingFragmentToEditFragment() {
        // Returns a fresh object on each call holding only the resource ID, so the destination
        // receives no arguments from this action.
        return new ActionOnlyNavDirections(R.id.action_previewProfileOnboardingFragment_to_editFragment);
    }

    @NonNull
    public static NavDirections openEditFragmentFromPreview() {
        // Uses a different resource ID from actionPreviewProfileOnboardingFragmentToEditFragment,
        // so the navigation graph resolves the two as separate actions.
        return new ActionOnlyNavDirections(R.id.openEditFragmentFromPreview);
    }

    @NonNull
    public static NavDirections actionPreviewProfileOnboardingFragmentToCheckPermissionFragment() {
        return new ActionOnlyNavDirections(R.id.action_previewProfileOnboardingFragment_to_checkPermissionFragment);
    }

    /**
     * Carries two arguments. sharedText is set at construction and may be null. isFromSettings is
     * stored only once setIsFromSettings is called.
     */
    public static class ActionPreviewProfileOnboardingFragmentToHomeActivity implements NavDirections {
        public final HashMap argumentMap = new HashMap();
        @SuppressWarnings("unchecked")
        public ActionPreviewProfileOnboardingFragmentToHomeActivity(@Nullable String sharedText) {
            // The key is put even for null text, so getArguments writes a sharedText entry in
            // every case unless the public map is edited.
            argumentMap.put("sharedText", sharedText);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionPreviewProfileOnboardingFragmentToHomeActivity setSharedText(@Nullable String sharedText) {
            argumentMap.put("sharedText", sharedText);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionPreviewProfileOnboardingFragmentToHomeActivity setIsFromSettings(boolean isFromSettings) {
            // The boolean is autoboxed into the map, and the method returns this so it can chain
            // after the factory call.
            argumentMap.put("isFromSettings", isFromSettings);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Copies sharedText only when its key exists, keeping null as a null string value in
            // the bundle.
            if (argumentMap.containsKey("sharedText")) {
                String sharedText = (String) argumentMap.get("sharedText");
                __result.putString("sharedText", sharedText);
            }
            // An unset flag is written as false, so the receiver always finds isFromSettings in
            // the bundle.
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
            return R.id.action_previewProfileOnboardingFragment_to_homeActivity;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getSharedText() {
            return (String) argumentMap.get("sharedText");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromSettings() {
            // containsKey short-circuits before the unboxing cast, so an unset flag yields false
            // instead of unboxing a missing value.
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
            ActionPreviewProfileOnboardingFragmentToHomeActivity that = (ActionPreviewProfileOnboardingFragmentToHomeActivity) object;
            // Compares key presence before values, so a null sharedText that was stored is not
            // equal to one that is absent.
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
            // Mixes the text hash, the flag as 1 or 0, and the action ID with multiplier 31. E.g.
            // text "a" (hash 97) and true give 31 + 97 = 128, then 3969, then 123039 + actionId.
            result = 31 * result + (getSharedText() != null ? getSharedText().hashCode() : 0);
            result = 31 * result + (getIsFromSettings() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints getter results, so an unset flag shows as false, matching what getArguments
            // would send.
            return "ActionPreviewProfileOnboardingFragmentToHomeActivity(actionId=" + getActionId() + "){"
                    + "sharedText=" + getSharedText()
                    + ", isFromSettings=" + getIsFromSettings()
                    + "}";
        }
    }
}
