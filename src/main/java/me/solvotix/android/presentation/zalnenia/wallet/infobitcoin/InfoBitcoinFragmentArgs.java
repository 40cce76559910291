/*
 * Carries the required cryptoCurrency value into the info screen as a NavArgs object. fromBundle
 * checks and stores it, toBundle writes it back under the same key, and Builder creates new
 * instances by copying its map into them. Every member reads one untyped HashMap keyed by
 * "cryptoCurrency", so that string has to match everywhere or the getter returns null.
 */
package me.solvotix.android.presentation.zalnenia.wallet.infobitcoin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum;

public class InfoBitcoinFragmentArgs implements NavArgs {
    /**
     * Public and mutable; the getter, toBundle, equals and hashCode all read their value from
     * these entries.
     */
    public final HashMap arguments = new HashMap();

    public InfoBitcoinFragmentArgs() {
    }

    /**
     * Copies the entries only; the CryptoCurrencyEnum value itself is the same object.
     */
    public InfoBitcoinFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static InfoBitcoinFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InfoBitcoinFragmentArgs __result = new InfoBitcoinFragmentArgs();
        // Must come before the get below so that any parcelled value is rebuilt with the app's
        // class loader.
        bundle.setClassLoader(InfoBitcoinFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("cryptoCurrency")) {
            // The outcome depends only on the declared type, so the UnsupportedOperationException
            // branch is either always or never taken.
            if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
                CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) bundle.get("cryptoCurrency");
                if (cryptoCurrency == null) {
                    throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("cryptoCurrency", cryptoCurrency);
            } else {
                throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Reached for an empty bundle, including one that toBundle wrote from a no-arg
            // instance.
            throw new IllegalArgumentException("Required argument \"cryptoCurrency\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CryptoCurrencyEnum getCryptoCurrency() {
        // Returns null if the key is absent, despite @NonNull, which is not checked at runtime.
        return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("cryptoCurrency")) {
            CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
            // If the type is both Parcelable and Serializable, Parcelable is used; a null value
            // also goes this way and is stored as a null entry.
            if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || cryptoCurrency == null) {
                __result.putParcelable("cryptoCurrency", (Parcelable) Parcelable.class.cast(cryptoCurrency));
            } else if (Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
                __result.putSerializable("cryptoCurrency", (Serializable) Serializable.class.cast(cryptoCurrency));
            } else {
                throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        InfoBitcoinFragmentArgs that = (InfoBitcoinFragmentArgs) object;
        // Key presence is checked first, so a key mapped to null is unequal to a missing key,
        // though both getters give null.
        if (arguments.containsKey("cryptoCurrency") != that.arguments.containsKey("cryptoCurrency")) {
            return false;
        }
        if (getCryptoCurrency() != null ? !getCryptoCurrency().equals(that.getCryptoCurrency()) : that.getCryptoCurrency() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with no value the result is 31 * 1 + 0 = 31; with a value of hash h it is 31 +
        // h.
        result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InfoBitcoinFragmentArgs{"
                + "cryptoCurrency=" + getCryptoCurrency()
                + "}";
    }

    public static class Builder {
        public final HashMap arguments = new HashMap();

        public Builder(InfoBitcoinFragmentArgs original) {
            // Copies the original's entries, so setters on this builder do not change original.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull CryptoCurrencyEnum cryptoCurrency) {
            if (cryptoCurrency == null) {
                throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cryptoCurrency", cryptoCurrency);
        }

        @NonNull
        public InfoBitcoinFragmentArgs build() {
            // build copies the map again, so later setCryptoCurrency calls do not affect instances
            // already returned.
            InfoBitcoinFragmentArgs result = new InfoBitcoinFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setCryptoCurrency(@NonNull CryptoCurrencyEnum cryptoCurrency) {
            if (cryptoCurrency == null) {
                throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cryptoCurrency", cryptoCurrency);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CryptoCurrencyEnum getCryptoCurrency() {
            return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
        }
    }
}
