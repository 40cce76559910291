/*
 * Carries the single required boolean argument of the receiving screen and converts it between a
 * Bundle and a map-backed object. fromBundle reads the flag and rejects a Bundle that lacks it,
 * and toBundle writes it back under the same key. The Builder either copies an existing instance
 * or starts from a flag value, and build hands its map to a new instance. The getter, hashCode and
 * toString unbox the stored value, so the key must be present before they are called; fromBundle
 * and the Builder's boolean constructor ensure this, but the no-argument constructor leaves the
 * map empty.
 */
package me.solvotix.android.presentation.onboarding.welcomwhosaround;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.home.BundleChecks;

@SuppressWarnings("unused")
public class FensaRiaFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public FensaRiaFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public FensaRiaFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries into this instance's own map, so later edits to the Builder's
        // map do not reach it.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FensaRiaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FensaRiaFragmentArgs __result = new FensaRiaFragmentArgs();
        // Presence is tested before reading, because getBoolean returns false for a missing key
        // and would hide that the argument was never supplied.
        if (BundleChecks.containsKey(FensaRiaFragmentArgs.class, bundle, "isFromRestoreAccount")) {
            boolean isFromRestoreAccount = bundle.getBoolean("isFromRestoreAccount");
            __result.arguments.put("isFromRestoreAccount", isFromRestoreAccount);
        } else {
            // The flag has no default, so a missing value fails here with IllegalArgumentException
            // instead of producing arguments that hold a guessed value.
            throw new IllegalArgumentException("Required argument \"isFromRestoreAccount\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromRestoreAccount() {
        return (boolean) arguments.get("isFromRestoreAccount");
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isFromRestoreAccount")) {
            boolean isFromRestoreAccount = (boolean) arguments.get("isFromRestoreAccount");
            __result.putBoolean("isFromRestoreAccount", isFromRestoreAccount);
        }
        return __result;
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
        FensaRiaFragmentArgs that = (FensaRiaFragmentArgs) object;
        // Equal only when both instances hold the key or both lack it, and the flag values then
        // match.
        if (arguments.containsKey("isFromRestoreAccount") != that.arguments.containsKey("isFromRestoreAccount")) {
            return false;
        }
        return getIsFromRestoreAccount() == that.getIsFromRestoreAccount();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A true flag gives 31 * 1 + 1 = 32 and a false flag gives 31.
        result = 31 * result + (getIsFromRestoreAccount() ? 1 : 0);
        return result;
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public String toString() {
        return "FensaRiaFragmentArgs{"
                + "isFromRestoreAccount=" + getIsFromRestoreAccount()
                + "}";
    }

    @SuppressWarnings({"unchecked", "GrazieInspection", "WeakerAccess"})
    public static class Builder {
        public final HashMap arguments = new HashMap();

        public Builder(FensaRiaFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(boolean isFromRestoreAccount) {
            this.arguments.put("isFromRestoreAccount", isFromRestoreAccount);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public FensaRiaFragmentArgs build() {
            // Each build call creates a new instance that copies the current map, so one Builder
            // can produce several independent argument objects.
            FensaRiaFragmentArgs result = new FensaRiaFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setIsFromRestoreAccount(boolean isFromRestoreAccount) {
            this.arguments.put("isFromRestoreAccount", isFromRestoreAccount);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFromRestoreAccount() {
            return (boolean) arguments.get("isFromRestoreAccount");
        }
    }
}
