/*
 * Supplies the info screen's navigation actions: one local action to the countries screen that
 * carries a cryptoCurrency value, plus app-wide actions forwarded unchanged to
 * HomeNavigationDirections. The local action keeps its argument in a HashMap, checks it for null
 * on construction and on set, and turns it into a Bundle only when getArguments is called,
 * alongside the action's resource id. Since that Bundle is built afresh on each call, the value
 * set by a setCryptoCurrency call made before navigating is what the destination receives.
 */
package me.solvotix.android.presentation.zalnenia.wallet.infobitcoin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum;

public class InfoBitcoinFragmentDirections {
    /**
     * The only method here that builds a local action; the rest just return what
     * HomeNavigationDirections returns.
     */
    @NonNull
    public static ActionInfoBitcoinFragmentToCountriesFragment actionInfoBitcoinFragmentToCountriesFragment(
            @NonNull CryptoCurrencyEnum cryptoCurrency) {
        return new ActionInfoBitcoinFragmentToCountriesFragment(cryptoCurrency);
    }

    @NonNull
    public static NavDirections actionToBackupActivity() {
        return HomeNavigationDirections.actionToBackupActivity();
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
    public static NavDirections actionToBackupVerificationFinishedFragment() {
        return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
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
    public static NavDirections actionToCalendarFragment() {
        return HomeNavigationDirections.actionToCalendarFragment();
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
    public static NavDirections actionToDenyLocationPermissionFragment() {
        return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
    }

    /**
     * Mutable: setCryptoCurrency changes this object in place rather than making a copy, so every
     * holder of one instance sees the change.
     */
    public static class ActionInfoBitcoinFragmentToCountriesFragment implements NavDirections {
        /**
         * Holds the only argument under "cryptoCurrency"; getArguments, the getter, equals and
         * hashCode all read it from here.
         */
        public final HashMap arguments = new HashMap();

        public ActionInfoBitcoinFragmentToCountriesFragment(
                @NonNull CryptoCurrencyEnum cryptoCurrency) {
            // Checked at runtime because @NonNull alone does not stop a caller from passing null.
            if (cryptoCurrency == null) {
                throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cryptoCurrency", cryptoCurrency);
        }

        @NonNull
        public ActionInfoBitcoinFragmentToCountriesFragment setCryptoCurrency(
                @NonNull CryptoCurrencyEnum cryptoCurrency) {
            if (cryptoCurrency == null) {
                throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("cryptoCurrency", cryptoCurrency);
            // Returns this object itself, so calls can be chained onto the factory result.
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is made on each call, so it reflects the map at that moment, and
            // editing it does not change this action.
            Bundle __result = new Bundle();
            if (arguments.containsKey("cryptoCurrency")) {
                CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
                // Parcelable is chosen over Serializable when the type is both; a null value also
                // takes this branch and is stored as null.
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
        public int getActionId() {
            // This id selects the navigation graph action; equals and hashCode include it
            // alongside the argument.
            return R.id.action_infoBitcoinFragment_to_countriesFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CryptoCurrencyEnum getCryptoCurrency() {
            return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionInfoBitcoinFragmentToCountriesFragment that = (ActionInfoBitcoinFragmentToCountriesFragment) object;
            // A key holding null and a missing key compare unequal, though getCryptoCurrency
            // returns null for both.
            if (arguments.containsKey("cryptoCurrency") != that.arguments.containsKey("cryptoCurrency")) {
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

        @Override
        public int hashCode() {
            int result = 1;
            // With value hash h and action id a, result = 31 * (31 * 1 + h) + a = 961 + 31h + a;
            // with no value it is 961 + a.
            result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the action id before the argument, as
            // ActionInfoBitcoinFragmentToCountriesFragment(actionId=<id>){cryptoCurrency=<value>}.
            return "ActionInfoBitcoinFragmentToCountriesFragment(actionId=" + getActionId() + "){"
                    + "cryptoCurrency=" + getCryptoCurrency()
                    + "}";
        }
    }
}
