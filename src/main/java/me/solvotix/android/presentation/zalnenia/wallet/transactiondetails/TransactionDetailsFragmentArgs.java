/*
 * Holds the five navigation arguments of the transaction details screen in a string-keyed map,
 * reads them from a Bundle with fromBundle and writes them back with toBundle. fromBundle checks
 * showBackButton, currentExchangeRate, currentTransaction, cryptoCurrency and address in that
 * order and throws at the first one that is absent or null, so an instance it returns has all five
 * keys. The nested Builder starts from a copy of an existing instance's map or from all five
 * values, lets single values be replaced, and build() passes its map to the copying constructor.
 * equals, hashCode and toString read through the getters, so they need showBackButton to be
 * present.
 */
package me.solvotix.android.presentation.zalnenia.wallet.transactiondetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.domain.model.wallet.CourseCurrencyData;
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData;

import messages.ClassMessages;
import app.home.BundleChecks;

public class TransactionDetailsFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names. The map is a raw HashMap, so each getter casts its value back
     * to the expected type.
     */
    public final HashMap values = new HashMap();

    /**
     * Leaves the map empty; fromBundle fills it. On its own, an instance made this way makes
     * getShowBackButton throw, since there is no Boolean to unbox.
     */
    public TransactionDetailsFragmentArgs() {
    }

    public TransactionDetailsFragmentArgs(HashMap map) {
        // Copies the entries into this instance's own map, so later puts on the passed map, such
        // as further Builder setter calls, do not reach this instance; the value objects
        // themselves are shared.
        this.values.putAll(map);
    }

    @NonNull
    public static TransactionDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TransactionDetailsFragmentArgs className = new TransactionDetailsFragmentArgs();
        // The first check goes through BundleChecks.hasArgument rather than containsKey; if it
        // fails, control drops to the missing showBackButton error at the end.
        if (BundleChecks.hasArgument(TransactionDetailsFragmentArgs.class, bundle, "showBackButton")) {
            // getBoolean cannot fall back to its default here because the key was just checked.
            className.values.put("showBackButton", Boolean.valueOf(bundle.getBoolean("showBackButton")));
            if (bundle.containsKey("currentExchangeRate")) {
                // These class checks do not depend on the bundle; if the type implements neither
                // interface, an UnsupportedOperationException naming the class is thrown.
                if (Parcelable.class.isAssignableFrom(CourseCurrencyData.class) || Serializable.class.isAssignableFrom(CourseCurrencyData.class)) {
                    // The value is fetched untyped and cast, so a value of another type fails with
                    // ClassCastException rather than with one of the messages below.
                    CourseCurrencyData courseCurrencyData = (CourseCurrencyData) bundle.get("currentExchangeRate");
                    // A key that is present but mapped to null gets its own message, separate from
                    // the missing-key message.
                    if (courseCurrencyData != null) {
                        className.values.put("currentExchangeRate", courseCurrencyData);
                        if (bundle.containsKey("currentTransaction")) {
                            if (Parcelable.class.isAssignableFrom(WalletTransactionInfoData.class) || Serializable.class.isAssignableFrom(WalletTransactionInfoData.class)) {
                                WalletTransactionInfoData walletTransactionInfoData = (WalletTransactionInfoData) bundle.get("currentTransaction");
                                if (walletTransactionInfoData != null) {
                                    className.values.put("currentTransaction", walletTransactionInfoData);
                                    if (bundle.containsKey("cryptoCurrency")) {
                                        // Bundle.getString returns null for a value that is not a
                                        // String, so such a value is reported below as a null
                                        // value.
                                        String string = bundle.getString("cryptoCurrency");
                                        if (string != null) {
                                            className.values.put("cryptoCurrency", string);
                                            if (bundle.containsKey("address")) {
                                                String string2 = bundle.getString("address");
                                                if (string2 != null) {
                                                    className.values.put("address", string2);
                                                    // The only normal exit; every put above has run, so
                                                    // the result holds all five keys. Example: a bundle
                                                    // with showBackButton and currentExchangeRate but no
                                                    // currentTransaction throws the currentTransaction
                                                    // missing error after two puts, and the partly
                                                    // filled object is dropped.
                                                    return className;
                                                }
                                                throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
                                            }
                                            throw new IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue");
                                        }
                                        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
                                    }
                                    throw new IllegalArgumentException("Required argument \"cryptoCurrency\" is missing and does not have an android:defaultValue");
                                }
                                throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
                            }
                            String message = ClassMessages.withClassName(WalletTransactionInfoData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum.");
                            throw new UnsupportedOperationException(message);
                        }
                        throw new IllegalArgumentException("Required argument \"currentTransaction\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
                }
                String message = ClassMessages.withClassName(CourseCurrencyData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum.");
                throw new UnsupportedOperationException(message);
            }
            throw new IllegalArgumentException("Required argument \"currentExchangeRate\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"showBackButton\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object className) {
        boolean inHas;
        boolean otherHas;
        if (this == className) {
            return true;
        }
        if (className == null || getClass() != className.getClass()) {
            return false;
        }
        TransactionDetailsFragmentArgs transactionDetailsFragmentArgs = (TransactionDetailsFragmentArgs) className;
        inHas = this.values.containsKey("showBackButton");
        otherHas = transactionDetailsFragmentArgs.values.containsKey("showBackButton");
        if (inHas != otherHas || getShowBackButton() != transactionDetailsFragmentArgs.getShowBackButton()) {
            return false;
        }
        inHas = this.values.containsKey("currentExchangeRate");
        otherHas = transactionDetailsFragmentArgs.values.containsKey("currentExchangeRate");
        if (inHas != otherHas) {
            return false;
        }
        // Null-safe comparison: two absent values count as equal, since the getters return null
        // for a missing key despite @NonNull.
        if (getCurrentExchangeRate() == null ? transactionDetailsFragmentArgs.getCurrentExchangeRate() != null : !getCurrentExchangeRate().equals(transactionDetailsFragmentArgs.getCurrentExchangeRate())) {
            return false;
        }
        inHas = this.values.containsKey("currentTransaction");
        otherHas = transactionDetailsFragmentArgs.values.containsKey("currentTransaction");
        if (inHas != otherHas) {
            return false;
        }
        if (getCurrentTransaction() == null ? transactionDetailsFragmentArgs.getCurrentTransaction() != null : !getCurrentTransaction().equals(transactionDetailsFragmentArgs.getCurrentTransaction())) {
            return false;
        }
        inHas = this.values.containsKey("cryptoCurrency");
        otherHas = transactionDetailsFragmentArgs.values.containsKey("cryptoCurrency");
        if (inHas != otherHas) {
            return false;
        }
        if (getCryptoCurrency() == null ? transactionDetailsFragmentArgs.getCryptoCurrency() != null : !getCryptoCurrency().equals(transactionDetailsFragmentArgs.getCryptoCurrency())) {
            return false;
        }
        inHas = this.values.containsKey("address");
        otherHas = transactionDetailsFragmentArgs.values.containsKey("address");
        if (inHas != otherHas) {
            return false;
        } else if (getAddress() == null ? transactionDetailsFragmentArgs.getAddress() == null : getAddress().equals(transactionDetailsFragmentArgs.getAddress())) {
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    public String getAddress() {
        // Returns null when the key is absent, for example on an empty instance; @NonNull holds
        // only for instances built by fromBundle or a full Builder.
        return (String) this.values.get("address");
    }

    @NonNull
    public String getCryptoCurrency() {
        return (String) this.values.get("cryptoCurrency");
    }

    @NonNull
    public CourseCurrencyData getCurrentExchangeRate() {
        return (CourseCurrencyData) this.values.get("currentExchangeRate");
    }

    @NonNull
    public WalletTransactionInfoData getCurrentTransaction() {
        return (WalletTransactionInfoData) this.values.get("currentTransaction");
    }

    public boolean getShowBackButton() {
        // Unboxes the stored Boolean, so it throws NullPointerException when showBackButton is
        // absent.
        return ((Boolean) this.values.get("showBackButton")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Starts from 31 plus the flag, then multiplies by 31 before adding each further field's
        // hash, with null counting as 0 and int overflow wrapping. Example: showBackButton true
        // and the other four null gives 32, 992, 30752, 953312, then 29552672. It uses the same
        // fields as equals, so equal instances hash alike.
        return (((((((((getShowBackButton() ? 1 : 0) + 31) * 31) + (getCurrentExchangeRate() != null ? getCurrentExchangeRate().hashCode() : 0)) * 31) + (getCurrentTransaction() != null ? getCurrentTransaction().hashCode() : 0)) * 31) + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0)) * 31) + (getAddress() != null ? getAddress().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("showBackButton")) {
            bundle.putBoolean("showBackButton", ((Boolean) this.values.get("showBackButton")).booleanValue());
        }
        if (this.values.containsKey("currentExchangeRate")) {
            CourseCurrencyData courseCurrencyData = (CourseCurrencyData) this.values.get("currentExchangeRate");
            // Parcelable is tried first, so a type implementing both interfaces is stored as
            // Parcelable. A null value also takes this branch, because casting null always
            // succeeds.
            if (Parcelable.class.isAssignableFrom(CourseCurrencyData.class) || courseCurrencyData == null) {
                bundle.putParcelable("currentExchangeRate", (Parcelable) Parcelable.class.cast(courseCurrencyData));
            } else if (Serializable.class.isAssignableFrom(CourseCurrencyData.class)) {
                bundle.putSerializable("currentExchangeRate", (Serializable) Serializable.class.cast(courseCurrencyData));
            } else {
                // Reached only when the type implements neither Parcelable nor Serializable and
                // the value is not null.
                throw new UnsupportedOperationException(ClassMessages.withClassName(CourseCurrencyData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.values.containsKey("currentTransaction")) {
            WalletTransactionInfoData walletTransactionInfoData = (WalletTransactionInfoData) this.values.get("currentTransaction");
            if (Parcelable.class.isAssignableFrom(WalletTransactionInfoData.class) || walletTransactionInfoData == null) {
                bundle.putParcelable("currentTransaction", (Parcelable) Parcelable.class.cast(walletTransactionInfoData));
            } else if (Serializable.class.isAssignableFrom(WalletTransactionInfoData.class)) {
                bundle.putSerializable("currentTransaction", (Serializable) Serializable.class.cast(walletTransactionInfoData));
            } else {
                throw new UnsupportedOperationException(ClassMessages.withClassName(WalletTransactionInfoData.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.values.containsKey("cryptoCurrency")) {
            // Strings need no type check and are written as stored.
            bundle.putString("cryptoCurrency", (String) this.values.get("cryptoCurrency"));
        }
        if (this.values.containsKey("address")) {
            bundle.putString("address", (String) this.values.get("address"));
        }
        return bundle;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("TransactionDetailsFragmentArgs{showBackButton=");
        builder.append(getShowBackButton());
        builder.append(", currentExchangeRate=");
        builder.append(getCurrentExchangeRate());
        builder.append(", currentTransaction=");
        builder.append(getCurrentTransaction());
        builder.append(", cryptoCurrency=");
        builder.append(getCryptoCurrency());
        builder.append(", address=");
        builder.append(getAddress());
        builder.append("}");
        return builder.toString();
    }

    /**
     * Keeps its own map, so setter calls never change the instance it was copied from.
     */
    public static class Builder {
        public final HashMap values = new HashMap();

        public Builder(@NonNull TransactionDetailsFragmentArgs transactionDetailsFragmentArgs) {
            // Takes a snapshot of the source's entries, including any keys it lacks; a Builder
            // made from a partial instance stays partial until the setters fill it.
            this.values.putAll(transactionDetailsFragmentArgs.values);
        }

        @NonNull
        public TransactionDetailsFragmentArgs build() {
            // The new instance copies the map, so further setter calls on this Builder do not
            // change instances already built.
            return new TransactionDetailsFragmentArgs(this.values);
        }

        @NonNull
        public String getAddress() {
            return (String) this.values.get("address");
        }

        @NonNull
        public String getCryptoCurrency() {
            return (String) this.values.get("cryptoCurrency");
        }

        @NonNull
        public CourseCurrencyData getCurrentExchangeRate() {
            return (CourseCurrencyData) this.values.get("currentExchangeRate");
        }

        @NonNull
        public WalletTransactionInfoData getCurrentTransaction() {
            return (WalletTransactionInfoData) this.values.get("currentTransaction");
        }

        public boolean getShowBackButton() {
            // Unboxes like the outer getter and throws NullPointerException if showBackButton was
            // never set.
            return ((Boolean) this.values.get("showBackButton")).booleanValue();
        }

        @NonNull
        public Builder setAddress(@NonNull String className) {
            // A null argument is rejected before the map changes, and returning this lets calls be
            // chained.
            if (className != null) {
                this.values.put("address", className);
                return this;
            }
            throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setCryptoCurrency(@NonNull String className) {
            if (className != null) {
                this.values.put("cryptoCurrency", className);
                return this;
            }
            throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setCurrentExchangeRate(@NonNull CourseCurrencyData courseCurrencyData) {
            if (courseCurrencyData != null) {
                this.values.put("currentExchangeRate", courseCurrencyData);
                return this;
            }
            throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setCurrentTransaction(@NonNull WalletTransactionInfoData walletTransactionInfoData) {
            if (walletTransactionInfoData != null) {
                this.values.put("currentTransaction", walletTransactionInfoData);
                return this;
            }
            throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setShowBackButton(boolean z) {
            this.values.put("showBackButton", Boolean.valueOf(z));
            return this;
        }

        public Builder(boolean z, @NonNull CourseCurrencyData courseCurrencyData, @NonNull WalletTransactionInfoData walletTransactionInfoData, @NonNull String className, @NonNull String str) {
            // showBackButton is stored first, then the four object arguments are checked in the
            // same order as fromBundle, and the first null one throws; because this is a
            // constructor, the half-filled Builder never reaches the caller.
            this.values.put("showBackButton", Boolean.valueOf(z));
            if (courseCurrencyData != null) {
                this.values.put("currentExchangeRate", courseCurrencyData);
                if (walletTransactionInfoData != null) {
                    this.values.put("currentTransaction", walletTransactionInfoData);
                    if (className != null) {
                        this.values.put("cryptoCurrency", className);
                        if (str != null) {
                            this.values.put("address", str);
                            return;
                        }
                        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
        }
    }
}
