/*
 * Builds the navigation actions that lead away from the ZalneNia screen, each pairing an R.id
 * action id with whatever arguments that destination needs. Actions with arguments are nested
 * NavDirections classes. A static factory calls a private constructor that null-checks the
 * required values and stores them in a raw HashMap, and chained setters can replace them
 * afterwards. getArguments copies the map into a Bundle at navigation time. Argument-free actions
 * return an ActionOnlyNavDirections for a local action id, while most actionTo... methods hand the
 * call straight to HomeNavigationDirections. Equality and hashing cover every stored argument plus
 * the action id.
 */
package me.solvotix.android.presentation.zalnenia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import me.solvotix.android.HomeNavigationDirections;
import me.solvotix.android.R;
import me.solvotix.android.domain.model.CurrencyEnum;
import me.solvotix.android.domain.model.wallet.CourseCurrencyData;
import me.solvotix.android.domain.model.wallet.CryptoCurrencyEnum;
import me.solvotix.android.domain.model.wallet.LannerexBalanceData;
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData;

/**
 * Directions for leaving the ZalneNia screen. Each nested action keeps its arguments in a map keyed
 * by argument name and copies them into a Bundle when asked. The key strings must match the names
 * the destination reads, or the destination will not find its values.
 */
public class ZalneNiaFragmentDirections {
  /**
   * Carries no arguments, so ActionOnlyNavDirections is enough: it reports only this action id and
   * an empty argument Bundle.
   */
  @NonNull
  public static NavDirections actionZalneNiaToEdit() {
    return new ActionOnlyNavDirections(R.id.actionZalneNiaToEdit);
  }

  /**
   * All three values are needed up front. The private constructor checks them in the order
   * address, exchange rate, currency, and the first null it meets raises IllegalArgumentException,
   * so no action object is returned.
   */
  @NonNull
  public static ActionZalneNiaFragmentToAllTransactionsFragment actionZalneNiaFragmentToAllTransactionsFragment(
      @NonNull String address, @NonNull CourseCurrencyData currentExchangeRate,
      @NonNull CryptoCurrencyEnum cryptoCurrency) {
    return new ActionZalneNiaFragmentToAllTransactionsFragment(address, currentExchangeRate, cryptoCurrency);
  }

