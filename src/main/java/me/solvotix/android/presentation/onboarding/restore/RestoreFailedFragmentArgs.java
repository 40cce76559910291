/*
 * Holds an integer mode navigation argument, reading it from a Bundle and writing it back.
 * fromBundle always fills the map, using -1 when the bundle lacks mode. toBundle also writes -1
 * for a missing key, so a round trip through an empty bundle yields mode -1. Builder either copies
 * an existing instance's map or starts empty, and build copies the builder's map into a new
 * instance.
 */
package me.solvotix.android.presentation.onboarding.restore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RestoreFailedFragmentArgs implements NavArgs {
    public final HashMap argumentMap = new HashMap();

    public RestoreFailedFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static RestoreFailedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RestoreFailedFragmentArgs __result = new RestoreFailedFragmentArgs();
        // Sets the loader used when the bundle's parcelled contents are unpacked, before any key
        // is read.
        bundle.setClassLoader(RestoreFailedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mode")) {
            int mode;
            mode = bundle.getInt("mode");
            __result.argumentMap.put("mode", mode);
        } else {
            // -1 is the default whenever mode is absent. toBundle uses the same value.
            __result.argumentMap.put("mode", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getMode() {
        // Unboxes the stored value, so a mode must be in the map. fromBundle always stores one,
        // but an instance built from a Builder whose setMode never ran has none.
        return (int) argumentMap.get("mode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (argumentMap.containsKey("mode")) {
            int mode = (int) argumentMap.get("mode");
            __result.putInt("mode", mode);
        } else {
            __result.putInt("mode", -1);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RestoreFailedFragmentArgs that = (RestoreFailedFragmentArgs) object;
        if (argumentMap.containsKey("mode") != that.argumentMap.containsKey("mode")) {
            return false;
        }
        // Presence already matches after the previous check, so getMode is unboxed only when both
        // maps hold a mode.
        if (argumentMap.containsKey("mode") && getMode() != that.getMode()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A missing mode hashes as 0. E.g. mode -1 gives 31 + (-1) = 30, and no mode gives 31.
        result = 31 * result + (argumentMap.containsKey("mode") ? getMode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads the map directly, so a missing mode prints as null instead of going through
        // getMode.
        return "RestoreFailedFragmentArgs{"
                + "mode=" + argumentMap.get("mode")
                + "}";
    }

    public static class Builder {
        public final HashMap argumentMap = new HashMap();

        public Builder(RestoreFailedFragmentArgs original) {
            // Copies the entries into the builder's own map, so setMode on the builder does not
            // change the original.
            this.argumentMap.putAll(original.argumentMap);
        }

        public Builder() {
        }

        @NonNull
        public RestoreFailedFragmentArgs build() {
            RestoreFailedFragmentArgs result = new RestoreFailedFragmentArgs();
            // Copies again into the new instance, so later builder changes leave already built
            // objects unchanged.
            result.argumentMap.putAll(argumentMap);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setMode(int mode) {
            argumentMap.put("mode", mode);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getMode() {
            return (int) argumentMap.get("mode");
        }
    }
}
