/*
 * Builds the navigation requests that can be issued from the all-transactions screen. Static
 * factory methods return NavDirections objects that pair an R.id action ID with an argument
 * Bundle. Most simply forward to HomeNavigationDirections, and two use action IDs that belong to
 * this screen. The nested details action keeps its five arguments in a HashMap, checks the object
 * arguments for null as they are set, and turns them into a Bundle only when getArguments is
 * called. Callers create it, can adjust it through the chained setters, and then hand it to
 * navigation.
 */
package me.solvotix.android.presentation.zalnenia.wallet.alltransactions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;
import me.solvotix.android.domain.model.wallet.CourseCurrencyData;
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData;

/**
 * Holds only static factories and a nested static class, so no state carries over between calls.
 */
public class AllTransactionsFragmentDirections {
  /**
   * Uses this screen's own backup action ID; ActionOnlyNavDirections carries that ID and no
   * arguments.
   */
  @NonNull
  public static NavDirections actionAllTransactionsFragmentToBackupActivity() {
    return new ActionOnlyNavDirections(R.id.action_allTransactionsFragment_to_backupActivity);
  }

  /**
   * Returns the concrete type rather than NavDirections so callers can reach its setters and
   * getters before navigating. The constructor throws IllegalArgumentException if any of the four
   * object arguments is null.
   */
  @NonNull
  public static ActionAllTransactionsFragmentToTransactionDetailsFragment actionAllTransactionsFragmentToTransactionDetailsFragment(
      boolean showBackButton, @NonNull CourseCurrencyData currentExchangeRate,
      @NonNull WalletTransactionInfoData currentTransaction, @NonNull String cryptoCurrency,
      @NonNull String address) {
    return new ActionAllTransactionsFragmentToTransactionDetailsFragment(showBackButton, currentExchangeRate, currentTransaction, cryptoCurrency, address);
  }

  /**
   * From here on, each factory forwards to HomeNavigationDirections, so the action IDs and
   * arguments come from that class; a change there changes what these return.
   */
  @NonNull
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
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
  public static NavDirections actionToCytaDexFragment() {
    return HomeNavigationDirections.actionToCytaDexFragment();
  }

  @NonNull
  public static NavDirections actionToCalendarFragment() {
    return HomeNavigationDirections.actionToCalendarFragment();
  }

  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {
    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
  }

  @NonNull
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  /**
   * Returns HomeNavigationDirections.ActionToZalneNia instead of NavDirections, because that is
   * the type the forwarded factory declares.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }

  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  /**
   * Carries the arguments for the transaction details destination. The setters, getters, equals
   * and hashCode all read the public map by the same five string keys that getArguments writes
   * into the Bundle, so renaming a key means changing it everywhere it appears.
   */
  public static class ActionAllTransactionsFragmentToTransactionDetailsFragment implements NavDirections {
    /**
     * Raw HashMap keyed by argument name; values are boxed, so showBackButton is stored as a
     * Boolean that the getter unboxes.
     */
    public final HashMap arguments = new HashMap();

