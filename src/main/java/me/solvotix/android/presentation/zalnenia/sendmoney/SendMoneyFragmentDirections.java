/*
 * Builds the navigation requests that leave the send-money screen: each static method returns a
 * NavDirections that pairs an action id with the arguments the destination receives. Actions
 * shared with the home graph are forwarded to HomeNavigationDirections. The three actions owned by
 * this screen each get a nested class that keeps its arguments in a string-keyed map. A caller
 * gets an instance from a static factory, may change values through chained setters, and then
 * hands it to navigation, which reads getActionId and getArguments; getArguments copies the map
 * into a Bundle by type. Required values are checked for null when first set, so a missing value
 * fails where the action is built rather than on the receiving screen.
 */
package me.solvotix.android.presentation.zalnenia.sendmoney;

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
import me.solvotix.android.domain.model.wallet.CourseCurrencyData;
import me.solvotix.android.domain.model.wallet.FeeWithPriority;
import me.solvotix.android.domain.model.wallet.WalletTransactionInfoData;

public class SendMoneyFragmentDirections {
  /**
   * Each argument-free action from here through actionToBackupVerificationFinishedFragment
   * forwards to the same-named method on HomeNavigationDirections, so its action id and arguments
   * come from that class. Changing a destination there changes it for this screen too.
   */
  @NonNull
  public static NavDirections actionToBackupActivity() {
    return HomeNavigationDirections.actionToBackupActivity();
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
   * Unlike its neighbours, this one keeps the concrete HomeNavigationDirections.ActionToZalneNia
   * return type, so a caller can reach that type's own members before navigating instead of only
   * the NavDirections interface.
   */
  @NonNull
  public static HomeNavigationDirections.ActionToZalneNia actionToZalneNia() {
    return HomeNavigationDirections.actionToZalneNia();
  }

  @NonNull
  public static NavDirections actionToUserProfileFragment() {
    return HomeNavigationDirections.actionToUserProfileFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFragment() {
    return HomeNavigationDirections.actionToBackupVerificationFragment();
  }

  @NonNull
  public static NavDirections actionToBackupVerificationFinishedFragment(
      ) {
    return HomeNavigationDirections.actionToBackupVerificationFinishedFragment();
  }

  @NonNull
  public static ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog actionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog(
      @Nullable FeeWithPriority activeFeeWithPriority, @NonNull FeeWithPriority[] feeWithPriorities,
      @NonNull String cryptoCurrency, @NonNull CurrencyEnum fiatCurrency,
      @Nullable CourseCurrencyData courseCurrency, int accountId, @NonNull String receivingAddress,
      @NonNull String amount) {
    return new ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog(activeFeeWithPriority, feeWithPriorities, cryptoCurrency, fiatCurrency, courseCurrency, accountId, receivingAddress, amount);
  }

  /**
   * The nine parameters map one-to-one, in order, onto the underscored keys ARG_CRYPTO_AMOUNT
   * through ARG_MINER_FEE_WITH_CHANGE. Eight of them are Strings in a row, so swapping two
   * compiles without complaint, and the caller must keep the argument order right.
   */
  @NonNull
  public static ActionSendMoneyFragmentToTransactionConfirmDialog actionSendMoneyFragmentToTransactionConfirmDialog(
      @NonNull String ARGCRYPTOAMOUNT, @NonNull String ARGFIATAMOUNT, @NonNull String ARGMINERFEE,
      @NonNull String ARGTOTALCRYPTO, @NonNull String ARGTOTALFIAT, @NonNull String ARGADDRESS,
      @NonNull String ARGADDITIONALMINERFEE, @NonNull String ARGCURRENCYCODE,
      boolean ARGMINERFEEWITHCHANGE) {
    return new ActionSendMoneyFragmentToTransactionConfirmDialog(ARGCRYPTOAMOUNT, ARGFIATAMOUNT, ARGMINERFEE, ARGTOTALCRYPTO, ARGTOTALFIAT, ARGADDRESS, ARGADDITIONALMINERFEE, ARGCURRENCYCODE, ARGMINERFEEWITHCHANGE);
  }

  /**
   * All four inputs are required. The two model objects are later put in the Bundle as Parcelable
   * or Serializable, depending on which interface their classes implement.
   */
  @NonNull
  public static ActionSendMoneyFragmentToTransactionSuccessFragment actionSendMoneyFragmentToTransactionSuccessFragment(
      @NonNull CourseCurrencyData currentExchangeRate,
      @NonNull WalletTransactionInfoData currentTransaction, @NonNull String cryptoCurrency,
      @NonNull String address) {
    return new ActionSendMoneyFragmentToTransactionSuccessFragment(currentExchangeRate, currentTransaction, cryptoCurrency, address);
  }

  /**
   * Carries the eight arguments for the fee-choice dialog action. Values stay in the map until
   * getArguments copies them into a fresh Bundle, so a setter called after construction is
   * reflected in every later getArguments, equals and hashCode call.
   */
  public static class ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog implements NavDirections {
    /**
     * Keys are the argument names the Bundle will use, and values are the boxed originals, with
     * accountId held as an Integer. The map is raw, public and final: the reference cannot change,
     * but other code can still put or remove entries, which is why getArguments checks containsKey
     * before each key.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Private, so only the static factory above creates instances. Every key is put here, which is
     * what lets unboxing getters such as getAccountId count on a value being present. Checks run
     * in parameter order, so if both cryptoCurrency and amount are null the message names
     * cryptoCurrency; an exception leaves the half-filled object unreachable.
     */
    private ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog(
        @Nullable FeeWithPriority activeFeeWithPriority,
        @NonNull FeeWithPriority[] feeWithPriorities, @NonNull String cryptoCurrency,
        @NonNull CurrencyEnum fiatCurrency, @Nullable CourseCurrencyData courseCurrency,
        int accountId, @NonNull String receivingAddress, @NonNull String amount) {
      // Stored without a check because the parameter is @Nullable. A null stored here still counts
      // as present for containsKey.
      arguments.put("activeFeeWithPriority", activeFeeWithPriority);
      // The @NonNull annotation is not enforced at run time, so this explicit test is what stops a
      // null array from reaching the map.
      if (feeWithPriorities == null) {
        throw new IllegalArgumentException("Argument \"feeWithPriorities\" is marked as non-null but was passed a null value.");
      }
      arguments.put("feeWithPriorities", feeWithPriorities);
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      arguments.put("cryptoCurrency", cryptoCurrency);
      if (fiatCurrency == null) {
        throw new IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.");
      }
      arguments.put("fiatCurrency", fiatCurrency);
      // Nullable like activeFeeWithPriority, so it is stored with no check.
      arguments.put("courseCurrency", courseCurrency);
      // Autoboxed to Integer; getAccountId and getArguments unbox it again with an int cast.
      arguments.put("accountId", accountId);
      if (receivingAddress == null) {
        throw new IllegalArgumentException("Argument \"receivingAddress\" is marked as non-null but was passed a null value.");
      }
      arguments.put("receivingAddress", receivingAddress);
      if (amount == null) {
        throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
      }
      arguments.put("amount", amount);
    }

    /**
     * Setters return this so calls can be chained after the factory, as in
     * factory(...).setAccountId(3).setAmount("0.5"). Each one replaces the previous map entry for
     * its key.
     */
    @NonNull
    public ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog setActiveFeeWithPriority(
        @Nullable FeeWithPriority activeFeeWithPriority) {
      this.arguments.put("activeFeeWithPriority", activeFeeWithPriority);
      return this;
    }

    /**
     * Applies the same null rule as the constructor, so a value rejected at creation is also
     * rejected when changed later. The put comes after the check, so a rejected call leaves the
     * old array in place.
     */
    @NonNull
    public ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog setFeeWithPriorities(
        @NonNull FeeWithPriority[] feeWithPriorities) {
      if (feeWithPriorities == null) {
        throw new IllegalArgumentException("Argument \"feeWithPriorities\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feeWithPriorities", feeWithPriorities);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog setCryptoCurrency(
        @NonNull String cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog setFiatCurrency(
        @NonNull CurrencyEnum fiatCurrency) {
      if (fiatCurrency == null) {
        throw new IllegalArgumentException("Argument \"fiatCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fiatCurrency", fiatCurrency);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog setCourseCurrency(
        @Nullable CourseCurrencyData courseCurrency) {
      this.arguments.put("courseCurrency", courseCurrency);
      return this;
    }

    /**
     * Accepts any int, including zero and negative values; no range is enforced here.
     */
    @NonNull
    public ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog setAccountId(int accountId) {
      this.arguments.put("accountId", accountId);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog setReceivingAddress(
        @NonNull String receivingAddress) {
      if (receivingAddress == null) {
        throw new IllegalArgumentException("Argument \"receivingAddress\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("receivingAddress", receivingAddress);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog setAmount(
        @NonNull String amount) {
      if (amount == null) {
        throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("amount", amount);
      return this;
    }

    /**
     * Builds a new Bundle on every call from the current map contents, so repeated calls never
     * share a Bundle. A key missing from the map is simply left out of the Bundle rather than
     * written as a default.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The class check chooses the Bundle method. A Parcelable type uses putParcelable, otherwise
      // a Serializable type uses putSerializable, and any other type throws
      // UnsupportedOperationException at navigation time rather than at construction. A null value
      // short-circuits to putParcelable, because Class.cast returns null for null.
      if (arguments.containsKey("activeFeeWithPriority")) {
        FeeWithPriority activeFeeWithPriority = (FeeWithPriority) arguments.get("activeFeeWithPriority");
        if (Parcelable.class.isAssignableFrom(FeeWithPriority.class) || activeFeeWithPriority == null) {
          __outBundle.putParcelable("activeFeeWithPriority", (Parcelable) Parcelable.class.cast(activeFeeWithPriority));
        } else if (Serializable.class.isAssignableFrom(FeeWithPriority.class)) {
          __outBundle.putSerializable("activeFeeWithPriority", (Serializable) Serializable.class.cast(activeFeeWithPriority));
        } else {
          throw new UnsupportedOperationException(FeeWithPriority.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("feeWithPriorities")) {
        FeeWithPriority[] feeWithPriorities = (FeeWithPriority[]) arguments.get("feeWithPriorities");
        // Stored as a Parcelable array with no per-element check, so the array cast succeeds only
        // when FeeWithPriority is itself Parcelable. The elements are written as they are.
        __outBundle.putParcelableArray("feeWithPriorities", (Parcelable[]) ((Parcelable[])feeWithPriorities));
      }
      if (arguments.containsKey("cryptoCurrency")) {
        String cryptoCurrency = (String) arguments.get("cryptoCurrency");
        __outBundle.putString("cryptoCurrency", cryptoCurrency);
      }
      // An enum that does not implement Parcelable takes the Serializable branch, since every Java
      // enum is Serializable.
      if (arguments.containsKey("fiatCurrency")) {
        CurrencyEnum fiatCurrency = (CurrencyEnum) arguments.get("fiatCurrency");
        if (Parcelable.class.isAssignableFrom(CurrencyEnum.class) || fiatCurrency == null) {
          __outBundle.putParcelable("fiatCurrency", (Parcelable) Parcelable.class.cast(fiatCurrency));
        } else if (Serializable.class.isAssignableFrom(CurrencyEnum.class)) {
          __outBundle.putSerializable("fiatCurrency", (Serializable) Serializable.class.cast(fiatCurrency));
        } else {
          throw new UnsupportedOperationException(CurrencyEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // With courseCurrency null, the right side of the || is true, so the trace ends in
      // putParcelable("courseCurrency", null) even if the class is only Serializable.
      if (arguments.containsKey("courseCurrency")) {
        CourseCurrencyData courseCurrency = (CourseCurrencyData) arguments.get("courseCurrency");
        if (Parcelable.class.isAssignableFrom(CourseCurrencyData.class) || courseCurrency == null) {
          __outBundle.putParcelable("courseCurrency", (Parcelable) Parcelable.class.cast(courseCurrency));
        } else if (Serializable.class.isAssignableFrom(CourseCurrencyData.class)) {
          __outBundle.putSerializable("courseCurrency", (Serializable) Serializable.class.cast(courseCurrency));
        } else {
          throw new UnsupportedOperationException(CourseCurrencyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("accountId")) {
        // Unboxes the stored Integer. The constructor puts this key, so a value is present unless
        // the key was removed from the public map.
        int accountId = (int) arguments.get("accountId");
        __outBundle.putInt("accountId", accountId);
      }
      if (arguments.containsKey("receivingAddress")) {
        String receivingAddress = (String) arguments.get("receivingAddress");
        __outBundle.putString("receivingAddress", receivingAddress);
      }
      if (arguments.containsKey("amount")) {
        String amount = (String) arguments.get("amount");
        __outBundle.putString("amount", amount);
      }
      return __outBundle;
    }

    /**
     * Ties this object to one action in the navigation graph; navigation uses this id together
     * with the Bundle above to reach the destination.
     */
    @Override
    public int getActionId() {
      return R.id.action_sendMoneyFragment_to_sendMoneyNetworkFeeChoiceDialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public FeeWithPriority getActiveFeeWithPriority() {
      return (FeeWithPriority) arguments.get("activeFeeWithPriority");
    }

    /**
     * Returns the stored array itself, not a copy, and the constructor and setter store the
     * caller's array the same way. Changing its elements afterwards therefore also changes what
     * getArguments writes.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public FeeWithPriority[] getFeeWithPriorities() {
      return (FeeWithPriority[]) arguments.get("feeWithPriorities");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCryptoCurrency() {
      return (String) arguments.get("cryptoCurrency");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CurrencyEnum getFiatCurrency() {
      return (CurrencyEnum) arguments.get("fiatCurrency");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CourseCurrencyData getCourseCurrency() {
      return (CourseCurrencyData) arguments.get("courseCurrency");
    }

    /**
     * Unboxes the stored Integer. If the key were removed from the public map, the int cast of
     * null would throw NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public int getAccountId() {
      return (int) arguments.get("accountId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getReceivingAddress() {
      return (String) arguments.get("receivingAddress");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAmount() {
      return (String) arguments.get("amount");
    }

    /**
     * Two instances are equal when they have the same class, the same present keys, equal values
     * key by key, and the same action id. Presence is compared before each value, so an instance
     * holding a key with a null value differs from one missing that key, even though both getters
     * return null.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog that = (ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog) object;
      if (arguments.containsKey("activeFeeWithPriority") != that.arguments.containsKey("activeFeeWithPriority")) {
        return false;
      }
      if (getActiveFeeWithPriority() != null ? !getActiveFeeWithPriority().equals(that.getActiveFeeWithPriority()) : that.getActiveFeeWithPriority() != null) {
        return false;
      }
      if (arguments.containsKey("feeWithPriorities") != that.arguments.containsKey("feeWithPriorities")) {
        return false;
      }
      if (getFeeWithPriorities() != null ? !getFeeWithPriorities().equals(that.getFeeWithPriorities()) : that.getFeeWithPriorities() != null) {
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
      if (arguments.containsKey("courseCurrency") != that.arguments.containsKey("courseCurrency")) {
        return false;
      }
      if (getCourseCurrency() != null ? !getCourseCurrency().equals(that.getCourseCurrency()) : that.getCourseCurrency() != null) {
        return false;
      }
      if (arguments.containsKey("accountId") != that.arguments.containsKey("accountId")) {
        return false;
      }
      // Primitive comparison, since getAccountId returns an int.
      if (getAccountId() != that.getAccountId()) {
        return false;
      }
      if (arguments.containsKey("receivingAddress") != that.arguments.containsKey("receivingAddress")) {
        return false;
      }
      if (getReceivingAddress() != null ? !getReceivingAddress().equals(that.getReceivingAddress()) : that.getReceivingAddress() != null) {
        return false;
      }
      if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
        return false;
      }
      if (getAmount() != null ? !getAmount().equals(that.getAmount()) : that.getAmount() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the fields with a multiplier of 31, starting from 1, in the same order as equals; a
     * null field adds 0. For example, two fields hashing to 5 and 7 give 31*(31*1+5)+7 = 1123
     * before the later fields are folded in. Overflow wraps as ordinary int arithmetic.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getActiveFeeWithPriority() != null ? getActiveFeeWithPriority().hashCode() : 0);
      // Arrays.hashCode mixes in the array elements and gives 0 for a null array.
      result = 31 * result + java.util.Arrays.hashCode(getFeeWithPriorities());
      result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
      result = 31 * result + (getFiatCurrency() != null ? getFiatCurrency().hashCode() : 0);
      result = 31 * result + (getCourseCurrency() != null ? getCourseCurrency().hashCode() : 0);
      // The raw int is added directly, so accountId 3 contributes 3 at this step.
      result = 31 * result + getAccountId();
      result = 31 * result + (getReceivingAddress() != null ? getReceivingAddress().hashCode() : 0);
      result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the action id and every argument for logging. The fee array prints through
     * Object.toString, which gives its type and identity hash rather than its elements.
     */
    @Override
    public String toString() {
      return "ActionSendMoneyFragmentToSendMoneyNetworkFeeChoiceDialog(actionId=" + getActionId() + "){"
          + "activeFeeWithPriority=" + getActiveFeeWithPriority()
          + ", feeWithPriorities=" + getFeeWithPriorities()
          + ", cryptoCurrency=" + getCryptoCurrency()
          + ", fiatCurrency=" + getFiatCurrency()
          + ", courseCurrency=" + getCourseCurrency()
          + ", accountId=" + getAccountId()
          + ", receivingAddress=" + getReceivingAddress()
          + ", amount=" + getAmount()
          + "}";
    }
  }

  /**
   * Carries nine arguments for the confirmation-dialog action: eight required Strings and one
   * boolean. The Java-side names drop the underscores but the map and Bundle keys keep them, so
   * anything reading the Bundle must use keys such as ARG_CRYPTO_AMOUNT.
   */
  public static class ActionSendMoneyFragmentToTransactionConfirmDialog implements NavDirections {
    /**
     * Keys are the underscored ARG_ names, and the boolean is held as a boxed Boolean. The map is
     * public and final, so its entries can still be changed from outside.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Every key is put here. The boolean needs no check because a primitive cannot be null. The
     * Strings are only checked for null, so an empty String passes. The exception messages name
     * the underscored key rather than the parameter, so a message mentioning ARG_MINER_FEE refers
     * to the ARGMINERFEE parameter.
     */
    private ActionSendMoneyFragmentToTransactionConfirmDialog(@NonNull String ARGCRYPTOAMOUNT,
        @NonNull String ARGFIATAMOUNT, @NonNull String ARGMINERFEE, @NonNull String ARGTOTALCRYPTO,
        @NonNull String ARGTOTALFIAT, @NonNull String ARGADDRESS,
        @NonNull String ARGADDITIONALMINERFEE, @NonNull String ARGCURRENCYCODE,
        boolean ARGMINERFEEWITHCHANGE) {
      if (ARGCRYPTOAMOUNT == null) {
        throw new IllegalArgumentException("Argument \"ARG_CRYPTO_AMOUNT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_CRYPTO_AMOUNT", ARGCRYPTOAMOUNT);
      if (ARGFIATAMOUNT == null) {
        throw new IllegalArgumentException("Argument \"ARG_FIAT_AMOUNT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_FIAT_AMOUNT", ARGFIATAMOUNT);
      if (ARGMINERFEE == null) {
        throw new IllegalArgumentException("Argument \"ARG_MINER_FEE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_MINER_FEE", ARGMINERFEE);
      if (ARGTOTALCRYPTO == null) {
        throw new IllegalArgumentException("Argument \"ARG_TOTAL_CRYPTO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_TOTAL_CRYPTO", ARGTOTALCRYPTO);
      if (ARGTOTALFIAT == null) {
        throw new IllegalArgumentException("Argument \"ARG_TOTAL_FIAT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_TOTAL_FIAT", ARGTOTALFIAT);
      if (ARGADDRESS == null) {
        throw new IllegalArgumentException("Argument \"ARG_ADDRESS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_ADDRESS", ARGADDRESS);
      if (ARGADDITIONALMINERFEE == null) {
        throw new IllegalArgumentException("Argument \"ARG_ADDITIONAL_MINER_FEE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_ADDITIONAL_MINER_FEE", ARGADDITIONALMINERFEE);
      if (ARGCURRENCYCODE == null) {
        throw new IllegalArgumentException("Argument \"ARG_CURRENCY_CODE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_CURRENCY_CODE", ARGCURRENCYCODE);
      // Autoboxed to Boolean; getARGMINERFEEWITHCHANGE and getArguments unbox it with a boolean
      // cast.
      this.arguments.put("ARG_MINER_FEE_WITH_CHANGE", ARGMINERFEEWITHCHANGE);
    }

    /**
     * Rechecks null before overwriting. The map entry is replaced only after the check passes, so
     * a rejected call leaves the previous amount in place, and the method returns this for
     * chaining.
     */
    @NonNull
    public ActionSendMoneyFragmentToTransactionConfirmDialog setARGCRYPTOAMOUNT(
        @NonNull String ARGCRYPTOAMOUNT) {
      if (ARGCRYPTOAMOUNT == null) {
        throw new IllegalArgumentException("Argument \"ARG_CRYPTO_AMOUNT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_CRYPTO_AMOUNT", ARGCRYPTOAMOUNT);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToTransactionConfirmDialog setARGFIATAMOUNT(
        @NonNull String ARGFIATAMOUNT) {
      if (ARGFIATAMOUNT == null) {
        throw new IllegalArgumentException("Argument \"ARG_FIAT_AMOUNT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_FIAT_AMOUNT", ARGFIATAMOUNT);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToTransactionConfirmDialog setARGMINERFEE(
        @NonNull String ARGMINERFEE) {
      if (ARGMINERFEE == null) {
        throw new IllegalArgumentException("Argument \"ARG_MINER_FEE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_MINER_FEE", ARGMINERFEE);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToTransactionConfirmDialog setARGTOTALCRYPTO(
        @NonNull String ARGTOTALCRYPTO) {
      if (ARGTOTALCRYPTO == null) {
        throw new IllegalArgumentException("Argument \"ARG_TOTAL_CRYPTO\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_TOTAL_CRYPTO", ARGTOTALCRYPTO);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToTransactionConfirmDialog setARGTOTALFIAT(
        @NonNull String ARGTOTALFIAT) {
      if (ARGTOTALFIAT == null) {
        throw new IllegalArgumentException("Argument \"ARG_TOTAL_FIAT\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_TOTAL_FIAT", ARGTOTALFIAT);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToTransactionConfirmDialog setARGADDRESS(
        @NonNull String ARGADDRESS) {
      if (ARGADDRESS == null) {
        throw new IllegalArgumentException("Argument \"ARG_ADDRESS\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_ADDRESS", ARGADDRESS);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToTransactionConfirmDialog setARGADDITIONALMINERFEE(
        @NonNull String ARGADDITIONALMINERFEE) {
      if (ARGADDITIONALMINERFEE == null) {
        throw new IllegalArgumentException("Argument \"ARG_ADDITIONAL_MINER_FEE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_ADDITIONAL_MINER_FEE", ARGADDITIONALMINERFEE);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToTransactionConfirmDialog setARGCURRENCYCODE(
        @NonNull String ARGCURRENCYCODE) {
      if (ARGCURRENCYCODE == null) {
        throw new IllegalArgumentException("Argument \"ARG_CURRENCY_CODE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ARG_CURRENCY_CODE", ARGCURRENCYCODE);
      return this;
    }

    /**
     * No null check is needed because a primitive boolean is autoboxed when put.
     */
    @NonNull
    public ActionSendMoneyFragmentToTransactionConfirmDialog setARGMINERFEEWITHCHANGE(
        boolean ARGMINERFEEWITHCHANGE) {
      this.arguments.put("ARG_MINER_FEE_WITH_CHANGE", ARGMINERFEEWITHCHANGE);
      return this;
    }

    /**
     * Every value is a String or a boolean, so each key goes straight to putString or putBoolean
     * with no type branching, and nothing here throws UnsupportedOperationException. Keys absent
     * from the map are skipped.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("ARG_CRYPTO_AMOUNT")) {
        String ARGCRYPTOAMOUNT = (String) arguments.get("ARG_CRYPTO_AMOUNT");
        __outBundle.putString("ARG_CRYPTO_AMOUNT", ARGCRYPTOAMOUNT);
      }
      if (arguments.containsKey("ARG_FIAT_AMOUNT")) {
        String ARGFIATAMOUNT = (String) arguments.get("ARG_FIAT_AMOUNT");
        __outBundle.putString("ARG_FIAT_AMOUNT", ARGFIATAMOUNT);
      }
      if (arguments.containsKey("ARG_MINER_FEE")) {
        String ARGMINERFEE = (String) arguments.get("ARG_MINER_FEE");
        __outBundle.putString("ARG_MINER_FEE", ARGMINERFEE);
      }
      if (arguments.containsKey("ARG_TOTAL_CRYPTO")) {
        String ARGTOTALCRYPTO = (String) arguments.get("ARG_TOTAL_CRYPTO");
        __outBundle.putString("ARG_TOTAL_CRYPTO", ARGTOTALCRYPTO);
      }
      if (arguments.containsKey("ARG_TOTAL_FIAT")) {
        String ARGTOTALFIAT = (String) arguments.get("ARG_TOTAL_FIAT");
        __outBundle.putString("ARG_TOTAL_FIAT", ARGTOTALFIAT);
      }
      if (arguments.containsKey("ARG_ADDRESS")) {
        String ARGADDRESS = (String) arguments.get("ARG_ADDRESS");
        __outBundle.putString("ARG_ADDRESS", ARGADDRESS);
      }
      if (arguments.containsKey("ARG_ADDITIONAL_MINER_FEE")) {
        String ARGADDITIONALMINERFEE = (String) arguments.get("ARG_ADDITIONAL_MINER_FEE");
        __outBundle.putString("ARG_ADDITIONAL_MINER_FEE", ARGADDITIONALMINERFEE);
      }
      if (arguments.containsKey("ARG_CURRENCY_CODE")) {
        String ARGCURRENCYCODE = (String) arguments.get("ARG_CURRENCY_CODE");
        __outBundle.putString("ARG_CURRENCY_CODE", ARGCURRENCYCODE);
      }
      if (arguments.containsKey("ARG_MINER_FEE_WITH_CHANGE")) {
        // Unboxes the stored Boolean; this line is only reached when the key exists.
        boolean ARGMINERFEEWITHCHANGE = (boolean) arguments.get("ARG_MINER_FEE_WITH_CHANGE");
        __outBundle.putBoolean("ARG_MINER_FEE_WITH_CHANGE", ARGMINERFEEWITHCHANGE);
      }
      return __outBundle;
    }

    /**
     * Identifies the confirmation-dialog action in the graph; equals also compares this id.
     */
    @Override
    public int getActionId() {
      return R.id.action_sendMoneyFragment_to_transactionConfirmDialog;
    }

    /**
     * Reads from the live map, so it reflects the latest setter call for ARG_CRYPTO_AMOUNT.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGCRYPTOAMOUNT() {
      return (String) arguments.get("ARG_CRYPTO_AMOUNT");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGFIATAMOUNT() {
      return (String) arguments.get("ARG_FIAT_AMOUNT");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGMINERFEE() {
      return (String) arguments.get("ARG_MINER_FEE");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGTOTALCRYPTO() {
      return (String) arguments.get("ARG_TOTAL_CRYPTO");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGTOTALFIAT() {
      return (String) arguments.get("ARG_TOTAL_FIAT");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGADDRESS() {
      return (String) arguments.get("ARG_ADDRESS");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGADDITIONALMINERFEE() {
      return (String) arguments.get("ARG_ADDITIONAL_MINER_FEE");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getARGCURRENCYCODE() {
      return (String) arguments.get("ARG_CURRENCY_CODE");
    }

    /**
     * Unboxes the stored Boolean, which the constructor puts. If the key were removed from the
     * public map, this cast would throw NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public boolean getARGMINERFEEWITHCHANGE() {
      return (boolean) arguments.get("ARG_MINER_FEE_WITH_CHANGE");
    }

    /**
     * For each of the nine keys, in constructor order, compares presence and then value, stopping
     * at the first difference. The action id is compared last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSendMoneyFragmentToTransactionConfirmDialog that = (ActionSendMoneyFragmentToTransactionConfirmDialog) object;
      if (arguments.containsKey("ARG_CRYPTO_AMOUNT") != that.arguments.containsKey("ARG_CRYPTO_AMOUNT")) {
        return false;
      }
      if (getARGCRYPTOAMOUNT() != null ? !getARGCRYPTOAMOUNT().equals(that.getARGCRYPTOAMOUNT()) : that.getARGCRYPTOAMOUNT() != null) {
        return false;
      }
      if (arguments.containsKey("ARG_FIAT_AMOUNT") != that.arguments.containsKey("ARG_FIAT_AMOUNT")) {
        return false;
      }
      if (getARGFIATAMOUNT() != null ? !getARGFIATAMOUNT().equals(that.getARGFIATAMOUNT()) : that.getARGFIATAMOUNT() != null) {
        return false;
      }
      if (arguments.containsKey("ARG_MINER_FEE") != that.arguments.containsKey("ARG_MINER_FEE")) {
        return false;
      }
      if (getARGMINERFEE() != null ? !getARGMINERFEE().equals(that.getARGMINERFEE()) : that.getARGMINERFEE() != null) {
        return false;
      }
      if (arguments.containsKey("ARG_TOTAL_CRYPTO") != that.arguments.containsKey("ARG_TOTAL_CRYPTO")) {
        return false;
      }
      if (getARGTOTALCRYPTO() != null ? !getARGTOTALCRYPTO().equals(that.getARGTOTALCRYPTO()) : that.getARGTOTALCRYPTO() != null) {
        return false;
      }
      if (arguments.containsKey("ARG_TOTAL_FIAT") != that.arguments.containsKey("ARG_TOTAL_FIAT")) {
        return false;
      }
      if (getARGTOTALFIAT() != null ? !getARGTOTALFIAT().equals(that.getARGTOTALFIAT()) : that.getARGTOTALFIAT() != null) {
        return false;
      }
      if (arguments.containsKey("ARG_ADDRESS") != that.arguments.containsKey("ARG_ADDRESS")) {
        return false;
      }
      if (getARGADDRESS() != null ? !getARGADDRESS().equals(that.getARGADDRESS()) : that.getARGADDRESS() != null) {
        return false;
      }
      if (arguments.containsKey("ARG_ADDITIONAL_MINER_FEE") != that.arguments.containsKey("ARG_ADDITIONAL_MINER_FEE")) {
        return false;
      }
      if (getARGADDITIONALMINERFEE() != null ? !getARGADDITIONALMINERFEE().equals(that.getARGADDITIONALMINERFEE()) : that.getARGADDITIONALMINERFEE() != null) {
        return false;
      }
      if (arguments.containsKey("ARG_CURRENCY_CODE") != that.arguments.containsKey("ARG_CURRENCY_CODE")) {
        return false;
      }
      if (getARGCURRENCYCODE() != null ? !getARGCURRENCYCODE().equals(that.getARGCURRENCYCODE()) : that.getARGCURRENCYCODE() != null) {
        return false;
      }
      if (arguments.containsKey("ARG_MINER_FEE_WITH_CHANGE") != that.arguments.containsKey("ARG_MINER_FEE_WITH_CHANGE")) {
        return false;
      }
      // Plain == works here because both sides are unboxed primitives.
      if (getARGMINERFEEWITHCHANGE() != that.getARGMINERFEEWITHCHANGE()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses the same fold with a multiplier of 31 as the fee dialog. The boolean adds 1 for true
     * and 0 for false at its step, so two instances that differ only in that flag end up with
     * hashes 31 apart.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getARGCRYPTOAMOUNT() != null ? getARGCRYPTOAMOUNT().hashCode() : 0);
      result = 31 * result + (getARGFIATAMOUNT() != null ? getARGFIATAMOUNT().hashCode() : 0);
      result = 31 * result + (getARGMINERFEE() != null ? getARGMINERFEE().hashCode() : 0);
      result = 31 * result + (getARGTOTALCRYPTO() != null ? getARGTOTALCRYPTO().hashCode() : 0);
      result = 31 * result + (getARGTOTALFIAT() != null ? getARGTOTALFIAT().hashCode() : 0);
      result = 31 * result + (getARGADDRESS() != null ? getARGADDRESS().hashCode() : 0);
      result = 31 * result + (getARGADDITIONALMINERFEE() != null ? getARGADDITIONALMINERFEE().hashCode() : 0);
      result = 31 * result + (getARGCURRENCYCODE() != null ? getARGCURRENCYCODE().hashCode() : 0);
      result = 31 * result + (getARGMINERFEEWITHCHANGE() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints the Java-side names such as ARGCRYPTOAMOUNT rather than the Bundle keys, so log text
     * and Bundle contents use different spellings.
     */
    @Override
    public String toString() {
      return "ActionSendMoneyFragmentToTransactionConfirmDialog(actionId=" + getActionId() + "){"
          + "ARGCRYPTOAMOUNT=" + getARGCRYPTOAMOUNT()
          + ", ARGFIATAMOUNT=" + getARGFIATAMOUNT()
          + ", ARGMINERFEE=" + getARGMINERFEE()
          + ", ARGTOTALCRYPTO=" + getARGTOTALCRYPTO()
          + ", ARGTOTALFIAT=" + getARGTOTALFIAT()
          + ", ARGADDRESS=" + getARGADDRESS()
          + ", ARGADDITIONALMINERFEE=" + getARGADDITIONALMINERFEE()
          + ", ARGCURRENCYCODE=" + getARGCURRENCYCODE()
          + ", ARGMINERFEEWITHCHANGE=" + getARGMINERFEEWITHCHANGE()
          + "}";
    }
  }

  /**
   * Carries the four arguments for the success screen: two model objects and two Strings, all of
   * them required.
   */
  public static class ActionSendMoneyFragmentToTransactionSuccessFragment implements NavDirections {
    /**
     * Keys match the parameter names exactly in this class. The map is public and final: the
     * reference is fixed while its entries can still change.
     */
    public final HashMap arguments = new HashMap();

    /**
     * All four checks run before the instance can escape. A failing check throws
     * IllegalArgumentException naming its key, and the partly filled object is discarded. The
     * model objects are stored by reference.
     */
    private ActionSendMoneyFragmentToTransactionSuccessFragment(
        @NonNull CourseCurrencyData currentExchangeRate,
        @NonNull WalletTransactionInfoData currentTransaction, @NonNull String cryptoCurrency,
        @NonNull String address) {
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
     * Replaces the stored rate only after the null check passes. Because the object is kept by
     * reference, later changes to it show up in getArguments.
     */
    @NonNull
    public ActionSendMoneyFragmentToTransactionSuccessFragment setCurrentExchangeRate(
        @NonNull CourseCurrencyData currentExchangeRate) {
      if (currentExchangeRate == null) {
        throw new IllegalArgumentException("Argument \"currentExchangeRate\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentExchangeRate", currentExchangeRate);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToTransactionSuccessFragment setCurrentTransaction(
        @NonNull WalletTransactionInfoData currentTransaction) {
      if (currentTransaction == null) {
        throw new IllegalArgumentException("Argument \"currentTransaction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("currentTransaction", currentTransaction);
      return this;
    }

    @NonNull
    public ActionSendMoneyFragmentToTransactionSuccessFragment setCryptoCurrency(
        @NonNull String cryptoCurrency) {
      if (cryptoCurrency == null) {
        throw new IllegalArgumentException("Argument \"cryptoCurrency\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cryptoCurrency", cryptoCurrency);
      return this;
    }

    /**
     * Accepts any non-null String, including an empty one.
     */
    @NonNull
    public ActionSendMoneyFragmentToTransactionSuccessFragment setAddress(@NonNull String address) {
      if (address == null) {
        throw new IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("address", address);
      return this;
    }

    /**
     * The null short-circuit in each type check cannot trigger for values set through the
     * constructor or setters, since both reject null. It only matters if null is put straight into
     * the public map.
     */
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("currentExchangeRate")) {
        CourseCurrencyData currentExchangeRate = (CourseCurrencyData) arguments.get("currentExchangeRate");
        if (Parcelable.class.isAssignableFrom(CourseCurrencyData.class) || currentExchangeRate == null) {
          __outBundle.putParcelable("currentExchangeRate", (Parcelable) Parcelable.class.cast(currentExchangeRate));
        } else if (Serializable.class.isAssignableFrom(CourseCurrencyData.class)) {
          __outBundle.putSerializable("currentExchangeRate", (Serializable) Serializable.class.cast(currentExchangeRate));
        } else {
          throw new UnsupportedOperationException(CourseCurrencyData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // WalletTransactionInfoData goes through the same Parcelable-then-Serializable choice. If it
      // implements neither, navigation fails here with UnsupportedOperationException naming the
      // class.
      if (arguments.containsKey("currentTransaction")) {
        WalletTransactionInfoData currentTransaction = (WalletTransactionInfoData) arguments.get("currentTransaction");
        if (Parcelable.class.isAssignableFrom(WalletTransactionInfoData.class) || currentTransaction == null) {
          __outBundle.putParcelable("currentTransaction", (Parcelable) Parcelable.class.cast(currentTransaction));
        } else if (Serializable.class.isAssignableFrom(WalletTransactionInfoData.class)) {
          __outBundle.putSerializable("currentTransaction", (Serializable) Serializable.class.cast(currentTransaction));
        } else {
          throw new UnsupportedOperationException(WalletTransactionInfoData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("cryptoCurrency")) {
        String cryptoCurrency = (String) arguments.get("cryptoCurrency");
        __outBundle.putString("cryptoCurrency", cryptoCurrency);
      }
      if (arguments.containsKey("address")) {
        String address = (String) arguments.get("address");
        __outBundle.putString("address", address);
      }
      return __outBundle;
    }

    /**
     * Identifies the success-screen action. Changing this id sends the same Bundle to whatever
     * destination the new action targets.
     */
    @Override
    public int getActionId() {
      return R.id.action_sendMoneyFragment_to_transactionSuccessFragment;
    }

    /**
     * Returns the stored object itself, so mutating it also changes what a later getArguments call
     * writes.
     */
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
     * Checks the four keys in constructor order, presence first and then value, and finally the
     * action id. The model objects are compared through their own equals.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSendMoneyFragmentToTransactionSuccessFragment that = (ActionSendMoneyFragmentToTransactionSuccessFragment) object;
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
     * Folds the four field hashes and the action id with the multiplier of 31, starting from 1, in
     * the same order as equals.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCurrentExchangeRate() != null ? getCurrentExchangeRate().hashCode() : 0);
      result = 31 * result + (getCurrentTransaction() != null ? getCurrentTransaction().hashCode() : 0);
      result = 31 * result + (getCryptoCurrency() != null ? getCryptoCurrency().hashCode() : 0);
      result = 31 * result + (getAddress() != null ? getAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints each model object through its own toString, so the output depends on how those
     * classes render themselves.
     */
    @Override
    public String toString() {
      return "ActionSendMoneyFragmentToTransactionSuccessFragment(actionId=" + getActionId() + "){"
          + "currentExchangeRate=" + getCurrentExchangeRate()
          + ", currentTransaction=" + getCurrentTransaction()
          + ", cryptoCurrency=" + getCryptoCurrency()
          + ", address=" + getAddress()
          + "}";
    }
  }
}
