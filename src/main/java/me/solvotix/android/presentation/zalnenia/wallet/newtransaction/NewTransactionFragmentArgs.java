/*
 * Holds the single required argument, an IncomingTransaction under the key currentTransaction,
 * that a destination reads from its argument Bundle. fromBundle turns an incoming Bundle into an
 * instance and throws if the key is missing or null. toBundle writes the value back under the same
 * key. The nested Builder assembles an instance in code, either from a transaction or from an
 * existing instance. Because the same key is used throughout, a Bundle made by toBundle from a
 * filled instance reads back through fromBundle.
 */
package me.solvotix.android.presentation.zalnenia.wallet.newtransaction;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class NewTransactionFragmentArgs implements NavArgs {
    /**
     * A raw map from argument name to value. It is public and mutable, and the private constructor
     * and Builder copy its entries rather than share the map.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty, so getCurrentTransaction returns null and toBundle returns an empty
     * Bundle until an entry is added.
     */
    public NewTransactionFragmentArgs() {
    }

    /**
     * Used by Builder.build. putAll copies the entries, so later changes to the builder's map do
     * not reach this instance, though both maps refer to the same transaction object.
     */
    private NewTransactionFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static NewTransactionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NewTransactionFragmentArgs __result = new NewTransactionFragmentArgs();
        // Sets the class loader the Bundle uses to unmarshal its contents, so that app classes
        // such as IncomingTransaction can be rebuilt when bundle.get runs below.
        bundle.setClassLoader(NewTransactionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("currentTransaction")) {
            // Checks the declared class. If IncomingTransaction is neither Parcelable nor
            // Serializable, the method throws UnsupportedOperationException even when the Bundle
            // holds the key.
            if (Parcelable.class.isAssignableFrom(IncomingTransaction.class) || Serializable.class.isAssignableFrom(IncomingTransaction.class)) {
                IncomingTransaction currentTransaction = (IncomingTransaction) bundle.get("currentTransaction");
                // A key that is present but mapped to null is rejected like a missing key, with a
                // different message.
                if (currentTransaction == null) {
                    throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("currentTransaction", currentTransaction);
            } else {
                throw new UnsupportedOperationException(IncomingTransaction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // This argument has no default, so a Bundle without currentTransaction cannot produce
            // an instance.
            throw new IllegalArgumentException("Required argument \"currentTransaction\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public IncomingTransaction getCurrentTransaction() {
        return (IncomingTransaction) arguments.get("currentTransaction");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("currentTransaction")) {
            IncomingTransaction currentTransaction = (IncomingTransaction) arguments.get("currentTransaction");
            // The null branch is reachable only if the map was written directly, since every
            // checked path stores a non-null transaction.
            if (Parcelable.class.isAssignableFrom(IncomingTransaction.class) || currentTransaction == null) {
                __result.putParcelable("currentTransaction", (Parcelable) Parcelable.class.cast(currentTransaction));
            } else if (Serializable.class.isAssignableFrom(IncomingTransaction.class)) {
                __result.putSerializable("currentTransaction", (Serializable) Serializable.class.cast(currentTransaction));
            } else {
                throw new UnsupportedOperationException(IncomingTransaction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        NewTransactionFragmentArgs that = (NewTransactionFragmentArgs) object;
        // Compares key presence first, then the values, where a null equals only a null. Unlike
        // the navigation actions, there is no action id to compare.
        if (arguments.containsKey("currentTransaction") != that.arguments.containsKey("currentTransaction")) {
            return false;
        }
        return getCurrentTransaction() == null ? that.getCurrentTransaction() == null : getCurrentTransaction().equals(that.getCurrentTransaction());
    }

    /**
     * The result is 31 + h for a transaction hash h, or 31 when the value is null or absent,
     * matching the field that equals compares.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getCurrentTransaction() != null ? getCurrentTransaction().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewTransactionFragmentArgs{"
                + "currentTransaction=" + getCurrentTransaction()
                + "}";
    }

    /**
     * Builder keeps its own map. build can be called more than once, and each call yields a
     * separate instance from the current entries.
     */
    public static class Builder {
        public final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, so changing the builder leaves the original unchanged.
         * Passing null throws NullPointerException when original.arguments is read.
         */
        public Builder(NewTransactionFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Rejects null, so build on a builder made this way always yields an instance holding a
         * transaction.
         */
        public Builder(@NonNull IncomingTransaction currentTransaction) {
            if (currentTransaction == null) {
                throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("currentTransaction", currentTransaction);
        }

        @NonNull
        public NewTransactionFragmentArgs build() {
            return new NewTransactionFragmentArgs(arguments);
        }

        @NonNull
        public Builder setCurrentTransaction(@NonNull IncomingTransaction currentTransaction) {
            if (currentTransaction == null) {
                throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("currentTransaction", currentTransaction);
            return this;
        }

        @NonNull
        public IncomingTransaction getCurrentTransaction() {
            return (IncomingTransaction) arguments.get("currentTransaction");
        }
    }
}