    public ActionAllTransactionsFragmentToTransactionDetailsFragment(boolean showBackButton,
        @NonNull CourseCurrencyData currentExchangeRate,
        @NonNull WalletTransactionInfoData currentTransaction, @NonNull String cryptoCurrency,
        @NonNull String address) {
      // showBackButton is a primitive and needs no check. Each object argument is checked before
      // it is stored, so a null throws IllegalArgumentException and the half-filled instance is
      // never handed back.
      this.arguments.put("showBackButton", showBackButton);
      if (currentExchangeRate == null) {
        throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentExchangeRate", currentExchangeRate);
      if (currentTransaction == null) {
        throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentTransaction", currentTransaction);
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address", address);
    }

    /**
     * Overwrites the stored value and returns this so calls can be chained, e.g.
     * factory(...).setShowBackButton(false).setAddress(a).
     */
    @NonNull
    public ActionAllTransactionsFragmentToTransactionDetailsFragment setShowBackButton(
        boolean showBackButton) {
      this.arguments.put("showBackButton", showBackButton);
      return this;
    }

    /**
     * Applies the same null rule as the constructor, so neither path stores null for this key.
     */
    @NonNull
    public ActionAllTransactionsFragmentToTransactionDetailsFragment setCurrentExchangeRate(
        @NonNull CourseCurrencyData currentExchangeRate) {
      if (currentExchangeRate == null) {
        throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentExchangeRate", currentExchangeRate);
      return this;
    }

    @NonNull
    public ActionAllTransactionsFragmentToTransactionDetailsFragment setCurrentTransaction(
        @NonNull WalletTransactionInfoData currentTransaction) {
      if (currentTransaction == null) {
        throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentTransaction", currentTransaction);
      return this;
    }

    @NonNull
    public ActionAllTransactionsFragmentToTransactionDetailsFragment setCryptoCurrency(
        @NonNull String cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
      return this;
    }

    @NonNull
    public ActionAllTransactionsFragmentToTransactionDetailsFragment setAddress(
        @NonNull String address) {
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address", address);
      return this;
    }

    /**
     * Builds a fresh Bundle from the map on each call, so setter calls made earlier show up in the
     * next result. A key is written only if present, and the constructor puts all five.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("showBackButton")) {
        boolean showBackButton = (boolean) arguments.get("showBackButton");
        __result.putBoolean("showBackButton", showBackButton);
      }
      if (arguments.containsKey("currentExchangeRate")) {
        CourseCurrencyData currentExchangeRate = (CourseCurrencyData) arguments.get("currentExchangeRate");
        // The storage method follows the declared class: putParcelable is used when
        // CourseCurrencyData implements Parcelable or the value is null, and putSerializable
        // otherwise. If the class implements neither, the call fails here with
        // UnsupportedOperationException, not when the code is compiled.
        if (Parcelable.class.isAssignableFrom(CourseCurrencyData.class) || currentExchangeRate == null) {
          __result.putParcelable("currentExchangeRate", (Parcelable) Parcelable.class.cast(currentExchangeRate));
        } else if (Serializable.class.isAssignableFrom(CourseCurrencyData.class)) {
          __result.putSerializable("currentExchangeRate", (Serializable) Serializable.class.cast(currentExchangeRate));
        } else {
          throw new UnsupportedOperationException(CourseCurrencyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("currentTransaction")) {
        WalletTransactionInfoData currentTransaction = (WalletTransactionInfoData) arguments.get("currentTransaction");
        // Same rule for WalletTransactionInfoData; the destination reads it back under the same
        // key.
        if (Parcelable.class.isAssignableFrom(WalletTransactionInfoData.class) || currentTransaction == null) {
          __result.putParcelable("currentTransaction", (Parcelable) Parcelable.class.cast(currentTransaction));
        } else if (Serializable.class.isAssignableFrom(WalletTransactionInfoData.class)) {
          __result.putSerializable("currentTransaction", (Serializable) Serializable.class.cast(currentTransaction));
        } else {
          throw new UnsupportedOperationException(WalletTransactionInfoData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("cryptoCurrency")) {
        String cryptoCurrency = (String) arguments.get("cryptoCurrency");
        __result.putString("cryptoCurrency", cryptoCurrency);
      }
      if (arguments.containsKey("address")) {
        String address = (String) arguments.get("address");
        __result.putString("address", address);
      }
      return __result;
    }

    /**
     * This ID is what the navigation graph resolves, and it also takes part in equals and
     * hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_allTransactionsFragment_to_transactionDetailsFragment;
    }

    /**
     * Unboxes the stored Boolean. This needs the key to be present, which the constructor ensures;
     * a missing key would make the unboxing throw NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public boolean getShowBackButton() {
      return (boolean) arguments.get("showBackButton");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CourseCurrencyData getCurrentExchangeRate() {
      return (CourseCurrencyData) arguments.get("currentExchangeRate");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WalletTransactionInfoData getCurrentTransaction() {
      return (WalletTransactionInfoData) arguments.get("currentTransaction");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCryptoCurrency() {
      return (String) arguments.get("cryptoCurrency");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAddress() {
      return (String) arguments.get("address");
    }

    /**
     * Two actions are equal when each key is present in both or in neither, the stored values are
     * equal, and the action IDs match. The getClass check also rules out subclasses.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAllTransactionsFragmentToTransactionDetailsFragment that = (ActionAllTransactionsFragmentToTransactionDetailsFragment) object;
      if (arguments.containsKey("showBackButton") != that.arguments.containsKey("showBackButton")) {
        return false;
      }
      // Compared only after the presence check, because getShowBackButton unboxes the value and
      // needs the key.
      if (getShowBackButton() != that.getShowBackButton()) {
        return false;
      }
      if (arguments.containsKey("currentExchangeRate") != that.arguments.containsKey("currentExchangeRate")) {
        return false;
      }
      if (getCurrentExchangeRate() != null ? !getCurrentExchangeRate().equals(that.getCurrentExchangeRate()) : that.getCurrentExchangeRate() != null) {
        return false;
      }
      if (arguments.containsKey("currentTransaction") != that.arguments.containsKey("currentTransaction")) {
        return false;
      }
      if (getCurrentTransaction() != null ? !getCurrentTransaction().equals(that.getCurrentTransaction()) : that.getCurrentTransaction() != null) {
        return false;
      }
      if (arguments.containsKey("cryptoCurrency") != that.arguments.containsKey("cryptoCurrency")) {
        return false;
      }
      if (getCryptoCurrency() != null ? !getCryptoCurrency().equals(that.getCryptoCurrency()) : that.getCryptoCurrency() != null) {
        return false;
      }
      if (arguments.containsKey("address") != that.arguments.containsKey("address")) {
        return false;
      }
      if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the five values and then the action ID with the multiply-by-31 chain. For example, the
     * first step gives 31*1+1 = 32 when showBackButton is true and 31 when it is false. The int
     * arithmetic wraps on overflow, which hashing tolerates.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getShowBackButton() ? 1 : 0);
      result = 31 * result + (getCurrentExchangeRate() != null ? getCurrentExchangeRate().hashCode() : 0);
      result = 31 * result + (getCurrentTransaction() != null ? getCurrentTransaction().hashCode() : 0);
      result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
      result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Calls every getter, so each object appears through its own toString output.
     */
    @Override
    public String toString() {
      return "ActionAllTransactionsFragmentToTransactionDetailsFragment(actionId=" + getActionId() + "){"
          + "showBackButton=" + getShowBackButton()
          + ", currentExchangeRate=" + getCurrentExchangeRate()
          + ", currentTransaction=" + getCurrentTransaction()
          + ", cryptoCurrency=" + getCryptoCurrency()
          + ", address=" + getAddress()
          + "}";
    }
  }
}
