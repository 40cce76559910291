/*
 * Lists the navigation actions reachable from the support-user screen. Most of them forward
 * unchanged to HomeNavigationDirections. Two screen-specific actions are built here as
 * NavDirections objects that keep their arguments in a map keyed by name. Each of these checks its
 * non-null arguments in the constructor and in its setters, reports a fixed action id from R.id,
 * and turns the map into a fresh Bundle in getArguments. The send-money action carries an optional
 * recipient address, a float amount and three currency values; the info action carries one crypto
 * currency. Their equals and hashCode include the action id alongside the arguments.
 */
package me.solvotix.android.presentation.lannerex.userprofile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;
import me.solvotix.android.domain.model.CurrencyEnum;
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum;

public class SupportUserFragmentDirections {
    /**
     * The shared actions in this class take no arguments of their own and return whatever
     * HomeNavigationDirections builds.
     */
    @NonNull
    public static NavDirections actionToMapFragment() {

        return HomeNavigationDirections.actionToMapFragment();
    }

    @NonNull
    public static NavDirections actionToUserProfileFragment() {

        return HomeNavigationDirections.actionToUserProfileFragment();
    }

    @NonNull
    public static NavDirections actionToCytaDexFragment() {

        return HomeNavigationDirections.actionToCytaDexFragment();
    }

    /**
     * Only wraps the constructor. The null checks on the three currencies run there, so a null
     * currency throws from this call.
     */
    @NonNull
    public static ActionSupportUserFragmentToSendMoneyFragment actionSupportUserFragmentToSendMoneyFragment(@Nullable String recipientAddress, float amount, @NonNull CryptoCurrencyEnum targetCurrency, @NonNull CryptoCurrencyEnum cryptoCurrency, @NonNull CurrencyEnum fiatCurrency) {

        return new ActionSupportUserFragmentToSendMoneyFragment(recipientAddress, amount, targetCurrency, cryptoCurrency, fiatCurrency);
    }

    /**
     * Navigation action toward the send-money screen. Its arguments stay in argumentValues until
     * getArguments turns them into a Bundle.
     */
    public static class ActionSupportUserFragmentToSendMoneyFragment implements NavDirections {
        public final HashMap argumentValues = new HashMap();