  /**
   * Wraps the three arguments for the all-transactions destination. Values live only in the
   * arguments map, and each getter casts its entry back. The key and the type stored under it must
   * therefore stay in step between the setter that writes a key and the getter and getArguments
   * branch that read it.
   */
  public static class ActionZalneNiaFragmentToAllTransactionsFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor writes every key, so getArguments, the
     * getters and equals find all three keys present unless the public map itself is edited.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionZalneNiaFragmentToAllTransactionsFragment(@NonNull String address,
        @NonNull CourseCurrencyData currentExchangeRate,
        @NonNull CryptoCurrencyEnum cryptoCurrency) {
      // Each null check runs before its put. If a later argument is null, the constructor throws
      // and the partly filled instance is never handed out.
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address", address);
      if (currentExchangeRate == null) {
        throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentExchangeRate", currentExchangeRate);
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
    }

    /**
     * Setters overwrite the stored value in place and return this, so calls chain, for example
     * setAddress(a).setCryptoCurrency(c), before the action is passed to navigation.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToAllTransactionsFragment setAddress(@NonNull String address) {
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address", address);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToAllTransactionsFragment setCurrentExchangeRate(
        @NonNull CourseCurrencyData currentExchangeRate) {
      if (currentExchangeRate == null) {
        throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentExchangeRate", currentExchangeRate);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToAllTransactionsFragment setCryptoCurrency(
        @NonNull CryptoCurrencyEnum cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, copying every key present in the map under the same
     * name. The String address goes in with putString. The two object values go through a
     * Parcelable-or-Serializable choice that looks at the declared class, not at the runtime
     * object.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("address")) {
        String address = (String) arguments.get("address");
        __result.putString("address", address);
      }
      if (arguments.containsKey("currentExchangeRate")) {
        CourseCurrencyData currentExchangeRate = (CourseCurrencyData) arguments.get("currentExchangeRate");
        // Parcelable wins when CourseCurrencyData implements it. The null test also sends a null
        // value down this branch, because Class.cast accepts null for any type. Only a class that
        // is neither Parcelable nor Serializable reaches the else branch, so the outcome is fixed
        // by the type's declaration, not by the value held.
        if (Parcelable.class.isAssignableFrom(CourseCurrencyData.class) || currentExchangeRate == null) {
          __result.putParcelable("currentExchangeRate", (Parcelable) Parcelable.class.cast(currentExchangeRate));
        } else if (Serializable.class.isAssignableFrom(CourseCurrencyData.class)) {
          __result.putSerializable("currentExchangeRate", (Serializable) Serializable.class.cast(currentExchangeRate));
        } else {
          throw new UnsupportedOperationException(CourseCurrencyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("cryptoCurrency")) {
        CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
        // Same three-way choice for the currency type: Parcelable first, then Serializable,
        // otherwise UnsupportedOperationException while the Bundle is being built.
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

    /**
     * Returns the same constant on every call. Navigation uses it to pick the graph action, and
     * hashCode and equals fold it in alongside the arguments.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_zalneNiaFragment_to_allTransactionsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAddress() {
      return (String) arguments.get("address");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CourseCurrencyData getCurrentExchangeRate() {
      return (CourseCurrencyData) arguments.get("currentExchangeRate");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CryptoCurrencyEnum getCryptoCurrency() {
      return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
    }

    /**
     * Folds each argument into the result by multiplying by 31 and adding, with a null counting as
     * 0, and adds the action id last. With argument hashes a, b, c and id i, the result is (((31 +
     * a) * 31 + b) * 31 + c) * 31 + i, wrapping on int overflow. Swapping two arguments therefore
     * changes the hash.
     */
    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getAddress() != null ? getAddress().hashCode() : 0);
      __result = 31 * __result + (getCurrentExchangeRate() != null ? getCurrentExchangeRate().hashCode() : 0);
      __result = 31 * __result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    /**
     * Only an object of exactly this class can be equal. For each key, both maps must either hold
     * it or lack it, and then the values are compared null-safely. An absent key and a key mapped
     * to null are therefore told apart.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionZalneNiaFragmentToAllTransactionsFragment that = (ActionZalneNiaFragmentToAllTransactionsFragment) object;
      if (arguments.containsKey("address") != that.arguments.containsKey("address")) {
        return false;
      }
      if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
        return false;
      }
      if (arguments.containsKey("currentExchangeRate") != that.arguments.containsKey("currentExchangeRate")) {
        return false;
      }
      if (getCurrentExchangeRate() != null ? !getCurrentExchangeRate().equals(that.getCurrentExchangeRate()) : that.getCurrentExchangeRate() != null) {
        return false;
      }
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

    /**
     * Lists the action id and every argument by name for logging. Each value prints through its
     * own toString, and a null prints as the text null.
     */
    @Override
    public String toString() {
      return "ActionZalneNiaFragmentToAllTransactionsFragment(actionId=" + getActionId() + "){"
          + "address=" + getAddress()
          + ", currentExchangeRate=" + getCurrentExchangeRate()
          + ", cryptoCurrency=" + getCryptoCurrency()
          + "}";
    }
  }

  /**
   * Factory for the info destination. Only the currency is needed, and a null one is rejected by
   * the private constructor with IllegalArgumentException.
   */
  @NonNull
  public static ActionZalneNiaFragmentToInfoBitcoinFragment actionZalneNiaFragmentToInfoBitcoinFragment(
      @NonNull CryptoCurrencyEnum cryptoCurrency) {
    return new ActionZalneNiaFragmentToInfoBitcoinFragment(cryptoCurrency);
  }

  /**
   * Single-argument action following the same map, Bundle, equality and hashing pattern as the
   * all-transactions action, reduced to the cryptoCurrency key.
   */
  public static class ActionZalneNiaFragmentToInfoBitcoinFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Stores the currency only after the null check, so a built instance always has the
     * cryptoCurrency key mapped to a non-null value.
     */
    @SuppressWarnings("unchecked")
    private ActionZalneNiaFragmentToInfoBitcoinFragment(@NonNull CryptoCurrencyEnum cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
    }

    /**
     * Replaces the currency and returns this for chaining. A null is rejected, so the key never
     * holds null through this path.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToInfoBitcoinFragment setCryptoCurrency(
        @NonNull CryptoCurrencyEnum cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
      return this;
    }

    /**
     * With one key, the Bundle holds exactly one entry in normal use, because the constructor
     * always stores the currency. Whether it is parceled or serialized depends on how
     * CryptoCurrencyEnum is declared.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("cryptoCurrency")) {
        CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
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

    /**
     * Constant action id for the info destination. It is reported to navigation and included in
     * hashCode and equals.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_zalneNiaFragment_to_infoBitcoinFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CryptoCurrencyEnum getCryptoCurrency() {
      return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
    }

    /**
     * With one argument the hash reduces to 31 * (31 + h) + id, that is 961 + 31h + id, where h is
     * the currency's hash or 0 for null. For h = 2 and id = 100, that gives 961 + 62 + 100 = 1123.
     */
    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    /**
     * Compares key presence first and the value second, then the action id. Two actions holding
     * the same currency are equal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionZalneNiaFragmentToInfoBitcoinFragment that = (ActionZalneNiaFragmentToInfoBitcoinFragment) object;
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

    /**
     * Prints the action id and the single currency argument for logging.
     */
    @Override
    public String toString() {
      return "ActionZalneNiaFragmentToInfoBitcoinFragment(actionId=" + getActionId() + "){"
          + "cryptoCurrency=" + getCryptoCurrency()
          + "}";
    }
  }

  /**
   * Takes the balance data for the destination. A null makes the private constructor throw
   * IllegalArgumentException, so no action is returned.
   */
  @NonNull
  public static ActionZalneNiaFragmentToMadeProxxingsFragment actionZalneNiaFragmentToMadeProxxingsFragment(
      @NonNull LannerexBalanceData lannerexBalanceData) {
    return new ActionZalneNiaFragmentToMadeProxxingsFragment(lannerexBalanceData);
  }

  /**
   * Carries the lannerex balance data. Whether it is parceled or serialized depends only on how
   * LannerexBalanceData is declared.
   */
  public static class ActionZalneNiaFragmentToMadeProxxingsFragment implements NavDirections {
    /**
     * Holds the single lannerexBalanceData entry, written by the constructor and replaced only by
     * the setter or by direct edits to this public map.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The null check precedes the put, so the stored balance data is non-null whenever
     * construction completes.
     */
    @SuppressWarnings("unchecked")
    private ActionZalneNiaFragmentToMadeProxxingsFragment(
        @NonNull LannerexBalanceData lannerexBalanceData) {
      if (lannerexBalanceData == null) {
        throw new IllegalArgumentException("Argument \"lannerexBalanceData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lannerexBalanceData", lannerexBalanceData);
    }

    /**
     * Replaces the balance data and returns this. The map keeps a reference to the passed object,
     * so changes made to that object before getArguments runs are what the Bundle receives.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToMadeProxxingsFragment setLannerexBalanceData(
        @NonNull LannerexBalanceData lannerexBalanceData) {
      if (lannerexBalanceData == null) {
        throw new IllegalArgumentException("Argument \"lannerexBalanceData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lannerexBalanceData", lannerexBalanceData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only reached when the key exists, which the constructor guarantees. The value is read back
      // with a cast to LannerexBalanceData before the encoding choice below.
      if (arguments.containsKey("lannerexBalanceData")) {
        LannerexBalanceData lannerexBalanceData = (LannerexBalanceData) arguments.get("lannerexBalanceData");
        // If LannerexBalanceData is neither Parcelable nor Serializable, this action cannot
        // produce its Bundle at all.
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

    /**
     * Constant action id for the balance destination, also folded into hashCode and equals.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_zalneNiaFragment_to_madeProxxingsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LannerexBalanceData getLannerexBalanceData() {
      return (LannerexBalanceData) arguments.get("lannerexBalanceData");
    }

    /**
     * Same 31-based scheme as the other single-argument actions: 961 + 31h + id, where h is the
     * balance data's own hashCode, so equality of LannerexBalanceData objects drives equality
     * here.
     */
    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getLannerexBalanceData() != null ? getLannerexBalanceData().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    /**
     * Delegates value equality to LannerexBalanceData.equals. If that class does not override
     * equals, two actions are equal only when they hold the very same object.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionZalneNiaFragmentToMadeProxxingsFragment that = (ActionZalneNiaFragmentToMadeProxxingsFragment) object;
      if (arguments.containsKey("lannerexBalanceData") != that.arguments.containsKey("lannerexBalanceData")) {
        return false;
      }
      if (getLannerexBalanceData() != null ? !getLannerexBalanceData().equals(that.getLannerexBalanceData()) : that.getLannerexBalanceData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Prints the balance data through its own toString, after the action id.
     */
    @Override
    public String toString() {
      return "ActionZalneNiaFragmentToMadeProxxingsFragment(actionId=" + getActionId() + "){"
          + "lannerexBalanceData=" + getLannerexBalanceData()
          + "}";
    }
  }

  /**
   * Factory for the receive destination. It needs only the currency and rejects null through the
   * private constructor.
   */
  @NonNull
  public static ActionZalneNiaFragmentToReceiveMoneyFragment actionZalneNiaFragmentToReceiveMoneyFragment(
      @NonNull CryptoCurrencyEnum cryptoCurrency) {
    return new ActionZalneNiaFragmentToReceiveMoneyFragment(cryptoCurrency);
  }

  /**
   * Single-argument action for the receive destination. Its shape matches the info action,
   * differing in action id and class name.
   */
  public static class ActionZalneNiaFragmentToReceiveMoneyFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The currency is checked before it is stored, so a finished instance never maps
     * cryptoCurrency to null.
     */
    @SuppressWarnings("unchecked")
    private ActionZalneNiaFragmentToReceiveMoneyFragment(@NonNull CryptoCurrencyEnum cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
    }

    /**
     * Chaining setter. It overwrites the currency and keeps the non-null rule by throwing on null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToReceiveMoneyFragment setCryptoCurrency(
        @NonNull CryptoCurrencyEnum cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
      return this;
    }

    /**
     * Copies the single currency entry into a new Bundle. The encoding follows the declared type
     * of CryptoCurrencyEnum, as in the other actions.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("cryptoCurrency")) {
        CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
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

    /**
     * Constant action id for the receive destination.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_zalneNiaFragment_to_receiveMoneyFragment;
    }

    /**
     * Returns the stored currency cast back from the raw map.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public CryptoCurrencyEnum getCryptoCurrency() {
      return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
    }

    /**
     * Hash is 961 + 31h + id, with h the currency's hash. Two receive actions with the same
     * currency hash alike.
     */
    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    /**
     * Equal when both hold the same currency. The id check cannot differ within one class, but it
     * keeps equals in line with hashCode.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionZalneNiaFragmentToReceiveMoneyFragment that = (ActionZalneNiaFragmentToReceiveMoneyFragment) object;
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

    /**
     * Formats the id and currency for logs.
     */
    @Override
    public String toString() {
      return "ActionZalneNiaFragmentToReceiveMoneyFragment(actionId=" + getActionId() + "){"
          + "cryptoCurrency=" + getCryptoCurrency()
          + "}";
    }
  }

  /**
   * recipientAddress may be null and amount is a primitive, so only the three currency arguments
   * are null-checked. targetCurrency and cryptoCurrency share a type, so passing them in swapped
   * order still compiles and is not caught here.
   */
  @NonNull
  public static ActionZalneNiaFragmentToSendMoneyFragment actionZalneNiaFragmentToSendMoneyFragment(
      @Nullable String recipientAddress, float amount,
      @NonNull CryptoCurrencyEnum targetCurrency, @NonNull CryptoCurrencyEnum cryptoCurrency,
      @NonNull CurrencyEnum fiatCurrency) {
    return new ActionZalneNiaFragmentToSendMoneyFragment(recipientAddress, amount, targetCurrency, cryptoCurrency, fiatCurrency);
  }

  /**
   * Carries five arguments for the send destination: an optional address, a float amount and three
   * currency values, two of which share the CryptoCurrencyEnum type.
   */
  public static class ActionZalneNiaFragmentToSendMoneyFragment implements NavDirections {
    /**
     * Holds amount as a boxed Float and recipientAddress possibly as null. Both keys are written
     * by every constructor call, so getAmount's unboxing always finds a value.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionZalneNiaFragmentToSendMoneyFragment(@Nullable String recipientAddress, float amount,
        @NonNull CryptoCurrencyEnum targetCurrency, @NonNull CryptoCurrencyEnum cryptoCurrency,
        @NonNull CurrencyEnum fiatCurrency) {
      // Stored even when null, so the key is present and getArguments later writes an explicit
      // null String under it instead of leaving the key out.
      this.arguments.put("recipientAddress", recipientAddress);
      // The float is autoboxed to Float here. getAmount and getArguments cast it back with
      // (float), which unboxes and works only while the entry under this key is a Float.
      this.arguments.put("amount", amount);
      // A null targetCurrency throws before cryptoCurrency or fiatCurrency are examined, so the
      // exception names only the first missing value in parameter order.
      if (targetCurrency == null) {
        throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("targetCurrency", targetCurrency);
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
      if (fiatCurrency == null) {
        throw new IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fiatCurrency", fiatCurrency);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToSendMoneyFragment setRecipientAddress(@Nullable String recipientAddress) {
      this.arguments.put("recipientAddress", recipientAddress);
      return this;
    }

    /**
     * Any float is accepted, including negatives, zero, infinities and NaN. No range is enforced
     * by this action.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToSendMoneyFragment setAmount(float amount) {
      this.arguments.put("amount", amount);
      return this;
    }

    /**
     * Replaces the target currency. The null check keeps the constructor's rule that this key
     * never holds null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToSendMoneyFragment setTargetCurrency(
        @NonNull CryptoCurrencyEnum targetCurrency) {
      if (targetCurrency == null) {
        throw new IllegalArgumentException("Argument \"targetCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("targetCurrency", targetCurrency);
      return this;
    }

    /**
     * Replaces the second currency value. It shares a type with the target currency, so the setter
     * name is what tells the two apart.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToSendMoneyFragment setCryptoCurrency(
        @NonNull CryptoCurrencyEnum cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
      return this;
    }

    /**
     * Replaces the fiat currency, the only CurrencyEnum argument in this action.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToSendMoneyFragment setFiatCurrency(@NonNull CurrencyEnum fiatCurrency) {
      if (fiatCurrency == null) {
        throw new IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fiatCurrency", fiatCurrency);
      return this;
    }

    /**
     * Writes all five keys: the address with putString (possibly null), the amount with putFloat,
     * and the three currency values through the Parcelable-or-Serializable choice.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("recipientAddress")) {
        String recipientAddress = (String) arguments.get("recipientAddress");
        __result.putString("recipientAddress", recipientAddress);
      }
      if (arguments.containsKey("amount")) {
        // Unboxes the stored Float. A missing or null entry would throw NullPointerException,
        // which the constructor rules out by always storing the primitive.
        float amount = (float) arguments.get("amount");
        __result.putFloat("amount", amount);
      }
      if (arguments.containsKey("targetCurrency")) {
        CryptoCurrencyEnum targetCurrency = (CryptoCurrencyEnum) arguments.get("targetCurrency");
        // Parcelable takes priority, then Serializable. A type that is neither makes the whole
        // Bundle build fail with UnsupportedOperationException naming the class.
        if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || targetCurrency == null) {
          __result.putParcelable("targetCurrency", (Parcelable) Parcelable.class.cast(targetCurrency));
        } else if (Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
          __result.putSerializable("targetCurrency", (Serializable) Serializable.class.cast(targetCurrency));
        } else {
          throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("cryptoCurrency")) {
        CryptoCurrencyEnum cryptoCurrency = (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
        if (Parcelable.class.isAssignableFrom(CryptoCurrencyEnum.class) || cryptoCurrency == null) {
          __result.putParcelable("cryptoCurrency", (Parcelable) Parcelable.class.cast(cryptoCurrency));
        } else if (Serializable.class.isAssignableFrom(CryptoCurrencyEnum.class)) {
          __result.putSerializable("cryptoCurrency", (Serializable) Serializable.class.cast(cryptoCurrency));
        } else {
          throw new UnsupportedOperationException(CryptoCurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // fiatCurrency is a CurrencyEnum, a different type from the other two, so its encoding
      // branch is decided from that class's declaration separately.
      if (arguments.containsKey("fiatCurrency")) {
        CurrencyEnum fiatCurrency = (CurrencyEnum) arguments.get("fiatCurrency");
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

    /**
     * Constant action id for the send destination.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_zalneNiaFragment_to_sendMoneyFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getRecipientAddress() {
      return (String) arguments.get("recipientAddress");
    }

    /**
     * Unboxes the stored Float to a primitive, so there is no nullability annotation. A non-Float
     * entry placed directly in the map would fail this cast.
     */
    @SuppressWarnings("unchecked")
    public float getAmount() {
      return (float) arguments.get("amount");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CryptoCurrencyEnum getTargetCurrency() {
      return (CryptoCurrencyEnum) arguments.get("targetCurrency");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CryptoCurrencyEnum getCryptoCurrency() {
      return (CryptoCurrencyEnum) arguments.get("cryptoCurrency");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CurrencyEnum getFiatCurrency() {
      return (CurrencyEnum) arguments.get("fiatCurrency");
    }

    /**
     * Float.floatToIntBits turns the amount into its bit pattern for hashing. As a result, 0.0f
     * and -0.0f hash differently and all NaN values hash alike, matching the Float.compare test in
     * equals.
     */
    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getRecipientAddress() != null ? getRecipientAddress().hashCode() : 0);
      __result = 31 * __result + Float.floatToIntBits(getAmount());
      __result = 31 * __result + (getTargetCurrency() != null ? getTargetCurrency().hashCode() : 0);
      __result = 31 * __result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
      __result = 31 * __result + (getFiatCurrency() != null ? getFiatCurrency().hashCode() : 0);
      __result = 31 * __result + getActionId();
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
      ActionZalneNiaFragmentToSendMoneyFragment that = (ActionZalneNiaFragmentToSendMoneyFragment) object;
      if (arguments.containsKey("recipientAddress") != that.arguments.containsKey("recipientAddress")) {
        return false;
      }
      if (getRecipientAddress() != null ? !getRecipientAddress().equals(that.getRecipientAddress()) : that.getRecipientAddress() != null) {
        return false;
      }
      if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
        return false;
      }
      // Float.compare is used instead of !=. It treats NaN as equal to NaN and separates 0.0f from
      // -0.0f, so objects that are equal here also get equal hashes.
      if (Float.compare(that.getAmount(), getAmount()) != 0) {
        return false;
      }
      if (arguments.containsKey("targetCurrency") != that.arguments.containsKey("targetCurrency")) {
        return false;
      }
      if (getTargetCurrency() != null ? !getTargetCurrency().equals(that.getTargetCurrency()) : that.getTargetCurrency() != null) {
        return false;
      }
      if (arguments.containsKey("cryptoCurrency") != that.arguments.containsKey("cryptoCurrency")) {
        return false;
      }
      if (getCryptoCurrency() != null ? !getCryptoCurrency().equals(that.getCryptoCurrency()) : that.getCryptoCurrency() != null) {
        return false;
      }
      if (arguments.containsKey("fiatCurrency") != that.arguments.containsKey("fiatCurrency")) {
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

    /**
     * Prints the amount in Java's float text form, for example 1.5 or NaN, and a null address as
     * null.
     */
    @Override
    public String toString() {
      return "ActionZalneNiaFragmentToSendMoneyFragment(actionId=" + getActionId() + "){"
          + "recipientAddress=" + getRecipientAddress()
          + ", amount=" + getAmount()
          + ", targetCurrency=" + getTargetCurrency()
          + ", cryptoCurrency=" + getCryptoCurrency()
          + ", fiatCurrency=" + getFiatCurrency()
          + "}";
    }
  }

  /**
   * Here cryptoCurrency is a String, not the CryptoCurrencyEnum used by the other actions, so a
   * caller holding the enum must convert it first. The key name is the same, but the Bundle entry
   * is written with putString.
   */
  @NonNull
  public static ActionZalneNiaFragmentToTransactionDetailsFragment actionZalneNiaFragmentToTransactionDetailsFragment(
      boolean showBackButton, @NonNull CourseCurrencyData currentExchangeRate,
      @NonNull WalletTransactionInfoData currentTransaction, @NonNull String cryptoCurrency,
      @NonNull String address) {
    return new ActionZalneNiaFragmentToTransactionDetailsFragment(showBackButton, currentExchangeRate, currentTransaction, cryptoCurrency, address);
  }

  /**
   * Carries five arguments for the transaction-details destination: a back-button flag, the rate,
   * the transaction and two Strings.
   */
  public static class ActionZalneNiaFragmentToTransactionDetailsFragment implements NavDirections {
    /**
     * Holds showBackButton as a boxed Boolean, always present after construction, alongside the
     * four non-null object values.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionZalneNiaFragmentToTransactionDetailsFragment(boolean showBackButton,
        @NonNull CourseCurrencyData currentExchangeRate,
        @NonNull WalletTransactionInfoData currentTransaction, @NonNull String cryptoCurrency,
        @NonNull String address) {
      // A primitive boolean cannot be null, so it is stored before any null check, autoboxed to
      // Boolean.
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
     * Replaces the flag and returns this. There is no check because a boolean always has a value.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToTransactionDetailsFragment setShowBackButton(boolean showBackButton) {
      this.arguments.put("showBackButton", showBackButton);
      return this;
    }

    /**
     * Replaces the rate. A null throws, keeping the non-null rule the getter's annotation relies
     * on.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToTransactionDetailsFragment setCurrentExchangeRate(
        @NonNull CourseCurrencyData currentExchangeRate) {
      if (currentExchangeRate == null) {
        throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentExchangeRate", currentExchangeRate);
      return this;
    }

    /**
     * Replaces the transaction object. The map stores the reference passed in.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToTransactionDetailsFragment setCurrentTransaction(
        @NonNull WalletTransactionInfoData currentTransaction) {
      if (currentTransaction == null) {
        throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentTransaction", currentTransaction);
      return this;
    }

    /**
     * Takes a String even though the same key holds a CryptoCurrencyEnum in the other actions of
     * this file.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToTransactionDetailsFragment setCryptoCurrency(
        @NonNull String cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
      return this;
    }

    /**
     * Replaces the address. Unlike the send action's address, this one may not be null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionZalneNiaFragmentToTransactionDetailsFragment setAddress(@NonNull String address) {
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address", address);
      return this;
    }

    /**
     * Copies the flag with putBoolean, the two objects through the Parcelable-or-Serializable
     * choice, and the two Strings with putString.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("showBackButton")) {
        // Unboxes the stored Boolean. The constructor always stores it, so the cast finds a value.
        boolean showBackButton = (boolean) arguments.get("showBackButton");
        __result.putBoolean("showBackButton", showBackButton);
      }
      if (arguments.containsKey("currentExchangeRate")) {
        CourseCurrencyData currentExchangeRate = (CourseCurrencyData) arguments.get("currentExchangeRate");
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
        // Same type-driven choice for WalletTransactionInfoData. If it is neither Parcelable nor
        // Serializable, building the Bundle throws.
        if (Parcelable.class.isAssignableFrom(WalletTransactionInfoData.class) || currentTransaction == null) {
          __result.putParcelable("currentTransaction", (Parcelable) Parcelable.class.cast(currentTransaction));
        } else if (Serializable.class.isAssignableFrom(WalletTransactionInfoData.class)) {
          __result.putSerializable("currentTransaction", (Serializable) Serializable.class.cast(currentTransaction));
        } else {
          throw new UnsupportedOperationException(WalletTransactionInfoData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Plain putString, so a destination reading this key must read a String, not a Parcelable.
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
     * Constant action id for the transaction-details destination.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_zalneNiaFragment_to_transactionDetailsFragment;
    }

    /**
     * Unboxes the stored Boolean. It has no nullability annotation because the primitive result
     * cannot be null.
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
     * The boolean contributes 1 for true and 0 for false. With showBackButton true, the running
     * value after the first step is 31 * 1 + 1 = 32, and each following argument multiplies it by
     * 31 again.
     */
    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getShowBackButton() ? 1 : 0);
      __result = 31 * __result + (getCurrentExchangeRate() != null ? getCurrentExchangeRate().hashCode() : 0);
      __result = 31 * __result + (getCurrentTransaction() != null ? getCurrentTransaction().hashCode() : 0);
      __result = 31 * __result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
      __result = 31 * __result + (getAddress() != null ? getAddress().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    /**
     * Compares key presence and then value for all five arguments in declaration order, returning
     * false at the first difference.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionZalneNiaFragmentToTransactionDetailsFragment that = (ActionZalneNiaFragmentToTransactionDetailsFragment) object;
      if (arguments.containsKey("showBackButton") != that.arguments.containsKey("showBackButton")) {
        return false;
      }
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
     * Lists the flag, both objects, both Strings and the id for logging.
     */
    @Override
    public String toString() {
      return "ActionZalneNiaFragmentToTransactionDetailsFragment(actionId=" + getActionId() + "){"
          + "showBackButton=" + getShowBackButton()
          + ", currentExchangeRate=" + getCurrentExchangeRate()
          + ", currentTransaction=" + getCurrentTransaction()
          + ", cryptoCurrency=" + getCryptoCurrency()
          + ", address=" + getAddress()
          + "}";
    }
  }

  /**
   * Local action without arguments. The destination receives an empty Bundle.
   */
  @NonNull
  public static NavDirections actionZalneNiaFragmentToAdditionalBackupFragment() {
    return new ActionOnlyNavDirections(R.id.action_zalneNiaFragment_to_additionalBackupFragment);
  }

  /**
   * Uses this screen's own action id, whereas actionToDenyLocationPermissionFragment below returns
   * whatever HomeNavigationDirections builds. Pick the one whose action id the graph defines from
   * here.
   */
  @NonNull
  public static NavDirections actionZalneNiaFragmentToDenyLocationPermissionFragment() {
    return new ActionOnlyNavDirections(R.id.action_zalneNiaFragment_to_denyLocationPermissionFragment);
  }

  /**
   * Pure delegate: the returned directions, including action id and arguments, come entirely from
   * HomeNavigationDirections.
   */
  @NonNull
  public static NavDirections actionToDenyLocationPermissionFragment() {
    return HomeNavigationDirections.actionToDenyLocationPermissionFragment();
  }

  /**
   * Local action id for the backup-words destination. actionToBackupWordsFragment further down
   * reaches a same-named destination through HomeNavigationDirections instead.
   */
  @NonNull
  public static NavDirections actionZalneNiaFragmentToBackupWordsFragment() {
    return new ActionOnlyNavDirections(R.id.action_zalneNiaFragment_to_backupWordsFragment);
  }

  /**
   * Local argument-free action. Navigating it passes an empty Bundle.
   */
  @NonNull
  public static NavDirections actionZalneNiaFragmentToHelpBackupFragment() {
    return new ActionOnlyNavDirections(R.id.action_zalneNiaFragment_to_helpBackupFragment);
  }

  /**
   * Local argument-free action for the preview destination.
   */
  @NonNull
  public static NavDirections actionZalneNiaFragmentToPreviewSolvotixFragment() {
    return new ActionOnlyNavDirections(R.id.action_zalneNiaFragment_to_previewSolvotixFragment);
  }

  /**
   * Unlike the other delegates, this returns the concrete HomeNavigationDirections.ActionToZalneNia
   * type, so callers keep access to that type's own methods.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }

  /**
   * Delegate to HomeNavigationDirections. Nothing is added or checked here.
   */
  @NonNull
  public static NavDirections actionToCytaDexFragment() {
    return HomeNavigationDirections.actionToCytaDexFragment();
  }

  /**
   * Delegate to HomeNavigationDirections. It returns the same NavDirections type that method
   * declares.
   */
  @NonNull
  public static NavDirections actionToMapFragment() {
    return HomeNavigationDirections.actionToMapFragment();
  }

  /**
   * Delegate to HomeNavigationDirections for the profile destination.
   */
  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  /**
   * Delegate to HomeNavigationDirections for the calendar destination.
   */
  @NonNull
  public static NavDirections actionToCalendarFragment() {
    return HomeNavigationDirections.actionToCalendarFragment();
  }

  /**
   * Local argument-free action for the settings destination, using this screen's own action id.
   */
  @NonNull
  public static NavDirections actionZalneNiaFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_zalneNiaFragment_to_settingsFragment);
  }

  /**
   * Delegate to HomeNavigationDirections for the backup-verify intro destination.
   */
  @NonNull
  public static NavDirections actionToBackupVerifyIntroFragment() {
    return HomeNavigationDirections.actionToBackupVerifyIntroFragment();
  }

  /**
   * Delegate to HomeNavigationDirections. The target is an activity by name, but the action id
   * comes from that class.
   */
  @NonNull
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
  }

  /**
   * Delegate to HomeNavigationDirections for the verification-finished destination.
   */
  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }

  /**
   * Delegate counterpart of actionZalneNiaFragmentToBackupWordsFragment. Its id comes from
   * HomeNavigationDirections, not from this screen's action.
   */
  @NonNull
  public static NavDirections actionToBackupWordsFragment() {
    return HomeNavigationDirections.actionToBackupWordsFragment();
  }

  /**
   * Local argument-free action for the rewards destination.
   */
  @NonNull
  public static NavDirections actionZalneNiaFragmentToSelletixRewardsFragment() {
    return new ActionOnlyNavDirections(R.id.action_zalneNiaFragment_to_selletixRewardsFragment);
  }

  /**
   * Delegate to HomeNavigationDirections for the backup-verification destination.
   */
  @NonNull
  public static NavDirections actionToBackupVerificationFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFragment();
  }
}
