/*
 * Carries the one lannerexBalanceData value into the distribution screen as a NavArgs object.
 * fromBundle reads and checks it from a Bundle, toBundle writes it back, and Builder assembles or
 * edits a copy before build returns a new instance. Every path goes through one untyped HashMap
 * keyed by the argument name, and the getters just cast what it holds. A value passed through
 * toBundle and then fromBundle comes back as an equal instance.
 */
package me.solvotix.android.presentation.zalnenia.wallet.distribution;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.domain.model.wallet.LannerexBalanceData;

/**
 * Holds one required argument under the key "lannerexBalanceData". The same key string must be
 * used in fromBundle, toBundle and both getters, or values are silently lost.
 */
public class MadeProxxingsFragmentArgs implements NavArgs {
    /**
     * Public and mutable, so whatever other code puts here is exactly what toBundle, equals and
     * the getter see.
     */
    public final HashMap arguments = new HashMap();

    public MadeProxxingsFragmentArgs() {
    }

    /**
     * Copies the entries, so later edits to argumentsMap do not reach this instance, but the
     * stored value object itself is shared.
     */
    public MadeProxxingsFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static MadeProxxingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MadeProxxingsFragmentArgs __result = new MadeProxxingsFragmentArgs();
        // Set before any value is read so that a Parcelable in the bundle is rebuilt with the
        // app's class loader.
        bundle.setClassLoader(MadeProxxingsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("lannerexBalanceData")) {
            // Both checks test only the declared type, so every call takes the same branch; the
            // else below fires only if that type is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(LannerexBalanceData.class) || Serializable.class.isAssignableFrom(LannerexBalanceData.class)) {
                // A value of another type under this key fails here with a ClassCastException
                // instead of producing one of the messages below.
                LannerexBalanceData lannerexBalanceData = (LannerexBalanceData) bundle.get("lannerexBalanceData");
                if (lannerexBalanceData == null) {
                    throw new IllegalArgumentException("Argument \"lannerexBalanceData\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("lannerexBalanceData", lannerexBalanceData);
            } else {
                throw new UnsupportedOperationException(LannerexBalanceData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"lannerexBalanceData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LannerexBalanceData getLannerexBalanceData() {
        // Returns null when the map lacks the key, as on an instance made with the no-arg
        // constructor.
        return (LannerexBalanceData) arguments.get("lannerexBalanceData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("lannerexBalanceData")) {
            LannerexBalanceData lannerexBalanceData = (LannerexBalanceData) arguments.get("lannerexBalanceData");
            // Parcelable wins when a type is both; a null value also lands here and is stored as a
            // null entry, which fromBundle would then reject.
            if (Parcelable.class.isAssignableFrom(LannerexBalanceData.class) || lannerexBalanceData == null) {
                __result.putParcelable("lannerexBalanceData", (Parcelable) Parcelable.class.cast(lannerexBalanceData));
            } else if (Serializable.class.isAssignableFrom(LannerexBalanceData.class)) {
                __result.putSerializable("lannerexBalanceData", (Serializable) Serializable.class.cast(lannerexBalanceData));
            } else {
                throw new UnsupportedOperationException(LannerexBalanceData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        MadeProxxingsFragmentArgs that = (MadeProxxingsFragmentArgs) object;
        // An instance mapping the key to null and one without the key differ here, although both
        // getters return null.
        if (arguments.containsKey("lannerexBalanceData") != that.arguments.containsKey("lannerexBalanceData")) {
            return false;
        }
        if (getLannerexBalanceData() != null ? !getLannerexBalanceData().equals(that.getLannerexBalanceData()) : that.getLannerexBalanceData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With no value this gives 31 * 1 + 0 = 31; otherwise it is 31 plus the value's hash, so
        // equal instances hash alike.
        result = 31 * result + (getLannerexBalanceData() != null ? getLannerexBalanceData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MadeProxxingsFragmentArgs{"
                + "lannerexBalanceData=" + getLannerexBalanceData()
                + "}";
    }

    public static class Builder {
        public final HashMap arguments = new HashMap();

        public Builder(MadeProxxingsFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull LannerexBalanceData lannerexBalanceData) {
            if (lannerexBalanceData == null) {
                throw new IllegalArgumentException("Argument \"lannerexBalanceData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lannerexBalanceData", lannerexBalanceData);
        }

        @NonNull
        public MadeProxxingsFragmentArgs build() {
            // Copies the builder's map, so later setter calls leave instances that were already
            // built untouched.
            MadeProxxingsFragmentArgs result = new MadeProxxingsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLannerexBalanceData(@NonNull LannerexBalanceData lannerexBalanceData) {
            if (lannerexBalanceData == null) {
                throw new IllegalArgumentException("Argument \"lannerexBalanceData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lannerexBalanceData", lannerexBalanceData);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public LannerexBalanceData getLannerexBalanceData() {
            return (LannerexBalanceData) arguments.get("lannerexBalanceData");
        }
    }
}