        /**
         * Stores recipientAddress and amount first, then checks each currency just before storing
         * it. A null currency throws before the object is returned, so the partly filled map is
         * never seen by a caller.
         */
        public ActionSupportUserFragmentToSendMoneyFragment(@Nullable String recipientAddress, float amount, @NonNull CryptoCurrencyEnum targetCurrency, @NonNull CryptoCurrencyEnum cryptoCurrency, @NonNull CurrencyEnum fiatCurrency) {
            this.argumentValues.put("recipientAddress", recipientAddress);
            // amount is boxed to Float. getAmount and getArguments cast it back to float, so
            // anything else stored under this key breaks both.
            this.argumentValues.put("amount", amount);
            if (targetCurrency == null) {
                throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("targetCurrency", targetCurrency);
            if (cryptoCurrency == null) {
                throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("cryptoCurrency", cryptoCurrency);
            if (fiatCurrency == null) {
                throw new IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("fiatCurrency", fiatCurrency);
        }

        @NonNull
        public ActionSupportUserFragmentToSendMoneyFragment setRecipientAddress(@Nullable String recipientAddress) {
            this.argumentValues.put("recipientAddress", recipientAddress);
            return this;
        }

        @NonNull
        public ActionSupportUserFragmentToSendMoneyFragment setAmount(float amount) {
            this.argumentValues.put("amount", amount);
            return this;
        }

        @NonNull
        public ActionSupportUserFragmentToSendMoneyFragment setTargetCurrency(@NonNull CryptoCurrencyEnum targetCurrency) {
            if (targetCurrency == null) {
                throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("targetCurrency", targetCurrency);
            return this;
        }

        @NonNull
        public ActionSupportUserFragmentToSendMoneyFragment setCryptoCurrency(@NonNull CryptoCurrencyEnum cryptoCurrency) {
            if (cryptoCurrency == null) {
                throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("cryptoCurrency", cryptoCurrency);
            return this;
        }

        @NonNull
        public ActionSupportUserFragmentToSendMoneyFragment setFiatCurrency(@NonNull CurrencyEnum fiatCurrency) {
            if (fiatCurrency == null) {
                throw new IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("fiatCurrency", fiatCurrency);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_supportUserFragment_to_sendMoneyFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (argumentValues.containsKey("recipientAddress")) {
                String recipientAddress = (String) argumentValues.get("recipientAddress");
                __result.putString("recipientAddress", recipientAddress);
            }
            if (argumentValues.containsKey("amount")) {
                // Unboxes the stored Float. The constructor and setAmount always store a boxed
                // primitive here.
                float amount = (float) argumentValues.get("amount");
                __result.putFloat("amount", amount);
            }
            if (argumentValues.containsKey("targetCurrency")) {
                CryptoCurrencyEnum targetCurrency = (CryptoCurrencyEnum) argumentValues.get("targetCurrency");
                // Chooses how to store the value by the declared type. A Parcelable type, or a
                // null value, goes through putParcelable; otherwise a Serializable type goes
                // through putSerializable. The screen that receives it must read the key with the
                // matching getter. Java enums are always Serializable, so a non-Parcelable enum
                // takes the second branch.
                if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || targetCurrency == null) {
                    __result.putParcelable("targetCurrency", (Parcelable) Parcelable.class.cast(targetCurrency));
                } else if (Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
                    __result.putSerializable("targetCurrency", (Serializable) Serializable.class.cast(targetCurrency));
                } else {
                    // Reached only for a type that is neither Parcelable nor Serializable. The
                    // failure appears when navigation asks for the arguments, not when the action
                    // is created.
                    throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (argumentValues.containsKey("cryptoCurrency")) {
                CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) argumentValues.get("cryptoCurrency");
                if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || cryptoCurrency == null) {
                    __result.putParcelable("cryptoCurrency", (Parcelable) Parcelable.class.cast(cryptoCurrency));
                } else if (Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
                    __result.putSerializable("cryptoCurrency", (Serializable) Serializable.class.cast(cryptoCurrency));
                } else {
                    throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (argumentValues.containsKey("fiatCurrency")) {
                CurrencyEnum fiatCurrency = (CurrencyEnum) argumentValues.get("fiatCurrency");
                // Same storage choice as for the crypto currencies, applied to the declared
                // CurrencyEnum type.
                if (Parcelable.class.isAssignableFrom(CurrencyEnum.class) || fiatCurrency == null) {
                    __result.putParcelable("fiatCurrency", (Parcelable) Parcelable.class.cast(fiatCurrency));
                } else if (Serializable.class.isAssignableFrom(CurrencyEnum.class)) {
                    __result.putSerializable("fiatCurrency", (Serializable) Serializable.class.cast(fiatCurrency));
                } else {
                    throw new UnsupportedOperationException(CurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getRecipientAddress() {
            return (String) argumentValues.get("recipientAddress");
        }

        @SuppressWarnings("unchecked")
        public float getAmount() {
            return (float) argumentValues.get("amount");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CryptoCurrencyEnum getTargetCurrency() {
            return (CryptoCurrencyEnum) argumentValues.get("targetCurrency");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CryptoCurrencyEnum getCryptoCurrency() {
            return (CryptoCurrencyEnum) argumentValues.get("cryptoCurrency");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CurrencyEnum getFiatCurrency() {
            return (CurrencyEnum) argumentValues.get("fiatCurrency");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSupportUserFragmentToSendMoneyFragment that = (ActionSupportUserFragmentToSendMoneyFragment) object;
            if (argumentValues.containsKey("recipientAddress") != that.argumentValues.containsKey("recipientAddress")) {
                return false;
            }
            if (getRecipientAddress() != null ? !getRecipientAddress().equals(that.getRecipientAddress()) : that.getRecipientAddress() != null) {
                return false;
            }
            if (argumentValues.containsKey("amount") != that.argumentValues.containsKey("amount")) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This
            // agrees with floatToIntBits in hashCode, so equal objects always hash alike.
            if (Float.compare(that.getAmount(), getAmount()) != 0) {
                return false;
            }
            if (argumentValues.containsKey("targetCurrency") != that.argumentValues.containsKey("targetCurrency")) {
                return false;
            }
            if (getTargetCurrency() != null ? !getTargetCurrency().equals(that.getTargetCurrency()) : that.getTargetCurrency() != null) {
                return false;
            }
            if (argumentValues.containsKey("cryptoCurrency") != that.argumentValues.containsKey("cryptoCurrency")) {
                return false;
            }
            if (getCryptoCurrency() != null ? !getCryptoCurrency().equals(that.getCryptoCurrency()) : that.getCryptoCurrency() != null) {
                return false;
            }
            if (argumentValues.containsKey("fiatCurrency") != that.argumentValues.containsKey("fiatCurrency")) {
                return false;
            }
            if (getFiatCurrency() != null ? !getFiatCurrency().equals(that.getFiatCurrency()) : that.getFiatCurrency() != null) {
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
            result = 31 * result + (getRecipientAddress() != null ? getRecipientAddress().hashCode() : 0);
            // Uses the float's bit pattern, so 1.0f contributes 1065353216 (0x3F800000) before the
            // next multiplication.
            result = 31 * result + Float.floatToIntBits(getAmount());
            result = 31 * result + (getTargetCurrency() != null ? getTargetCurrency().hashCode() : 0);
            result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
            result = 31 * result + (getFiatCurrency() != null ? getFiatCurrency().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSupportUserFragmentToSendMoneyFragment(actionId=" + getActionId() + "){"
                + "recipientAddress=" + getRecipientAddress()
                + ", amount=" + getAmount()
                + ", targetCurrency=" + getTargetCurrency()
                + ", cryptoCurrency=" + getCryptoCurrency()
                + ", fiatCurrency=" + getFiatCurrency()
                + "}";
        }
    }

    @NonNull
    public static NavDirections actionToBackupActivity() {

        return HomeNavigationDirections.actionToBackupActivity();
    }

    @NonNull
    public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {

        return HomeNavigationDirections.actionToZalneNia();
    }

    @NonNull
    public static NavDirections actionToCalendarFragment() {

        return HomeNavigationDirections.actionToCalendarFragment();
    }

    @NonNull
    public static NavDirections actionToBackupWordsFragment() {

        return HomeNavigationDirections.actionToBackupWordsFragment();
    }

    @NonNull
    public static NavDirections actionToBackupVerificationFragment() {

        return HomeNavigationDirections.actionToBackupVerificationFragment();
    }

    @NonNull
    public static NavDirections actionToBackupVerificationFinishedFragment() {

        return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
    }

    @NonNull
    public static NavDirections actionToBackupVerifyIntroFragment() {

        return HomeNavigationDirections.actionToBackupVerifyIntroFragment();
    }

    @NonNull
    public static NavDirections actionToDenyLocationPermissionFragment() {

        return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
    }

    /**
     * Only wraps the constructor, so a null currency throws from this call.
     */
    @NonNull
    public static ActionSupportUserFragmentToInfoBitcoinFragment actionSupportUserFragmentToInfoBitcoinFragment(@NonNull CryptoCurrencyEnum cryptoCurrency) {

        return new ActionSupportUserFragmentToInfoBitcoinFragment(cryptoCurrency);
    }

    /**
     * Navigation action toward the info screen, carrying one non-null crypto currency in
     * argumentValues.
     */
    public static class ActionSupportUserFragmentToInfoBitcoinFragment implements NavDirections {
        public final HashMap argumentValues = new HashMap();

        /**
         * Rejects null before storing, so a constructed action always holds a cryptoCurrency
         * entry.
         */
        public ActionSupportUserFragmentToInfoBitcoinFragment(@NonNull CryptoCurrencyEnum cryptoCurrency) {
            if (cryptoCurrency == null) {
                throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("cryptoCurrency", cryptoCurrency);
        }

        @NonNull
        public ActionSupportUserFragmentToInfoBitcoinFragment setCryptoCurrency(@NonNull CryptoCurrencyEnum cryptoCurrency) {
            if (cryptoCurrency == null) {
                throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
            }
            this.argumentValues.put("cryptoCurrency", cryptoCurrency);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_supportUserFragment_to_infoBitcoinFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (argumentValues.containsKey("cryptoCurrency")) {
                CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) argumentValues.get("cryptoCurrency");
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

        @SuppressWarnings("unchecked")
        @NonNull
        public CryptoCurrencyEnum getCryptoCurrency() {
            return (CryptoCurrencyEnum) argumentValues.get("cryptoCurrency");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSupportUserFragmentToInfoBitcoinFragment that = (ActionSupportUserFragmentToInfoBitcoinFragment) object;
            if (argumentValues.containsKey("cryptoCurrency") != that.argumentValues.containsKey("cryptoCurrency")) {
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
            result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSupportUserFragmentToInfoBitcoinFragment(actionId=" + getActionId() + "){"
                + "cryptoCurrency=" + getCryptoCurrency()
                + "}";
        }
    }
}
