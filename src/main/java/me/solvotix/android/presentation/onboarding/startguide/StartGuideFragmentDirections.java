/*
 * Builds navigation directions for leaving the start guide screen: two actions that carry no
 * arguments and one that carries a single boolean flag. The argument-free actions wrap a resource
 * id in ActionOnlyNavDirections. The flagged action keeps its flag in a map, which getArguments
 * copies into a Bundle when the navigation runs. The flag is set in the constructor and can be
 * changed through a chained setter before the object is handed to the navigator.
 */
package me.solvotix.android.presentation.onboarding.startguide;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import me.solvotix.android.R;

public class StartGuideFragmentDirections {
    @NonNull
    public static NavDirections actionLoginToRestore() {
        return new ActionOnlyNavDirections(R.id.actionLoginToRestore);
    }

    @NonNull
    public static NavDirections actionLoginToFakeLocationMap() {
        return new ActionOnlyNavDirections(R.id.actionLoginToFakeLocationMap);
    }

    @NonNull
    public static ActionStartGuideFragmentToFensaRiaFragment actionStartGuideFragmentToFensaRiaFragment(boolean isFromRestoreAccount) {
        return new ActionStartGuideFragmentToFensaRiaFragment(isFromRestoreAccount);
    }

    public static class ActionStartGuideFragmentToFensaRiaFragment implements NavDirections {
        /**
         * Holds the flag under the key "isFromRestoreAccount"; the constructor always fills it, so
         * the getter, equals, hashCode and toString always find a value to unbox.
         */
        public final HashMap arguments = new HashMap();

        public ActionStartGuideFragmentToFensaRiaFragment(boolean isFromRestoreAccount) {
            this.arguments.put("isFromRestoreAccount", isFromRestoreAccount);
        }

        @NonNull
        public ActionStartGuideFragmentToFensaRiaFragment setIsFromRestoreAccount(boolean isFromRestoreAccount) {
            this.arguments.put("isFromRestoreAccount", isFromRestoreAccount);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The check mirrors the map, so a key absent from the map is left out of the Bundle
            // rather than written as false.
            if (arguments.containsKey("isFromRestoreAccount")) {
                boolean isFromRestoreAccount = (boolean) arguments.get("isFromRestoreAccount");
                __result.putBoolean("isFromRestoreAccount", isFromRestoreAccount);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_startGuideFragment_to_fensaRiaFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromRestoreAccount() {
            return (boolean) arguments.get("isFromRestoreAccount");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionStartGuideFragmentToFensaRiaFragment that = (ActionStartGuideFragmentToFensaRiaFragment) object;
            // Two actions are equal only when both hold the flag or both lack it, the flag values
            // match, and the action ids match.
            if (arguments.containsKey("isFromRestoreAccount") != that.arguments.containsKey("isFromRestoreAccount")) {
                return false;
            }
            if (getIsFromRestoreAccount() != that.getIsFromRestoreAccount()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With the flag true the result becomes 31 * 1 + 1 = 32, then 32 * 31 + actionId = 992
            // + actionId; with false it ends as 961 + actionId.
            result = 31 * result + (getIsFromRestoreAccount() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionStartGuideFragmentToFensaRiaFragment(actionId=" + getActionId() + "){"
                    + "isFromRestoreAccount=" + getIsFromRestoreAccount()
                    + "}";
        }
    }
}
